/*
 * Opens a psychologist article page through Robolectric against the test backend and checks
 * reading, collecting and sharing. `open` builds the page for an id and waits until both its title
 * and the collect status have come back. The same article is opened twice, so the second page
 * shows the collect state saved on the backend. Sharing goes through OnekeyShare, which hands an
 * ACTION_SEND inside a chooser to the system, so the test reads the share from the started chooser
 * intent.
 */
package com.soltebex.prototype.module.v3psychologist;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.community.CommunityTest;
import com.soltebex.prototype.module.v3psychologist.activity.V3PsychologistDetailActivity;

import com.soltebex.txutils.util.AppManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A psychologist's page, collected and shared, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychologistTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Lets the debounced ButterKnife clicks take clicks again, and closes this test's screens. */
    @After
    public void idle() {
        // Idling first runs the debouncer's posted re-enable, along with any other main-looper
        // work pending, before the screens close.
        ShadowLooper.idleMainLooper();
        AppManager.getInstance().exitApp();
    }

    private static V3PsychologistDetailActivity open(long id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3PsychologistDetailActivity.class)
                .putExtra("key_1", id);
        V3PsychologistDetailActivity page = Robolectric.buildActivity(V3PsychologistDetailActivity.class, intent)
                .setup().get();
        waitUntil(() -> title.contentEquals(((TextView) page.findViewById(R.id.tvTitle)).getText()));
        // The page makes two requests, so waiting for the title alone would not cover the collect
        // icon that callers check.
        TestBackend.answered();  // the collect status as well
        return page;
    }

    private static int icon(ImageView view) {
        // The shadow records which resource the drawable was made from, so the icon can be
        // compared with a drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void psychologistPageIsReadCollectedAndShared() throws Exception {
        // A new patient starts with the article not yet collected.
        CommunityTest.signInAsNewPatient();
        V3PsychologistDetailActivity page = open(701, "认识抑郁");
        assertTrue(((TextView) page.findViewById(R.id.tvPublisher)).getText().toString().endsWith("人阅读"));
        // The article body is put in the WebView with loadDataWithBaseURL, and the shadow keeps
        // the last data given.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webContent)).getLastLoadDataWithBaseURL().data
                .contains("抑郁不是软弱"));

        ImageView collect = page.findViewById(R.id.title_right_image_two);
        collect.performClick();
        waitUntil(() -> icon(collect) == R.drawable.v3_article_ic_collected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second page for the same article loads the collect status again from the backend, so
        // the collected icon there shows the collect was stored.
        ImageView reopened = open(701, "认识抑郁").findViewById(R.id.title_right_image_two);
        waitUntil(() -> icon(reopened) == R.drawable.v3_article_ic_collected);

        page.findViewById(R.id.title_right_image_one).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share's text is the page's text followed by the link, so it must begin with the
        // article title and include the article's link with its id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("认识抑郁"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("newsInfo.html?id=701&type=2"));
        // OnekeyShare reports completion as soon as the chooser starts, and the points toast comes
        // after the backend answers, so it is waited for rather than asserted at once.
        waitUntil(() -> "分享成功！已获得2积分".equals(ShadowToast.getTextOfLatestToast()));
    }
}
