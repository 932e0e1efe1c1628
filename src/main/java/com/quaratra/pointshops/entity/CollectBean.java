/*
 * One page of saved items. A record carries goods fields, the product ones, or site fields, the
 * address ones, and leaves the other set null.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * One page of collected or browsed goods and sites.
 */
public class CollectBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String productId;
        /**
         * userRecordId is kept apart from productId, so it is a separate identifier and not the
         * product's own id.
         */
        private String userRecordId;
        private String productImg;
        private String productName;
        /**
         * The points and price come as text, so callers parse them before doing any arithmetic.
         */
        private String productIntergral;
        private String productPrice;
        private String addressImg;
        private String addressName;
        private String userNickname;
        /**
         * select is the only field with a setter. It holds the record's on-screen selection,
         * defaults to false and is changed only through setSelect.
         */
        private boolean select;

        public String getProductId() {
            return productId;
        }

        public String getUserRecordId() {
            return userRecordId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductIntergral() {
            return productIntergral;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getAddressImg() {
            return addressImg;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
