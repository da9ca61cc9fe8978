/*
 * Stand-in for RongCloud IMKit's RongContext: the kit's context, wrapping the application.
 */
package io.rong.imkit;

import android.app.ActivityThread;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext() {
        super(ActivityThread.currentApplication());
    }

    public static RongContext getInstance() {
        if (instance == null) {
            instance = new RongContext();
        }
        return instance;
    }
}
