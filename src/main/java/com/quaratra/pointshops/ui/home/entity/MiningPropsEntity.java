/*
 * Holds one prop card's data as MainToolAdapter binds it: display strings, an order state and
 * start and end times kept as strings. It also has two mutable fields that the adapter writes
 * during binding. allTimeNum holds the seconds left, which the adapter's countdown lowers by one
 * each tick, and isCollect is set true once the end time has passed. All other members are plain
 * accessors without checks.
 */
package com.quaratra.pointshops.ui.home.entity;

public class MiningPropsEntity {


    /**
     * Seconds left on the countdown. The adapter sets it from the end-time span at bind and lowers
     * it by one per tick, and zero ends the countdown.
     */
    private long allTimeNum;
    private String miningPropsId;
    private String propsName;
    private String coverImg;
    private String propsImg;
    private String payMoney;
    private String efficiency;
    /**
     * Shown unchanged in the yield text as the number of hours, so any value, even a non-number,
     * appears as is.
     */
    private String produceTime;
    private String allEfficiency;
    private String miningRecordId;
    /**
     * The adapter runs a countdown only for the exact string "1"; any other value, null included,
     * shows the start button.
     */
    private String orderState;
    private String createTime;
    /**
     * The adapter passes createTime and endTime to TimeUtils.getTimeSpan without a format, so they
     * must match TimeUtils' default pattern to parse.
     */
    private String endTime;

    /**
     * Public and false by default. MainToolAdapter sets it true when the remaining span is zero or
     * less, and nothing in this class resets it.
     */
    public boolean isCollect=false;
    public long getAllTimeNum() {
        return allTimeNum;
    }

    public void setAllTimeNum(long allTimeNum) {
        this.allTimeNum = allTimeNum;
    }

    public String getMiningPropsId() {
        return miningPropsId;
    }

    public void setMiningPropsId(String miningPropsId) {
        this.miningPropsId = miningPropsId;
    }

    public String getPropsName() {
        return propsName;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getPropsImg() {
        return propsImg;
    }

    public void setPropsImg(String propsImg) {
        this.propsImg = propsImg;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getProduceTime() {
        return produceTime;
    }

    public void setProduceTime(String produceTime) {
        this.produceTime = produceTime;
    }

    public String getAllEfficiency() {
        return allEfficiency;
    }

    public void setAllEfficiency(String allEfficiency) {
        this.allEfficiency = allEfficiency;
    }

    public String getMiningRecordId() {
        return miningRecordId;
    }

    public void setMiningRecordId(String miningRecordId) {
        this.miningRecordId = miningRecordId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
