/*
 * Drives the app's launch screen under Robolectric. A returning session is routed by its stored
 * role, chosen-type and login flags. A session with no flags set sees a three-page guide whose
 * last page opens the role chooser, and the chooser stores the tapped role and opens that role's
 * screen. Session flags are set through UserSession before a splash is built. Each launch goes
 * through startSplashAndWait, which lets the splash's delayed step run and reads back the screen
 * it opened.
 */
package com.soltebex.prototype.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.soltebex.prototype.R;
import com.soltebex.prototype.common.service.GetuiIntentPushService;
import com.soltebex.prototype.common.service.GetuiPushService;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.splash.activity.ChooseUserTypeActivity;
import com.soltebex.prototype.module.splash.activity.SplashActivity;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.util.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Start, first-run guide, role choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private Application app;

    @Before
    public void grantStorage() {
        // screens other tests left open would make the splash close at once
        AppManager.getInstance().exitApp();
        app = RuntimeEnvironment.getApplication();
        // the screens earlier test classes left open are not this start's
        com.soltebex.txutils.util.AppManager.getInstance().exitApp();
        // Both storage permissions are granted before any splash is built, so permission checks on
        // the launch path find them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent startSplashAndWait() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock by 1.5 s so the splash's delayed routing runs; with a
        // shorter idle the splash would not be finishing yet and the assertion below would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(controller.get().isFinishing());
        // Each call builds a new splash, so this reads that launch's own started intent rather
        // than one from an earlier launch in the same test.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void returningUserIsRoutedByRoleAndLogin() {
        // The flags stay set across the launches below, and each later step changes one flag and
        // launches again, so the order of these steps matters.
        UserSession.setFirstOpen(false);
        UserSession.setHasChosenType(true);
        UserSession.setIsDoctor(false);
        Intent patient = startSplashAndWait();
        assertEquals(MainActivity.class.getName(), patient.getComponent().getClassName());
        // push was set up through both push services
        assertEquals(GetuiPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Started services come back in start order, so the push service must come first and the
        // intent push service second.
        assertEquals(GetuiIntentPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A doctor session with no stored token is sent to login first.
        UserSession.setIsDoctor(true);
        assertEquals(LoginActivity.class.getName(), startSplashAndWait().getComponent().getClassName());
        // With the token "t" stored, the same doctor session is treated as logged in and reaches
        // the doctor's main screen.
        UserSession.getInstance().setToken(app, "t");
        assertEquals(MainActivity_Doctor.class.getName(), startSplashAndWait().getComponent().getClassName());

        // Without a chosen type the chooser opens, even though the doctor flag and the token are
        // still set.
        UserSession.setHasChosenType(false);
        assertEquals(ChooseUserTypeActivity.class.getName(), startSplashAndWait().getComponent().getClassName());
    }

    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToTheChooser() throws Exception {
        // No session flags are set here, so the splash is expected to treat this as a first open
        // and show the guide instead of routing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.vpGuide);
        assertEquals(3, pager.getAdapter().getCount());
        // Showing the guide has already cleared the first-open flag, so a later launch would route
        // instead of showing the guide again.
        assertFalse(UserSession.isFirstOpen());
        // Up to 40 rounds wait for the first page's image. The real 50 ms sleep lets work off the
        // main thread finish, and the looper idle runs what it posted back, so the wait is about 2
        // s at most before the check below.
        for (int i = 0; i < 40 && ((ImageView) pager.getChildAt(0).findViewById(R.id.ivGuide)).getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.ivGuide)).getDrawable());

        // Jumps to the third page without animation, then idles so the pager builds that page.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        // The last child the pager holds after the jump is taken as the third page, where the
        // enter button must be visible.
        android.view.View enter = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tvEnter);
        assertEquals(android.view.View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(ChooseUserTypeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void choosingARoleStoresItAndOpensItsScreen() {
        // A new chooser is built for each role, so each check reads that chooser's own started
        // intent.
        ChooseUserTypeActivity chooser = Robolectric.buildActivity(ChooseUserTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tvDoctor).performClick();
        ShadowLooper.idleMainLooper();  // ButterKnife takes the next click once this is run
        assertTrue(UserSession.isDoctor());
        assertEquals(LoginActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());

        chooser = Robolectric.buildActivity(ChooseUserTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tvPatient).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UserSession.isDoctor());
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
