/*
 * Singleton share builder. setContext and setContent store their values on the one shared
 * instance, and showShareDialog reads them, so both setters must run before it. Each method
 * returns the instance for chaining.
 */
package com.quaratra.pointshops.shre;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a title, text, image and link through the system's share sheet.
 */
public class ShareUtils {

    private static final ShareUtils INSTANCE = new ShareUtils();
    private Context context;
    private String title, text, imageUrl, url;

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    public ShareUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public ShareUtils setContent(String title, String text, String imageUrl, String url) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
        return this;
    }

    public ShareUtils showShareDialog() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (text + " " + url + " " + imageUrl).trim());
        context.startActivity(Intent.createChooser(send, "分享"));
        return this;
    }
}
