/*
 * Robolectric tests of the patient community: the category pages on the home tab, the "my posts"
 * list, the post detail with its comments, the reply and publish screens with album picks, likes,
 * and the validation toasts. Each test signs in as an existing patient, as a newly registered one,
 * or not at all. It builds screens directly from their intents and polls with waitUntil for data
 * loaded from the backend. The helpers lay RecyclerViews out at a fixed size and read row texts,
 * so rows can be found by what they show. Tests that write data first register a new patient, so
 * "my posts" and the like state start from that patient's empty record.
 */
package com.soltebex.prototype.module.community;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltebex.prototype.AlbumPicks;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.community.activity.CommunityDetailActivity;
import com.soltebex.prototype.module.community.activity.CommunityListActivity;
import com.soltebex.prototype.module.community.activity.CommunityPublishActivity;
import com.soltebex.prototype.module.community.activity.CommunityReplyActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.questionnaire.Screens;

import com.soltebex.txutils.util.AppManager;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The community's posts, replies and likes, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Starts the backend once before any test in the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Lets the debounced ButterKnife clicks take clicks again, and closes this test's screens. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        // Closes the activities AppManager tracks, so the next test begins with none open.
        AppManager.getInstance().exitApp();
    }

    /** Registers a patient of this test's own and signs in as it. */
    public static void signInAsNewPatient() throws Exception {
        // The time-based name gives every call an account no earlier test has used.
        String name = "c" + System.nanoTime();
        // Registers the account with a form POST to user/signInSickUser under the base URL held in
        // the system property tx.base.url.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tx.base.url") + "user/signInSickUser")
                .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // try-with-resources closes the body stream, which completes the request before the
        // response code is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("loginName=" + name + "&passWord=123456").getBytes(StandardCharsets.UTF_8));
        }
        // Only the status is checked; the response body is not read.
        assertEquals(200, c.getResponseCode());
        TestBackend.login(false, name, "123456");
    }

    /** The rows a user sees in the list: laid out, as on the screen. */
    public static List<View> rows(RecyclerView rv) {
        // EXACTLY 480×8000 lays out and attaches every row that fits in 8000 px. Only attached
        // rows are returned, in layout order, so a row below that height would not be seen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    public static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(rv)) {
            // Rows without the view, such as an add-picture cell, are skipped.
            TextView t = row.findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The row whose view {@code id} shows {@code text}. */
    public static View row(RecyclerView rv, int id, String text) {
        // The text must match exactly; on failure, the message lists every text seen in that
        // column.
        for (View row : rows(rv)) {
            TextView t = row.findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv, id));
    }

    /**
     * Keeps only the digits of the label and parses them, for example "共3条评论" → 3 and "12赞" → 12.
     * A label without digits gives 0. Digits from separate numbers run together, so "1/2" → 12,
     * and more than ten digits throws NumberFormatException.
     */
    private static int count(CharSequence label) {
        String digits = label.toString().replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Taps the fourth tab (index 3) and waits until the category pager's adapter, loaded from the
     * backend, has its 2 pages.
     */
    private static MainActivity communityTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager vp = main.findViewById(R.id.vpCate);
        waitUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        return main;
    }

    private static RecyclerView postList(MainActivity main, String title) {
        // findViewById searches depth-first, so this is the first rv under vpCate, the one on the
        // first category page.
        RecyclerView rv = main.findViewById(R.id.vpCate).findViewById(R.id.rv);
        waitUntil(() -> texts(rv, R.id.tvTitle).contains(title));
        return rv;
    }

    /**
     * Opens the detail of the post whose id goes in "key_1", then waits until the loaded title
     * appears.
     */
    private static CommunityDetailActivity detail(String cId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra("key_1", cId);
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class, intent).setup().get();
        waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        return detail;
    }

    @Test
    public void eachCategoryPageListsItsOwnPostsAndTheTabShowsItsModerator() {
        MainActivity main = communityTab();
        ViewPager vp = main.findViewById(R.id.vpCate);
        // Waits until both pages are attached and each lists at least one title, because each
        // loads on its own.
        waitUntil(() -> vp.getChildCount() == 2 && !texts(vp.getChildAt(0).findViewById(R.id.rv), R.id.tvTitle).isEmpty()
                && !texts(vp.getChildAt(1).findViewById(R.id.rv), R.id.tvTitle).isEmpty());
        // The exact one-element lists show that each page holds only its own category's post.
        assertEquals(List.of("考前焦虑的三个小方法"), texts(vp.getChildAt(0).findViewById(R.id.rv), R.id.tvTitle));  // 情绪
        assertEquals(List.of("最近总是睡不好"), texts(vp.getChildAt(1).findViewById(R.id.rv), R.id.tvTitle));  // 睡眠
        assertEquals("社区版主: 王医生", ((TextView) main.findViewById(R.id.hoster)).getText().toString());
        vp.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The moderator header shows on the first category only.
        assertEquals(View.GONE, main.findViewById(R.id.hostroot).getVisibility());
    }

    @Test
    public void myPostsListsOnlyMineAndOpensDetailAndReply() {
        TestBackend.login(false, "patient01", "123456");
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> texts(rv, R.id.tvTitle).contains("最近总是睡不好"));
        // Another patient's post is not listed.
        assertFalse(texts(rv, R.id.tvTitle).contains("考前焦虑的三个小方法"));

        View row = row(rv, R.id.tvTitle, "最近总是睡不好");
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row click passes the post id "311" in "key_1".
        assertEquals("311", next.getStringExtra("key_1"));
        // Lets the debounced click handling release before the reply label is tapped; without
        // this, the second tap would be ignored.
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.tvReply).performClick();
        assertEquals(CommunityReplyActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postDetailShowsRepliesAndTakesAComment() throws Exception {
        // A new patient comments, and the count is read before posting, so the check is relative.
        signInAsNewPatient();
        CommunityDetailActivity detail = detail("311", "最近总是睡不好");
        RecyclerView replies = detail.findViewById(R.id.rvComment);
        waitUntil(() -> texts(replies, R.id.tvContent).contains("睡前一小时别看手机，试试看。"));
        int comments = count(((TextView) detail.findViewById(R.id.tvCommentCount)).getText());

        String comment = "我也试试 " + System.nanoTime();
        ((TextView) detail.findViewById(R.id.edtComment)).setText(comment);
        detail.findViewById(R.id.tvComment).performClick();
        waitUntil(() -> texts(replies, R.id.tvContent).contains(comment));
        assertEquals("评论发送成功", ShadowToast.getTextOfLatestToast());
        // The label goes up by exactly one, for example 4 → "共5条评论".
        assertEquals("共" + (comments + 1) + "条评论", ((TextView) detail.findViewById(R.id.tvCommentCount)).getText().toString());
    }

    @Test
    public void replyWithAPictureIsSentAndShownUnderThePost() throws Exception {
        signInAsNewPatient();
        AlbumPicks.phoneHolds(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityReplyActivity.class)
                .putExtra("key_1", "312");
        CommunityReplyActivity reply = Robolectric.buildActivity(CommunityReplyActivity.class, intent).setup().get();
        RecyclerView pictures = reply.findViewById(R.id.rcvImages);
        rows(pictures).get(0).performClick();  // the add cell
        AlbumPicks.pick(reply, 1);
        assertEquals(2, rows(pictures).size());  // the picture, then the add cell
        String text = "谢谢分享 " + System.nanoTime();
        ((TextView) reply.findViewById(R.id.edtContent)).setText(text);
        reply.findViewById(R.id.tvPublic).performClick();
        // The reply screen finishes itself once the reply is sent.
        waitUntil(reply::isFinishing);
        assertEquals("评论发送成功", ShadowToast.getTextOfLatestToast());

        RecyclerView replies = detail("312", "考前焦虑的三个小方法").findViewById(R.id.rvComment);
        waitUntil(() -> texts(replies, R.id.tvContent).contains(text));
        JsonObject stored = null;
        // Reads post 312's stored replies straight from the backend and keeps the one whose
        // content is this test's text; a later match replaces an earlier one.
        for (JsonElement r : JsonParser.parseString(Screens.post("communityNews/getCommunityNewsDetail", "cId=312"))
                .getAsJsonObject().getAsJsonArray("reply")) {
            if (text.equals(r.getAsJsonObject().get("content").getAsString())) {
                stored = r.getAsJsonObject();
            }
        }
        String picture = stored.get("purls").getAsString();  // the uploaded picture, served back
        // A non-null bitmap shows that the URL serves bytes that decode as an image.
        assertNotNull(BitmapFactory.decodeStream(new URL(picture).openStream()));
    }

    @Test
    public void publishedPostShowsInMyPostsWithAtMostThreePictures() throws Exception {
        signInAsNewPatient();
        AlbumPicks.phoneHolds(4);
        CommunityPublishActivity publish = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        rows(publish.findViewById(R.id.rcvImages)).get(0).performClick();
        // Four picks are tried while the limit is three.
        AlbumActivity album = AlbumPicks.pick(publish, 4);
        // The expected toast is built from the album library's own plural resource with quantity
        // 3, so it matches the library's wording.
        assertEquals(album.getResources().getQuantityString(com.yanzhenjie.album.R.plurals.album_check_image_limit, 3, 3),
                ShadowToast.getTextOfLatestToast());  // the fourth is refused
        String title = "新帖" + System.nanoTime() % 100000;
        ((TextView) publish.findViewById(R.id.edtTitle)).setText(title);
        ((TextView) publish.findViewById(R.id.edtContent)).setText("第一次来，大家好。");
        publish.findViewById(R.id.title_right_text).performClick();
        waitUntil(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        CommunityListActivity mine = Robolectric.buildActivity(CommunityListActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.rv);
        // The new patient's list must be exactly the new post.
        waitUntil(() -> texts(rv, R.id.tvTitle).equals(List.of(title)));
        // Three picture views, the limit, not four.
        assertEquals(3, ((ViewGroup) rows(rv).get(0).findViewById(R.id.ngvImages)).getChildCount());
    }

    @Test
    public void likesOfAPostAndOfAReplyChangeTheCountAndStay() throws Exception {
        signInAsNewPatient();
        RecyclerView posts = postList(communityTab(), "考前焦虑的三个小方法");
        TextView like = row(posts, R.id.tvTitle, "考前焦虑的三个小方法").findViewById(R.id.tvLike);
        // The count before the tap, for example "5" → 5; after the tap it must read 6.
        int likes = count(like.getText());
        like.performClick();
        waitUntil(() -> count(like.getText()) == likes + 1);
        // Selected marks the post as liked by this patient.
        assertTrue(like.isSelected());
        // A freshly built tab reloads from the backend, so the count and the selection must have
        // been saved, not only changed on screen.
        TextView again = row(postList(communityTab(), "考前焦虑的三个小方法"), R.id.tvTitle, "考前焦虑的三个小方法")
                .findViewById(R.id.tvLike);
        assertEquals(likes + 1, count(again.getText()));
        assertTrue(again.isSelected());

        RecyclerView replies = detail("311", "最近总是睡不好").findViewById(R.id.rvComment);
        waitUntil(() -> texts(replies, R.id.tvContent).contains("睡前一小时别看手机，试试看。"));
        TextView replyLike = row(replies, R.id.tvContent, "睡前一小时别看手机，试试看。").findViewById(R.id.tvLike);
        int replyLikes = count(replyLike.getText());
        replyLike.performClick();
        // The reply's like label has the form N赞, for example 2 → "3赞".
        waitUntil(() -> (replyLikes + 1 + "赞").contentEquals(replyLike.getText()));
        // Reopening the detail reloads the replies, which checks that the reply like was saved.
        RecyclerView reloaded = detail("311", "最近总是睡不好").findViewById(R.id.rvComment);
        waitUntil(() -> texts(reloaded, R.id.tvContent).contains("睡前一小时别看手机，试试看。"));
        assertEquals(replyLikes + 1 + "赞", ((TextView) row(reloaded, R.id.tvContent, "睡前一小时别看手机，试试看。")
                .findViewById(R.id.tvLike)).getText().toString());
    }

    @Test
    public void loggedOutLikeAndPublishGoToLogin() {
        RecyclerView posts = postList(communityTab(), "考前焦虑的三个小方法");
        // A like tap with no patient signed in starts LoginActivity from the application.
        row(posts, R.id.tvTitle, "考前焦虑的三个小方法").findViewById(R.id.tvLike).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        CommunityPublishActivity publish = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        // Without a signed-in user, the publish screen finishes during setup and starts login.
        assertTrue(publish.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrShortTitleAndTextShowTheRules() throws Exception {
        signInAsNewPatient();
        CommunityPublishActivity publish = Robolectric.buildActivity(CommunityPublishActivity.class).setup().get();
        TextView title = publish.findViewById(R.id.edtTitle);
        TextView content = publish.findViewById(R.id.edtContent);
        View send = publish.findViewById(R.id.title_right_text);
        // The rules are checked in order: empty title, title of 3–20 characters, empty content,
        // content of 3–1000 characters. A click shows only the first rule that fails, so the
        // fields are filled one step at a time.
        send.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("短");
        send.performClick();
        assertEquals("标题应为3-20个字", ShadowToast.getTextOfLatestToast());
        title.setText("一个标题");
        send.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("嗯");
        send.performClick();
        assertEquals("内容应为3-1000个字", ShadowToast.getTextOfLatestToast());
        // None of the refusals closes the screen.
        assertFalse(publish.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityReplyActivity.class)
                .putExtra("key_1", "311");
        CommunityReplyActivity reply = Robolectric.buildActivity(CommunityReplyActivity.class, intent).setup().get();
        reply.findViewById(R.id.tvPublic).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Idling lets the debounced click handling release; without it, the next tap would be
        // ignored and the previous toast would remain.
        ShadowLooper.idleMainLooper();
        ((TextView) reply.findViewById(R.id.edtContent)).setText("好");
        reply.findViewById(R.id.tvPublic).performClick();
        assertEquals("评论内容应为3-1000个字", ShadowToast.getTextOfLatestToast());

        CommunityDetailActivity detail = detail("311", "最近总是睡不好");
        detail.findViewById(R.id.tvComment).performClick();
        // The detail screen's comment box uses its own empty-text message, unlike the reply
        // screen's.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((TextView) detail.findViewById(R.id.edtComment)).setText("好");
        detail.findViewById(R.id.tvComment).performClick();
        assertEquals("评论内容应为3-1000个字", ShadowToast.getTextOfLatestToast());
    }
}
