/*
 * Resolves a Uri to a file path by delegating to PicUtils.getPicPath.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.net.Uri;

public class MyCommonUtil {

    public static String getPathFromUri(Context context, Uri uri) {
        return PicUtils.getPicPath(context, uri);
    }
}
