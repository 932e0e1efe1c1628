/*
 * Holds one product's listing data: ids, names, several price variants, stock and sales, shop
 * details, timing and an image list. Nearly every value is a String, including prices, counts and
 * states, so any arithmetic or comparison needs parsing first. As a MultiItemEntity it reports
 * item type 2, which sets it apart from ImgsBean's type 1 when both sit in one multi-type list.
 */
package com.quaratra.pointshops.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProductsBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }

    public String supplierId;
    public String productId;
    public String productName;
    public String productIntro;
    public String classifyId;
    public String skuId;
    public String productPrice;
    public String productOriginalPrice;
    public String juli;
    public String cashCouponMoney;
    public String productSales;
    public String productStock;
    public String startTime;
    public String endTime;
    public String productState;
    public String collectionNum;
    public String productNum;
    public String productImg;
    public String addressDetail;
    public String postage;
    public String isShop;
    public String insertTime;
    public String updateTime;
    public String shopName;
    public String shopPhone;
    public String classifyName;
    /**
     * Paging and sorting values sit on the item itself, next to the product data.
     */
    public String pageNum;
    public String pageSize;
    public String orderBy;
    public String groupBy;
    public String str;
    public String productListimg;

    public String productType;
    public String maximumPurchase;
    public String shopId;
    public String proExternalId;
    public String activationCouponPrice;
    public String productSetPrice;
    public String productVipPrice;
    public String productVipSetPrice;
    public String activityType;
    public String productCouponPrice;
    public String productVipCouponPrice;
    public String invitationCouponPrice;
    public String memrk;
    public String productDetails;
    public String productParameter;
    public String shopProfit;
    public String shopVipProfit;
    public String productSort;
    /**
     * Nested images, each of which reports item type 1.
     */
    public List<ImgsBean> imgs;
}
