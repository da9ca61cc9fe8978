package com.soltebex.txutils;

/**
 * The app's theme, as the configuration gives it.
 */
public class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    public TxConfiguration getThemeConfig() {
        return TxManager.getInstance().getConfig();
    }
}
