/*
 * Read-only logistics data: logisticsCom, logisticsNum and a list of ListBean steps, each a time
 * and a status. There are no setters, so the private fields are filled directly, as a JSON parser
 * does.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * An order's logistics: the carrier and its tracking steps, newest first.
 */
public class LogisticsDetailBean {

    private String logisticsCom;
    private String logisticsNum;
    /**
     * getList returns this list itself, or null if the source had none.
     */
    private List<ListBean> list;

    public String getLogisticsCom() {
        return logisticsCom;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
