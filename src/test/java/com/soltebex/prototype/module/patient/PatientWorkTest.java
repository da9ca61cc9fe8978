/*
 * Exercises a doctor's patient work on Robolectric. It covers filtering patients by label, a
 * patient's questions, tests and labels, sending an assessment to chosen patients or to a
 * company's departments, browsing client companies, and confirming a booked talk before joining
 * its video meeting. Each test signs in, builds a screen, taps views and follows the recorded
 * intent into the next screen. It waits on the backend's answer before reading lists or toasts,
 * and checks rows, right-hand titles of setting items, toasts and, once, a direct backend request.
 */
package com.soltebex.prototype.module.patient;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.questionnaire.Screens.click;
import static com.soltebex.prototype.module.questionnaire.Screens.count;
import static com.soltebex.prototype.module.questionnaire.Screens.open;
import static com.soltebex.prototype.module.questionnaire.Screens.post;
import static com.soltebex.prototype.module.questionnaire.Screens.row;
import static com.soltebex.prototype.module.questionnaire.Screens.rowWithText;
import static com.soltebex.prototype.module.questionnaire.Screens.started;
import static com.soltebex.prototype.module.questionnaire.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.questionnaire.Screens;
import com.soltebex.prototype.module.patient.activity.AppointTalkActivity;
import com.soltebex.prototype.module.patient.activity.CompanyDetailActivity;
import com.soltebex.prototype.module.patient.activity.CompanyListActivity;
import com.soltebex.prototype.module.patient.activity.PatientDetailActivity;
import com.soltebex.prototype.module.patient.activity.PatientLabelActivity;
import com.soltebex.prototype.module.patient.activity.SelectMultiActivity;
import com.soltebex.prototype.module.patient.activity.SelectPatientActivity;
import com.soltebex.prototype.module.patient.activity.SelectSingleActivity;
import com.soltebex.prototype.module.patient.activity.SendTestActivity;
import com.soltebex.prototype.module.patient.activity.TalkDetailActivity;
import com.soltebex.prototype.module.patient.activity.TestActivity;
import com.soltebex.prototype.module.patient.activity.V3MyPatientActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The doctor's work with patients, assessments, EAP companies and booked talks,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientWorkTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @org.junit.Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /**
     * Most list screens here use the id rv for their RecyclerView, so one lookup serves them.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rv);
    }

    /**
     * Reads the value a SettingItemView shows on its right, where the send form echoes each choice
     * made in a picker.
     */
    private static String right(Activity screen, int item) {
        return ((SettingItemView) screen.findViewById(item)).getTvRightTitle().getText().toString();
    }

    @Test
    public void doctorFindsPatientsByLabelAndOpensOne() {
        Screens.signIn(true, "doctor01", "123456");
        V3MyPatientActivity mine = Robolectric.buildActivity(V3MyPatientActivity.class).setup().get();
        // Both names must show first, so that 小林 vanishing later proves the label filter worked
        // and not that the list loaded slowly.
        waitUntil(() -> rowWithText(list(mine), "小林") >= 0 && rowWithText(list(mine), "小周") >= 0);

        click(mine.findViewById(R.id.title_right_text));  // 标签
        // The 标签 tap opens a dialog whose label list loads on its own, so it is waited for before
        // the click.
        Dialog labels = ShadowDialog.getLatestDialog();
        RecyclerView choices = labels.findViewById(R.id.list);
        waitUntil(() -> rowWithText(choices, "高压力") >= 0);
        click(row(choices, rowWithText(choices, "高压力")));
        waitUntil(() -> rowWithText(list(mine), "小周") >= 0 && rowWithText(list(mine), "小林") < 0);
        // The chosen label replaces the header text above the list.
        assertEquals("高压力", text(mine.getWindow().getDecorView(), R.id.v3_patient_tv_company_name));

        click(row(list(mine), rowWithText(list(mine), "小周")));
        Intent detail = started(mine, PatientDetailActivity.class);
        // The detail intent carries the patient id under key_2, here 2 for 小周.
        assertEquals("2", detail.getStringExtra("key_2"));
    }

    @Test
    public void doctorOpensAPatientsQuestionsTestsAndLabels() throws Exception {
        Screens.signIn(true, "doctor02", "123456");
        // These are the extras as the patient list would send them: key_1 is the name shown as
        // title and key_2 is the patient id.
        Intent patient = new Intent().putExtra("key_1", "小周").putExtra("key_2", "2");
        PatientDetailActivity detail = Robolectric.buildActivity(PatientDetailActivity.class, patient).setup().get();
        assertEquals("小周", text(detail.getWindow().getDecorView(), R.id.title_name));
        click(detail.findViewById(R.id.v3_patient_rl_question));
        QuestionListActivity questions = open(detail, QuestionListActivity.class);
        waitUntil(() -> rowWithText(list(questions), "晚上总做噩梦怎么办？") >= 0);
        click(detail.findViewById(R.id.v3_patient_rl_test));
        // The tests screen gets the same id 2, now under key_3.
        assertEquals("2", started(detail, TestActivity.class).getStringExtra("key_3"));

        click(detail.findViewById(R.id.v3_patient_rl_label));
        PatientLabelActivity labels = open(detail, PatientLabelActivity.class);
        ViewGroup tags = labels.findViewById(R.id.tagFlowLayout);
        // Exactly three tags are expected; the one at index 1 is toggled and then saved.
        waitUntil(() -> tags.getChildCount() == 3);
        click(tags.getChildAt(1));  // 失眠
        click(labels.findViewById(R.id.title_right_text));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Asks the backend directly, so the check rests on what the server stored, not on what the
        // screen shows.
        assertTrue(post("label/getPatientLabels", "patientId=2").contains("失眠"));
    }

    @Test
    public void doctorSendsAnAssessmentToAPickedPatient() throws Exception {
        Screens.signIn(true, "doctor02", "123456");
        // TestActivity's 创建 opens the form with no company and no patients
        TestActivity tests = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(tests.findViewById(R.id.title_right_text));
        SendTestActivity send = open(tests, SendTestActivity.class);
        // An empty form is checked for receivers first and for a theme later, so each toast names
        // the first missing field in that order.
        click(send.findViewById(R.id.title_right_text));
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        click(send.findViewById(R.id.v3_eap_siv_patients));
        SelectPatientActivity patients = open(send, SelectPatientActivity.class);
        // Confirming with nothing ticked is refused even before the list has loaded.
        click(patients.findViewById(R.id.title_right_text));
        assertEquals("请至少选择一个患者", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> rowWithText(list(patients), "小周") >= 0);
        click(row(list(patients), rowWithText(list(patients), "小周")));
        click(patients.findViewById(R.id.title_right_text));
        // Uses contains because the right title can list more than one name.
        assertTrue(right(send, R.id.v3_eap_siv_patients).contains("小周"));
        click(send.findViewById(R.id.title_right_text));
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());

        click(send.findViewById(R.id.v3_eap_siv_theme));
        SelectSingleActivity theme = open(send, SelectSingleActivity.class);
        // The theme picker refuses an empty choice with the same message as the form.
        click(theme.findViewById(R.id.title_right_text));
        assertEquals("请选择主题", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> rowWithText(list(theme), "睡眠自评") >= 0);
        click(row(list(theme), rowWithText(list(theme), "睡眠自评")));
        click(theme.findViewById(R.id.title_right_text));
        assertEquals("睡眠自评", right(send, R.id.v3_eap_siv_theme));

        click(send.findViewById(R.id.title_right_text));
        // The form closes only after the backend accepted the send, and the toast is read after
        // that.
        waitUntil(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // TestActivity's 不反馈 tab: sent, not answered yet
        ViewPager tabs = Robolectric.buildActivity(TestActivity.class).setup().get().findViewById(R.id.vpContent);
        // Index 2 is the third tab, which lists assessments sent but not yet answered.
        tabs.setCurrentItem(2);
        // Takes the RecyclerView from the view of the fragment that the pager's adapter returns
        // for index 2.
        RecyclerView notAnswered = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.rv);
        waitUntil(() -> rowWithText(notAnswered, "小周") >= 0);
    }

    @Test
    public void doctorSendsAnAssessmentToACompanysDepartments() {
        Screens.signIn(true, "doctor01", "123456");
        // key_1 91 is the company id that the company screen passes on, as the last company test
        // checks. With it the form sends to departments instead of patients.
        SendTestActivity send = Robolectric.buildActivity(SendTestActivity.class,
                new Intent().putExtra("key_1", "91")).setup().get();
        // With a company set, the patients row is hidden and the departments row is used instead.
        assertEquals(View.GONE, send.findViewById(R.id.v3_eap_siv_patients).getVisibility());
        click(send.findViewById(R.id.v3_eap_siv_dept));
        SelectMultiActivity depts = open(send, SelectMultiActivity.class);
        // The company has exactly two departments, and both get ticked.
        waitUntil(() -> count(list(depts)) == 2);
        click(row(list(depts), rowWithText(list(depts), "研发部")));
        click(row(list(depts), rowWithText(list(depts), "行政部")));
        click(depts.findViewById(R.id.title_right_text));
        // Each name is followed by one space, so the expected text ends in a space.
        assertEquals("研发部 行政部 ", right(send, R.id.v3_eap_siv_dept));

        click(send.findViewById(R.id.v3_eap_siv_theme));
        SelectSingleActivity theme = open(send, SelectSingleActivity.class);
        waitUntil(() -> rowWithText(list(theme), "情绪自评") >= 0);
        click(row(list(theme), rowWithText(list(theme), "情绪自评")));
        click(theme.findViewById(R.id.title_right_text));
        click(send.findViewById(R.id.title_right_text));
        waitUntil(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorViewsClientCompaniesAndTheirEmployees() {
        Screens.signIn(true, "doctor01", "123456");
        CompanyListActivity companies = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        waitUntil(() -> rowWithText(list(companies), "示例科技有限公司") >= 0);
        click(row(list(companies), rowWithText(list(companies), "示例科技有限公司")));
        CompanyDetailActivity company = open(companies, CompanyDetailActivity.class);
        RecyclerView employees = company.findViewById(R.id.v3_eap_rv_employee);
        waitUntil(() -> count(employees) == 2);
        assertEquals("高新区创业路1号", text(company.getWindow().getDecorView(), R.id.v3_eap_tv_company_address));
        click(company.findViewById(R.id.v3_eap_btn_send));
        // The send button hands the company id 91 on under key_1, which is the value the
        // departments test starts from.
        assertEquals("91", started(company, SendTestActivity.class).getStringExtra("key_1"));
    }

    @Test
    public void doctorConfirmsABookedTalkAndJoinsItsMeeting() throws Exception {
        Screens.signIn(false, "patient01", "123456");
        // The nanosecond suffix makes each run's question unique, so the row found below is this
        // run's booking and not one left by an earlier run.
        String question = "最近工作压力大，想约一次咨询。" + System.nanoTime();
        // The talk is booked as the patient through a direct backend call. The question is
        // URL-encoded because it holds Chinese text and punctuation.
        post("eap/submitAppoint", "teamId=601&talkWay=0&phone=13800000001&question="
                + URLEncoder.encode(question, StandardCharsets.UTF_8));
        Screens.signIn(true, "doctor01", "123456");
        AppointTalkActivity talks = Robolectric.buildActivity(AppointTalkActivity.class).setup().get();
        // The first fragment of the talks screen holds the list of talks waiting for confirmation.
        RecyclerView waiting = talks.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitUntil(() -> rowWithText(waiting, question) >= 0);
        click(row(waiting, rowWithText(waiting, question)));
        Intent booked = started(talks, TalkDetailActivity.class);
        TalkDetailActivity detail = Robolectric.buildActivity(TalkDetailActivity.class, booked).setup().get();
        waitUntil(() -> question.equals(text(detail.getWindow().getDecorView(), R.id.v3_eap_tv_question)));
        click(detail.findViewById(R.id.v3_eap_btn_confirm));
        // The confirm button asks first; the dialog's positive button sends the confirmation.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(detail::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // A fresh detail screen built from the same intent reloads the talk. It is now confirmed,
        // with a time range whose text holds 到.
        TalkDetailActivity confirmed = Robolectric.buildActivity(TalkDetailActivity.class, booked).setup().get();
        waitUntil(() -> text(confirmed.getWindow().getDecorView(), R.id.v3_eap_maketime).contains("到"));
        // Empties the queue of intents started earlier, so the lookup after the tap finds the
        // meeting's launch.
        while (org.robolectric.Shadows.shadowOf(confirmed).getNextStartedActivity() != null) {
            // screens started before
        }
        click(confirmed.findViewById(R.id.v3_eap_btn_video));
        // peek waits for the launch without taking it off the queue, which leaves it for started
        // to check.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(confirmed).peekNextStartedActivity() != null);
        started(confirmed, JitsiMeetActivity.class);
    }
}
