package com.soltebex.prototype.baselibrary;

/**
 * The theme color of the signed-in role, as a color resource id (see {@link ThemeUtils}).
 */
public class ColorUtils {
    public static int getThemeColor() {
        return ThemeUtils.getThemeColor();
    }

    public static int getThemeColorRes() {
        return ThemeUtils.getThemeColor();
    }
}
