/*
 * Drives the EAP and consult screens through Robolectric against the test backend, switching the
 * signed-in account between tests, and within one test, with `TestBackend.login`. Screens are
 * built from the intents their predecessors recorded. `next` takes an activity's intent and then
 * empties the application's queue, so a later read cannot pick up a stale screen. `drain` does the
 * same emptying alone after a sign-in. `list` waits for a RecyclerView to reach at least a given
 * size. `expertPage` digs the expert list out of nested fragments. The team-talk test hands one
 * appointment from patient to doctor and back, so its steps must run in the order shown.
 */
package com.soltebex.prototype.module.v3consult;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.appoint.AppointTest.row;
import static com.soltebex.prototype.module.appoint.AppointTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.main.fragment.patient.PersonalFragment;
import com.soltebex.prototype.module.patient.activity.SelectMultiActivity;
import com.soltebex.prototype.module.patient.activity.SelectSingleActivity;
import com.soltebex.prototype.module.patient.activity.TalkDetailActivity;
import com.soltebex.prototype.module.v3consult.activity.EapAppointActivity;
import com.soltebex.prototype.module.v3consult.activity.EapAppointDetailActivity;
import com.soltebex.prototype.module.v3consult.activity.EapCaseActivity;
import com.soltebex.prototype.module.v3consult.activity.EapIntroActivity;
import com.soltebex.prototype.module.v3consult.activity.EapMyAppointActivity;
import com.soltebex.prototype.module.v3consult.activity.EapSuccessActivity;
import com.soltebex.prototype.module.v3consult.activity.EditEmployeeActivity;
import com.soltebex.prototype.module.v3consult.activity.EmployeeDetailActivity;
import com.soltebex.prototype.module.v3consult.activity.EmployeeListActivity;
import com.soltebex.prototype.module.v3consult.activity.MyEapActivity;
import com.soltebex.prototype.module.v3consult.activity.TeamDetailActivity;
import com.soltebex.prototype.module.v3consult.fragment.ExpertFragment;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding a consult expert, booking a team talk, my EAP appointments and joining the video talk, the EAP
 * relation, a company manager editing an employee, EAP cases, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EapTest {

    /**
     * One backend serves every test in the class; state such as bookings made by one test stays
     * for the rest.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // Same reset as in the other screen tests; without it, a click made before the looper ran
        // would be dropped.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Forgets the screens started so far (the sign-in's main screen). */
    private static void drain() {
        // The body is empty because each getNextStartedActivity call itself removes one intent;
        // the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    private static Intent next(Activity from) {
        // The intent is read from the screen first, then the application's queue is emptied, so
        // leftovers from sign-in or earlier clicks do not reach the next caller.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return intent;
    }

    /**
     * Unlike an exact count, a minimum lets the wait pass on lists the shared backend may have
     * grown in earlier tests.
     */
    private static RecyclerView list(Activity screen, int id, int atLeast) {
        RecyclerView rv = screen.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
        return rv;
    }

    private static View expertPage(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // The search is depth-first: an ExpertFragment gives its view, and any other fragment
            // is searched through its child fragments.
            View page = f instanceof ExpertFragment ? f.getView() : expertPage(f.getChildFragmentManager().getFragments());
            // A null page, from an ExpertFragment whose view is not yet made or from a subtree
            // without one, lets the loop go on to the next fragment; a null after the loop makes
            // the caller fail on findViewById.
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void consultTabListsExpertsAndSearchFindsOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.vpConsult)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View page = expertPage(main.getSupportFragmentManager().getFragments());
        RecyclerView rv = page.findViewById(R.id.rvList);
        // BaseQuickAdapter's getItemCount also counts header, footer and empty views, so the data
        // size is used to count experts: three before the search, one after.
        waitUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        EditText search = page.findViewById(R.id.edtSearch);
        search.setText("王医生");
        // Only ACTION_DOWN of Enter is sent, and that is enough to start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        row(rv, 0, 0).performClick();
        // The fragment starts the expert detail through its activity, so the intent is read from
        // the main screen.
        assertEquals(ExpertDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void casesAreListedAndOneOpens() {
        EapCaseActivity cases = Robolectric.buildActivity(EapCaseActivity.class).setup().get();
        row(list(cases, R.id.rv, 2), 1, 0).performClick();
        Intent intent = next(cases);
        assertEquals(EapIntroActivity.class.getName(), intent.getComponent().getClassName());
        EapIntroActivity intro = Robolectric.buildActivity(EapIntroActivity.class, intent).setup().get();
        TextView title = intro.findViewById(R.id.v3_eap_tv_title);
        waitUntil(() -> "危机事件后的团体辅导".contentEquals(title.getText()));
    }

    @Test
    public void signedEmployeeSeesHisContractInService() {
        // Signs in as patient01 with the first argument false; the doctor sign-in in the team-talk
        // test passes true.
        TestBackend.login(false, "patient01", "123456");
        MyEapActivity eap = Robolectric.buildActivity(MyEapActivity.class).setup().get();
        TextView status = eap.findViewById(R.id.v3_eap_tv_status);
        waitUntil(() -> "已签约，正在服务中".contentEquals(status.getText()));
    }

    @Test
    public void employeeBooksATeamTalkAndJoinsItOnceConfirmed() throws Exception {
        TestBackend.login(false, "patient02", "123456");
        // The team id travels in the `key_1` extra, as the detail screens here take their ids.
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("key_1", 601L)).setup().get();
        TextView name = team.findViewById(R.id.v3_team_tv_name);
        waitUntil(() -> "情绪管理团队".contentEquals(name.getText()));
        // the screen has heard that the employee's company is signed
        waitUntil(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(team, "signed"));
        team.findViewById(R.id.v3_team_btn_appoint).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = next(team);
        assertEquals(EapAppointActivity.class.getName(), intent.getComponent().getClassName());

        EapAppointActivity appoint = Robolectric.buildActivity(EapAppointActivity.class, intent).setup().get();
        TextView count = appoint.findViewById(R.id.v3_eap_appoint_count);
        // The remaining-count line shows that the appointment quota has loaded before the form is
        // filled.
        waitUntil(() -> count.getText().toString().startsWith("您还有"));
        // The name is cleared so that the first check made on sending, the name, is the one that
        // fails.
        type(appoint, R.id.v3_eap_cet_name, "");
        appoint.findViewById(R.id.v3_eap_btn_sign).performClick();
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // The nanoTime suffix makes this run's question unique, so the row asserted below is this
        // booking even on a backend that keeps earlier bookings.
        String question = "工作压力大，失眠" + System.nanoTime();
        type(appoint, R.id.v3_eap_cet_name, "周晓");
        type(appoint, R.id.v3_eap_cet_phone, "13800000002");
        type(appoint, R.id.v3_eap_cet_question, question);
        appoint.findViewById(R.id.v3_eap_btn_sign).performClick();
        // With name, phone and question filled, the talk mode is the next required choice.
        assertEquals("请选择会谈方式", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        appoint.findViewById(R.id.v3_eap_rb_voice).performClick();  // then he picks video instead
        appoint.findViewById(R.id.v3_eap_rb_video).performClick();
        appoint.findViewById(R.id.v3_eap_btn_sign).performClick();
        // The form finishes only after the backend accepts the booking.
        waitUntil(appoint::isFinishing);
        assertEquals(EapSuccessActivity.class.getName(), next(appoint).getComponent().getClassName());

        // my appointments: the new one waits to be confirmed
        EapMyAppointActivity mine = Robolectric.buildActivity(EapMyAppointActivity.class).setup().get();
        RecyclerView rv = list(mine, R.id.rv, 1);
        assertEquals(question, ((TextView) row(rv, 0, R.id.v3_eap_tv_appoint_content)).getText().toString());
        // A new booking shows the awaiting-contact label in place of a time, until a doctor
        // confirms it.
        assertEquals("待沟通", ((TextView) row(rv, 0, R.id.v3_eap_tv_appoint_time)).getText().toString());
        row(rv, 0, 0).performClick();
        Intent detail = next(mine);
        assertEquals(EapAppointDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The talk id from the detail intent is used for both the direct backend query and the
        // doctor's screen, with 0 as the default if it is absent.
        long talkId = detail.getLongExtra("key_1", 0);
        // Asks the backend directly for the talk, to check the stored talk mode rather than what a
        // screen shows.
        assertTrue(com.soltebex.prototype.module.questionnaire.Screens.post("eap/getTalkDetail", "talkId=" + talkId)
                .contains("\"talkWay\":1"));  // the way he picked last

        // a doctor of the team confirms the talk for now
        TestBackend.login(true, "doctor01", "123456");
        TalkDetailActivity talk = Robolectric.buildActivity(TalkDetailActivity.class,
                new Intent().putExtra("key_1", talkId).putExtra("key_2", 0)).setup().get();
        ShadowLooper.idleMainLooper();
        waitUntil(() -> question.contentEquals(((TextView) talk.findViewById(R.id.v3_eap_tv_question)).getText()));
        talk.findViewById(R.id.v3_eap_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(talk::isFinishing);

        // the employee joins the video talk from his appointment
        TestBackend.login(false, "patient02", "123456");
        // The patient sign-in may leave a main-screen intent queued; draining it keeps
        // `next(join)` below from returning that instead of the meeting.
        drain();
        // The original detail intent is reused, so this screen shows the talk the doctor just
        // confirmed.
        EapAppointDetailActivity join = Robolectric.buildActivity(EapAppointDetailActivity.class, detail).setup().get();
        TextView time = join.findViewById(R.id.v3_eap_tv_time);
        // A confirmed talk shows a from–to time range, which is what the wait looks for.
        waitUntil(() -> time.getText().toString().contains("到"));
        // The time text is the failure message, so a wrong range shows up if the join button stays
        // hidden.
        assertTrue(time.getText().toString(), join.findViewById(R.id.v3_activity_btn).isShown());
        join.findViewById(R.id.v3_activity_btn).performClick();
        // peekNextStartedActivity leaves the intent queued for `next` to take; the join starts the
        // meeting only after an asynchronous step.
        waitUntil(() -> shadowOf(join).peekNextStartedActivity() != null);
        Intent meeting = next(join);
        assertEquals(JitsiMeetActivity.class.getName(), meeting.getComponent().getClassName());
        String url = meeting.getStringExtra("url");
        // The meeting link must begin with the base URL from the `tx.base.url` system property and
        // end with a room name made from the talk id.
        assertTrue(url, url.startsWith(System.getProperty("tx.base.url")) && url.endsWith("eap-talk-" + talkId));
    }

    @Test
    public void companyManagerEditsAnEmployeesDepartmentAndLabels() {
        TestBackend.login(false, "patient01", "123456");  // the manager of his company
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        Fragment personal = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment).findFirst().get();
        // The department button is used only once the fragment's private `eapStatus` reads 0, the
        // state this manager's status is waited for.
        waitUntil(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(personal, "eapStatus") == 0);
        // Clears intents queued by sign-in and the tab switch, so `next(main)` returns the
        // employee list.
        drain();
        main.findViewById(R.id.v3_personal_btn_my_department).performClick();
        EmployeeListActivity employees = Robolectric.buildActivity(EmployeeListActivity.class, next(main)).setup().get();
        RecyclerView rv = list(employees, R.id.rv, 2);
        // Row 1 is the employee whose department is then awaited as the administration department.
        row(rv, 1, 0).performClick();  // 周晓
        EmployeeDetailActivity detail = Robolectric.buildActivity(EmployeeDetailActivity.class, next(employees)).setup().get();
        TextView dept = detail.findViewById(R.id.v3_eap_tv_dept);
        // The department loads after the screen opens, and this same view is checked again after
        // the edit.
        waitUntil(() -> "行政部".contentEquals(dept.getText()));

        detail.findViewById(R.id.v3_eap_btn_edit).performClick();
        EditEmployeeActivity edit = Robolectric.buildActivity(EditEmployeeActivity.class, next(detail)).setup().get();
        // The edit form loads the employee first; the department and label pickers are opened only
        // after it fills.
        waitUntil(() -> "周晓".contentEquals(((TextView) edit.findViewById(R.id.v3_eap_cet_name)).getText()));
        edit.findViewById(R.id.v3_eap_tv_dept).performClick();
        SelectSingleActivity depts = Robolectric.buildActivity(SelectSingleActivity.class, next(edit)).setup().get();
        // Row 0 of the departments is the one asserted after saving.
        row(list(depts, R.id.rv, 2), 0, 0).performClick();  // 研发部
        depts.findViewById(R.id.title_right_text).performClick();
        // Idling lets the chosen value come back to the edit screen and turns the debounced clicks
        // back on before the label picker is opened.
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.v3_eap_tv_label).performClick();
        SelectMultiActivity labels = Robolectric.buildActivity(SelectMultiActivity.class, next(edit)).setup().get();
        RecyclerView choices = list(labels, R.id.rv, 3);
        // The multi-select keeps the label already set, so clicking row 1 adds a second label.
        row(choices, 1, 0).performClick();  // 失眠, beside her 高压力
        labels.findViewById(R.id.title_right_text).performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.title_right_text).performClick();  // 保存
        // The edit screen finishes only after the backend saves, and the toast read next is the
        // one it shows on success.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "研发部".contentEquals(dept.getText()));
        // The labels are joined with a space after each, which gives the trailing space in the
        // expected text.
        assertEquals("高压力 失眠 ", ((TextView) detail.findViewById(R.id.v3_eap_tv_label)).getText().toString());
    }
}
