/*
 * Exercises the settings screen against the test backend: clearing the cache after a confirmation
 * dialog, opening about-us, sending feedback, and logging out as a patient and as a doctor.
 * Sign-in and screen-following helpers come from ProfileTest, while dialog(), shows() and
 * letTheLogoutArrive here read the latest MaterialDialog, search a view tree for text, and pause
 * so the logout request lands before a later login. After each test settle() drains the main
 * looper and exits the app through AppManager.
 */
package com.soltebex.prototype.module.setting;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.person.ProfileTest.next;
import static com.soltebex.prototype.module.person.ProfileTest.started;
import static com.soltebex.prototype.module.person.ProfileTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.person.ProfileTest;
import com.soltebex.prototype.module.setting.activity.FeedbackActivity;
import com.soltebex.prototype.module.setting.activity.SettingActivity;
import com.soltebex.prototype.module.setting.activity.TxAboutUsActivity;
import com.soltebex.txutils.UserSession;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, feedback and logout, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Runs once for the class before any test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void settle() {
        ShadowLooper.idleMainLooper();  // lets the debounced buttons take clicks again
        com.soltebex.txutils.util.AppManager.getInstance().exitApp();  // no screen of this test stays open for the next
    }

    /** Lets the server logout, sent with no wait for its answer, arrive before the next login. */
    private static void letTheLogoutArrive() {
        // waitUntil is given a pure clock condition, so it returns once 1500 ms have passed.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static MaterialDialog dialog() {
        // Casts the most recent dialog; callers use it only right after a click that shows a
        // MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search of the view tree for any TextView whose text starts with the prefix,
     * returning on the first match.
     */
    private static boolean shows(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return true;
        }
        // Children are searched in index order; a view that is neither a TextView nor a ViewGroup
        // ends its branch with false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void settingsClearTheCacheAfterAConfirmationAndShowAboutUs() throws Exception {
        ProfileTest.signIn(false, "patient01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A file in the screen's cache directory gives the clearing something to delete, so its
        // absence afterwards shows the clear ran.
        File cached = new File(setting.getCacheDir(), "page.tmp");
        // createNewFile returns false if the file already exists, so a leftover file fails the
        // test here.
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.sivClearCache).performClick();
        // The click only shows the confirmation dialog; nothing is deleted until its positive
        // button is pressed.
        assertEquals(setting.getString(R.string.setting_confirm_del_cache), dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Clearing completes after the click returns, so the test waits for the success toast
        // before checking the file.
        waitUntil(() -> setting.getString(R.string.setting_del_cache_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        // Drains the looper so the about-us button takes its click after the previous one.
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.sivAboutUs).performClick();
        TxAboutUsActivity about = next(setting, TxAboutUsActivity.class);
        // The version text is found by its "版本 " prefix anywhere in the window, so the test does
        // not depend on the version number itself.
        assertTrue(shows(about.getWindow().getDecorView(), "版本 "));
    }

    @Test
    public void patientSendsFeedbackFromSettings() {
        ProfileTest.signIn(false, "patient01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.sivFeedback).performClick();
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        // Publishing with empty content is refused with the empty-content toast.
        feedback.findViewById(R.id.tvPublic).performClick();
        assertEquals(feedback.getString(R.string.setting_feedback_empty_content), ShadowToast.getTextOfLatestToast());
        // Drains the looper so the debounced button takes the second click.
        ShadowLooper.idleMainLooper();
        type(feedback, R.id.etContent, "预约页面希望能显示剩余号源");
        feedback.findViewById(R.id.tvPublic).performClick();
        // The feedback goes to the server, so the test waits for the screen to finish before
        // reading the toast.
        waitUntil(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientLogsOutAfterAConfirmationAndTheSessionIsCleared() {
        // Signs in through ProfileTest.newPatient rather than signIn, so the session ended here
        // belongs to the account that helper sets up.
        ProfileTest.newPatient("i6o");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnLogout).performClick();
        assertEquals(setting.getString(R.string.common_confirm_logout), dialog().getTitleView().getText().toString());
        // The toast, the finishing screen and the cleared session are checked right after the
        // click, with no wait.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(setting.getString(R.string.common_logout_success), ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        // Waits before the test ends so the logout request reaches the server ahead of the next
        // test's login.
        letTheLogoutArrive();
    }

    @Test
    public void doctorLogsOutToTheLoginScreen() {
        ProfileTest.signIn(true, "doctor03", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The feedback row is GONE for a doctor.
        assertEquals(View.GONE, setting.findViewById(R.id.sivFeedback).getVisibility());
        setting.findViewById(R.id.btnLogout).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // A doctor's logout must start the login screen from settings.
        started(setting, LoginActivity.class);
        assertFalse(UserSession.isLoggedIn());
        // getRongyunToken() must return an empty string once the session is cleared.
        assertEquals("", UserSession.getInstance().getRongyunToken());
        letTheLogoutArrive();
    }
}
