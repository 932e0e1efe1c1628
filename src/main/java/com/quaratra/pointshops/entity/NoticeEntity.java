/*
 * Carries one notice: a type code held as a string, user identity and profile fields, and blog,
 * match, title and content values, all strings.
 */
package com.quaratra.pointshops.entity;

public class NoticeEntity {
    /*0: 官方赠送
    1: 系统赠送
    2: 用户赠送
    3: 用户获赠
    4: 为你推荐
    5.签收成功礼物*/
    public String type;
    public String userId;
    public String userGiftId;
    public String userNickname;
    public String isVip;
    public String accid;
    public String userHeadimg;
    public String blogId;
    public String matchValue;
    public String title;
    public String content;

}
