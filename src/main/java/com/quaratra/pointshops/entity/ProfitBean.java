/*
 * Read-only data for one page of order records. Each RecordsBean pairs an order's own amounts
 * (orderCash, orderIntergral) with the team's share of it (teamMoney, teamIntergral), plus
 * product, buyer, address and time text. The outer object holds only records, so no paging totals
 * are kept here.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * One page of a team leader's orders and what each earned.
 */
public class ProfitBean {

    /**
     * Null if the source sent no records; a caller looping over it must check first.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String addressName;
        private String createTime;
        private String orderCash;
        private String orderIntergral;
        private String orderNum;
        /**
         * orderType is the only int field; every other value, amounts included, is a String that
         * needs parsing before any sum.
         */
        private int orderType;
        private String payNum;
        private String productImg;
        private String productName;
        private String sku;
        private String teamIntergral;
        private String teamMoney;
        private String userNickname;

        public String getAddressName() {
            return addressName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderCash() {
            return orderCash;
        }

        public String getOrderIntergral() {
            return orderIntergral;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getSku() {
            return sku;
        }

        public String getTeamIntergral() {
            return teamIntergral;
        }

        public String getTeamMoney() {
            return teamMoney;
        }

        public String getUserNickname() {
            return userNickname;
        }
    }
}
