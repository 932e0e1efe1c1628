/*
 * A read-only holder for a team site's name, description, state code and refusal reason, all
 * strings filled from parsed data; compare state with equals.
 */
package com.quaratra.pointshops.ui.goods.entity;

/**
 * A team site; state "2" is a refused application.
 */
public class UserTeamBean {

    private String addressName;
    private String addressDesc;
    private String state;
    private String refuseReason;

    public String getAddressName() {
        return addressName;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getState() {
        return state;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
