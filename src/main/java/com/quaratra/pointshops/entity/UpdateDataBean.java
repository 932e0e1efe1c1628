/*
 * One page of app release records, each with version, type, link, description, force flag and
 * creation time as strings, plus the page's current, size, total and count flags.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

public class UpdateDataBean {


    public int current;
    public boolean hitCount;
    public boolean optimizeCountSql;
    public boolean searchCount;
    public int size;
    public int total;
    public List<RecordsBean> records;

    public static class RecordsBean {
        public String appDesc;
        public String appForce;
        public String appLink;
        public String appType;
        public String appVersion;
        public String createTime;
        public String id;
    }
}
