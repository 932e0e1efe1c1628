/*
 * Encrypts a string with AES and returns the cipher text as single-line Base64.
 */
package com.quaratra.pointshops.net.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /** AES with the 16-character key, Base64 of the cipher text. */
    public static String encryptData(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key bytes are the key's UTF-8 encoding; AES accepts only 16, 24 or 32 bytes, so init
        // throws for any other length.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        // NO_WRAP keeps the output on one line, with no newlines inserted.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
