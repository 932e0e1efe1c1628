/*
 * Carries what a goods detail view shows: a product, an integer SKU marker, a collection flag, a
 * list of evaluation records and an address. It holds only fields with plain getters and setters,
 * and no field is checked when set.
 */
package com.quaratra.pointshops.ui.goods.entity;

import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.quaratra.pointshops.entity.UserAddressBean;

import java.util.List;

public class GoodsDetailEntity {

    /**
     * isSku is an int, not a boolean, so it starts at 0 and its meaning rests on the values
     * callers compare it against.
     */
    private int isSku;
    /**
     * The accessors follow the isX/setX pattern with the prefix dropped, so
     * isUserCollectionRecords() and setUserCollectionRecords(...) both reach this field, which
     * starts false.
     */
    private boolean isUserCollectionRecords;
    private ProductBean product;
    /**
     * The list may be null or empty, so callers that iterate it need to check first.
     */
    private List<GoodsCommentEntity.RecordsBean> productEvaluateVoList;

    public List<GoodsCommentEntity.RecordsBean> getProductEvaluateVoList() {
        return productEvaluateVoList;
    }

    public void setProductEvaluateVoList(List<GoodsCommentEntity.RecordsBean> productEvaluateVoList) {
        this.productEvaluateVoList = productEvaluateVoList;
    }

    public int getIsSku() {
        return isSku;
    }

    public void setIsSku(int isSku) {
        this.isSku = isSku;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    private UserAddressBean userAddress;

    public boolean isUserCollectionRecords() {
        return isUserCollectionRecords;
    }

    public void setUserCollectionRecords(boolean userCollectionRecords) {
        isUserCollectionRecords = userCollectionRecords;
    }
}
