/*
 * A single list type serves two listings, box records and a box's goods. Each record therefore
 * fills only the fields its listing uses, and the others stay null. Every field is a String, so
 * numbers and times reach callers as text.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * One page of blind-box records, or a box's goods.
 */
public class BoxRecordBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Apart from the receiver fields below, the fields have no setters and cannot be changed by
     * callers once filled.
     */
    public static class RecordsBean {

        private String id;
        /**
         * type is text, so callers compare strings, not numbers, when they branch on it.
         */
        private String type;
        private String productName;
        private String productImg;
        private String intergral;
        private String createTime;
        private String detailsTitle;
        /**
         * probability is text as well. A caller that formats or compares it must parse it first.
         */
        private String probability;
        /**
         * The shipping company, tracking number and ship style are separate fields. Records that
         * have not shipped can leave them null.
         */
        private String logisticsCom;
        private String logisticsNum;
        private String orderShipStyleName;
        /**
         * These five receiver fields are the only ones with setters, so code can fill in a
         * delivery address on a record after it is built.
         */
        private String addressarea;
        private String addressdetail;
        private String addressids;
        private String receivername;
        private String receivertel;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getIntergral() {
            return intergral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailsTitle() {
            return detailsTitle;
        }

        public String getProbability() {
            return probability;
        }

        public String getLogisticsCom() {
            return logisticsCom;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getOrderShipStyleName() {
            return orderShipStyleName;
        }

        public String getAddressarea() {
            return addressarea;
        }

        /**
         * Each setter replaces one field on its own. Nothing checks that the address and receiver
         * fields stay consistent with each other.
         */
        public void setAddressarea(String addressarea) {
            this.addressarea = addressarea;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(String addressdetail) {
            this.addressdetail = addressdetail;
        }

        public String getAddressids() {
            return addressids;
        }

        public void setAddressids(String addressids) {
            this.addressids = addressids;
        }

        public String getReceivername() {
            return receivername;
        }

        public void setReceivername(String receivername) {
            this.receivername = receivername;
        }

        public String getReceivertel() {
            return receivertel;
        }

        public void setReceivertel(String receivertel) {
            this.receivertel = receivertel;
        }
    }
}
