package com.quaratra.pointshops.utils;

public class SecondClickUtils {

    private static final long MIN_INTERVAL = 1000;
    /**
     * One value shared by every caller in the app.
     */
    private static long lastClick;

    /** True when at least a second has passed since the last allowed click. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A refused click leaves lastClick unchanged, so repeated taps do not extend the wait.
        if (now - lastClick < MIN_INTERVAL) return false;
        lastClick = now;
        return true;
    }
}
