/*
 * Exercises the article screens through Robolectric against TestBackend: the category pager and
 * its lists, an article's detail page with collecting and uncollecting, and a doctor publishing an
 * article. The list and text lookups come from CommunityTest, and openArticle and chooseType wrap
 * the taps a user makes to reach a detail screen or pick an article type. Because lists, details
 * and types load asynchronously, each step waits with waitUntil. After each test the main looper
 * is idled and the app's screens are closed, so one test's pending clicks and screens do not leak
 * into the next.
 */
package com.soltebex.prototype.module.article;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.community.CommunityTest.row;
import static com.soltebex.prototype.module.community.CommunityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.article.activity.ArticleActivity;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.article.activity.EditArticleActivity;
import com.soltebex.prototype.module.article.activity.PublishArticleActivity;
import com.soltebex.prototype.module.community.CommunityTest;

import com.soltebex.txutils.util.AppManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Articles by category, an article and its collection, a doctor's articles and a new
 * one, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * Runs once before any test in the class, so all tests here share one backend and its data.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Lets the debounced ButterKnife clicks take clicks again, and closes this test's screens. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        AppManager.getInstance().exitApp();
    }

    /** The list on the page of the pager that shows {@code title}. */
    private static RecyclerView pageWith(ViewPager vp, String title) {
        // A one-element array lets the lambda below hand its result out, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        waitUntil(() -> {
            // Only pages the pager has already created are its children, so the loop is retried
            // until the list holding the title has loaded.
            for (int i = 0; i < vp.getChildCount(); i++) {
                RecyclerView rv = vp.getChildAt(i).findViewById(R.id.rv);
                if (rv != null && texts(rv, R.id.tvTitle).contains(title)) {
                    found[0] = rv;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the articles screen and taps the article, as a user does; the detail screen it starts. */
    private static ArticleDetailActivity openArticle(String title) {
        // The key_1 extra is the same value the category test passes; it is what opens the
        // screen's article pager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("key_1", "文章");
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // Finds the list that holds the title, then the row showing it, and taps it so the screen
        // records a detail intent.
        row(pageWith(articles.findViewById(R.id.vp), title), R.id.tvTitle, title).performClick();
        Intent next = shadowOf(articles).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        // The detail content loads asynchronously; the title showing means the article has
        // arrived.
        waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));
        return detail;
    }

    /** Taps the type field until the loaded types show, then picks one. */
    private static void chooseType(EditArticleActivity edit, int index) {
        // Clears the latest dialog so the check below is true only for a dialog opened by one of
        // these taps.
        ShadowDialog.reset();
        // Types load asynchronously, so early taps may open nothing; each round idles the looper
        // and taps again until the chooser appears.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            edit.findViewById(R.id.et_type).performClick();
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
        });
        ViewGroup list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The dialog list has no real window, so it is measured at an exact 480 by 2000 and laid
        // out by hand to create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // index is a child position among laid-out rows, which matches the item position only
        // while all rows fit in 2000 pixels.
        list.getChildAt(index).performClick();
    }

    @Test
    public void articlesScreenHasATabACategoryListingItsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("key_1", "文章");
        ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        ViewPager vp = articles.findViewById(R.id.vp);
        // The backend serves two categories, so the pager is ready once its adapter reports two
        // pages.
        waitUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        assertEquals("心理科普", vp.getAdapter().getPageTitle(0).toString());
        RecyclerView first = pageWith(vp, "如何识别焦虑情绪");
        assertTrue(texts(first, R.id.tvTitle).contains("运动与情绪"));
        // This title belongs to the other category, so it must not show on the first page's list.
        assertFalse(texts(first, R.id.tvTitle).contains("睡眠门诊正式开诊"));
        assertTrue(((TextView) row(first, R.id.tvTitle, "运动与情绪").findViewById(R.id.tvPublicer)).getText()
                .toString().contains("王医生"));
    }

    @Test
    public void articleShowsItsHtmlAndIsCollectedAndUncollected() throws Exception {
        CommunityTest.signInAsNewPatient();
        ArticleDetailActivity detail = openArticle("睡眠门诊正式开诊");
        // The body is loaded as HTML data into the WebView, so the test reads the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webContent)).getLastLoadDataWithBaseURL().data.contains("每周二全天"));
        assertEquals("作者：李医生", ((TextView) detail.findViewById(R.id.tvPublisher)).getText().toString());

        TextView love = detail.findViewById(R.id.tvLove);
        love.performClick();
        // Collecting goes through the backend; the label changes only once the request succeeds.
        waitUntil(() -> "已收藏".contentEquals(love.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Lets the debounced click listener re-enable before the next screen is tapped.
        ShadowLooper.idleMainLooper();

        // A freshly opened detail screen must show the collected state read back from the backend,
        // not from the first screen.
        TextView again = openArticle("睡眠门诊正式开诊").findViewById(R.id.tvLove);
        waitUntil(() -> "已收藏".contentEquals(again.getText()));
        again.performClick();
        waitUntil(() -> "收藏".contentEquals(again.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorWritesAnArticleAndSeesItInTheirList() {
        TestBackend.login(true, "doctor03", "123456");
        PublishArticleActivity mine = Robolectric.buildActivity(PublishArticleActivity.class).setup().get();
        TextView sum = mine.findViewById(R.id.tv_sum);
        // The total is filled in after the articles load, so its prefix showing means the count is
        // ready.
        waitUntil(() -> sum.getText().toString().startsWith("文章总数："));
        // Drops every non-digit so "文章总数：5篇" parses to 5.
        int before = Integer.parseInt(sum.getText().toString().replaceAll("[^0-9]", ""));
        mine.findViewById(R.id.tv_publish).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(EditArticleActivity.class.getName(), next.getComponent().getClassName());

        EditArticleActivity edit = Robolectric.buildActivity(EditArticleActivity.class, next).setup().get();
        // The suffix of up to five digits keeps the title distinct from those left in the shared
        // backend by earlier runs.
        String title = "门诊须知" + System.nanoTime() % 100000;
        ((TextView) edit.findViewById(R.id.et_title)).setText(title);
        // Index 1 is the second type in the chooser, which the next line checks by its label.
        chooseType(edit, 1);
        assertEquals("医院动态", ((TextView) edit.findViewById(R.id.et_type)).getText().toString());
        ((RichEditor) edit.findViewById(R.id.editor)).setHtml("<p>请提前十分钟到达。</p>");
        edit.findViewById(R.id.title_right_text).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        // The list screen stays open under the editor and must refresh to show one more article
        // and the new title.
        waitUntil(() -> sum.getText().toString().equals("文章总数：" + (before + 1) + "篇"));
        waitUntil(() -> texts(mine.findViewById(R.id.rv), R.id.tv_title).contains(title));
    }

    @Test
    public void articleWithoutTitleTypeOrTextIsRefused() {
        TestBackend.login(true, "doctor03", "123456");
        EditArticleActivity edit = Robolectric.buildActivity(EditArticleActivity.class).setup().get();
        View publish = edit.findViewById(R.id.title_right_text);
        // The rules run in order title, type, body; each tap reports only the first one still
        // unmet.
        publish.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.et_title)).setText("标题");
        publish.performClick();
        assertEquals("请选择文章类型", ShadowToast.getTextOfLatestToast());
        // Index 0 is enough here; only the presence of a type matters for this rule.
        chooseType(edit, 0);
        publish.performClick();
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
        // No rule passed on the last tap, so the editor stays open.
        assertFalse(edit.isFinishing());
    }
}
