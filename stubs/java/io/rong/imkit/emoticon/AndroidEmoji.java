/*
 * Stand-in for RongCloud IMKit's AndroidEmoji: tells whether a text holds emoji.
 */
package io.rong.imkit.emoticon;

public class AndroidEmoji {

    /**
     * True when the text holds at least one emoji character (pictographs, symbols and dingbats,
     * flags, or the emoji variation selector).
     */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if ((c >= 0x1F000 && c <= 0x1FAFF) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F
                    || c == 0x2B50 || c == 0x2B55) {
                return true;
            }
            i += Character.charCount(c);
        }
        return false;
    }
}
