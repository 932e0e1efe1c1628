/*
 * Collects, as constants, the field names that requests and replies use as keys, and provides
 * format to turn a map keyed by them into JSON text. Callers put these names into a String map and
 * pass that map to format.
 */
package com.quaratra.pointshops.net;

import java.util.Map;

import org.json.JSONObject;

public class Key {

    /**
     * The same pageNo and pageSize names appear as query parameters inside
     * URLBuilder.productSearchHot, so renaming these constants does not change that path.
     */
    public static final String pageNo = "pageNo";
    public static final String pageSize = "pageSize";
    public static final String data = "data";
    public static final String tel = "tel";
    public static final String type = "type";
    public static final String appType = "appType";

    public static final String forgot = "forgot";
    public static final String register = "register";

    public static final String isAll = "isAll";
    public static final String viewStatus = "viewStatus";
    public static final String userId = "userId";//用户id
    public static final String userPass = "userPass";


    public static final String name = "name";
    public static final String key = "key";
    public static final String pass = "pass";
    public static final String headimg = "headimg";
    /**
     * The value carries a users. prefix, so it gives a different key from userBirthday below; pick
     * the constant by the exact key the request needs, not by its field name.
     */
    public static final String birthday = "users.userBirthday";
    public static final String userLoadnum = "userLoadnum";//0老用户自动登录1新用户需填写信息
    public static final String KEY = "REPLACE_WITH_KEY";
    /**
     * Also prefixed with users.; this class has no plain userPhone key.
     */
    public static final String userPhone = "users.userPhone";
    public static final String get = "get";
    public static final String blogId = "blogId";//封面id
    public static final String commentId = "commentId";//评论id
    public static final String newsId = "newsId";//新闻id
    public static final String newsType = "newsType";//新闻类型
    public static final String newsCollection = "newsCollection";//新闻收藏详情
    public static final String toCommentId = "toCommentId";//回复的id
    public static final String commentText = "commentText";//评论内容
    public static final String toType = "toType";//评论类型
    public static final String toUserId = "toUserId";//回复的用户id
    public static final String toId = "toId";//顶级回复id
    public static final String managerId = "managerId";
    public static final String postId = "postId";
    public static final String keyword = "keyword";
    public static final String typeId = "typeId";
    public static final  String isViewUserGift = "isViewUserGift";
    public static final String addressNames = "addressNames";
    public static final String blogUserId = "blogUserId";//封面发布者
    public static final String questionnaireAnswerIds = "questionnaireAnswerIds";
    public static final String identification = "identification";//身份标识
    public static final String systemAudioType = "systemAudioType";//系统音频类型
    public static final String code = "code";//验证码
    /**
     * The field is named oldPass but the key it holds is userUsedPass; code reading replies must
     * look up that string, not the field name.
     */
    public static final String oldPass = "userUsedPass";//原密码
    public static final String newpass = "newpass";//新密码
    public static final String userHeadimg = "userHeadimg";//用户头像
    public static final String userNickname = "userNickname";//用户昵称
    public static final String userSex = "userSex";//用户性别
    public static final String userBirthday = "userBirthday";//用户生日
    public static final String userWechat = "userWechat";//用户wechat
    public static final String userQq = "userQq";//用户qq


    public static final String userChannel = "userChannel";
    public static final String cid = "cid";//客户端id
    public static final String commentsContent = "commentsContent";//评论
    public static final String shopStaffId = "shopStaffId";//客服id
    public static final String starDomainId = "starDomainId";//所在星域
    public static final String invitationUserId = "invitationUserId";//邀请人id
    public static final String friendUserId = "friendUserId";//点救、索救用户id

    /**
     * Wraps the map in an org.json JSONObject and returns its text. Because every value is a
     * String, numbers stay quoted: {pageNo=1, pageSize=10} becomes {"pageNo":"1","pageSize":"10"},
     * with keys in no promised order.
     */
    public static String format(Map<String, String> objectMap) {
        return new JSONObject(objectMap).toString().trim();
    }


}
