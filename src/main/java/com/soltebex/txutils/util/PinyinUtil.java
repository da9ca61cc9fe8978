package com.soltebex.txutils.util;

import java.nio.charset.Charset;

/**
 * Initials for sorting names. The common Chinese characters (level 1 of GB2312, zones 16 to 55)
 * are ordered there by pinyin, so a character's zone and place tell its initial.
 */
public class PinyinUtil {
    /** the zone-place code where each initial's characters begin, then the end of level 1 */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    /**
     * The lower-case initial of the name's first character: a Latin letter stands for itself, a
     * common Chinese character gives its pinyin initial, anything else (and an empty name) gives
     * "#".
     */
    public static String getFirstPinyin(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toLowerCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= STARTS[i] && code < STARTS[i + 1]) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return "#";
    }
}
