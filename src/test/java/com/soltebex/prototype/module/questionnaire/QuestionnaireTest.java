/*
 * Drives the questionnaire screens under Robolectric against the backend that TestBackend starts
 * once for the class. Each test signs in through Screens.signIn, builds a screen with setup(),
 * waits for its lists to fill from the server, then follows the recorded start intent into the
 * next screen with open(). Lists are read through tabList, which picks a tab fragment by its index
 * in the fragment manager, and rowWith, which scans rows for one exact text. The third test posts
 * a sent questionnaire directly as a doctor before signing in as the patient who then answers it.
 */
package com.soltebex.prototype.module.questionnaire;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.questionnaire.Screens.click;
import static com.soltebex.prototype.module.questionnaire.Screens.count;
import static com.soltebex.prototype.module.questionnaire.Screens.get;
import static com.soltebex.prototype.module.questionnaire.Screens.loadedUrl;
import static com.soltebex.prototype.module.questionnaire.Screens.open;
import static com.soltebex.prototype.module.questionnaire.Screens.param;
import static com.soltebex.prototype.module.questionnaire.Screens.post;
import static com.soltebex.prototype.module.questionnaire.Screens.row;
import static com.soltebex.prototype.module.questionnaire.Screens.submitTestPage;
import static com.soltebex.prototype.module.questionnaire.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyQuestionnaireActivity;
import com.soltebex.prototype.module.questionnaire.activity.AddQuestionnaireActivity;
import com.soltebex.prototype.module.questionnaire.activity.QuestionnaireActivity;
import com.soltebex.prototype.module.questionnaire.activity.SelectPatientActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.lesson.FreshScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's answered and unanswered follow-ups, sending one to chosen patients, a
 * patient answering one on its H5 page, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * Runs once before any test of the class rather than before each, so all tests here share the
     * backend that TestBackend.start brings up.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * An instance-field JUnit rule, so FreshScreens wraps every test method of this class.
     */
    @org.junit.Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /** The list of the page-th tab (a list fragment) of the screen. */
    static RecyclerView tabList(FragmentActivity screen, int page) {
        // Relies on the fragment manager listing the tabs in page order, index 0 first; an index
        // past the fragments present throws IndexOutOfBoundsException, and a tab whose view is not
        // created yet fails on getView().
        Fragment tab = screen.getSupportFragmentManager().getFragments().get(page);
        // Every tab here is expected to hold its list under the id rv.
        return tab.getView().findViewById(R.id.rv);
    }

    /** The position of the first row showing the text in the view, or -1. */
    static int rowWith(RecyclerView list, int id, String shown) {
        // count() re-reads the adapter on each pass and gives 0 while the list has no adapter, so
        // an unfilled list yields -1 instead of an exception; each row() call lays the list out so
        // the holder exists.
        for (int i = 0; i < count(list); i++) {
            // Exact equality with the view's whole text, so a label such as "答卷人:小周" must match
            // including its prefix; a row lacking the id would throw from text().
            if (shown.equals(text(row(list, i), id))) {
                return i;
            }
        }
        // Returning -1 lets callers use ">= 0" as a readiness check inside waitUntil.
        return -1;
    }

    @Test
    public void doctorSeesAnsweredAndUnansweredFollowUpsAndOpensAnAnswer() throws Exception {
        Screens.signIn(true, "doctor01", "123456");
        // setup() takes the activity through create, start and resume, which attaches the tab
        // fragments that tabList reads next.
        QuestionnaireActivity screen = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        RecyclerView answered = tabList(screen, 0);
        RecyclerView unanswered = tabList(screen, 1);
        // The lists fill from server answers that arrive later, so the test polls until both
        // expected respondents appear instead of asserting at once.
        waitUntil(() -> rowWith(answered, R.id.tv_name, "答卷人:小周") >= 0
                && rowWith(unanswered, R.id.tv_name, "答卷人:小林") >= 0);
        // The row is looked up by its text rather than taken at position 0, since the answered
        // list may hold other rows before it.
        View mine = row(answered, rowWith(answered, R.id.tv_name, "答卷人:小周"));
        assertEquals("睡眠自评", text(mine, R.id.tv_title));
        // Only the first unanswered row is checked for a detail link that is not visible.
        assertNotEquals(View.VISIBLE, row(unanswered, 0).findViewById(R.id.tv_detail).getVisibility());

        // The click records a start intent for TxWebViewActivity; open() takes that intent and
        // builds the screen from it.
        click(mine.findViewById(R.id.tv_detail));
        TxWebViewActivity page = open(screen, TxWebViewActivity.class);
        String url = loadedUrl(page);
        assertEquals("952", param(url, "vId"));
        // get() fetches the page over HTTP as the web view would, so the score is checked in the
        // served HTML, not in a rendered view.
        assertTrue(get(url).contains("得分：2"));
    }

    @Test
    public void doctorSendsAQuestionnaireToAChosenPatient() {
        Screens.signIn(true, "doctor02", "123456");
        QuestionnaireActivity screen = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        click(screen.findViewById(R.id.title_right_image_one));
        AddQuestionnaireActivity add = open(screen, AddQuestionnaireActivity.class);
        View send = add.findViewById(R.id.title_right_text);
        // With nothing chosen, sending stops at the missing receiver and only shows a toast; the
        // theme check is reached once a receiver is set.
        click(send);
        assertEquals("您还未选择接收人", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.ll_receiver));
        SelectPatientActivity select = open(add, SelectPatientActivity.class);
        // Confirming in the patient list with no patient ticked is refused with the same toast.
        click(select.findViewById(R.id.title_right_text));
        assertEquals("您还未选择接收人", ShadowToast.getTextOfLatestToast());
        RecyclerView patients = select.findViewById(R.id.rv);
        waitUntil(() -> rowWith(patients, R.id.dis_friendname, "小周") >= 0);
        click(row(patients, rowWith(patients, R.id.dis_friendname, "小周")).findViewById(R.id.item_parent));
        click(select.findViewById(R.id.title_right_text));
        // With a patient chosen, confirming closes the picker, and the add screen then shows
        // "patient02" in tv_contact, a different string from the name listed in the picker.
        assertTrue(select.isFinishing());
        assertEquals("patient02", text(add.getWindow().getDecorView(), R.id.tv_contact));

        click(send);
        assertEquals("您还未选择问卷主题", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_theme));
        // The theme picker dialog appears only after its choices load, so the test waits until the
        // latest dialog exists and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog themes = ShadowDialog.getLatestDialog();
        ListView choices = themes.findViewById(R.id.lv_dialog_choose_group);
        // performItemClick needs a row view, so getView(0, null, ...) builds one from the adapter
        // and the first theme is chosen as a tap would.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        assertEquals("情绪自评", text(add.getWindow().getDecorView(), R.id.tv_theme));

        click(send);
        // The add screen finishes only after the server answers, so the wait ends on isFinishing
        // before the toast is read.
        waitUntil(add::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The first screen, still alive, must reload its unanswered tab so the new send to 小周
        // shows there.
        RecyclerView unanswered = tabList(screen, 1);
        waitUntil(() -> rowWith(unanswered, R.id.tv_name, "答卷人:小周") >= 0);
    }

    @Test
    public void patientAnswersAFollowUpOnItsPageAndItShowsAsAnswered() throws Exception {
        Screens.signIn(true, "doctor03", "123456");
        // Seeds a sent questionnaire through the save endpoint while doctor03 is signed in; post()
        // adds that session's token itself.
        post("expert/saveExpertSendSickStem", "toSickUserIds=1&questionnaireTypeId=301");
        // Signing in as the patient replaces the session, so the screen built next loads the
        // patient's lists.
        Screens.signIn(false, "patient01", "123456");
        MyQuestionnaireActivity mine = Robolectric.buildActivity(MyQuestionnaireActivity.class).setup().get();
        // On the patient's screen the unanswered list is tab 0, unlike the doctor's screen where
        // it is tab 1.
        RecyclerView unanswered = tabList(mine, 0);
        waitUntil(() -> rowWith(unanswered, R.id.tvName, "陈医生") >= 0);
        View sent = row(unanswered, rowWith(unanswered, R.id.tvName, "陈医生"));
        assertEquals("情绪自评", text(sent, R.id.tvTitle));
        click(sent.findViewById(R.id.tvDetail));

        TestWebViewActivity page = open(mine, TestWebViewActivity.class);
        String url = loadedUrl(page);
        assertEquals("2", param(url, "type"));
        assertTrue(get(url).contains("容易烦躁"));
        // Posts "0,0,1" with the token, qId and vId taken from the page URL, as the page's submit
        // would, then hands the server's answer to the page's messageApp bridge, after which the
        // page must finish.
        String answer = submitTestPage(page, param(url, "token"), param(url, "qId"), param(url, "vId"), "0,0,1");
        // The answer is the assertion message, so a failed check prints what the server returned.
        assertTrue(answer, answer.contains("情绪平稳"));
        assertTrue(page.isFinishing());

        // A new screen is built instead of reusing the first, so both lists load again and the
        // answered tab, index 1, must now list the doctor.
        MyQuestionnaireActivity again = Robolectric.buildActivity(MyQuestionnaireActivity.class).setup().get();
        RecyclerView answered = tabList(again, 1);
        waitUntil(() -> rowWith(answered, R.id.tvName, "陈医生") >= 0);
    }
}
