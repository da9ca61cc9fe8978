package com.soltebex.prototype;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.StandInServer;

/**
 * The backend stand-in, started once for all tests on a free port; the app is pointed at it
 * before its Application starts.
 */
public final class TestBackend {
    private static StandInServer server;

    public static synchronized void start() throws Exception {
        if (Looper.getMainLooper() != null) {  // before the first test there is no click to undo
            openClicks();
        }
        freshEventBus();
        if (server == null) {
            server = StandInServer.fromSeedFile("stubs/server/seed.json");
            System.setProperty("tx.base.url", "http://127.0.0.1:" + server.start(0) + "/");
            System.setProperty("tx.price.url", System.getProperty("tx.base.url"));
            System.setProperty("getui.server.url", System.getProperty("tx.base.url"));
        }
    }

    /**
     * ButterKnife takes a click only after the main looper has run since the one before; a test
     * class that ended straight after a click leaves it waiting for a looper that is gone.
     */
    public static void openClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Earlier tests' screens stay subscribed to EventBus (the runner never destroys them), and would
     * answer this test's events with their own requests: a new bus, as a new app process has.
     */
    public static void freshEventBus() {
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** Signs in through the login screen, as a user does. */
    public static void login(boolean doctor, String user, String password) {
        com.soltebex.txutils.UserSession.setIsDoctor(doctor);
        org.robolectric.android.controller.ActivityController<com.soltebex.prototype.module.login.activity.LoginActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.soltebex.prototype.module.login.activity.LoginActivity.class).setup();
        com.soltebex.prototype.module.login.activity.LoginActivity login = screen.get();
        ((android.widget.TextView) login.findViewById(com.soltebex.prototype.R.id.edtUserId)).setText(user);
        ((android.widget.TextView) login.findViewById(com.soltebex.prototype.R.id.edtPwd)).setText(password);
        login.findViewById(com.soltebex.prototype.R.id.btnLogin).performClick();
        waitUntil(() -> login.isFinishing()
                || org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();  // gone, as after a real login: no longer hears registrations
    }

    /**
     * Runs the main looper until no request of the app is under way and their answers are handled:
     * the screen has loaded, as a user sees before acting on it.
     */
    public static void answered() {
        okhttp3.Dispatcher calls = org.robolectric.util.ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(
                com.soltebex.txutils.ServiceFactory.class, "client").dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's answers arrive. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {  // up to about 30 s of real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
