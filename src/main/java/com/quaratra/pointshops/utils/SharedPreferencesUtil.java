package com.quaratra.pointshops.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept apart from the user file that UserUtils owns.
 */
public class SharedPreferencesUtil {

    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        sp.edit().putString(key, value).apply();
    }
}
