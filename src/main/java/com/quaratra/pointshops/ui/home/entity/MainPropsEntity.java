/*
 * Holds one prop's data, which is its name, images, price, yield, order state, record id and start
 * and end times. Alongside it are the server time string, totals for integral and user count, the
 * user and a list of MiningPropsListBean entries. Every field is private with a plain getter and
 * setter, and nothing is computed or checked, so null or empty values pass straight through to the
 * reader. Times and amounts stay strings, and callers that need numbers or spans must parse them.
 */
package com.quaratra.pointshops.ui.home.entity;

import android.os.Handler;

import com.quaratra.pointshops.entity.UserBean;

import java.util.List;

public class MainPropsEntity {


    private String miningPropsId;
    private String propsName;
    private String coverImg;
    private String propsImg;
    /**
     * Kept as the text received; any free or paid decision has to compare or parse this string.
     */
    private String payMoney;
    private String efficiency;
    private String allEfficiency;
    private String miningRecordId;
    private String orderState;
    /**
     * createTime and endTime are unparsed strings, so any span between them must be worked out by
     * the reader, for example with TimeUtils.getTimeSpan.
     */
    private String createTime;
    private String endTime;
    /**
     * A single time value for the whole object, shared by every entry of miningPropsList rather
     * than held per entry.
     */
    private String newTime;
    private String integralNumAll;
    private String userCount;
    /**
     * setUsers stores the given object and getUsers returns that same reference, with no copy.
     */
    private UserBean users;
    /**
     * Null until set; the getter hands back the stored list itself, so changes made through it
     * show up here.
     */
    private List<MiningPropsListBean> miningPropsList;


    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getAllEfficiency() {
        return allEfficiency;
    }

    public void setAllEfficiency(String allEfficiency) {
        this.allEfficiency = allEfficiency;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIntegralNumAll() {
        return integralNumAll;
    }

    public void setIntegralNumAll(String integralNumAll) {
        this.integralNumAll = integralNumAll;
    }

    public String getMiningPropsId() {
        return miningPropsId;
    }

    public void setMiningPropsId(String miningPropsId) {
        this.miningPropsId = miningPropsId;
    }

    public String getMiningRecordId() {
        return miningRecordId;
    }

    public void setMiningRecordId(String miningRecordId) {
        this.miningRecordId = miningRecordId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPropsImg() {
        return propsImg;
    }

    public void setPropsImg(String propsImg) {
        this.propsImg = propsImg;
    }

    public String getPropsName() {
        return propsName;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public UserBean getUsers() {
        return users;
    }

    public void setUsers(UserBean users) {
        this.users = users;
    }

    public List<MiningPropsListBean> getMiningPropsList() {
        return miningPropsList;
    }

    public void setMiningPropsList(List<MiningPropsListBean> miningPropsList) {
        this.miningPropsList = miningPropsList;
    }

    /**
     * Entry of miningPropsList. Unlike the outer fields it carries a numeric allTimeNum and its
     * own Handler, but it has no order state or end time.
     */
    public static class MiningPropsListBean {

        /**
         * Starts at 0 and changes only through setAllTimeNum; nothing in this class counts it
         * down.
         */
        private long allTimeNum;
        private String allEfficiency;
        private String coverImg;
        private String createTime;
        private String efficiency;
        private String id;
        private String payMoney;
        private String propsImg;
        private String propsName;

        /**
         * Each bean creates a Handler when it is built, which needs a thread with a Looper;
         * constructing beans on a thread without one makes new Handler() throw. The field is
         * public and sits outside the getter and setter pairs.
         */
        public Handler handler = new Handler();

        public long getAllTimeNum() {
            return allTimeNum;
        }

        public void setAllTimeNum(long allTimeNum) {
            this.allTimeNum = allTimeNum;
        }

        public String getAllEfficiency() {
            return allEfficiency;
        }

        public void setAllEfficiency(String allEfficiency) {
            this.allEfficiency = allEfficiency;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEfficiency() {
            return efficiency;
        }

        public void setEfficiency(String efficiency) {
            this.efficiency = efficiency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPropsImg() {
            return propsImg;
        }

        public void setPropsImg(String propsImg) {
            this.propsImg = propsImg;
        }

        public String getPropsName() {
            return propsName;
        }

        public void setPropsName(String propsName) {
            this.propsName = propsName;
        }
    }
}
