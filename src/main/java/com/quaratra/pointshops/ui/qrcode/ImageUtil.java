/*
 * Turns an image Uri into an absolute file path by handing it to PicUtils.getPicPath.
 */
package com.quaratra.pointshops.ui.qrcode;

import android.content.Context;
import android.net.Uri;

import com.quaratra.pointshops.utils.PicUtils;

class ImageUtil {

    static String getImageAbsolutePath(Context context, Uri uri) {
        return PicUtils.getPicPath(context, uri);
    }
}
