package com.quaratra.pointshops.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.quaratra.pointshops.utils.UserUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context, the stack of open activities and the WeChat API.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance and getContext return null before then.
     */
    private static MyApplication instance;
    /** Every BaseActivity from its onCreate to its onDestroy, oldest first. */
    public static List<Activity> atyStack = new ArrayList<>();
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created and registered at process start, so mWxApi is set before any activity uses it.
        mWxApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        mWxApi.registerApp(Constant.APP_ID);
        // Until the user agrees to the prompt, SplashActivity does this setup itself on agreement.
        if (!UserUtils.getInstance().getIsFirstShowProtocol()) {
            InitThirdSDK.initSDK();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Finishes every open activity and ends the process. */
    public static void exit() {
        // Iterates a copy, because each finished screen removes itself from atyStack.
        for (Activity activity : new ArrayList<>(atyStack)) {
            activity.finish();
        }
        // finish only schedules each close, and the process is killed straight after, so these
        // screens' onDestroy may not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
