/*
 * Holds the outcome of starting an order payment: an order number, a user order id, two raw text
 * payloads and a structured PaymentJSONBean. PaymentJSONBean in turn holds amounts, codes, a
 * status and a list of SplitListBean entries, which makes a three-level tree of plain getters and
 * setters. Every value is a String, and no setter validates or converts its input.
 */
package com.quaratra.pointshops.ui.goods.entity;

import java.util.List;

public class OrderPaymentEntity {
    /**
     * orderString and appPayJson are kept as raw text that nothing here parses, so their content
     * is passed on exactly as set.
     */
    private String orderString;
    private String appPayJson;
    private String orderNum;

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    private String userOrderId;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getAppPayJson() {
        return appPayJson;
    }

    public void setAppPayJson(String appPayJson) {
        this.appPayJson = appPayJson;
    }

    public PaymentJSONBean getPaymentJSON() {
        return paymentJSON;
    }

    public void setPaymentJSON(PaymentJSONBean paymentJSON) {
        this.paymentJSON = paymentJSON;
    }

    /**
     * paymentJSON is a structured object kept apart from the appPayJson text, and nothing here
     * keeps the two consistent.
     */
    private PaymentJSONBean paymentJSON;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Being a static nested class, it can be created and filled without an outer
     * OrderPaymentEntity instance.
     */
    public static class PaymentJSONBean{

        /**
         * amount is text, so it has to be parsed before any arithmetic or comparison with the
         * split amounts.
         */
        private String amount;
        private String payCode;
        /**
         * parameter1 and parameter2 are stored and returned unchanged, and this class gives them
         * no meaning.
         */
        private String parameter2;
        private String merOrderId;
        private String parameter1;
        private String status;

        /**
         * splitList stays null until set and may also be empty, so any loop over it needs a guard.
         */
        private List<SplitListBean> splitList;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getParameter2() {
            return parameter2;
        }

        public void setParameter2(String parameter2) {
            this.parameter2 = parameter2;
        }

        public String getMerOrderId() {
            return merOrderId;
        }

        public void setMerOrderId(String merOrderId) {
            this.merOrderId = merOrderId;
        }

        public String getParameter1() {
            return parameter1;
        }

        public void setParameter1(String parameter1) {
            this.parameter1 = parameter1;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<SplitListBean> getSplitList() {
            return splitList;
        }

        public void setSplitList(List<SplitListBean> splitList) {
            this.splitList = splitList;
        }

        /**
         * Each entry holds a split amount, a splitUserId and a splitType, all as text, and nothing
         * checks that the split amounts add up to the parent amount.
         */
        public static class SplitListBean {
            private String splitAmount;
            private String splitUserId;
            private String splitType;

            public String getSplitAmount() {
                return splitAmount;
            }

            public void setSplitAmount(String splitAmount) {
                this.splitAmount = splitAmount;
            }

            public String getSplitUserId() {
                return splitUserId;
            }

            public void setSplitUserId(String splitUserId) {
                this.splitUserId = splitUserId;
            }

            public String getSplitType() {
                return splitType;
            }

            public void setSplitType(String splitType) {
                this.splitType = splitType;
            }
        }
    }
}
