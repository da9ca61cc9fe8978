/*
 * Tests the message screens and push handling against the test server and the push SDK's local
 * delivery. It covers a patient's test-message list, the doctor's question dot, and how pushed
 * reminders and pass-through messages reach the notice store, the unread badge and the dialog
 * screens. Robolectric only records the services and activities an app starts, so the helpers take
 * them from the application's queues and build them by hand. takePushes and push run
 * GetuiIntentPushService as the system would, and started returns the next started activity or
 * fails the test.
 */
package com.soltebex.prototype.module.message;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.common.model.NoticeMessageBean;
import com.soltebex.prototype.common.service.GetuiIntentPushService;
import com.soltebex.prototype.common.service.GetuiPushService;
import com.soltebex.prototype.data.push.notice.NoticeMessageStore;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.message.activity.MessageActivity;
import com.soltebex.prototype.module.message.activity.MessageDetail2Activity;
import com.soltebex.prototype.module.message.activity.MessageDetailActivity;
import com.soltebex.prototype.module.message.doctor.DoctorMessageActivity;
import com.soltebex.prototype.module.splash.activity.SplashActivity;
import com.soltebex.prototype.module.videoconferencing.DialogActivity;
import com.soltebex.prototype.module.videoconferencing.DialogActivity2;
import com.soltebex.prototype.module.questionnaire.Screens;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Messages by kind, the doctor's message counts, and push pass-through messages,
 * against the backend stand-in and the push stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void login(boolean doctor, String user) {
        TestBackend.login(doctor, user, "123456");
        // Clearing drops whatever the login itself started, so later reads of the queue see only
        // what the test's own taps start.
        shadowOf(app()).clearNextStartedActivities();
    }

    private static Intent started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Fails with a message instead of returning null, so callers can chain getComponent
        // directly.
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Whether a text shows in the list's rows, laid out as on a screen. */
    private static boolean listShows(RecyclerView rv, String text) {
        // Lays the list out 320 by 4000 so many rows bind before the search, because unbound rows
        // have no views to search.
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 4000);
        return shows(rv, text);
    }

    /**
     * A depth-first search that stops at the first TextView whose text contains the given text as
     * a substring.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void patientReadsTestMessagesAndOpensTheTest() {
        login(false, "patient01");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("key_1", "0")).setup().get();
        // The sivExpert tap should open the test-message list; idling runs the click before the
        // queue is read.
        centre.findViewById(R.id.sivExpert).performClick();
        ShadowLooper.idleMainLooper();
        Intent list = started();
        assertEquals(MessageDetail2Activity.class.getName(), list.getComponent().getClassName());
        MessageDetail2Activity messages = Robolectric.buildActivity(MessageDetail2Activity.class, list).setup().get();
        RecyclerView rv = messages.findViewById(R.id.rv);
        // The first row is expected to be the questionnaire message, and tapping it must open the
        // test web page.
        waitUntil(() -> listShows(rv, "您有新的随访问卷"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TestWebViewActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void doctorSeesTheQuestionDotAndReadsTheQuestionMessages() {
        login(false, "patient01");
        // The time suffix makes this question unique, so the doctor's list check cannot match an
        // older one.
        String question = "最近总是失眠怎么办 " + System.nanoTime();
        boolean[] asked = new boolean[1];
        // The question is asked as the patient through the API directly. A one-element array lets
        // the anonymous callback flag success to the polling lambda, which cannot assign a local
        // variable.
        ExpertApi.updateQuestionnaire("103", question, "", null, new HttpCallback2<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                asked[0] = true;
            }
        });
        waitUntil(() -> asked[0]);

        // Then the test signs in as the doctor, whose message centre should mark the new question
        // with a dot.
        login(true, "doctor03");
        DoctorMessageActivity centre = Robolectric.buildActivity(DoctorMessageActivity.class).setup().get();
        waitUntil(() -> centre.findViewById(R.id.ivQuestionDot).getVisibility() == View.VISIBLE);
        centre.findViewById(R.id.llQuestion).performClick();
        ShadowLooper.idleMainLooper();
        // Opening the questions hides the dot but keeps its space, as INVISIBLE.
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.ivQuestionDot).getVisibility());
        MessageDetailActivity messages = Robolectric.buildActivity(MessageDetailActivity.class, started()).setup().get();
        // The decor view is searched so that the title bar's text counts too.
        assertTrue(shows(messages.getWindow().getDecorView(), "问答消息"));
        RecyclerView rv = messages.findViewById(R.id.rv);
        waitUntil(() -> listShows(rv, question));
    }

    /** Lets the app's push service take what Getui delivered (the system would start it). */
    private static void takePushes() {
        // Drains the started-service queue, running only GetuiIntentPushService intents; any other
        // service is taken off the queue and dropped. startCommand passes flags 0 and start id 1.
        for (Intent s = shadowOf(app()).getNextStartedService(); s != null; s = shadowOf(app()).getNextStartedService()) {
            if (GetuiIntentPushService.class.getName().equals(s.getComponent().getClassName())) {
                Robolectric.buildService(GetuiIntentPushService.class, s).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void aPushedReminderIsKeptAndRefreshesTheDoctorsUnreadBadge() throws Exception {
        TestBackend.freshEventBus();  // no main screen of an earlier test reloads the counts
        login(true, "doctor03");  // with the app's Getui client id
        Screens.post("user/getRemindCenter", "remindType=");  // reads them all
        // Clearing first makes the splash screen's push setup the next service in the queue.
        shadowOf(app()).clearStartedServices();
        Robolectric.buildActivity(SplashActivity.class).setup();  // the app's start sets up push
        Intent getui = shadowOf(app()).getNextStartedService();
        assertEquals(GetuiPushService.class.getName(), getui.getComponent().getClassName());
        // The push service is created and kept as connection for the whole test, then destroyed at
        // the end.
        ServiceController<GetuiPushService> connection = Robolectric.buildService(GetuiPushService.class, getui).create();
        MainActivity_Doctor main = Robolectric.buildActivity(MainActivity_Doctor.class).setup().get();
        TextView badge = main.findViewById(R.id.v3_home_tv_msg);
        // With every reminder read beforehand, the badge starts hidden.
        waitUntil(() -> badge.getVisibility() == View.GONE);

        // the server reminds him that he signed up; Getui brings the notification and the message
        assertTrue(Screens.post("activity/apply", "id=71").contains("\"errcode\":0"));
        // Signing up for activity 71 makes the server send a push. Each poll runs any push
        // services started so far, until the badge shows.
        waitUntil(() -> {
            takePushes();
            return badge.getVisibility() == View.VISIBLE;
        });
        // One unread reminder gives exactly this badge text.
        assertEquals("您有1条未读消息...", badge.getText().toString());
        // The reminder is also kept in the notice store, and the newest entry must carry the
        // sign-up content; polling covers pushes that are still arriving.
        waitUntil(() -> {
            takePushes();
            List<NoticeMessageBean> kept = NoticeMessageStore.getAll();
            return !kept.isEmpty() && "您已成功报名活动".equals(kept.get(kept.size() - 1).getContent());
        });
        connection.destroy();
    }

    /** Sends a pass-through message as Getui does, and lets the app's push service take it. */
    private static void push(String json) {
        // The JSON is handed over as UTF-8 bytes, in the form of a pass-through payload.
        PushManager.getInstance().deliverTransmitMessage(app(), json.getBytes(StandardCharsets.UTF_8));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(GetuiIntentPushService.class.getName(), service.getComponent().getClassName());
        // The push service runs synchronously here, so the store and the started activities
        // reflect the message as soon as push returns, and callers can check them without waiting.
        Robolectric.buildService(GetuiIntentPushService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void pushedMessagesAreKeptAndTalkInvitationsOpenTheirDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();  // the app's start sets up push
        // Dropping what the splash screen started leaves both queues to the pushes below.
        shadowOf(app()).clearStartedServices();
        shadowOf(app()).clearNextStartedActivities();

        String content = "王医生邀请您视频会谈 " + System.nanoTime();
        // This payload carries a talkType and a vedioId. It is expected to open DialogActivity,
        // whose dialog quotes the room id.
        push("{\"content\":\"" + content + "\",\"msgType\":\"0-4\",\"talkType\":\"1\",\"vedioId\":\"room-42\"}");
        List<NoticeMessageBean> kept = NoticeMessageStore.getAll();
        // The newest stored notice must be this message.
        assertEquals(content, kept.get(kept.size() - 1).getContent());
        Intent talk = started();
        assertEquals(DialogActivity.class.getName(), talk.getComponent().getClassName());
        Robolectric.buildActivity(DialogActivity.class, talk).setup();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您有一个视频会谈邀请：room-42"));

        // The same msgType without a talkType opens DialogActivity2 instead.
        push("{\"content\":\"您有一个预约会谈即将开始\",\"msgType\":\"0-4\"}");
        assertEquals(DialogActivity2.class.getName(), started().getComponent().getClassName());
    }
}
