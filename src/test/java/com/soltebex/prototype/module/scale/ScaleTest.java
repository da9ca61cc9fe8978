/*
 * Checks three scale flows under Robolectric: a patient self-test answered on its H5 page, a
 * doctor's read-only view of a scale from scale management, and a patient choosing an expert
 * before a professional test opens. Each test signs in first, builds its starting screen with
 * setup(), waits for server data with waitUntil, then follows the start intent into a web screen.
 * The checks read the loaded URL's query parameters, the HTML that get() fetches, and, for the
 * self-test, the answer submitTestPage returns.
 */
package com.soltebex.prototype.module.scale;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.questionnaire.Screens.click;
import static com.soltebex.prototype.module.questionnaire.Screens.count;
import static com.soltebex.prototype.module.questionnaire.Screens.get;
import static com.soltebex.prototype.module.questionnaire.Screens.loadedUrl;
import static com.soltebex.prototype.module.questionnaire.Screens.open;
import static com.soltebex.prototype.module.questionnaire.Screens.param;
import static com.soltebex.prototype.module.questionnaire.Screens.row;
import static com.soltebex.prototype.module.questionnaire.Screens.submitTestPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.questionnaire.Screens;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.disease.activity.TestMoreActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.scale.activity.ExpertSelectListActivity;
import com.soltebex.prototype.module.scale.activity.ScaleManagementActivity;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.txutils.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Self-tests and the doctor's scale review, a professional test with a chosen expert,
 * against the backend stand-in and its H5 test pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    /**
     * Runs once for the class, so all three tests share the same running backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @org.junit.Rule
    public final FreshScreens freshScreens = new FreshScreens();

    @Test
    public void patientTakesASelfTestOnItsPageAndTheScoreIsKept() throws Exception {
        Screens.signIn(false, "patient02", "123456");
        TestMoreActivity more = Robolectric.buildActivity(TestMoreActivity.class).setup().get();
        ViewPager tabs = more.findViewById(R.id.vp);
        // The pager gets its adapter only once categories load, and exactly two are expected; a
        // different count from the server fails the wait.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);  // 情绪, 睡眠
        // The rows of rv load after the tabs, so they get a wait of their own.
        RecyclerView list = more.findViewById(R.id.rv);
        waitUntil(() -> count(list) > 0);
        assertEquals("情绪自评", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        // Clicking the whole row, not one of its child views, opens the test page.
        click(row(list, 0));

        TestWebViewActivity page = open(more, TestWebViewActivity.class);
        String url = loadedUrl(page);
        // The URL must begin with the tx.base.url system property plus the self-test page path;
        // passing the URL as the message shows it on a mismatch.
        assertTrue(url, url.startsWith(System.getProperty("tx.base.url") + "patient/1116/testSelf/testSelf.html"));
        assertEquals("1", param(url, "type"));
        assertTrue(get(url).contains("难以停止担心"));
        // vId is passed empty here, unlike the follow-up flow, and the answers "1,1,1" must yield
        // a result containing "轻度焦虑".
        String answer = submitTestPage(page, param(url, "token"), param(url, "qId"), "", "1,1,1");
        assertTrue(answer, answer.contains("轻度焦虑"));
        // The page must finish once submitTestPage has handed the answer to its messageApp bridge.
        assertTrue(page.isFinishing());
    }

    @Test
    public void doctorReviewsAScaleReadOnlyFromScaleManagement() throws Exception {
        Screens.signIn(true, "doctor01", "123456");
        ScaleManagementActivity scales = Robolectric.buildActivity(ScaleManagementActivity.class).setup().get();
        assertEquals("量表管理", ((TextView) scales.findViewById(R.id.title_name)).getText().toString());
        waitUntil(() -> count(scales.findViewById(R.id.rv)) > 0);  // the list comes with its category's tab
        // The first scale's row opens the general TxWebViewActivity, not TestWebViewActivity as
        // the self-test does.
        click(row(scales.findViewById(R.id.rv), 0));

        TxWebViewActivity page = open(scales, TxWebViewActivity.class);
        String url = loadedUrl(page);
        assertEquals("3", param(url, "type"));
        // The HTML must contain "disabled" and must not contain "submitTest()", which is how this
        // test tells the page cannot be answered.
        String html = get(url);
        assertTrue(html.contains("disabled"));
        assertFalse(html.contains("submitTest()"));
    }

    @Test
    public void patientChoosesAnExpertForAProfessionalTest() {
        Screens.signIn(false, "patient02", "123456");
        // The screen is started with a TestBean in the "data" extra; its qId 302 must come back in
        // the test page URL.
        TestBean test = new TestBean();
        test.setQId(302);
        test.setName("睡眠自评");
        ExpertSelectListActivity choose = Robolectric.buildActivity(ExpertSelectListActivity.class,
                new Intent().putExtra("data", (java.io.Serializable) test)).setup().get();
        TextView confirm = choose.findViewById(R.id.title_right_text);
        click(confirm);
        // Confirming before any expert is picked only shows a toast and keeps the screen open.
        assertEquals("请选择专家...", ShadowToast.getTextOfLatestToast());

        RecyclerView list = choose.findViewById(R.id.rv);
        // Exactly three experts are expected from the server.
        waitUntil(() -> count(list) == 3);
        click(row(list, 0));
        // Picking one expert puts the selected count into the confirm button's text.
        assertEquals("(已选1)确定", confirm.getText().toString());
        click(confirm);
        TestWebViewActivity page = open(choose, TestWebViewActivity.class);
        String url = loadedUrl(page);
        // The test page URL carries the bean's qId, the current session token and, at its end,
        // doctorId=101 for the first row's expert.
        assertEquals("302", param(url, "qId"));
        assertEquals(UserSession.getInstance().getToken(), param(url, "token"));
        assertTrue(url, url.endsWith("&doctorId=101"));
        // The expert screen closes itself once it has started the test page.
        assertTrue(choose.isFinishing());
    }
}
