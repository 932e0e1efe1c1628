/*
 * Holds a parsed order detail: the order itself in UserOrderEntity and the team site it is picked
 * up at in UserTeamBean. Every order field is a String, including amounts, counts, codes and
 * times, so callers must parse them before doing any arithmetic or comparison. setOrderState is
 * the only way the order can be changed after parsing, which lets a shown order take a new state
 * in place.
 */
package com.quaratra.pointshops.ui.goods.entity;

/**
 * An order with the team site it is picked up at.
 */
public class OrderDetailEntity {

    /**
     * Either object stays null if the parsed data does not contain it.
     */
    private UserOrderEntity userOrder;
    private UserTeamBean userTeam;

    public UserOrderEntity getUserOrder() {
        return userOrder;
    }

    public UserTeamBean getUserTeam() {
        return userTeam;
    }

    /**
     * A flat order record in which every value is text. It holds totals (orderCash,
     * orderIntergral) next to per-unit values (singleOrderCash, singleOrderIntergral), plus payNum
     * and orderPostage, with no calculation linking them here.
     */
    public static class UserOrderEntity {

        private String id;
        private String orderNum;
        /**
         * A string code, so compare it with equals rather than ==.
         */
        private String orderState;
        private String orderType;
        private String orderPayType;
        private String orderCash;
        private String orderIntergral;
        private String singleOrderCash;
        private String singleOrderIntergral;
        private String orderPostage;
        private String payNum;
        private String productId;
        private String productImg;
        private String productName;
        private String sku;
        private String remark;
        /**
         * The receiver's name and phone, with the address split into area and detail parts that
         * callers join for display.
         */
        private String receivername;
        private String receivertel;
        private String addressarea;
        private String addressdetail;
        private String orderQrcodeNum;
        private String orderShipStyleName;
        /**
         * Courier name and tracking number, both kept as plain text.
         */
        private String logisticsCom;
        private String logisticsNum;
        /**
         * The four timestamps stay as the raw strings from the response; nothing here parses or
         * orders them.
         */
        private String createTime;
        private String updateTime;
        private String sendTime;
        private String confirmTime;

        public String getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderState() {
            return orderState;
        }

        /**
         * The single setter on the order record; every other field keeps its parsed value.
         */
        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public String getOrderCash() {
            return orderCash;
        }

        public String getOrderIntergral() {
            return orderIntergral;
        }

        public String getSingleOrderCash() {
            return singleOrderCash;
        }

        public String getSingleOrderIntergral() {
            return singleOrderIntergral;
        }

        public String getOrderPostage() {
            return orderPostage;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getProductId() {
            return productId;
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

        public String getRemark() {
            return remark;
        }

        public String getReceivername() {
            return receivername;
        }

        public String getReceivertel() {
            return receivertel;
        }

        public String getAddressarea() {
            return addressarea;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public String getOrderQrcodeNum() {
            return orderQrcodeNum;
        }

        public String getOrderShipStyleName() {
            return orderShipStyleName;
        }

        public String getLogisticsCom() {
            return logisticsCom;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }
    }
}
