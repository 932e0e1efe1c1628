/*
 * Starts the third-party SDKs from the application context in one call. It starts sharing, records
 * map privacy consent, sets vendor push channel ids, and registers the device with the push
 * service. It then creates a notification channel with a custom sound. When a user id is already
 * stored, it also binds that id as a push account. Vendor settings are applied before registerPush
 * is called.
 */
package com.quaratra.pointshops.base;

import android.net.Uri;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.services.core.ServiceSettings;
import com.quaratra.pointshops.utils.UserUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class InitThirdSDK {
    private static final String TAG = "InitThirdSDK";
    public static void initSDK(){
        ShareSDK.initSDK(MyApplication.getInstance());

        // AMap service calls are refused until these privacy consent and display flags have been
        // set, so they come before any map search use.
        ServiceSettings.updatePrivacyAgree(MyApplication.getInstance(),true);
        ServiceSettings.updatePrivacyShow(MyApplication.getInstance(),true,true);

        //初始化厂商通道信息
        XGPushConfig.setMiPushAppId(MyApplication.getInstance(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(MyApplication.getInstance(), "YOUR_MIPUSH_APP_KEY");

        XGPushConfig.setOppoPushAppId(MyApplication.getInstance(),"YOUR_OPPOPUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(MyApplication.getInstance(),"YOUR_OPPOPUSH_APP_KEY");

        //打开其他推送
        XGPushConfig.enableOtherPush(MyApplication.getInstance(), true);

        //关闭调试日志
        XGPushConfig.enableDebug(MyApplication.getInstance(), false);
        XGPushManager.registerPush(MyApplication.getInstance(), pushListener);

        // The package name is written out in full, so the sound resolves to res/raw/message only
        // while it matches the app's package.
        Uri myUri = Uri.parse("android.resource://"
                + "com.quaratra.pointshops" + "/raw/" + "message");
        // The same text is used as both channel id and channel name.
        XGPushManager.createNotificationChannel(MyApplication.getInstance(), "闲侣消息通知", "闲侣消息通知", true, true, true, myUri);

        // Account binding only happens here when a uid is already present; with no uid, only the
        // device is registered.
        if(UserUtils.getInstance().getUid() != null){
            registerPushAccount(UserUtils.getInstance().getUid());
        }
    }
    //注册信鸽推送账号
    private static void registerPushAccount(String account){

        List<XGPushManager.AccountInfo> infoList = new ArrayList<>();
        // One entry of account type 0 carries the uid, and upsertAccounts adds it or updates the
        // existing one.
        infoList.add(new XGPushManager.AccountInfo(0,account));

         // The callback only logs results; a failed bind is not retried.
         XGIOperateCallback callback = new XGIOperateCallback() {
             @Override
             public void onSuccess(Object o, int i) {
                 Log.e("TPush", "onSuccess AddAccount, data:"+o+", flag:"+i);
             }

             @Override
             public void onFail(Object o, int i, String s) {
                 Log.w("TPush", "onFail, data:"+o+", code:"+i+", msge:"+s);
             }
         };

        XGPushManager.upsertAccounts(MyApplication.getInstance(),infoList,callback);
    }
    //信鸽sdk注册回调
    private static XGIOperateCallback pushListener = new XGIOperateCallback() {
        @Override
        public void onSuccess(Object o, int i) {
            // On success, the object passed in is the device token.
            Log.e("TPush", "注册成功，设备token为：" + o);
        }

        @Override
        public void onFail(Object o, int i, String s) {
            Log.d("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
        }
    };

}
