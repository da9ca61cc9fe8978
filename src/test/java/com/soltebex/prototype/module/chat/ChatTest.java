/*
 * Robolectric tests drive the doctor's home screen, its workgroup tab and the chat, group-creation
 * and group-detail screens against a backend that TestBackend.start runs once for the class. Each
 * test signs in through TestBackend.login, builds the screen it needs, and follows each screen
 * into the next one by building the next activity from the intent Robolectric recorded, because a
 * recorded start does not open anything by itself. Helpers search view trees for text or for views
 * of a type, and tap RecyclerView rows by their data item. Results from network calls and the IM
 * client arrive asynchronously, so tests poll for them with waitUntil. Message texts and group
 * names get time-based suffixes, so a wait cannot match a message or group from an earlier run.
 */
package com.soltebex.prototype.module.chat;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.api.call.GroupApi;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.module.chat.activity.ConversationActivity;
import com.soltebex.prototype.module.chat.activity.CreateGroupActivity;
import com.soltebex.prototype.module.chat.activity.GroupDetailActivity;
import com.soltebex.prototype.module.chat.activity.SelectFriendsActivity;
import com.soltebex.prototype.module.chat.activity.TotalGroupMemberActivity;
import com.soltebex.prototype.module.chat.fragment.FriendFragment;
import com.soltebex.prototype.module.chat.fragment.GroupFragment;
import com.soltebex.prototype.module.chat.rongyun.RongImManager;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.main.fragment.doctor.ChartFragment;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors' workgroup (colleagues, groups, chats through the IM stand-in) and being
 * kicked offline, against the backend stand-in. Groups are made by doctor03, whom no other test uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs once before any test in the class; every sign-in and API call below needs the backend
     * it starts.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Signs the doctor in; the screens the sign-in started are left behind. */
    private static void login(String doctor, String password) {
        TestBackend.login(true, doctor, password);
        // Empties the queue of recorded starts, so the next started(...) returns an intent the
        // test itself caused and not one from signing in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Builds the doctor's home screen and taps the third tab view (index 2) inside the tab strip,
     * which is tabLayout's first child. It then moves the inner pager to the given page. As the
     * tests use it, page 0 holds the conversation list, 1 the colleagues and 2 the groups.
     */
    private static MainActivity_Doctor workgroup(int page) {
        MainActivity_Doctor main = Robolectric.buildActivity(MainActivity_Doctor.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // Runs the work the tab click posted before the pager is touched.
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.vpContent)).setCurrentItem(page);
        // Lets the chosen page's fragment create its view, so page(...) can find it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Collects the activity's fragments plus each one's child fragments, one level deep, and
     * returns the view of the first fragment of the given type that has a view. Fragments whose
     * view is null are skipped. If none matches, the AssertionError names the class, so the test
     * fails there instead of with a NullPointerException later.
     */
    private static View page(MainActivity_Doctor main, Class<?> type) {
        List<Fragment> fragments = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            fragments.addAll(tab.getChildFragmentManager().getFragments());  // the pages of a tab's own pager
        }
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Whether a text shows anywhere under the view, list rows included. */
    private static boolean shows(View view, String text) {
        // Matches on contains, so a label that holds the text among other words also counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // A ListView's rows need not be attached as children, so each row is built from the
        // adapter with getView(i, null, list), a fresh view for every position, and that view is
        // searched.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
        }
        // Depth-first over the children; it stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first view of the type. If text is null, any view of the
     * type matches; otherwise its text must equal the text exactly. A non-null text needs a
     * TextView subtype, because the view is cast to TextView. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row whose item the test names. */
    private static void tapRow(RecyclerView rv, java.util.function.Predicate<Object> item) {
        // The adapter and its data come from the network, so this waits until a matching item
        // exists before it looks for its index.
        waitUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().stream().anyMatch(item));
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // The wait above found a match, so the scan stops at the first matching index.
        int position = 0;
        while (!item.test(data.get(position))) {
            position++;
        }
        // A measure spec of 0 is UNSPECIFIED. The fixed 320×4000 layout binds view holders for the
        // rows that fit; without a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, such as starting the next screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the next recorded start off the queue, so calling it twice returns two different
     * intents. It fails with "nothing started" when the queue is empty.
     */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Opens the chat screen the IM's conversation address names, as the system does. */
    private static ConversationActivity chat(Intent intent) {
        // The intent is resolved through the package manager, as the system does, so this checks
        // that the IM's conversation address maps to ConversationActivity in the manifest. Only
        // then is the activity built from it.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    /**
     * Types into the first EditText of the window and clicks the button whose text is exactly
     * "发送". It then waits until the text shows anywhere in the window, which means the message is
     * on screen.
     */
    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class, null).setText(text);
        find(root, Button.class, "发送").performClick();
        waitUntil(() -> shows(root, text));
    }

    /**
     * Presses the positive button of the most recent AlertDialog, so it must follow the click that
     * opened the dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Makes a group through GroupApi directly, skipping the screens, with doctor03 as owner and
     * user 102 as its member. The one-element array lets the anonymous callback hand the result
     * out, and the wait blocks until onSuccess has run. doctor03 stays signed in afterwards, and
     * the caller relies on that or signs in again.
     */
    private static String createGroupOfDoctor03With102(String name) {
        login("doctor03", "123456");
        GroupBean[] made = new GroupBean[1];
        GroupApi.createGroup("102", name, "", new HttpCallback2<HttpResult<GroupBean>>() {
            @Override
            public void onSuccess(HttpResult<GroupBean> result) {
                made[0] = result.getData();
            }
        });
        waitUntil(() -> made[0] != null);
        return name;
    }

    @Test
    public void workgroupListsTheConversationAColleagueStarts() {
        login("doctor01", "123456");
        MainActivity_Doctor main = workgroup(0);
        // Waits until the IM client has connected as user 101, so the delivered message reaches
        // this account's conversation list.
        waitUntil(() -> "101".equals(RongIMClient.getInstance().getCurrentUserId()));
        String text = "周三下午会诊 " + System.nanoTime();
        // Builds a private text message from user 102 and hands it to the IM kit as if it had just
        // arrived.
        Message message = Message.obtain("102", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setSenderUserId("102");
        RongIM.getInstance().deliverMessage(message);
        View list = page(main, ConversationListFragment.class);
        // Needs both the text and the sender's display name, so the list must have turned user id
        // 102 into a name.
        waitUntil(() -> shows(list, text) && shows(list, "李医生"));
    }

    @Test
    public void chatWithAColleagueFromTheColleagueList() {
        login("doctor01", "123456");
        MainActivity_Doctor main = workgroup(1);
        tapRow(page(main, FriendFragment.class).findViewById(R.id.rv), e -> "李医生".equals(((ExpertBean) e).getName()));
        ConversationActivity chat = chat(started(main));
        assertTrue(shows(chat.getWindow().getDecorView(), "李医生"));
        // the chat's buttons are the app's extension module's: picture and location
        assertNotNull(find(chat.getWindow().getDecorView(), Button.class, "位置"));
        send(chat, "请看一下3床的量表 " + System.nanoTime());
    }

    @Test
    public void chatInAGroupShowsTheMembersNames() {
        login("doctor01", "123456");
        MainActivity_Doctor main = workgroup(2);
        tapRow(page(main, GroupFragment.class).findViewById(R.id.rv), g -> "心理科工作组".equals(((GroupBean) g).getGroupName()));
        ConversationActivity chat = chat(started(main));
        String text = "本周病例讨论 " + System.nanoTime();
        send(chat, text);
        // The group's chat shows another member's name, not only the sender's own message.
        waitUntil(() -> shows(chat.getWindow().getDecorView(), "王医生"));
    }

    @Test
    public void createAGroupFromChosenColleagues() {
        login("doctor03", "123456");
        MainActivity_Doctor main = workgroup(0);
        // The right-hand title icon on page 0 starts SelectFriendsActivity.
        page(main, ChartFragment.class).findViewById(R.id.title_right_image_one).performClick();
        SelectFriendsActivity select = Robolectric.buildActivity(SelectFriendsActivity.class, started(main)).setup().get();
        tapRow(select.findViewById(R.id.rv), e -> "李医生".equals(((ExpertBean) e).getName()));
        tapRow(select.findViewById(R.id.rv), e -> "王医生".equals(((ExpertBean) e).getName()));
        // Continues to CreateGroupActivity with the two chosen colleagues.
        select.findViewById(R.id.title_right_text).performClick();
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, started(select)).setup().get();
        // The modulo keeps the suffix to at most five digits, for example …123456789 % 100000 =
        // 56789.
        String name = "睡眠门诊小组" + System.nanoTime() % 100000;
        ((EditText) create.findViewById(R.id.create_groupname)).setText(name);
        create.findViewById(R.id.title_right_text).performClick();
        // After success, both the create screen and the select screen under it finish.
        waitUntil(() -> create.isFinishing() && select.isFinishing());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The create screen's last start is the new group's chat.
        ConversationActivity chat = chat(started(create));
        assertTrue(shows(chat.getWindow().getDecorView(), name));
        chat.findViewById(R.id.title_right_image_one).performClick();
        // The detail screen starts only after asynchronous work, so the test waits with peek,
        // which leaves the intent queued for started(chat).
        waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, started(chat)).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.group_displayname_text)).getText().toString());
        // 3 = the creator plus the two chosen colleagues.
        waitUntil(() -> "3人".contentEquals(((TextView) detail.findViewById(R.id.group_member_size)).getText()));
    }

    @Test
    public void aGroupNeedsAColleagueAndANameOfTwoCharacters() {
        login("doctor03", "123456");
        // Built without extras, so no colleague is chosen and confirming must refuse.
        SelectFriendsActivity select = Robolectric.buildActivity(SelectFriendsActivity.class).setup().get();
        select.findViewById(R.id.title_right_text).performClick();
        assertEquals("请至少邀请一位好友创建群组", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(select).getNextStartedActivity() == null);

        // "key_1" carries the chosen ids; one id passes the colleague rule, so only the name rules
        // are left to test.
        Intent withOne = new Intent().putStringArrayListExtra("key_1", new java.util.ArrayList<>(List.of("102")));
        CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, withOne).setup().get();
        View ok = create.findViewById(R.id.title_right_text);
        ok.performClick();
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.create_groupname)).setText("组");
        ok.performClick();
        assertEquals("群名称不能少于2个字", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(create.isFinishing());
    }

    @Test
    public void ownerSeesTheMembersAndDismissesTheGroup() {
        String name = createGroupOfDoctor03With102("解散测试组" + System.nanoTime() % 100000);
        // The helper left doctor03, the owner, signed in.
        MainActivity_Doctor main = workgroup(2);
        RecyclerView groups = page(main, GroupFragment.class).findViewById(R.id.rv);
        tapRow(groups, g -> name.equals(((GroupBean) g).getGroupName()));
        ConversationActivity chat = chat(started(main));
        chat.findViewById(R.id.title_right_image_one).performClick();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, started(chat)).setup().get();
        // The owner gets no quit row.
        assertEquals(View.GONE, detail.findViewById(R.id.group_quit).getVisibility());

        detail.findViewById(R.id.group_member_size_item).performClick();
        ShadowLooper.idleMainLooper();
        TotalGroupMemberActivity members = Robolectric.buildActivity(TotalGroupMemberActivity.class, started(detail)).setup().get();
        RecyclerView rv = members.findViewById(R.id.rv);
        // 2 members: the owner and user 102.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        // Goes back to the detail screen, which is still alive.
        detail.findViewById(R.id.group_dismiss).performClick();
        confirm();
        waitUntil(detail::isFinishing);
        assertEquals("您已解散该群", ShadowToast.getTextOfLatestToast());
        // The group list of the earlier home screen refreshes and drops the dismissed group.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().stream()
                .noneMatch(g -> name.equals(((GroupBean) g).getGroupName())));
    }

    @Test
    public void aMemberMayOnlyQuitTheGroup() {
        String name = createGroupOfDoctor03With102("退出测试组" + System.nanoTime() % 100000);
        // Signs in as doctor02, who must be the member the helper added, or the group would not be
        // listed.
        login("doctor02", "123456");
        MainActivity_Doctor main = workgroup(2);
        tapRow(page(main, GroupFragment.class).findViewById(R.id.rv), g -> name.equals(((GroupBean) g).getGroupName()));
        ConversationActivity chat = chat(started(main));
        chat.findViewById(R.id.title_right_image_one).performClick();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, started(chat)).setup().get();
        // A member gets no dismiss row.
        assertEquals(View.GONE, detail.findViewById(R.id.group_dismiss).getVisibility());
        detail.findViewById(R.id.group_quit).performClick();
        confirm();
        waitUntil(detail::isFinishing);
        assertEquals("您已退出该群", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickedOfflineBringsTheLoginScreenWithItsMessage() throws Exception {
        login("doctor01", "123456");
        waitUntil(() -> "101".equals(RongIMClient.getInstance().getCurrentUserId()));
        // The app makes its Application once a process; Robolectric makes one a test, so the IM
        // listener is set up again for this test's application, as the app's start does.
        java.lang.reflect.Field instance = RongImManager.class.getDeclaredField("instance");
        // The field is static, so set(null, null) takes null as its target and clears the stored
        // instance before init runs again.
        instance.setAccessible(true);
        instance.set(null, null);
        RongImManager.init(RuntimeEnvironment.getApplication());
        // Triggers the kicked-offline event that the listener set up above receives.
        RongIMClient.kickOfflineByOtherClient();
        // The listener starts LoginActivity from the application, so the intent is recorded there
        // and not on an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Runs the login screen's lifecycle through destroy; the toast checked next is shown
        // within that lifecycle.
        Robolectric.buildActivity(LoginActivity.class, intent).setup().pause().stop().destroy();
        assertEquals("您的账户已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}
