/*
 * Groups one period's bills: total spent and total earned as strings, a time label, and the list
 * of individual bill entries. The outer fields are public and also have plain getters and setters,
 * so both routes read and write the same values. Only the nested bill type is Serializable.
 */
package com.quaratra.pointshops.entity;

import java.io.Serializable;
import java.util.List;

public class myBillListBean {

    public String expenditureMoney;
    public String incomeMoney;
    public String time;
    public List<UserBillsBean> userBills;

    public String getExpenditureMoney() {
        return expenditureMoney;
    }

    public void setExpenditureMoney(String expenditureMoney) {
        this.expenditureMoney = expenditureMoney;
    }

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(String incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<UserBillsBean> getUserBills() {
        return userBills;
    }

    public void setUserBills(List<UserBillsBean> userBills) {
        this.userBills = userBills;
    }

    /**
     * Implements Serializable, so single bills can go through Java serialization, for example into
     * an Intent or Bundle. The outer class does not, so a whole group cannot be passed that way.
     */
    public static class UserBillsBean implements Serializable {
        /**
         * Paging and sort values are carried on each bill entry as strings.
         */
        public String pageSize;
        public String groupBy;
        public String orderBy;
        public String pageNum;

        /**
         * Every bill value, including money, dates and states, is a string and must be parsed
         * before any arithmetic.
         */
        public String billId;
        public String userId;
        public String toId;
        public String type;
        public String toType;
        public String billType;
        public String money;
        public String insertTime;
        public String billDesc;
        public String billState;
        public String time;
        public String day;
        public String date;
        public String startTime;
        public String endTime;
        public String order_num;
        public String goods_name;
        public String cash_coupon_id;
        public String cash_coupon_money;
        public String cash_coupon_name;
        public String cash_coupon_state;
        public String cash_coupon_type;
        public String userNickname;
        public String userName;
        public String userPhone;
    }
}
