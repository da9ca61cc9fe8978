package com.soltebex.prototype.baselibrary;

/**
 * Settings of the base library shared by the screens.
 */
public class BaseLibConfig {
    /**
     * The theme color of the signed-in role, as a color resource id.
     */
    public static int getThemeColor() {
        return ThemeUtils.getThemeColor();
    }
}
