/*
 * Stand-in for the ShareSDK sign-in and share service (cn.sharesdk, not served here): only the
 * members this app calls. It signs nobody in: every authorization ends in onError.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    /**
     * Ignores name and always gives Wechat, unlike ShareSDK.
     */
    public static Platform getPlatform(String name) {
        return new Wechat();
    }
}
