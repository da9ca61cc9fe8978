/*
 * Stand-in for MobSDK (ShareSDK's base, no registry serves it): the application context.
 */
package com.mob;

import android.app.ActivityThread;
import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
