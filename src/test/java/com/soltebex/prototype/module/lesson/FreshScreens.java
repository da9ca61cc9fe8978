package com.soltebex.prototype.module.lesson;

import com.soltebex.prototype.TestBackend;
import com.soltebex.txutils.util.AppManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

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
        TestBackend.openClicks();
    }

    @Override
    protected void after() {
        ShadowLooper.idleMainLooper();
        AppManager.getInstance().exitApp();
    }
}
