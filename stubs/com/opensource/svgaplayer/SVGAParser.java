/*
 * Stand-in for the SVGA player's parser (com.opensource.svgaplayer, an animation renderer, not
 * served): it reads the asset and hands it on undecoded; a missing asset ends in onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Calls back synchronously; the real parser decodes on another thread.
     */
    public void decodeFromAssets(String name, ParseCompletion completion) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            completion.onComplete(new SVGAVideoEntity(bytes.toByteArray()));
        } catch (Exception e) {
            completion.onError();
        }
    }
}
