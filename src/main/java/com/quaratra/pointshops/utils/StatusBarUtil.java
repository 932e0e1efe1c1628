package com.quaratra.pointshops.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtil {

    /** Colours the status bar; alpha 0 to 255 darkens it. */
    public static void setColor(Activity activity, int color, int alpha) {
        // Each channel is scaled by 1 - alpha / 255. Alpha 51 gives 0.8, so red 200 becomes 160;
        // alpha 255 gives black. The colour's own alpha is ignored and the result is always
        // opaque.
        float a = 1 - alpha / 255f;
        activity.getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /** Dark status bar icons for a light background. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The OR keeps the flags that are already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
