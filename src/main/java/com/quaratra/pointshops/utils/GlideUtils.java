/*
 * Thin wrappers over Glide that load a URL into an ImageView, using one drawable both while
 * loading and on failure; avatars fall back to the default avatar mipmap.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** An avatar; an empty url shows the default one. */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.mipmap.default_avatar);
    }
}
