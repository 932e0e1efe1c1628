package com.quaratra.pointshops.ui.goods.entity;

/**
 * One SKU of a product: spec text, image, price in points and money, stock.
 */
public class ProductSkuBean {

    private String id;
    private String sku;
    private String skuImg;
    /**
     * Points price, money price and stock are strings as received. Convert them before comparing,
     * since "10" sorts before "9" as text.
     */
    private String skuIntergral;
    private String skuPrice;
    private String skuNum;

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSkuIntergral() {
        return skuIntergral;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSkuNum() {
        return skuNum;
    }
}
