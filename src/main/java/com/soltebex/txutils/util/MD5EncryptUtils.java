package com.soltebex.txutils.util;

/**
 * MD5 as 32 lower-case hex digits, as {@link HashUtils}.
 */
public class MD5EncryptUtils {
    public static String encryptMD5(String text) {
        return HashUtils.hash(text);
    }
}
