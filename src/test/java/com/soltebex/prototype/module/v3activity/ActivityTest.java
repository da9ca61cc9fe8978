/*
 * Drives the activity screens through Robolectric against the test backend, which the class starts
 * once before its tests run. The helpers chain into one user path. `list` waits for a screen's
 * adapter to hold an exact number of rows. `openSalon` clicks the list's second row and builds the
 * detail screen from the intent that click recorded. `signUp` clicks apply, confirms the dialog
 * and checks the success screen. Each test after the first begins with `newPatient`, so a sign-up
 * made by one test does not show in another.
 */
package com.soltebex.prototype.module.v3activity;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.appoint.AppointTest.newPatient;
import static com.soltebex.prototype.module.appoint.AppointTest.row;
import static com.soltebex.prototype.module.appoint.AppointTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.AlbumPicks;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.v3activity.activity.ActivityDetail;
import com.soltebex.prototype.module.v3activity.activity.ActivityList;
import com.soltebex.prototype.module.v3activity.activity.ActivityOperate;
import com.soltebex.prototype.module.v3activity.activity.ActivitySuccess;
import com.soltebex.prototype.module.v3activity.activity.MyActivity;
import com.soltebex.prototype.module.v3consult.activity.EapApplySignActivity;
import com.soltebex.prototype.module.v3consult.activity.EapSuccessActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Browse activities, view one and sign up, leave or sign in; my activities;
 * an EAP activity's contract application, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    /**
     * Starting the backend once per class works because every test here talks to the same backend
     * and only the signed-in patient changes.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // The debouncer turns this static flag off on a click and back on only when its posted
        // runnable runs on the main looper, so a test that ended without idling would leave it
        // off. Writing it through reflection makes this test's first performClick count.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The wait needs an exact row count, not a minimum, so a list still filling in, or one with an
     * extra row, keeps the wait from passing.
     */
    private static RecyclerView list(Activity screen, int count) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Opens the salon from the activity list, as a user does. */
    private static ActivityDetail openSalon() {
        ActivityList activities = Robolectric.buildActivity(ActivityList.class).setup().get();
        // The backend serves two activities: index 0 is the EAP workshop opened in the last test,
        // and index 1 is the salon.
        RecyclerView rv = list(activities, 2);
        row(rv, 1, 0).performClick();
        // Robolectric only records the started intent, so the detail screen is built from it by
        // hand; this keeps the activity id extra that the row put in it.
        Intent next = shadowOf(activities).getNextStartedActivity();
        assertEquals(ActivityDetail.class.getName(), next.getComponent().getClassName());
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, next).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        // The title comes in after the backend answers, so this wait also marks the detail as
        // loaded before any button is used.
        waitUntil(() -> "心理健康沙龙".contentEquals(title.getText()));
        return detail;
    }

    /** Signs up for the salon: the confirmation, then the success screen. */
    private static void signUp(ActivityDetail detail) {
        TextView apply = detail.findViewById(R.id.v3_activity_tv_apply);
        // This label holds only while the patient has not signed up, which is why callers start
        // from a new patient.
        assertEquals("报名参加", apply.getText().toString());
        apply.performClick();
        // Idling runs the posted click work, so the confirmation dialog can be shown before the
        // wait looks for it.
        ShadowLooper.idleMainLooper();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off the queue, so later reads of the same screen
        // see only what is started after this.
        assertEquals(ActivitySuccess.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.v3_ll_applyed).getVisibility());
    }

    @Test
    public void activitiesAreListedAndOpenInDetail() {
        ActivityList activities = Robolectric.buildActivity(ActivityList.class).setup().get();
        RecyclerView rv = list(activities, 2);
        row(rv, 0, 0).performClick();
        assertEquals(ActivityDetail.class.getName(), shadowOf(activities).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patientSignsUpAndFindsItInHisActivities() {
        // `ShadowDialog.reset` clears the latest dialog, so the wait in `signUp` cannot pass on an
        // AlertDialog left over from an earlier test.
        newPatient("joiner");
        ShadowDialog.reset();
        signUp(openSalon());
        MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
        // One row, since this new patient has signed up only for the salon.
        RecyclerView rv = list(mine, 1);
        row(rv, 0, 0).performClick();
        assertEquals(ActivityDetail.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredPatientAsksForLeaveAndSignInNeedsAPhoto() {
        newPatient("leaver");
        ShadowDialog.reset();
        ActivityDetail detail = openSalon();
        signUp(detail);

        // The sign-in button becomes usable only after `signUp`, and it opens ActivityOperate
        // rather than acting in place.
        detail.findViewById(R.id.v3_activity_tv_sign_in).performClick();
        ShadowLooper.idleMainLooper();
        ActivityOperate signIn = Robolectric.buildActivity(ActivityOperate.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        type(signIn, R.id.edtContent, "已到场");
        signIn.findViewById(R.id.tvPublic).performClick();
        // Text alone is refused: the toast asks for at least one picture, and the screen does not
        // finish.
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // Idling lets the debounced clicks turn back on before the next button is pressed.
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.v3_activity_tv_leave).performClick();
        ActivityOperate leave = Robolectric.buildActivity(ActivityOperate.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The leave form is sent empty first, to check that content is required before anything
        // reaches the backend.
        leave.findViewById(R.id.tvPublic).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(leave, R.id.edtContent, "临时出差，无法参加");
        leave.findViewById(R.id.tvPublic).performClick();
        // The screen finishes only after the backend accepts the leave request, so the
        // started-activity check comes after this wait.
        waitUntil(leave::isFinishing);
        assertEquals(ActivitySuccess.class.getName(), shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
        // The detail screen, still alive, relabels its leave button once the leave succeeds.
        waitUntil(() -> "请假成功".contentEquals(((TextView) detail.findViewById(R.id.v3_activity_tv_leave)).getText()));
    }

    @Test
    public void eapActivityLeadsToTheContractApplicationWithALicencePhoto() {
        newPatient("company");
        ActivityList activities = Robolectric.buildActivity(ActivityList.class).setup().get();
        // Row 0 is the EAP workshop; its title wait below tells it apart from the salon.
        row(list(activities, 2), 0, 0).performClick();
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class,
                shadowOf(activities).getNextStartedActivity()).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        waitUntil(() -> "员工减压工作坊".contentEquals(title.getText()));
        // For an EAP activity, apply opens the contract application screen rather than the
        // confirmation dialog used for the salon.
        detail.findViewById(R.id.v3_activity_tv_apply).performClick();
        ShadowLooper.idleMainLooper();
        EapApplySignActivity apply = Robolectric.buildActivity(EapApplySignActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        apply.findViewById(R.id.v3_eap_btn_sign).performClick();
        // With every field empty, the contact phone is the first field checked.
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(apply, R.id.v3_eap_cet_phone, "13912345678");
        type(apply, R.id.v3_eap_cet_company_name, "示例商贸有限公司");
        type(apply, R.id.v3_eap_cet_company_address, "高新区天府大道100号");
        type(apply, R.id.v3_eap_cet_company_phone, "028-66668888");

        // The album is readied before the add tile is clicked, and the pick is made after, in that
        // order.
        AlbumPicks.phoneHolds(1);
        row(apply.findViewById(R.id.v3_eap_rv_license), 0, 0).performClick();  // the add tile
        AlbumPicks.pick(apply, 1);
        apply.findViewById(R.id.v3_eap_btn_sign).performClick();
        waitUntil(apply::isFinishing);
        // The application finishes once sent and starts the EAP success screen, so the licence
        // picture satisfied the form.
        assertEquals(EapSuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
