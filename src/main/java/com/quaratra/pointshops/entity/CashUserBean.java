/*
 * Groups the user's balance, the withdrawal text and the list of payout accounts.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * What the withdrawal screen shows: balance, instructions and the payout accounts.
 */
public class CashUserBean {

    private UsersBean users;
    private String withdrawalInstructions;
    private List<UserAccount> userAccountList;

    public UsersBean getUsers() {
        return users;
    }

    public String getWithdrawalInstructions() {
        return withdrawalInstructions;
    }

    public List<UserAccount> getUserAccountList() {
        return userAccountList;
    }

    public static class UsersBean {

        /**
         * balance is a primitive double, so it reads 0.0 when never set, never null.
         */
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
