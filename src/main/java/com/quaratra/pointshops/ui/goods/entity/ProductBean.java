/*
 * Flat record of one product: identifiers, name, price, points cost, images, text fields, stock,
 * sales, sort key, state values, timestamps and postage. Every field is a String with a matching
 * getter and setter that read or write it directly. BeforPayEntity, GoodsDetailEntity and
 * SkuListEntity all nest this type, so a change to a field here changes what each of them carries.
 */
package com.quaratra.pointshops.ui.goods.entity;

public class ProductBean {

    /**
     * id, classifyId, userTeamId, labelId and userId are opaque strings, and nothing here checks
     * that they refer to existing records.
     */
    private String id;
    private String classifyId;
    private String userTeamId;
    private String labelId;
    private String productName;
    /**
     * productPrice, teamMoney and productIntergral hold numbers as text; Double.parseDouble(null)
     * throws NullPointerException and a non-numeric value throws NumberFormatException, so callers
     * must guard before parsing.
     */
    private String productPrice;
    private String productIntro;
    /**
     * productImg and productListimg are independent, so one may be set while the other is still
     * null.
     */
    private String productImg;
    private String productListimg;
    private String productDetails;
    /**
     * maximumPurchase, productSales and productStock are counts stored as text, and comparing them
     * as strings puts "10" before "9", so parse them before comparing.
     */
    private String maximumPurchase;
    private String teamMoney;
    /**
     * isExpress, hide, productState, productType and productModuleType are Strings, not booleans
     * or enums, so a test on them is an exact text match and null means the value was never set.
     */
    private String isExpress;
    private String productSales;
    /**
     * productSort is text as well; sorting by it without parsing orders "10" ahead of "2".
     */
    private String productSort;
    private String productStock;
    /**
     * createTime and updateTime are plain strings, so no date parsing, format check or time zone
     * handling happens here.
     */
    private String createTime;
    private String updateTime;
    private String hide;
    private String userId;
    private String productState;
    private String productIntergral;
    private String productModuleType;
    /**
     * productParameter, productDetails and productIntro are free text passed through unchanged.
     */
    private String productParameter;
    /**
     * postage is numeric text like the price fields and needs the same parsing and null checks
     * before use.
     */
    private String postage;
    private String productType;

    public String getProductParameter() {
        return productParameter;
    }

    public void setProductParameter(String productParameter) {
        this.productParameter = productParameter;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(String isExpress) {
        this.isExpress = isExpress;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getMaximumPurchase() {
        return maximumPurchase;
    }

    public void setMaximumPurchase(String maximumPurchase) {
        this.maximumPurchase = maximumPurchase;
    }

    public String getProductSales() {
        return productSales;
    }

    public void setProductSales(String productSales) {
        this.productSales = productSales;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductModuleType() {
        return productModuleType;
    }

    public void setProductModuleType(String productModuleType) {
        this.productModuleType = productModuleType;
    }

    public String getTeamMoney() {
        return teamMoney;
    }

    public void setTeamMoney(String teamMoney) {
        this.teamMoney = teamMoney;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductListimg() {
        return productListimg;
    }

    public void setProductListimg(String productListimg) {
        this.productListimg = productListimg;
    }

    public String getProductStock() {
        return productStock;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getProductIntergral() {
        return productIntergral;
    }

    public void setProductIntergral(String productIntergral) {
        this.productIntergral = productIntergral;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductSort() {
        return productSort;
    }

    public void setProductSort(String productSort) {
        this.productSort = productSort;
    }

    public String getUserTeamId() {
        return userTeamId;
    }

    public void setUserTeamId(String userTeamId) {
        this.userTeamId = userTeamId;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getProductPrice() {
        return productPrice;
    }

    /**
     * Like every setter here, it accepts any string, including null or empty, and stores it
     * without trimming.
     */
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
