package com.quaratra.pointshops.event;

/**
 * An Alipay account: its user id and name.
 */
public class UserInfoBean {

    /**
     * Names must match the JSON keys Gson reads; a renamed field stays null.
     */
    private String uid;
    private String nickName;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }
}
