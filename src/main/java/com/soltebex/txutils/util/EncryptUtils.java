package com.soltebex.txutils.util;

/**
 * The password hash the server compares: MD5 as 32 lower-case hex digits, as {@link HashUtils}.
 */
public class EncryptUtils {
    public static String encrypt(String text) {
        return HashUtils.hash(text);
    }
}
