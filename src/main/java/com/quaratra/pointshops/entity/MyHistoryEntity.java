/*
 * One history record of a product and its shop: address, business hours and state, prices, product
 * details, and the record's id, type and time. Apart from productState and isChoosed, every field
 * is a String.
 */
package com.quaratra.pointshops.entity;

public class MyHistoryEntity {


    public String addressDetail;

    public String addressNames;

    public String businessEndTime;

    public String businessStartTime;

    public String businessState;

    public String doorway;

    public String insertTime;

    public String productCouponPrice;
    public String productId;
    public String productImg;
    public String productIntro;
    public String productName;
    public String productOriginalPrice;

    public String productPrice;
    public int productState;
    public String recordId;
    public String recordType;
    public String shopId;

    public String shopName;
    public String userId;
    /**
     * Selection flag that starts false; it is public and is also reached through isChoosed and
     * setChoosed, which touch the same field.
     */
    public boolean isChoosed;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }
}
