package com.quaratra.pointshops.entity;

/**
 * The signed-in user as the home screens show it; identity "2" is a team leader.
 */
public class UserBean {

    /**
     * Every field is a string as sent.
     */
    private String integral;
    private String userPhone;
    private String realName;
    private String idNumber;
    /**
     * Compared as text, so the team-leader value "2" must be matched as a string.
     */
    private String identity;
    private String identityState;

    public String getIntegral() {
        return integral;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityState() {
        return identityState;
    }
}
