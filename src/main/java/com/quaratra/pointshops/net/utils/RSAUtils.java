/*
 * Encrypts a string with the fixed RSA public key and returns the cipher text as single-line
 * Base64.
 */
package com.quaratra.pointshops.net.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /** The server's public key, Base64 of its X.509 form. */
    private static final String PUBLIC_KEY = "YOUR_RSA_PUBLIC_KEY";

    public static String encryptByPublicKey(String data) throws Exception {
        // The key is decoded and rebuilt on every call; nothing is cached between calls.
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS#1 padding the input can be at most the key size in bytes minus 11, so a longer
        // string throws rather than being split.
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
