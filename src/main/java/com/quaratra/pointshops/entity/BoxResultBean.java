package com.quaratra.pointshops.entity;

/**
 * The prize of one draw: type "0" is points, otherwise goods.
 */
public class BoxResultBean {

    /**
     * Compare as "0".equals(type). A null type counts as goods, not points.
     */
    private String type;
    private String intergral;
    private String productName;
    private String productImg;

    public String getType() {
        return type;
    }

    public String getIntergral() {
        return intergral;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }
}
