package com.soltebex.prototype.module.lesson;

import com.soltebex.txutils.util.AppManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Each test starts as the app does, with no screen open and taps answered. ButterKnife ignores
 * taps until the main looper runs the task its last tap posted; Robolectric drops that task when
 * a test ends, so a test that ended right after a tap would leave the next tests' taps ignored.
 * The screens a test opens stay in the app's screen stack (AppManager) unless they close, and the
 * splash screen routes by that stack.
 */
public class FreshScreens extends ExternalResource {

    @Override
    protected void before() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        ShadowLooper.idleMainLooper();
        AppManager.getInstance().exitApp();
    }
}
