/*
 * Exercises the question flows for patients and doctors under Robolectric against TestBackend.
 * Screens are built directly with intent extras, filled through the Screens helpers, and checked
 * through toasts, dialogs, list rows and the activity each click starts. Several tests set up
 * server state with raw post calls instead of the UI, notably askedAndForwarded, which asks as a
 * patient and forwards as the asked doctor, leaving doctor01 signed in. Because the backend is
 * started once per class and shared, tests add System.nanoTime() to the text they create and find
 * their rows by that text, not by position.
 */
package com.soltebex.prototype.module.questioin;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.questionnaire.Screens.click;
import static com.soltebex.prototype.module.questionnaire.Screens.count;
import static com.soltebex.prototype.module.questionnaire.Screens.get;
import static com.soltebex.prototype.module.questionnaire.Screens.open;
import static com.soltebex.prototype.module.questionnaire.Screens.post;
import static com.soltebex.prototype.module.questionnaire.Screens.row;
import static com.soltebex.prototype.module.questionnaire.Screens.rowWithText;
import static com.soltebex.prototype.module.questionnaire.Screens.started;
import static com.soltebex.prototype.module.questionnaire.Screens.text;
import static com.soltebex.prototype.module.questionnaire.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.soltebex.prototype.AlbumPicks;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.questionnaire.Screens;
import com.soltebex.prototype.module.main.activity.MemberListActivity;
import com.soltebex.prototype.module.patient.activity.DocTestDetailActivity;
import com.soltebex.prototype.module.questioin.activity.ExpertConsultActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionCSJYActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionDetailTransmitActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionListActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionPublicActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionXZActivity;
import com.soltebex.prototype.module.questioin.activity.TestEditActivity;
import com.soltebex.prototype.feature.record.event.RecordFinishedEvent;
import com.soltebex.prototype.module.questioin.service.RecordingService;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.lesson.FreshScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Questions to experts, their threads, public Q&A, the team's answers, reviews and
 * forwards, the team inbox and the doctor's test advice, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class, so questions and replies made by earlier tests stay visible
        // to later ones.
        TestBackend.start();
    }

    @org.junit.Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /** patient02 asks doctor01 the question, which doctor01 forwards to doctor02; returns its id. */
    private static String askedAndForwarded(String question) throws Exception {
        Screens.signIn(false, "patient02", "123456");
        // URL-encodes the question as UTF-8 so its Chinese text and punctuation survive in the
        // form body.
        post("expert/saveSickUserAskExpertInfo", "expertId=101&content=" + URLEncoder.encode(question, StandardCharsets.UTF_8));
        // Scans all the patient's questions for an exact content match; if several match, the last
        // one's id is kept, and id stays null if none does.
        String id = null;
        for (JsonElement q : JsonParser.parseString(post("expert/getMyExpertQuestion", "")).getAsJsonObject()
                .getAsJsonArray("data")) {
            if (question.equals(q.getAsJsonObject().get("content").getAsString())) {
                id = q.getAsJsonObject().get("questionId").getAsString();
            }
        }
        // The forward is posted as doctor01, who stays signed in when this returns.
        Screens.signIn(true, "doctor01", "123456");
        post("expert/transmitQuestion", "questionId=" + id + "&expertId=102");
        return id;
    }

    private static QuestionDetailTransmitActivity transmitDetail(String questionId, int viewerRole, int replyMode) {
        // The question id goes in key_1 and true in key_2, while key_3 and key_4 carry the viewer
        // role and reply mode. The tests pass (0,0), (1,1) and (2,1), noting each screen state
        // beside the call.
        Intent intent = new Intent().putExtra("key_1", questionId).putExtra("key_2", true)
                .putExtra("key_3", viewerRole).putExtra("key_4", replyMode);
        QuestionDetailTransmitActivity detail = Robolectric.buildActivity(QuestionDetailTransmitActivity.class, intent).setup().get();
        // Called once setup returns, before the detail is handed to the test.
        TestBackend.answered();
        return detail;
    }

    /**
     * Returns the first row whose view with that id shows exactly shown, or -1, so it can be
     * polled; rows without that view are skipped.
     */
    private static int rowWith(RecyclerView list, int id, String shown) {
        for (int i = 0; i < count(list); i++) {
            View v = row(list, i).findViewById(id);
            if (v != null && shown.equals(text(row(list, i), id))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void patientAsksAnExpertWithTextAndAPicture() throws Exception {
        Screens.signIn(false, "patient02", "123456");
        QuestionPublicActivity ask = Robolectric.buildActivity(QuestionPublicActivity.class,
                new Intent().putExtra("key_1", "102")).setup().get();
        // An empty submit is refused with the empty-content toast, and a one-character question
        // with the length toast.
        click(ask.findViewById(R.id.tvPublic));
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.edtContent, "睡");
        click(ask.findViewById(R.id.tvPublic));
        assertEquals("提问内容字符3-1000字", ShadowToast.getTextOfLatestToast());

        // Readies one picture to pick; picking it adds a cell, so the grid goes from the lone add
        // cell to 2.
        AlbumPicks.phoneHolds(1);
        click(row(ask.findViewById(R.id.rcvImages), 0));  // the add-picture cell opens the album
        AlbumPicks.pick(ask, 1);
        assertEquals(2, count(ask.findViewById(R.id.rcvImages)));

        // The nanoTime suffix keeps the question unique on the shared backend, so the check below
        // finds this run's question.
        String question = "午睡后头疼是怎么回事？" + System.nanoTime();
        type(ask, R.id.edtContent, question);
        click(ask.findViewById(R.id.tvPublic));
        waitUntil(() -> "提问发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast an AlertDialog appears, and confirming it closes the screen.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("closes", ask.isFinishing());
        // Read back over the API: the body must hold the question text and a /file/ path for the
        // attached picture.
        String mine = post("expert/getMyExpertQuestion", "");
        assertTrue(mine, mine.contains(question) && mine.contains("/file/"));
    }

    @Test
    public void patientFollowsTheirQuestionAndRepliesInTheThread() {
        Screens.signIn(false, "patient01", "123456");
        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView questions = list.findViewById(R.id.rv);
        // Polls for the existing question by its exact text, then opens that row.
        waitUntil(() -> rowWith(questions, R.id.tvContent, "最近心慌、睡不着，需要吃药吗？") >= 0);
        click(row(questions, rowWith(questions, R.id.tvContent, "最近心慌、睡不着，需要吃药吗？")));

        QuestionDetailActivity detail = open(list, QuestionDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.rvComment);
        waitUntil(() -> rowWithText(replies, "建议先来门诊评估，规律作息。") >= 0);
        View answer = row(replies, rowWithText(replies, "建议先来门诊评估，规律作息。"));  // the doctor's, in his layout
        assertEquals(View.VISIBLE, answer.findViewById(R.id.llDoctor).getVisibility());
        assertEquals("王医生", text(answer, R.id.tvDoctorName));
        // Counted before replying, so the list must end up exactly one longer.
        int before = count(replies);
        // An empty comment and a two-character one are each refused with their own toast before
        // the real reply is sent.
        click(detail.findViewById(R.id.tvComment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etComment, "好的");
        click(detail.findViewById(R.id.tvComment));
        assertEquals("评论内容应为3-1000个字", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etComment, "谢谢医生，我下周去门诊。" + System.nanoTime());
        click(detail.findViewById(R.id.tvComment));
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list is looked up by id on each poll rather than held from before.
        waitUntil(() -> count(detail.<RecyclerView>findViewById(R.id.rvComment)) == before + 1);
        // The latest dialog, shown after the patient's reply, must still be on screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());  // the patient's tip
    }

    @Test
    public void publicQuestionsListWithAVoiceAnswerThatPlays() {
        Screens.signIn(false, "patient01", "123456");
        ExpertConsultActivity consult = Robolectric.buildActivity(ExpertConsultActivity.class).setup().get();
        RecyclerView list = consult.findViewById(R.id.rv);
        waitUntil(() -> rowWith(list, R.id.tvQuestion, "晚上总做噩梦怎么办？") >= 0);
        View spoken = row(list, rowWith(list, R.id.tvQuestion, "晚上总做噩梦怎么办？"));
        assertEquals(View.VISIBLE, spoken.findViewById(R.id.rc_voice_root).getVisibility());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));  // a 1 s recording
        // A one-element array lets the create listener lambda hand the new player's shadow back to
        // the test.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        click(spoken.findViewById(R.id.rc_voice_root));
        // The player's source must be the tx.base.url system property followed by file/s/fm.wav.
        assertEquals(System.getProperty("tx.base.url") + "file/s/fm.wav", player[0].getSourceUri().toString());

        // Clicking the row itself, rather than its voice cell, must start the question detail.
        click(spoken);
        started(consult, QuestionDetailActivity.class);
    }

    @Test
    public void teamMemberAnswersAndTheAskedExpertApprovesAndMayForward() throws Exception {
        // The helper leaves doctor01 signed in, so the team member doctor02 signs in next to
        // answer.
        String id = askedAndForwarded("孩子不愿上学怎么办？" + System.nanoTime());
        Screens.signIn(true, "doctor02", "123456");
        QuestionDetailTransmitActivity member = transmitDetail(id, 0, 0);  // 协助问答, 未回答
        click(member.findViewById(R.id.tvComment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        String answer = "先和孩子聊聊学校里发生了什么。" + System.nanoTime();
        type(member, R.id.etComment, answer);
        // The empty-comment check above has to pass before the answer can be sent.
        click(member.findViewById(R.id.tvComment));
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // The member's answer is found by its unique text, not by position.
        waitUntil(() -> rowWith(member.findViewById(R.id.rvComment), R.id.tvContent, answer) >= 0);

        // Switches to doctor01, the doctor who forwarded the question, to review the member's
        // answer.
        Screens.signIn(true, "doctor01", "123456");
        QuestionDetailTransmitActivity review = transmitDetail(id, 1, 1);  // 其他回答, 待审核
        waitUntil(() -> rowWith(review.findViewById(R.id.rvComment), R.id.tvContent, answer) >= 0);
        RecyclerView replies = review.findViewById(R.id.rvComment);
        View pending = row(replies, rowWith(replies, R.id.tvContent, answer));
        // Approves the pending answer; the row is found again on each poll, and its state text
        // must change.
        click(pending.findViewById(R.id.decision_yes));
        waitUntil(() -> "已通过".equals(text(row(replies, rowWith(replies, R.id.tvContent, answer)), R.id.tvState)));

        QuestionDetailTransmitActivity reviewed = transmitDetail(id, 2, 1);  // 其他回答, 已审核
        View forward = reviewed.findViewById(R.id.title_right_text);
        // The forward action in the title bar must be visible with its label set before it is
        // clicked; confirming its AlertDialog then starts MemberListActivity.
        waitUntil(() -> forward.getVisibility() == View.VISIBLE && "转发".equals(text(reviewed.getWindow().getDecorView(),
                R.id.title_right_text)));
        click(forward);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        started(reviewed, MemberListActivity.class);
    }

    /** The path of the recording the service made, as it reports it. */
    public static class Recordings {
        /**
         * Stays null until a RecordFinishedEvent arrives; with EventBus's default posting mode it
         * is set on the posting thread.
         */
        String path;

        /**
         * Receives events only while registered, which the voice test limits to the span of one
         * recording.
         */
        @Subscribe
        public void finished(RecordFinishedEvent event) {
            path = event.getFilePath();
        }
    }

    @Test
    public void expertAnswersWithAVoiceRecording() throws Exception {
        String id = askedAndForwarded("总是担心说错话怎么办？" + System.nanoTime());
        // doctor01 is still signed in from askedAndForwarded and opens the detail with role 2 and
        // mode 1.
        QuestionDetailTransmitActivity detail = transmitDetail(id, 2, 1);
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.iv_reply_voice));
        // Sending in voice mode before anything is recorded is refused with a toast.
        click(detail.findViewById(R.id.btn_send));
        assertEquals("没有可发送语音消息...", ShadowToast.getTextOfLatestToast());

        Recordings recordings = new Recordings();
        EventBus.getDefault().register(recordings);
        // The first click starts recording. Robolectric only records started services, so the test
        // takes the captured intent and builds and starts RecordingService itself, with flags 0
        // and start id 1.
        click(detail.findViewById(R.id.iv_record));
        assertEquals("开始录音", ShadowToast.getTextOfLatestToast());
        Intent recording = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), recording.getComponent().getClassName());
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, recording)
                .create().startCommand(0, 1);
        Thread.sleep(1500);  // the doctor speaks
        // The second click must stop the same service; after it is destroyed and the looper
        // drained, the event is expected to have set recordings.path.
        click(detail.findViewById(R.id.iv_record));
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(recordings);
        // About 1.5 seconds of sleep shows as 00:01 in the record timer.
        assertEquals("00:01", text(detail.getWindow().getDecorView(), R.id.tv_record_text));
        Files.write(new File(recordings.path).toPath(), new byte[64]);  // what the microphone recorded

        RecyclerView replies = detail.findViewById(R.id.rvComment);
        waitUntil(() -> replies.getAdapter() != null);
        // Counted once the adapter exists, so the new reply can be located as the row at index
        // before.
        int before = count(replies);
        click(detail.findViewById(R.id.btn_send));
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> count(detail.<RecyclerView>findViewById(R.id.rvComment)) == before + 1);
        // The reply is appended at index before, and it must render with its voice cell visible.
        View voice = row(detail.findViewById(R.id.rvComment), before);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.rc_voice_root).getVisibility());
    }

    private static RecyclerView firstTab(FragmentActivity screen) {
        // Takes rv from the view of the first fragment the support FragmentManager lists, which
        // here is the first tab; it throws if no fragment or view exists yet.
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
    }

    @Test
    public void teamInboxesListForwardedQuestionsAndTestsAwaitingAdvice() throws Exception {
        String question = "失眠可以喝酒助眠吗？" + System.nanoTime();
        String id = askedAndForwarded(question);
        Screens.signIn(true, "doctor02", "123456");
        QuestionXZActivity assist = Robolectric.buildActivity(QuestionXZActivity.class).setup().get();
        RecyclerView unanswered = firstTab(assist);
        // doctor02 received the forward, so the question must show in the assist inbox's first
        // tab; clicking it must start the transmit detail with the same id in key_1.
        waitUntil(() -> count(unanswered) > 0 && rowWithText(unanswered, question) >= 0);
        click(row(unanswered, rowWithText(unanswered, question)));
        Intent detail = started(assist, QuestionDetailTransmitActivity.class);
        assertEquals(id, detail.getStringExtra("key_1"));

        // The advice inbox's first row must open TestWebViewActivity with a title in key_1 and a
        // URL in key_2, whose fetched page must contain a score line.
        QuestionCSJYActivity advice = Robolectric.buildActivity(QuestionCSJYActivity.class).setup().get();
        RecyclerView tests = firstTab(advice);
        waitUntil(() -> count(tests) > 0);
        click(row(tests, 0));
        Intent result = started(advice, TestWebViewActivity.class);
        assertEquals("测试结果", result.getStringExtra("key_1"));
        assertTrue(get(result.getStringExtra("key_2")).contains("得分："));
    }

    @Test
    public void doctorWritesATestResultAndAdviceThePatientSees() throws Exception {
        Screens.signIn(false, "patient02", "123456");
        // patient02 saves answers to questionnaire 302 straight through the API, three answers of
        // 2 each, and the record id is read from data.qsId.
        String record = JsonParser.parseString(post("questionnaireStem/saveAnswer", "qId=302&vId=&answers=2,2,2"))
                .getAsJsonObject().getAsJsonObject("data").get("qsId").getAsString();
        Screens.signIn(true, "doctor01", "123456");
        Intent page = new Intent().putExtra("key_1", "测试详情").putExtra("key_2",
                com.soltebex.prototype.common.scale.util.ScaleUrlHelper.getDocTestDetailUrl(record));
        Activity test = Robolectric.buildActivity(DocTestDetailActivity.class, page).setup().get();
        click(test.findViewById(R.id.title_right_text));  // 编辑
        TestEditActivity edit = open(test, TestEditActivity.class);
        // The three answers of 2 posted above match the 3-question count here and the system score
        // of 6 checked next.
        waitUntil(() -> text(edit.getWindow().getDecorView(), R.id.questionCount).equals("题目数量：共3题"));
        assertEquals("系统评分：6", text(edit.getWindow().getDecorView(), R.id.questionEv));
        ViewGroup tags = edit.findViewById(R.id.v3_test_tfl_label);
        assertEquals(0, tags.getChildCount());  // the record has no labels yet
        // Adding a label opens a popup; choosing a catalogue row and confirming adds one tag view.
        click(edit.findViewById(R.id.v3_test_btn_add_label));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView catalogue = popup.getContentView().findViewById(R.id.rv_label);
        waitUntil(() -> rowWithText(catalogue, "失眠") >= 0);
        click(row(catalogue, rowWithText(catalogue, "失眠")));
        click(popup.getContentView().findViewById(R.id.tv_label_confirm));
        assertEquals(1, tags.getChildCount());
        // With the result cleared, saving is refused with a toast.
        type(edit, R.id.v3_test_et_result, "");
        click(edit.findViewById(R.id.title_right_text));
        assertEquals("请输入测试结果", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.v3_test_et_result, "中度睡眠问题");
        String advice = "睡前一小时放下手机。" + System.nanoTime();
        type(edit, R.id.v3_test_et_advice, advice);
        click(edit.findViewById(R.id.title_right_text));
        // Saving with result and advice asks in a dialog; the test checks its yes option,
        // confirms, and the editor must finish with a success toast.
        AlertDialog visible = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) visible.findViewById(R.id.yes)).setChecked(true);
        visible.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        click(test.findViewById(R.id.title_right_text));  // 编辑 again: the record's own label
        TestEditActivity again = open(test, TestEditActivity.class);
        ViewGroup saved = again.findViewById(R.id.v3_test_tfl_label);
        // The reopened editor fills its tags once loading finishes; exactly one tag, the saved
        // label, is expected.
        waitUntil(() -> saved.getChildCount() > 0);
        assertEquals(1, saved.getChildCount());
        assertEquals("失眠", text(saved, R.id.v3_patient_tv_label));
        // Fetches the patient-facing detail page for the record under the base URL; it must
        // contain both the result line and this run's advice.
        String detail = get(System.getProperty("tx.base.url") + "patient/1116/testSelf/testDetail.html?type=1&qId=" + record);
        assertTrue(detail.contains("结果：中度睡眠问题") && detail.contains(advice));
    }
}
