/*
 * One page of cash records, with paging fields for current page, page size, page count and total,
 * plus flags for count handling.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

public class CashRecordBean {


    public int current;
    public boolean hitCount;
    public boolean optimizeCountSql;
    public List<?> orders;
    public int pages;
    public List<RecordsBean> records;
    public boolean searchCount;
    public int size;
    public int total;

    public static class RecordsBean {
        public String account;
        public String accountId;
        public String cashDealnum;
        /**
         * Typed as Object, unlike its string neighbours, so it holds any value assigned to it.
         */
        public Object cashFallreason;

        public String cashMoney;
        public int cashState;
        public int cashType;
        public String createTime;
        public String id;
        public String userId;
    }
}
