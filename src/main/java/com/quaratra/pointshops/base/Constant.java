/*
 * Holds app-wide constants: type codes as strings, keys and identifiers, payment type names, an
 * ordinary user-state value, guide flags, and request codes for activity results and permission
 * prompts. The single helper, format, turns a string map into a JSON text.
 */
package com.quaratra.pointshops.base;

import java.util.Map;

import org.json.JSONObject;

public class Constant {

    /**
     * The type codes are decimal strings rather than ints, so compare them with equals and not
     * with ==.
     */
    public static final String TYPE_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String TYPE_FOUR = "4";
    public static final String TYPE_FIVE = "5";
    public static final String ANDROIDSTR = "androidStr";
    public static final String USERIMG = "userImg";


    public static final String FREEZE_ASSETS = "FREEZE_ASSETS";
    public static final String SETTLED = "SETTLED";
    public static final String CASH_AMOUNT = "CASH_AMOUNT";
    public static final String COUPON_EXPLANIN = "COUPON_EXPLANIN";
    public static final String CASH_EXPLANIN = "CASH_EXPLANIN";
    public static final String SUBSIDY = "SUBSIDY";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //支付方式
    public static final String PAY_TYPE_GENERAL = "general";//一般支付
    public static final String PAY_TYPE_CONVERT = "convert";//兑换

    public static final String ZC_appkey = "YOUR_ZC_APPKEY";
    public static final String KEY = "YOUR_KEY";
    /**
     * A media type for JSON request bodies encoded as UTF-8.
     */
    public static final String MEDIA_TYPE_JSON = "application/json;charset=utf-8";

    //用户登录退出状态
    public static final int USER_LOGIN_OUT = 2;
    //说明字段
    public static final String INVITE_RULE = "INVITE_RULE";

    /**
     * The two guide flags are different int values, 1 and 2, so a receiver can tell which kind of
     * host it was given.
     */
    public static final int FLAG_GUIDE_DICTIONARY_USE_IN_ACTIVITY = 1;
    public static final int FLAG_GUIDE_DICTIONARY_USE_IN_FRAGMENT = 2;


    /**
     * The three request codes, 11002, 11003 and 11004, are distinct, so one result callback can
     * tell the QR scan, camera and storage requests apart.
     */
    public static final int REQ_QR_CODE = 11002;

    //动态获取权限请求码
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;


    public static final String LOG_FILE = "crash";

    /**
     * For example, a map holding uid=7 gives {"uid":"7"}. Every value is written as a JSON string,
     * and key order follows the map's iteration order.
     */
    public static String format(Map<String, String> params) {
        return new JSONObject(params).toString().trim();
    }
}
