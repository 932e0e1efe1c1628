/*
 * Stores the signed-in user's profile, tokens, payment details, location and one-time UI flags as
 * strings and booleans in one private SharedPreferences file, reached through the shared instance
 * from getInstance. Each save method writes one key with its own editor and apply(), and each
 * getter reads the same key back; most string getters turn an empty or missing value into null.
 * isLogin decides login state from the userId key alone, which saveUid sets and logOut removes.
 * logOut clears the account keys but leaves location, search history, session, version and several
 * flags in place.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.quaratra.pointshops.base.MyApplication;

public class UserUtils {

    private static final String TAG = "UserUtils";

    /**
     * Backing store opened in the constructor; every read and write of this class's keys goes
     * through it.
     */
    private SharedPreferences sp;
    /**
     * Created lazily by getInstance; the public constructor does not set it, so objects built
     * directly are separate instances, though they open the same file when their context has the
     * same package name.
     */
    private static UserUtils instance;
    /**
     * Static, so each constructor call replaces the context that logOut later hands to
     * SharedPreferencesUtil, for every instance at once.
     */
    private static Context context;
    private String packageName;
    private String shortPackageName;

    private UserUtils() {
    }

    /**
     * The file name is the last segment of the package name plus "_user_info". For example,
     * "com.quaratra.pointshops" gives "pointshops_user_info", so builds with different package
     * names keep separate user data.
     */
    public UserUtils(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        // lastIndexOf returns -1 for a package name without dots, so the +1 then keeps the whole
        // name.
        shortPackageName = packageName.substring(packageName.lastIndexOf(".") + 1);
        Log.i(TAG, "UserUtils: " + shortPackageName);
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = context.getSharedPreferences(shortPackageName + "_user_info", Context.MODE_PRIVATE);
    }//分别设置 用不同的文件去保存数据


    /**
     * The method is synchronized on the class, so the inner block takes the same lock again and
     * adds nothing further; on the first call MyApplication.getContext() must already return a
     * non-null context, since the constructor calls getPackageName on it.
     */
    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            synchronized (UserUtils.class) {
                instance = new UserUtils(MyApplication.getContext());
            }
        }
        return instance;
    }

    /**
     * Passing null to putString removes the key, so the account keys read back as missing
     * afterwards and isLogin turns false. isFirstShowPrompt is set back to true, and idNumber is
     * stored as an empty string, which getIdNumber returns as-is rather than as null.
     */
    public void logOut() {
        // apply() updates the in-memory values at once and writes the file in the background, so
        // reads straight after logOut already see the cleared values.
        sp.edit().putString("userId", null).apply();
        sp.edit().putString("userTel", null).apply();
        sp.edit().putString("userName", null).apply();
        sp.edit().putString("wxopenId", null).apply();
        sp.edit().putString("qqopenId", null).apply();
        sp.edit().putString("alipay", null).apply();
        sp.edit().putString("avatar", null).apply();
        sp.edit().putString("alipayName", null).apply();
        sp.edit().putString("inviteCode", null).apply();
        sp.edit().putString("serviceTel", null).apply();
        sp.edit().putString("action", null).apply();
        sp.edit().putString("flag", null).apply();
        sp.edit().putString("userRole", null).apply();
        sp.edit().putString("payCoin", null).apply();
        sp.edit().putString("accid", null).apply();
        sp.edit().putString("token", null).apply();
        sp.edit().putString("vipUrl", null).apply();
        sp.edit().putBoolean("isFirstShowPrompt",true).apply();
        sp.edit().putString("LuckyDate", null).apply();
        sp.edit().putString("idNumber", "").apply();
        // userType is not one of this class's keys; it is reset through SharedPreferencesUtil with
        // the static context.
        new SharedPreferencesUtil(context).setValue("userType","");
    }

    /**
     * Only userId decides the result: a missing or empty userId means logged out, whatever the
     * token or other keys hold.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(sp.getString("userId", null));
    }

    /**
     * A null argument is ignored rather than removing the key, so the earlier number stays; an
     * empty string is stored, and getTel then returns null for it.
     */
    public void saveTel(String tel) {
        if (tel == null) return;
        sp.edit().putString("userTel", tel).apply();
    }

    public void setAction(String action){
        if (action == null) return;
        sp.edit().putString("action", action).apply();
    }

    public void setFlag(String flag){
        if (flag == null) return;
        sp.edit().putString("flag", flag).apply();
    }


    /**
     * String.valueOf turns any object into text: saveValue("count", 5) stores "5", and a null
     * object stores the four-letter text "null", which getValue then returns as a non-null string.
     */
    public void saveValue(String key,Object object) {
        sp.edit().putString(key, String.valueOf(object)).apply();
    }

    /**
     * Unlike the named getters, an empty stored string comes back as empty instead of being turned
     * into null.
     */
    public String getValue(String key) {
        return sp.getString(key, null);
    }

    public void saveUserName(String userName) {
        if (userName == null) return;
        sp.edit().putString("userName", userName).apply();
    }

    public void saveAvatar(String avatar) {
        if (avatar == null) return;
        sp.edit().putString("avatar", avatar).apply();
    }

    public void saveLongitude(String longitude) {
        if (longitude == null) return;
        sp.edit().putString("longitude", longitude).apply();
    }

    public void saveLocAddress(String locAddress) {
        if (locAddress == null) return;
        sp.edit().putString("locAddress", locAddress).apply();
    }

    public void saveLatitude(String latitude) {
        if (latitude == null) return;
        sp.edit().putString("latitude", latitude).apply();
    }

    /**
     * userId is the key isLogin checks, so saving a non-empty uid is what makes isLogin return
     * true.
     */
    public void saveUid(String uid) {
        if (uid == null) return;
        sp.edit().putString("userId", uid).apply();
    }

    public void saveAccid(String accid) {
        if (accid == null) return;
        sp.edit().putString("accid", accid).apply();
    }

    public void saveToken(String token) {
        if (token == null) return;
        sp.edit().putString("token", token).apply();
    }

    public void saveWXOpenId(String wxOpenId) {
        if (wxOpenId == null) return;
        sp.edit().putString("wxopenId", wxOpenId).apply();
    }

    public void saveQQOpenId(String qqOpenId) {
        if (qqOpenId == null) return;
        sp.edit().putString("qqopenId", qqOpenId).apply();
    }

    public void saveInviteCode(String inviteCode) {
        if (inviteCode == null) return;
        sp.edit().putString("inviteCode", inviteCode).apply();
    }

    public void saveAlipay(String alipay) {
        if (alipay == null) return;
        sp.edit().putString("alipay", alipay).apply();
    }

    public void saveAlipayName(String alipayName) {
        if (alipayName == null) return;
        sp.edit().putString("alipayName", alipayName).apply();
    }

    public void saveSearchHistory(String history) {
        if (history == null) return;
        sp.edit().putString("searchHistory", history).apply();
    }

    public void saveServiceTel(String tel) {
        if (tel == null) return;
        sp.edit().putString("serviceTel", tel).apply();
    }

    public void saveVersion(String version) {
        if (version == null) return;
        sp.edit().putString("version", version).apply();
    }

    public void saveLink(String link) {
        if (link == null) return;
        sp.edit().putString("link", link).apply();
    }

    /**
     * Boolean flags need no null guard; their getters default to true until a value is saved.
     */
    public void saveIsFirstDirect(boolean isFirst) {
        sp.edit().putBoolean("isFirstDirect", isFirst).apply();
    }

    public void saveIsFirstProtocol(boolean isFirst) {
        sp.edit().putBoolean("isFirstProtocol", isFirst).apply();
    }
    public void saveIsFirstShowPrompt(boolean isFirst) {
        sp.edit().putBoolean("isFirstShowPrompt", isFirst).apply();
    }

    /**
     * Unlike the null-guarded savers, a null here removes payOrderNum, after which getPayOrderNum
     * returns null.
     */
    public void savePayOrderNum(String payOrderNum) {
        sp.edit().putString("payOrderNum", payOrderNum).apply();
    }

    public void savePayType(String payType) {
        sp.edit().putString("payType", payType).apply();
    }

    public void saveUserRole(String role) {
        sp.edit().putString("userRole", role).apply();
    }
    public void savePayCoin(String coin) {
        sp.edit().putString("payCoin", coin).apply();
    }

    /**
     * Defaults to false, unlike the isFirst flags, until saveIsReadAndWrite runs.
     */
    public boolean getReadAndWrite() {
        return sp.getBoolean("isReadAndWriteExternal",false);
    }
    public void saveIsReadAndWrite(boolean isReadAndWriteExternal) {
        sp.edit().putBoolean("isReadAndWriteExternal", isReadAndWriteExternal).apply();
    }

    public void saveAddselect(String addInfo) {
        sp.edit().putString("addInfo", addInfo).apply();
    }
    public void saveRefreshStore(String RefreshStore) {
        sp.edit().putString("RefreshStore", RefreshStore).apply();
    }
    /**
     * An empty stored value is reported as null, the same as a missing key, so callers need only a
     * null check.
     */
    public String getRefreshStore() {
        String RefreshStore = sp.getString("RefreshStore", null);
        if (TextUtils.isEmpty(RefreshStore)) {
            return null;
        }
        return RefreshStore;
    }


    public String getAddInfo() {
        String addInfo = sp.getString("addInfo", null);
        if (TextUtils.isEmpty(addInfo)) {
            return null;
        }
        return addInfo;
    }

    public String getLocAddress() {
        String locAddress = sp.getString("locAddress", null);
        if (TextUtils.isEmpty(locAddress)) {
            return null;
        }
        return locAddress;
    }

    /**
     * userRole is removed by logOut, so this returns null after sign-out until saveUserRole runs
     * again.
     */
    public String getUserRole() {
        String role = sp.getString("userRole", null);
        if (TextUtils.isEmpty(role)) {
            return null;
        }
        return role;
    }

    public String getAccid() {
        String accid = sp.getString("accid", null);
        if (TextUtils.isEmpty(accid)) {
            return null;
        }
        return accid;
    }

    public String getToken() {
        String token = sp.getString("token", null);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        return token;
    }



    public String getTel() {
        String tel = sp.getString("userTel", null);
        if (TextUtils.isEmpty(tel)) {
            return null;
        }
        return tel;
    }

    public String getUserName() {
        String userName = sp.getString("userName", null);
        if (TextUtils.isEmpty(userName)) {
            return null;
        }
        return userName;
    }

    public String getLatitude() {
        String latitude = sp.getString("latitude", null);
        if (TextUtils.isEmpty(latitude)) {
            return null;
        }
        return latitude;
    }

    public String getLongitude() {
        String longitude = sp.getString("longitude", null);
        if (TextUtils.isEmpty(longitude)) {
            return null;
        }
        return longitude;
    }



    public String getAvatar() {
        String avatar = sp.getString("avatar", null);
        if (TextUtils.isEmpty(avatar)) {
            return null;
        }
        return avatar;
    }

    /**
     * Reads the same key as isLogin, so a null result here matches isLogin returning false.
     */
    public String getUid() {
        String userId = sp.getString("userId", null);
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return userId;
    }

    public String getWXOpenId() {
        String wxopenId = sp.getString("wxopenId", null);
        if (TextUtils.isEmpty(wxopenId)) {
            return null;
        }
        return wxopenId;
    }

    public String getQQOpenId() {
        String qqopenId = sp.getString("qqopenId", null);
        if (TextUtils.isEmpty(qqopenId)) {
            return null;
        }
        return qqopenId;
    }

    public String getInviteCode() {
        String inviteCode = sp.getString("inviteCode", null);
        if (TextUtils.isEmpty(inviteCode)) {
            return null;
        }
        return inviteCode;
    }

    public String getAlipay() {
        String alipay = sp.getString("alipay", null);
        if (TextUtils.isEmpty(alipay)) {
            return null;
        }
        return alipay;
    }

    public String getAlipayName() {
        String alipayName = sp.getString("alipayName", null);
        if (TextUtils.isEmpty(alipayName)) {
            return null;
        }
        return alipayName;
    }

    public String getSearchHistory() {
        String history = sp.getString("searchHistory", null);
        if (TextUtils.isEmpty(history)) {
            return null;
        }
        return history;
    }

    public String getServiceTel() {
        String tel = sp.getString("serviceTel", null);
        if (TextUtils.isEmpty(tel)) {
            return null;
        }
        return tel;
    }

    public String getVersion() {
        String version = sp.getString("version", null);
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        return version;
    }

    public String getPayOrderNum() {
        String payOrderNum = sp.getString("payOrderNum", null);
        if (TextUtils.isEmpty(payOrderNum)) {
            return null;
        }
        return payOrderNum;
    }

    public String getPayType() {
        String payType = sp.getString("payType", null);
        if (TextUtils.isEmpty(payType)) {
            return null;
        }
        return payType;
    }

    public String getPayCoin() {
        String payCoin = sp.getString("payCoin", null);
        if (TextUtils.isEmpty(payCoin)) {
            return null;
        }
        return payCoin;
    }

    /**
     * Default true means a fresh install or cleared data reports the first time; logOut does not
     * touch isFirstDirect or isFirstProtocol.
     */
    public boolean getIsFirstDirect() {
        return sp.getBoolean("isFirstDirect", true);
    }

    public boolean getIsFirstShowProtocol() {
        return sp.getBoolean("isFirstProtocol", true);
    }

    /**
     * logOut writes true here, so this reads true again after sign-out even if
     * saveIsFirstShowPrompt(false) ran earlier.
     */
    public boolean getIsFirstShowPrompt() {
        return sp.getBoolean("isFirstShowPrompt", true);
    }

    /**
     * session is not among the keys logOut clears, so a saved session survives sign-out.
     */
    public void saveSession(String session) {
        if (session == null) return;
        sp.edit().putString("session", session).apply();
    }

    public String getSession() {
        String session = sp.getString("session", null);
        if (TextUtils.isEmpty(session)) {
            return null;
        }
        return session;
    }

    public String getAction(){
        String action = sp.getString("action", null);
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        return action;
    }

    public String getFlag(){
        String flag = sp.getString("flag", null);
        if (TextUtils.isEmpty(flag)) {
            return null;
        }
        return flag;
    }

    /**
     * Returns the raw stored text, so an empty string comes back as empty rather than null; isvip
     * is also kept across logOut.
     */
    public String getIsVip(){
        return sp.getString("isvip", null);
    }

    public void saveVip(String isVip) {
        sp.edit().putString("isvip", isVip).apply();
    }

    public String getVipUrl(){
        return sp.getString("vipUrl", null);
    }

    public void saveVipUrl(String vipUrl) {
        sp.edit().putString("vipUrl", vipUrl).apply();
    }


    /**
     * LuckyDate is removed by logOut, while signDate, read below, is kept.
     */
    public String getLuckyDate(){
        return sp.getString("LuckyDate", null);
    }

    public void saveLuckyDate(String LuckyDate) {
        sp.edit().putString("LuckyDate", LuckyDate).apply();
    }

    public String getSignDate(){
        return sp.getString("signDate", null);
    }

    public void saveSignDate(String signDate) {
        sp.edit().putString("signDate", signDate).apply();
    }


    /**
     * After logOut this returns an empty string, not null, because logOut stores "" for idNumber.
     */
    public String getIdNumber(){
        return sp.getString("idNumber", null);
    }

    public void saveIdNumber(String idNumber) {
        sp.edit().putString("idNumber", idNumber).apply();
    }

}
