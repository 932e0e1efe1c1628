/*
 * Holds the figures and records needed before payment: payment, points and price totals as text,
 * the chosen product and SKU, a delivery address, a team record and a user record. It has no logic
 * of its own. Each getter returns the reference last passed to its setter, and every field stays
 * null until its setter runs.
 */
package com.quaratra.pointshops.ui.goods.entity;

import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.entity.UserBean;

public class BeforPayEntity {

    /**
     * 支付金额
     */
    private String payNum;
    /**
     * 商品兑换总积分
     */
    private String productIntergralAll;
    /**
     * 商品兑换总金额
     */
    private String productPriceAll;
    /**
     * product and productSku are kept as separate references, and nothing here checks that the SKU
     * belongs to the product.
     */
    private ProductBean product;
    private ProductSkuBean productSku;
    private UserAddressBean userAddress;
    private UserTeamBean userTeam;

    public UserBean getUsers() {
        return users;
    }

    public void setUsers(UserBean users) {
        this.users = users;
    }

    /**
     * Declared after its accessors, but where a field sits in the source does not change how its
     * getter and setter behave.
     */
    private UserBean users;

    /**
     * The amounts are stored as strings, so any arithmetic needs parsing first, and a null or
     * non-numeric value will make that parsing throw.
     */
    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public String getProductIntergralAll() {
        return productIntergralAll;
    }

    public void setProductIntergralAll(String productIntergralAll) {
        this.productIntergralAll = productIntergralAll;
    }

    public String getProductPriceAll() {
        return productPriceAll;
    }

    public void setProductPriceAll(String productPriceAll) {
        this.productPriceAll = productPriceAll;
    }

    public ProductSkuBean getProductSku() {
        return productSku;
    }

    public void setProductSku(ProductSkuBean productSku) {
        this.productSku = productSku;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public UserTeamBean getUserTeam() {
        return userTeam;
    }

    public void setUserTeam(UserTeamBean userTeam) {
        this.userTeam = userTeam;
    }
}
