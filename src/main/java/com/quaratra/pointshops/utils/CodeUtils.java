/*
 * Renders text as a square QR code bitmap: ZXing encodes the content with UTF-8 and a one-module
 * margin into a size-by-size matrix, each cell becomes a black or white pixel, and a given logo is
 * scaled to a fifth of the side and drawn centred on a copy. Any exception yields null instead of
 * a bitmap.
 */
package com.quaratra.pointshops.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CodeUtils {

    /** A square QR code of the content, with the logo in its centre when one is given. */
    public static Bitmap createQRCode(String content, int size, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // A bitmap built from a pixel array is immutable, so a mutable copy is needed
                // before a Canvas can draw on it.
                Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap small = Bitmap.createScaledBitmap(logo, size / 5, size / 5, true);
                // Centred offsets: for size 500 the logo is 100 px square and drawn at (200, 200).
                new Canvas(mutable).drawBitmap(small, (size - small.getWidth()) / 2f, (size - small.getHeight()) / 2f, null);
                return mutable;
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
