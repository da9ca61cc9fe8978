package com.soltebex.txutils.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the request parameters and the answers exchanged with the server: Base64 of the
 * UTF-8 text, both ways.
 */
public class CryptoUtils {
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * @throws IllegalStateException where the text is not in this encoding
     */
    public static String decrypt(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
    }
}
