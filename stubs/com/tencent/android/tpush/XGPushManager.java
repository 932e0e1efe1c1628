/*
 * Stand-in for the push service (com.tencent.android.tpush, not served here): no push server is
 * reached, so registration and account binding report failure to their callbacks.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public class XGPushManager {

    public static class AccountInfo {
        public int accountType;
        public String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, "push service not available");
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        callback.onFail(accounts, -1, "push service not available");
    }

    /**
     * No channel is created here, unlike the real push service.
     */
    public static void createNotificationChannel(Context context, String id, String name, boolean vibrate,
                                                 boolean light, boolean sound, Uri soundUri) {
    }
}
