/*
 * Builds and sends the app's HTTP calls to its shop backend through OkGo, with one static method
 * per server endpoint. Each endpoint method clears the shared static map and fills it with that
 * call's form fields, usually including the logged-in user's id. It then passes the map, a URL
 * from URLBuilder.getUrl and a tag to one of the generic getRequest, postRequest, putRequest or
 * deleteRequest helpers, which queue the request asynchronously and deliver the parsed reply to
 * the caller's JsonCallback. Because every endpoint method writes into the same map, one call's
 * fields must be built and handed to a helper before another call starts filling it. A separate
 * three-argument postRequest sends the whole form encrypted with a per-request AES key that is
 * itself wrapped with RSA.
 */
package com.quaratra.pointshops.net.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.entity.AddressListBean;
import com.quaratra.pointshops.entity.BoxListBean;
import com.quaratra.pointshops.entity.BoxRecordBean;
import com.quaratra.pointshops.entity.BoxResultBean;
import com.quaratra.pointshops.entity.CashRecordBean;
import com.quaratra.pointshops.entity.CashUserBean;
import com.quaratra.pointshops.entity.CollectBean;
import com.quaratra.pointshops.entity.GetCityBean;
import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.quaratra.pointshops.entity.GoodsCommentTitleEntity;
import com.quaratra.pointshops.entity.LogisticsDetailBean;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.entity.ProfitBean;
import com.quaratra.pointshops.entity.RefundReasonBean;
import com.quaratra.pointshops.entity.UpdateDataBean;
import com.quaratra.pointshops.entity.UserBalanceBean;
import com.quaratra.pointshops.event.UserInfoBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.entity.LzyResponse;
import com.quaratra.pointshops.net.utils.AESUtils;
import com.quaratra.pointshops.net.utils.RSAUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.ui.home.entity.SearchHotEntity;
import com.quaratra.pointshops.ui.mine.entity.MsgBean;
import com.quaratra.pointshops.ui.points.PointRecordListEntity;
import com.quaratra.pointshops.utils.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    /**
     * Static, so every instance shares one context, and the most recent constructor call decides
     * it; only the encrypted postRequest reads it, as its request tag.
     */
    private static Context mContext;
    private static String TYPE = "type";
    private static String SHOPID = "shopId";
    public static String USERID = "userId";
    private static String SHOPLATITUDE = "shopLatitude";
    private static String SHOPLONGITUDE = "shopLongitude";
    private static String pageSize = "10";
    private static final String TAG = "HttpUtils";
    private static HttpUtils instance;

    /**
     * Assigning the static field means any new instance replaces the context that every later
     * encrypted postRequest uses as its tag.
     */
    public HttpUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Both synchronized blocks lock the same class monitor, which Java lets a thread re-enter, so
     * the null check and the creation run under one lock and this method makes at most one
     * instance; the context passed on later calls is ignored because the constructor runs only the
     * first time.
     */
    public static HttpUtils getInstance(Context context) {
        synchronized (HttpUtils.class) {
            if (instance == null) {
                synchronized (HttpUtils.class) {
                    instance = new HttpUtils(context);
                }
            }

        }
        return instance;
    }

    /**
     * Shared form for all endpoint methods; each one clears it first so that fields left by the
     * previous call, such as a pageNo from a list call, are not sent to the next endpoint.
     */
    private static Map<String, String> map = new HashMap<>();
    private static String URL = null;
    private static String url;


    public static void checkLogin(String account, String password, MyCallback httpBeanCallback) {
    }

    public static void doAsyncRegister(String account, String pass, String phone,
                                       String code, String head, String sex, String name, String nickname, String refferal, HttpBeanCallback callback) {
    }


    public static void getNewShare(String shopId, HttpBeanCallback httpBeanCallback) {
    }


    /**
     * The reply here is wrapped in LzyResponse rather than BaseEntity, so the callback must be
     * typed to match.
     */
    public static void getVersionInfo(final JsonCallback<LzyResponse<UpdateDataBean>> callback) {
        map.clear();
        map.put("appType", "0");
        getRequest(URLBuilder.getUrl("/app/appVersion/list"), MyApplication.getContext(), map, callback);
    }


    /**
     * identity is fixed at "2", and the uid is sent under the key "id"; a logged-out caller sends
     * no id, and postRequest adds none.
     */
    public static void applyUserTeam(String realName, String userPhone, String idNumber,  JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("id", UserUtils.getInstance().getUid());
        }
        map.put("identity", "2");
        map.put("realName", realName);
        map.put("userPhone", userPhone);
        map.put("idNumber", idNumber);
        postRequest(URLBuilder.getUrl("/app/home/applyUserTeam"), MyApplication.getContext(), map, callback);
    }


    /**
     * pageNo, pageSize and recordType are passed through as given, with no defaults and no checks.
     */
    public static void userCollectionRecordsList(String pageNo, String pageSize, String recordType,  JsonCallback<BaseEntity<CollectBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("recordType", recordType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        postRequest(URLBuilder.getUrl("/app/userCenter/userCollectionRecordsList"), MyApplication.getContext(), map, callback);
    }

    /**
     * Sends the same fields as userCollectionRecordsList, but to a different endpoint.
     */
    public static void userRecordList(String pageNo, String pageSize, String recordType,  JsonCallback<BaseEntity<CollectBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("recordType", recordType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        postRequest(URLBuilder.getUrl("/app/userCenter/userRecordList"), MyApplication.getContext(), map, callback);
    }

    /**
     * Unlike the calls above, this one is tagged with its path string instead of the application
     * context, so it can be cancelled by that tag through OkGo without touching requests tagged
     * with the context.
     */
    public static void userOrderList(String pageNo, String pageSize, String orderStateType,String userTeamId,  JsonCallback<BaseEntity<ProfitBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderStateType", orderStateType);
        map.put("userTeamId", userTeamId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        postRequest(URLBuilder.getUrl("/app/home/userOrderList"), "/app/home/userOrderList", map, callback);
    }

    /**
     * ids is a single string passed unchanged; no splitting or joining happens here.
     */
    public static void cancelUserCollectionRecords(String ids,  JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("ids", ids);
        postRequest(URLBuilder.getUrl("/app/userCenter/cancelUserCollectionRecords"), MyApplication.getContext(), map, callback);
    }

    public static void cancelUserRecord(String ids,  JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("ids", ids);
        postRequest(URLBuilder.getUrl("/app/userCenter/cancelUserRecord"), MyApplication.getContext(), map, callback);
    }



    /**
     * The uid goes under "id" here, and getRequest then also writes it under "userId", so a
     * logged-in request carries it twice.
     */
    public static void myUserBalance(JsonCallback<BaseEntity<UserBalanceBean>> callback) {

        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("id", UserUtils.getInstance().getUid());
        }

        getRequest(URLBuilder.getUrl("/app/userCenter/myUserBalance"), MyApplication.getContext(), map, callback);
    }



    /**
     * Has no fields of its own, but getRequest still adds userId when someone is logged in,
     * because it writes into the map after this clear.
     */
    public static void refundReason(JsonCallback<BaseEntity<RefundReasonBean>> callback) {
        map.clear();
        getRequest(URLBuilder.getUrl("/app/refundReason/list"), MyApplication.getContext(), map, callback);
    }


    /**
     * Clears the shared map but builds and sends a separate local map, so the refund fields never
     * mix with whatever other calls put into the shared one.
     */
    public static void userOrderRefund(String orderId, String refundIntergral, String refundMoney, String refundReason,
                                       String refundReasonId, JsonCallback<BaseEntity<RefundReasonBean>> callback) {
        map.clear();

        Map<String, String> refundParams = new HashMap<>();
        refundParams.put("orderId", orderId);
        refundParams.put("refundIntergral", refundIntergral);
        refundParams.put("refundMoney", refundMoney);
        refundParams.put("refundReason", refundReason);
        refundParams.put("refundReasonId", refundReasonId);
        // Put without a login check; when logged in, getRequest writes the same key again with the
        // same value.
        refundParams.put("userId", UserUtils.getInstance().getUid());
        getRequest(URLBuilder.getUrl("/app/userOrderRefund/add"), MyApplication.getContext(), refundParams, callback);
    }








    /**
     * Each identifier is sent only when it is non-empty, so an order can be looked up by its id,
     * by its QR code number, or by both; the uid goes under "id", and getRequest adds it again as
     * "userId".
     */
    public static void userOrderDetail(String userOrderId, String orderQrcodeNum, JsonCallback<BaseEntity<OrderDetailEntity>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("id", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(orderQrcodeNum)) {
            map.put("orderQrcodeNum", orderQrcodeNum);
        }
        if (!TextUtils.isEmpty(userOrderId)) {
            map.put("userOrderId", userOrderId);
        }
        getRequest(URLBuilder.getUrl("/app/home/userOrderDetail"), "/app/home/userOrderDetail", map, callback);
    }


    /**
     * Takes the same optional pair of identifiers as userOrderDetail, but here the uid goes under
     * "userId".
     */
    public static void confirmUserOrder(String userOrderId, String orderQrcodeNum, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(orderQrcodeNum)) {
            map.put("orderQrcodeNum", orderQrcodeNum);
        }
        if (!TextUtils.isEmpty(userOrderId)) {
            map.put("userOrderId", userOrderId);
        }
        getRequest(URLBuilder.getUrl("/app/home/confirmUserOrder"), "/app/home/confirmUserOrder", map, callback);
    }

    /**
     * imgs is left out when it is null or empty; the other fields are always put as given, null
     * included.
     */
    public static void saveProductEvaluate(String evaluateLevel, String orderId, String productId,
                                           String content, String imgs, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("evaluateLevel", evaluateLevel);
        map.put("orderId", orderId);
        map.put("productId", productId);
        map.put("content", content);
        if (!TextUtils.isEmpty(imgs)) {
            map.put("imgs", imgs);
        }
        postRequest(URLBuilder.getUrl("/app/home/saveProductEvaluate"), "/app/home/saveProductEvaluate", map, callback);
    }


    /**
     * No user id is put here and postRequest adds none, so the request is the same whether or not
     * anyone is logged in.
     */
    public static void productEvaluateList(String pageNo, String pageSize, String productId, String type,  JsonCallback<BaseEntity<GoodsCommentEntity>> callback) {
        map.clear();
        map.put("productId", productId);
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        postRequest(URLBuilder.getUrl("/app/home/productEvaluateList"), "/app/home/productEvaluateList", map, callback);
    }


    /**
     * Sends only the user id; getRequest writes that same key again.
     */
    public static void queryUserCash(JsonCallback<BaseEntity<CashUserBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        getRequest(URLBuilder.getUrl("/app/userCenter/queryUserCash"), "/app/userCenter/queryUserCash", map, callback);
    }


    public static void productEvaluateTitle(String productId, JsonCallback<BaseEntity<GoodsCommentTitleEntity>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("productId", productId);

        getRequest(URLBuilder.getUrl("/app/home/productEvaluateTitle"), "/app/home/productEvaluateTitle", map, callback);
    }

    /**
     * Posts only the user id and expects a single string back inside BaseEntity.
     */
    public static void getAliStr(JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        postRequest(URLBuilder.getUrl("/app/userCenter/getAliStr"), "/app/userCenter/getAliStr", map, callback);
    }


    /**
     * Sends the caller's authCode together with the user id and expects user details back as
     * UserInfoBean.
     */
    public static void getAliUser(String authCode,JsonCallback<BaseEntity<UserInfoBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("authCode", authCode);

        getRequest(URLBuilder.getUrl("/app/userCenter/getAliUser"), "/app/userCenter/getAliUser", map, callback);
    }

    /**
     * hide and bankType are fixed at "0" for every account added here; only the account and the
     * name vary.
     */
    public static void userAccountAdd(String userAccount, String userName, JsonCallback<BaseEntity<String>> callback) {

        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("hide", "0");
        map.put("bankType", "0");
        map.put("userAccount", userAccount);
        map.put("userName", userName);
        postRequest(URLBuilder.getUrl("/app/userAccount/add"), "/app/userAccount/add", map, callback);
    }


    /**
     * cashType is fixed at "0"; cashMoney is sent exactly as the caller formatted it, with no
     * check or conversion, as a GET query.
     */
    public static void addUserCash(String account, String accountId, String cashMoney, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("account", account);
        map.put("accountId", accountId);
        map.put("cashMoney", cashMoney);
        map.put("cashType", "0");
        getRequest(URLBuilder.getUrl("/app/userCenter/addUserCash"), "/app/userCenter/addUserCash", map, callback);
    }


    /**
     * Paged the same way as the other list calls, with the values passed through unchanged.
     */
    public static void userCashList(String pageNo, String pageSize,  JsonCallback<BaseEntity<CashRecordBean>> callback) {

        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        getRequest(URLBuilder.getUrl("/app/userCash/list"), "/app/userCash/list", map, callback);
    }


    /**
     * The form holds only the user id.
     */
    public static void deleteUserDesc(JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        postRequest(URLBuilder.getUrl("/app/user/deleteUserDesc"), "/app/user/deleteUserDesc", map, callback);

    }


    /**
     * 请求注销手机用户发送验证码
     * @param userPhone  注销账号的手机号
     * @param callback   回调
     */
    public static void getSendMSDelete( String userPhone, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // The phone goes under "users.userPhone", the same key that editUser uses for a phone
        // change.
        map.put("users.userPhone", userPhone);
        LogUtils.i("deleteUserPhone  传输的值"+URLBuilder.format(map));
        postRequest(URLBuilder.getUrl("/app/genericClass/toTelForDelete"), "/app/genericClass/toTelForDelete", map, callback);

    }


    /**
     * Sends deleteCode with the user id to the /app/users path, which is not the path
     * getSendMSDelete uses.
     */
    public static void deleteUserPhone(String deleteCode, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("deleteCode", deleteCode);
        // only the keys are logged so the verification code stays out of the log
        LogUtils.i("deleteUserPhone  传输的值"+map.keySet());

        postRequest(URLBuilder.getUrl("/app/users/deleteUserPhone"), "/app/users/deleteUserPhone", map, callback);

    }





    /**
     * Tagged with MyApplication.getInstance() where most calls use getContext(); tags matter only
     * for grouping requests in OkGo, so the two group together only if they are the same object.
     */
    public static void getUserCenter(JsonCallback<BaseEntity<MineData>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        getRequest(URLBuilder.getUrl("/app/userCenter/userCenterIndex"), MyApplication.getInstance(), map, callback);
    }

    /**
     * The reply is typed as MineData, the same type that getUserCenter uses.
     */
    public static void appBlindBoxHome(JsonCallback<BaseEntity<MineData>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        getRequest(URLBuilder.getUrl("/app/appBlindBox/appBlindBoxHome"), MyApplication.getInstance(), map, callback);
    }
    /**
     * Sends no fields of its own; the reply's data is a list placed directly inside BaseEntity.
     */
    public static void blindBox(JsonCallback<BaseEntity<List<BoxListBean>>> callback) {
        map.clear();

        getRequest(URLBuilder.getUrl("/app/blindBox/classifylist"), "/app/blindBox/classifylist", map, callback);
    }


    /**
     * Sends the chosen blindBoxId with the user id by GET.
     */
    public static void drawBlindBox(String blindBoxId, JsonCallback<BaseEntity<BoxResultBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("blindBoxId", blindBoxId);

        getRequest(URLBuilder.getUrl("/app/appBlindBox/drawBlindBox"), "/app/appBlindBox/drawBlindBox", map, callback);
    }
    /**
     * type, pageNo and pageSize are passed through unchanged beside the user id.
     */
    public static void userBlindBoxRecordList(String pageNo, String pageSize, String type,  JsonCallback<BaseEntity<BoxRecordBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("type", type);

        getRequest(URLBuilder.getUrl("/app/appBlindBox/userBlindBoxRecordList"), "/app/appBlindBox/userBlindBoxRecordList", map, callback);
    }

    /**
     * No user id is put here, but getRequest adds one when someone is logged in.
     */
    public static void blindBoxDetailsList(String blindBoxId,  JsonCallback<BaseEntity<BoxRecordBean>> callback) {
        map.clear();

        map.put("blindBoxId", blindBoxId);

        getRequest(URLBuilder.getUrl("/app/blindBoxDetails/list"), "/app/blindBoxDetails/list", map, callback);
    }

    /**
     * The only call that uses PUT; putRequest adds no user id, so it is put here explicitly along
     * with the delivery fields.
     */
    public static void userBlindBoxRecordEdit(String id, String addressarea, String addressdetail, String addressids,
                                              String receivername, String receivertel, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("id", id);
        map.put("addressarea", addressarea);
        map.put("addressdetail", addressdetail);
        map.put("addressids", addressids);
        map.put("receivername", receivername);
        map.put("receivertel", receivertel);

        putRequest(URLBuilder.getUrl("/app/userBlindBoxRecord/edit"), "/app/userBlindBoxRecord/edit", map, callback);
    }

    /**
     * The carrier code and tracking number are passed unchanged; getRequest adds the user id when
     * someone is logged in.
     */
    public static void queryExpress(String logisticsCom, String logisticsNum, JsonCallback<BaseEntity<LogisticsDetailBean>> callback) {
        map.clear();

        map.put("logisticsCom", logisticsCom);
        map.put("logisticsNum", logisticsNum);

        getRequest(URLBuilder.getUrl("/app/common/queryExpress"), "/app/common/queryExpress", map, callback);
    }

    /**
     * 修改个人信息
     */
    public static void editUser(String userNickname, String sex, String headImg, String userPhone, String code, String userBirthday, JsonCallback<BaseEntity> callback) {
        // Only non-empty arguments are sent, so passing null or "" for a field leaves it out of
        // the form entirely; the callback uses raw BaseEntity, so no data type is parsed from the
        // reply.
        map.clear();

        if (UserUtils.getInstance().isLogin()) {
            map.put("users.id", UserUtils.getInstance().getUid());
        }

        if (!TextUtils.isEmpty(userNickname)) {
            map.put("users.userNickname", userNickname);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("users.sex", sex);
        }
        if (!TextUtils.isEmpty(headImg)) {
            map.put("users.headImg", headImg);
        }
        if (!TextUtils.isEmpty(userPhone)) {
            map.put("users.userPhone", userPhone);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(userBirthday)) {
            map.put("users.userBirthday", userBirthday);
        }
        postRequest(URLBuilder.getUrl("/app/userCenter/updUser"), MyApplication.getInstance(), map, callback);

    }


    /**
     * 保存(编辑)
     */
    public static void saveOrEditUserAddress(boolean editOrNot, String userName, String userPhone, String addressIds,
                                             String addressArea, String addressDetail, String defaultType, String id,
                                             JsonCallback<BaseEntity<String>> callback) {
        // id is included only when it is non-empty; every other address field is put as given,
        // null included.
        map.clear();

        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        map.put("userName", userName);
        map.put("userPhone", userPhone);

        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("addressIds", addressIds);
        map.put("addressArea", addressArea);
        map.put("addressDetail", addressDetail);

        map.put("defaultType", defaultType);
        // Logs the full form before sending, using the same formatting that URLBuilder.format
        // applies elsewhere.
        Log.i(TAG, "保存地址 传值 AsyncPostData: " + URLBuilder.format(map));
        postRequest(URLBuilder.getUrl("/app/userCenter/saveUserAddress"), MyApplication.getContext(), map, callback);
    }

    /**
     * 删除地址
     */
    public static void deleteUserAddress(String id, JsonCallback<BaseEntity<String>> callback) {
        // The only call that uses DELETE; deleteRequest adds no user id, so it is put here.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        map.put("id", id);

        deleteRequest(URLBuilder.getUrl("/app/userAddress/delete"), "/app/userAddress/delete", map, callback);
    }


    /**
     * 修改默认地址
     */
    public static void defaultUserAddress(String id, JsonCallback<BaseEntity<String>> callback) {
        // Sends the address id and user id by GET, with the path string as the tag.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        map.put("id", id);

        getRequest(URLBuilder.getUrl("/app/userCenter/defaultUserAddress"), "/app/userCenter/defaultUserAddress", map, callback);
    }

    /**
     * The reply is wrapped in LzyResponse, not BaseEntity.
     */
    public static void getUserAddress(JsonCallback<LzyResponse<AddressListBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/userAddress/list"), "/app/userAddress/list", map, callback);
    }

    /**
     * parentId is left out when it is null or empty, so in that case the server receives no
     * parentId at all.
     */
    public static void getSearchArea(String parentId, JsonCallback<LzyResponse<List<GetCityBean>>> callback) {
        map.clear();
        if (parentId != null && !parentId.equals("")) {
            map.put("parentId", parentId);
        }
        LogUtils.i("获取省市县 传输的值" +URLBuilder.format(map));
        getRequest(URLBuilder.getUrl("/app/common/searchArea"), MyApplication.getContext(), map, callback);
    }

    /**
     * pageNo is left out when it is null or empty, and pageSize is always the literal "10",
     * whatever the caller wants.
     */
    public static void getAnnouncementList(String pageNo, JsonCallback<BaseEntity<MsgBean>> callback) {

        map.clear();

        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }

        if (pageNo != null && !pageNo.equals("")) {
            map.put("pageNo", pageNo);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/announcement/list"), "/app/announcement/list", map, callback);
    }

    /**
     * id is left out when it is null or empty; the user id is put here because postRequest adds
     * none.
     */
    public static void postAnnouncementRead(String id, JsonCallback<BaseEntity> callback) {
        map.clear();

        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }

        if (id != null && !id.equals("")) {
            map.put("id", id);
        }

        postRequest(URLBuilder.getUrl("/app/announcement/isRead"), "/app/announcement/isRead", map, callback);
    }


    public static void userIntegralRecordList(String pageNo, String pageSize, String integralType, JsonCallback<BaseEntity<List<PointRecordListEntity>>> callback) {
        map.clear();
        // integralType "1" lists the points gained, "2" the points spent.
        map.put("integralType", integralType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The path comes from a URLBuilder constant rather than a literal like the other calls.
        getRequest(URLBuilder.getUrl(URLBuilder.UserIntegralRecord), MyApplication.getContext(), map, callback);
    }

    /**
     * Paging is fixed in the query string at page 1 with size 10, and the same text serves as the
     * tag; the map's fields, here only userId, are sent as further parameters.
     */
    public static void getSearchHotList( JsonCallback<BaseEntity<SearchHotEntity>> callback) {
        map.clear();

        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/productSearch/list?pageNo=1&pageSize=10"), "/app/productSearch/list?pageNo=1&pageSize=10", map, callback);

    }



    /**
     * This helper and getRequestTest are the only ones that add the uid, and they write it into
     * the map they are given, so the caller's map, usually the shared one, is changed. execute
     * queues the request asynchronously, and the result arrives in the callback.
     */
    public static <T> void getRequest(String url, Object tag, Map<String, String> params,
                                      JsonCallback<T> callback) {

        if (UserUtils.getInstance().isLogin()) {
            params.put(USERID, UserUtils.getInstance().getUid());
        }


        Log.d("OkGoUtil", "method get");
        OkGo.<T>get(url).tag(tag)
                .params(params).execute(callback);
    }

    /**
     * Sends params as given, without adding the user id, so callers must put it themselves.
     */
    public static <T> void putRequest(String url, Object tag, Map<String, String> params,
                                      JsonCallback<T> callback) {

        Log.d("OkGoUtil", "method put");
        OkGo.<T>put(url).tag(tag)
                .params(params).execute(callback);
    }

    /**
     * Like putRequest, sends params unchanged and adds no user id.
     */
    public static <T> void deleteRequest(String url, Object tag, Map<String, String> params,
                                         JsonCallback<T> callback) {

        Log.d("OkGoUtil", "method delete");
        OkGo.<T>delete(url).tag(tag)
                .params(params).execute(callback);
    }



    /**
     * Plain form POST that adds no user id; the three-argument overload below is the encrypted
     * one, and Java picks between them by argument count.
     */
    public static <T> void postRequest(String url, Object tag, Map<String, String> params,
                                       JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        OkGo.<T>post(url).tag(tag)
                .params(params).execute(callback);
    }


    /**
     * Sends a body in the form data=AES(key, form string of map) and key=RSA(public key, key), with
     * a fresh random 16-character key for each request, so the server can recover the AES key and
     * then the parameters. The logged-in user id is added
     * before encryption so it travels inside the encrypted data. The map is cleared after the call
     * whether or not encryption threw.
     */
    public static <T> void postRequest(String path, Map<String, String> map, JsonCallback<T> callback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put(USERID, UserUtils.getInstance().getUid());
        }
        try {
            // %016x prints the long as two's-complement hex padded to sixteen digits, so the key
            // is always sixteen characters long: 255 gives "00000000000000ff" and -1 gives
            // "ffffffffffffffff".
            String key = String.format("%016x", new SecureRandom().nextLong());
            // The base address is fixed here instead of coming from URLBuilder.getUrl, so path
            // must begin with "/"; the arguments are evaluated in order (AES, then RSA) before
            // execute runs, and mContext holds a value only once an HttpUtils has been
            // constructed.
            OkGo.<T>post("https://api.shop.example" + path).tag(mContext).params("data", AESUtils.encryptData(key, URLBuilder.format(map))).params("key", RSAUtils.encryptByPublicKey(key)).execute(callback);
        } catch (Exception e) {
            // When either encryption throws, execute is never reached, so no request goes out and
            // the callback receives nothing; the error is only printed.
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * Works like getRequest, including adding the uid, but takes a StringCallback, so the reply
     * comes back as a plain string without JsonCallback's parsing.
     */
    public static <T> void getRequestTest(String url, Object tag, Map<String, String> params,
                                          StringCallback callback) {

        if (UserUtils.getInstance().isLogin()) {
            params.put(USERID, UserUtils.getInstance().getUid());
        }

        Log.d("OkGoUtil", "method get");
        OkGo.<String>get(url).tag(tag)
                .params(params).execute(callback);
    }
}
