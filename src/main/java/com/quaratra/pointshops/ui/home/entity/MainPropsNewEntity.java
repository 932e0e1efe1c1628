/*
 * Groups one MiningPropsEntity, a list of them, the user, a user count, an integral total and a
 * server time string into one object. The entries use the same card type that MainToolAdapter
 * binds. Fields are only stored and returned by plain accessors, with no copying or checks.
 */
package com.quaratra.pointshops.ui.home.entity;

import com.quaratra.pointshops.entity.UserBean;

import java.util.List;

public class MainPropsNewEntity {


    /**
     * A single prop held apart from miningPropsList; nothing here links it to any entry of the
     * list.
     */
    private MiningPropsEntity miningProps;
    private UserBean users;
    private String userCount;
    private String newTime;
    private String integralNumAll;
    /**
     * Null until set; the getter returns the stored list itself, so this list can be handed
     * straight to MainToolAdapter.
     */
    private List<MiningPropsEntity> miningPropsList;


    public List<MiningPropsEntity> getMiningPropsList() {
        return miningPropsList;
    }

    public void setMiningPropsList(List<MiningPropsEntity> miningPropsList) {
        this.miningPropsList = miningPropsList;
    }

    public MiningPropsEntity getMiningProps() {
        return miningProps;
    }

    public void setMiningProps(MiningPropsEntity miningProps) {
        this.miningProps = miningProps;
    }

    public UserBean getUsers() {
        return users;
    }

    public void setUsers(UserBean users) {
        this.users = users;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getIntegralNumAll() {
        return integralNumAll;
    }

    public void setIntegralNumAll(String integralNumAll) {
        this.integralNumAll = integralNumAll;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }
}
