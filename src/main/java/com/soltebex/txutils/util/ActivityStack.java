package com.soltebex.txutils.util;

/**
 * The stack of open screens is the one AppManager keeps.
 */
public class ActivityStack {
    public static AppManager getInstance() {
        return AppManager.getInstance();
    }
}
