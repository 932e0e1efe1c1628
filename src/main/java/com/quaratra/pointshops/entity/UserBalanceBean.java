/*
 * Read-only balance data: the balance and two team money totals as Strings, plus the user's team
 * sites, each an id and an address name.
 */
package com.quaratra.pointshops.entity;

import java.util.List;

/**
 * A team leader's balance, team money and sites.
 */
public class UserBalanceBean {

    private String balance;
    private String teamMoneyAll;
    private String teamMoneyFrozenAll;
    private List<UserTeamListBean> userTeamList;

    public String getBalance() {
        return balance;
    }

    public String getTeamMoneyAll() {
        return teamMoneyAll;
    }

    public String getTeamMoneyFrozenAll() {
        return teamMoneyFrozenAll;
    }

    public List<UserTeamListBean> getUserTeamList() {
        return userTeamList;
    }

    /**
     * Unlike the rest of this file, this nested type has setters, so an entry can also be built or
     * changed in code, not only parsed.
     */
    public static class UserTeamListBean {

        private String id;
        private String addressName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }
    }
}
