/*
 * Reports whether a package with the fixed name is installed, since the package manager throws
 * NameNotFoundException when it is absent.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallApp {

    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
