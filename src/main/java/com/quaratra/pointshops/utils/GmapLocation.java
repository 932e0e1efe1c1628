/*
 * Keeps one shared locator whose client is replaced on each startSingleLocation call: any running
 * client is stopped and destroyed first, then a new one is built on the application context for a
 * single fix with address details. The stored listener is read only when the fix arrives, so it
 * may be set after starting, and setting another replaces the previous one.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot positioning through the AMap location client; the fix (or its error code) goes to the
 * listener.
 */
public class GmapLocation {

    public interface onAMapLocationListener {
        void getAMapLocation(AMapLocation location);
    }

    private static final GmapLocation INSTANCE = new GmapLocation();
    private AMapLocationClient client;
    private onAMapLocationListener listener;

    public static GmapLocation getInstance() {
        return INSTANCE;
    }

    public GmapLocation startSingleLocation(Context context) {
        stopLocaion();
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            if (listener != null) listener.getAMapLocation(location);
        });
        client.startLocation();
        return this;
    }

    public void setOnLocationListener(onAMapLocationListener listener) {
        this.listener = listener;
    }

    public void stopLocaion() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
