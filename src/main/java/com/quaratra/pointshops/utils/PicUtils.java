package com.quaratra.pointshops.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PicUtils {

    /** The file path of a picked picture: a file Uri's path or the media store's data column. */
    public static String getPicPath(Context context, Uri uri) {
        // The uri must not be null. A file Uri's path needs no query.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Returns null when there is no row, no cursor, or the query throws. The cursor is
            // closed in every case.
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
