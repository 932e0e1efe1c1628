/*
 * Describes a product's specification options: the base product, a list of spec keys each holding
 * its selectable values, and a list of combinations that pair a comb string with a ProductSkuBean.
 * The three lists are independent fields, and nothing here checks that every combination matches
 * the keys and values listed. ProductSpecKeyBean exposes public fields, including an isCheck flag
 * that starts false, instead of accessors.
 */
package com.quaratra.pointshops.ui.goods.entity;

import java.util.List;

public class SkuListEntity {


    private ProductBean product;//商品基础信息

    /**
     * combList and productSpecKeyList stay null until set, so both need null checks before
     * iteration.
     */
    private List<CombListBean> combList;

    private List<ProductSpecKeyListBean> productSpecKeyList;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<CombListBean> getCombList() {
        return combList;
    }

    public void setCombList(List<CombListBean> combList) {
        this.combList = combList;
    }

    public List<ProductSpecKeyListBean> getProductSpecKeyList() {
        return productSpecKeyList;
    }

    public void setProductSpecKeyList(List<ProductSpecKeyListBean> productSpecKeyList) {
        this.productSpecKeyList = productSpecKeyList;
    }

    /**
     * Pairs one comb string with one ProductSkuBean; nothing here defines how comb is formed or
     * stops two entries from sharing the same comb.
     */
    public static class CombListBean {
        private String comb;

        public ProductSkuBean getProductSku() {
            return productSku;
        }

        public void setProductSku(ProductSkuBean productSku) {
            this.productSku = productSku;
        }

        private ProductSkuBean productSku;

        public String getComb() {
            return comb;
        }

        public void setComb(String comb) {
            this.comb = comb;
        }
    }

    /**
     * One spec key with its id and name plus the values that can be chosen for it; the value list
     * is null until set.
     */
    public static class ProductSpecKeyListBean {
        private String keyId;
        private String keyName;

        private List<ProductSpecKeyBean> productSpecValueList;

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public List<ProductSpecKeyBean> getProductSpecValueList() {
            return productSpecValueList;
        }

        public void setProductSpecValueList(List<ProductSpecKeyBean> productSpecValueList) {
            this.productSpecValueList = productSpecValueList;
        }
    }

    /**
     * Its fields are public and mutable, so callers read and write them directly; isCheck starts
     * false on each new instance and keeps whatever a caller last assigned.
     */
    public static class ProductSpecKeyBean {
        public String skuImg;
        public String valueId;
        public String valueName;
        public boolean isCheck = false;


    }


}
