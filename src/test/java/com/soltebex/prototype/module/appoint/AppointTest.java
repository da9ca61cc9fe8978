/*
 * Drives the appointment screens through Robolectric as a patient would, against TestBackend
 * started once for the class. Every test first calls newPatient, which signs up through the login
 * and register screens and leaves UserManager holding that patient. completeInfo then fills and
 * saves the visit info screen, and book goes from an expert's schedule through the slot popup to a
 * booked appointment. The static helpers row, type and newPatient are also imported by the
 * association tests. Many steps wait with waitUntil or idle the main looper because the screens
 * load data and apply clicks asynchronously.
 */
package com.soltebex.prototype.module.appoint;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.module.appoint.activity.AppointActivity;
import com.soltebex.prototype.module.appoint.activity.AppointInfoActivity;
import com.soltebex.prototype.module.appoint.activity.MyAppointActivity;
import com.soltebex.prototype.module.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.main.fragment.patient.PersonalFragment;
import com.soltebex.prototype.module.person.ProfileTest;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.widget.popup.appoint.SourcePickerPopup;
import com.soltebex.prototype.module.login.activity.RegisterActivity;
import com.soltebex.txutils.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Book an expert appointment, view and cancel registrations, complete visit
 * info, against the backend stand-in. Each test registers its own patient.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointTest {

    /**
     * Runs once before any test in the class, so all tests share one backend and the data earlier
     * tests left in it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // ButterKnife's debouncing listener clears its static enabled flag on each click and
        // re-enables it only from a posted runnable. If that runnable never ran in the previous
        // test, every click here would be ignored, so the flag is forced back on by reflection.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Sets the text directly, so focus and editability are bypassed; the rule tests use it to
     * reach validation quickly, unlike keyIn.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types as the keyboard does: only a field that takes input gets the text. */
    static void keyIn(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        // The assertion fails the test if the view cannot take focus, as a disabled or
        // non-focusable field cannot.
        assertTrue(field.requestFocus());
        // A view that is not editable gives no input connection, so the call then throws and the
        // test fails instead of silently setting text.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    /** A new patient, registered and signed in through the register screen. */
    public static void newPatient(String name) {
        // Cleared first so the session is in patient mode before the login screen is built.
        com.soltebex.txutils.UserSession.setIsDoctor(false);
        // The nanoTime suffix gives every call a fresh login name, so repeated runs against the
        // same backend data do not hit an existing account.
        String user = name + System.nanoTime();
        org.robolectric.android.controller.ActivityController<LoginActivity> screen =
                Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        // Tapping register records an intent for RegisterActivity rather than showing it; the next
        // line builds that activity from the popped intent.
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.edtUserName, user);
        type(register, R.id.edtPwdNew, "123456");
        type(register, R.id.edtPwdConfirm, "123456");
        register.findViewById(R.id.btnRegister).performClick();
        // Registration signs in asynchronously. The wait ends only once the login screen has
        // started its next screen and UserManager holds a patient whose login name is the one just
        // registered.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                && UserManager.getPatient() != null && user.equals(UserManager.getPatient().getLoginName()));
        // Runs the posts the sign-in left on the main looper before the login screen is torn down.
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();  // gone, as after a real sign-in: it hears no later registration
        // what the sign-in opened is not the test's business
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The loop body is empty; each getNextStartedActivity call in the condition pops one
            // recorded intent until none is left.
            continue;
        }
    }

    /**
     * The RecyclerView has no window here, so it lays out its rows only when measured and laid out
     * by hand.
     */
    public static View row(RecyclerView rv, int position, int childId) {
        // Zero specs are UNSPECIFIED, so the list measures to its content before the fixed 480 by
        // 2000 layout.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // Only laid-out positions have a holder; a position past the 2000-pixel height gives null
        // and a NullPointerException here.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // childId 0 asks for the whole row, used where the row itself is the click target, such as
        // the add tile.
        return childId == 0 ? item : item.findViewById(childId);
    }

    /** Fills and saves the visit info screen (started by the intent, if any), as a user does. */
    static AppointInfoActivity completeInfo(Intent started, String idCard) {
        // A null intent is passed when the screen is opened directly rather than from the
        // registrations button.
        AppointInfoActivity info = Robolectric.buildActivity(AppointInfoActivity.class, started).setup().get();
        keyIn(info, R.id.et_info_name, "张三");
        keyIn(info, R.id.et_info_number, idCard);
        keyIn(info, R.id.et_info_phone, "13912345678");
        // Tapping the type field opens a chooser in a window of its own, so the option is found
        // with onScreen, which searches every window.
        info.findViewById(R.id.et_info_type).performClick();
        onScreen("医保").performClick();
        // Lets the choice reach the form before saving; visitInfoIsSavedIntoThePatient shows this
        // option is stored as insure type "1".
        ShadowLooper.idleMainLooper();
        // Saving is asynchronous; callers wait on isFinishing of the returned activity.
        info.findViewById(R.id.title_right_text).performClick();
        return info;
    }

    /** The view showing the text in the newest window that has one (a popup once one shows). */
    @SuppressWarnings("unchecked")
    public static View onScreen(String text) {
        // WindowManagerGlobal is a hidden platform class, so it is loaded by name and its
        // getInstance singleton is called by reflection.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                AppointTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        // mViews holds the root view of every window added so far, in the order they were added.
        java.util.List<View> views = ReflectionHelpers.getField(global, "mViews");
        // Walking backwards checks the newest window first, so a popup's text wins over the same
        // text on the activity under it; with no match anywhere the result is null.
        for (int i = views.size() - 1; i >= 0; i--) {
            View found = withText(views.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the id in the newest window that has one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T onScreen(int id) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                AppointTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            // findViewById searches the root itself and all its descendants, so the first non-null
            // hit is from the newest window that has the id.
            T found = views.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view under root that shows the text. */
    public static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches plain text of the same characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first in child order: the first match in layout order is returned, not every
        // match.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Added to the time-based number so two calls within the same microsecond still give different
     * numbers.
     */
    private static int idCards;

    /** A new second-generation ID number with its check digit. */
    static String uniqueIdCard() {
        // Example: n = 9001 gives plusDays(1), birth date 19800102, and sequence (9001 / 9000) %
        // 1000 = 1, written "001".
        long n = System.nanoTime() / 1000 + idCards++;
        // The 17-character body is the fixed prefix, an eight-digit date from 1980-01-01 up to
        // 8999 days later, and a three-digit sequence from 000 to 999.
        String body = "110101" + java.time.LocalDate.of(1980, 1, 1).plusDays(n % 9000).toString().replace("-", "")
                + String.format("%03d", (n / 9000) % 1000);
        // One weight per body digit; the weighted sum mod 11 picks the final character from the
        // table in the return.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // For body 11010119800102001 the weighted sum is 105, 105 % 11 = 6, and index 6 of the
        // table is '6', giving 110101198001020016.
        return body + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void visitInfoIsSavedIntoThePatient() {
        newPatient("info");
        // Building MainActivity with the patient already signed in shows the tabs without any
        // sign-in step.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        // The tap switches to the fifth tab; idling lets the fragment be attached before the next
        // line looks it up.
        ShadowLooper.idleMainLooper();
        View registrations = ProfileTest.page(main, PersonalFragment.class).findViewById(R.id.v3_personal_btn_my_registration);
        registrations.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog, shown while the patient has no visit info, starts the visit info
        // screen.
        ShadowLooper.idleMainLooper();
        String idCard = uniqueIdCard();
        AppointInfoActivity info = completeInfo(ProfileTest.started(main, AppointInfoActivity.class), idCard);
        // Saving completes asynchronously; the patient fields below are read only after the screen
        // finishes.
        waitUntil(info::isFinishing);
        assertEquals(idCard, UserManager.getPatient().getIdCard());
        assertEquals("13912345678", UserManager.getPatient().getMobileNO());
        assertEquals("1", UserManager.getPatient().getInsureType());
        registrations.performClick();  // no longer asks for the visit info
        // The visit info now saved, the same tap leads to the registrations list instead of the
        // dialog.
        ProfileTest.started(main, MyAppointActivity.class);
    }

    @Test
    public void visitInfoRulesShowTheirMessages() {
        newPatient("rules");
        // Opened directly, not from a booking or registrations flow.
        AppointInfoActivity info = Robolectric.buildActivity(AppointInfoActivity.class).setup().get();
        type(info, R.id.et_info_name, "张三");
        // A 15-digit number is refused, as the next toast shows; only the 18-character form made
        // by uniqueIdCard passes.
        type(info, R.id.et_info_number, "110101900101123");
        info.findViewById(R.id.title_right_text).performClick();
        assertEquals("请输入第二代身份证号码", ShadowToast.getTextOfLatestToast());
        // With a valid number and phone, the only field still empty is the visit type, which is
        // the next rule checked.
        type(info, R.id.et_info_number, uniqueIdCard());
        type(info, R.id.et_info_phone, "13912345678");
        info.findViewById(R.id.title_right_text).performClick();
        assertEquals("请选择就诊类型", ShadowToast.getTextOfLatestToast());
    }

    private static void book(String idCard, int slot) {
        // Only name and sex are set; the schedule screen gets the expert under the key_1 extra.
        ExpertDetailBean expert = new Gson().fromJson("{\"name\":\"王医生\",\"sex\":\"1\"}", ExpertDetailBean.class);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent().putExtra("key_1", expert)).setup().get();
        RecyclerView rv = schedule.findViewById(R.id.rv);
        // The schedule loads asynchronously; the backend serves two schedule rows for this expert.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Tapping the first row's appoint view records an intent for AppointActivity, checked on
        // the next lines.
        row(rv, 0, R.id.tv_appoint).performClick();
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertEquals(AppointActivity.class.getName(), next.getComponent().getClassName());

        AppointActivity appoint = Robolectric.buildActivity(AppointActivity.class, next).setup().get();
        // Booking before a time is chosen must be refused with a toast and leave the screen open.
        appoint.findViewById(R.id.btn_to_appoint).performClick();
        assertEquals("请选择您要预约的时间段", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The slot popup is built only after the slots load, so the private sourcePopup field
        // stays null until then.
        waitUntil(() -> ReflectionHelpers.getField(appoint, "sourcePopup") != null);
        appoint.findViewById(R.id.tv_appoint_time).performClick();
        ShadowLooper.idleMainLooper();
        SourcePickerPopup popup = ReflectionHelpers.getField(appoint, "sourcePopup");
        RecyclerView sources = popup.getContentView().findViewById(R.id.rv_choice);
        // The slot index passed in decides which source row is picked; the chosen time then shows
        // as a range containing " - ".
        row(sources, slot, 0).performClick();
        assertTrue(((TextView) appoint.findViewById(R.id.tv_appoint_time)).getText().toString().contains(" - "));
        appoint.findViewById(R.id.btn_to_appoint).performClick();
        // The booking request completes asynchronously; the toast is read only after the screen
        // finishes.
        waitUntil(appoint::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientBooksAnExpertSlot() {
        newPatient("book");
        String idCard = uniqueIdCard();
        // Visit info must be saved before booking; the wait ensures the patient has it.
        waitUntil(completeInfo(null, idCard)::isFinishing);
        book(idCard, 0);
    }

    @Test
    public void patientSeesHisRegistrationAndCancelsIt() {
        newPatient("cancel");
        String idCard = uniqueIdCard();
        waitUntil(completeInfo(null, idCard)::isFinishing);
        book(idCard, 1);

        MyAppointActivity mine = Robolectric.buildActivity(MyAppointActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        // A fresh patient who booked once has exactly one registration.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("王医生", ((TextView) row(rv, 0, R.id.tv_doctor_name)).getText().toString());
        // Cancelling asks for confirmation first; the positive button of that dialog sends the
        // cancel.
        row(rv, 0, R.id.tv_cancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list reloads after the cancel and must end up empty.
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }
}
