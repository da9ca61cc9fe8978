/*
 * Walks the patient MainActivity tab by tab with Robolectric and TestBackend. It covers the home
 * feed's lists, banners and links, the self-test, consult and community pagers, and the Mine tab's
 * activity badge and sign-in. openTab builds a fresh activity and taps a tab by index, and count
 * reads a list's item count, giving 0 while the list is missing. No login is made for the class;
 * the last two tests set up their own user, one by creating a patient and applying to an activity
 * through the server.
 */
package com.soltebex.prototype.module.home;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.feature.consult.event.EapSignEvent;
import com.soltebex.prototype.module.appoint.AppointTest;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.main.fragment.patient.HomeFragment;
import com.soltebex.prototype.module.questionnaire.Screens;
import com.soltebex.prototype.module.v3activity.activity.ActivityList;
import com.soltebex.txutils_ui.setting.SettingItemView;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The patient's main screen, its tabs and their unread badges, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientMainTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Returns 0 while the list or its adapter is absent, so the waits below can poll it safely
     * before the feed loads.
     */
    private static int count(MainActivity main, int listId) {
        RecyclerView rv = main.findViewById(listId);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a tap on the tab, as a user does
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        // Idling lets the tab switch finish before the caller looks up the tab's views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void homeFeedShowsActivitiesArticlesPsychologistsAndQuestions() {
        MainActivity main = openTab(0);
        // All four feed sections must be filled together: three with exactly two items, the news
        // list with any.
        waitUntil(() -> count(main, R.id.v3_home_rv_hot_activity) == 2 && count(main, R.id.v3_home_rv_original_page) == 2
                && count(main, R.id.v3_home_rv_mental_expert) == 2 && count(main, R.id.rvNews) > 0);
    }

    @Test
    public void pullingTheHomeFeedDownShowsItsBannersAndDividersOnce() {
        MainActivity main = openTab(0);
        // The banner's ViewPager is the first child of sliderBanner.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.sliderBanner)).getChildAt(0);
        waitUntil(() -> banners.getAdapter().getCount() > 0 && count(main, R.id.v3_home_rv_hot_activity) == 2);
        // The count before the refresh; if the refresh added the banners again, the count compared
        // after it would differ.
        int shown = banners.getAdapter().getCount();
        // The home fragment is found by type among the activity's fragments and refreshed
        // directly.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                ((HomeFragment) page).onRefresh();  // as the swipe layout calls it
            }
        }
        TestBackend.answered();
        assertEquals(shown, banners.getAdapter().getCount());
        // Exactly one item decoration on the hot-activity list shows the refresh did not add its
        // divider a second time.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.v3_home_rv_hot_activity)).getItemDecorationCount());
    }

    @Test
    public void homeItemsAndMoreLinksOpenTheirScreens() {
        MainActivity main = openTab(0);
        waitUntil(() -> count(main, R.id.v3_home_rv_original_page) == 2);
        RecyclerView articles = main.findViewById(R.id.v3_home_rv_original_page);
        articles.measure(0, 0);
        // Measure and layout give row 0 a view holder to tap.
        articles.layout(0, 0, 320, 1000);
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ArticleDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.v3_tv_hot_activity_more).performClick();
        // Idling lets any posted start run before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selfTestTabHasAPageForEachCategory() {
        MainActivity main = openTab(1);
        waitUntil(() -> {
            ViewPager vp = main.findViewById(R.id.vp);
            // The pager or its adapter may be absent until the tab's data loads; two category
            // pages are expected.
            return vp != null && vp.getAdapter() != null && vp.getAdapter().getCount() == 2;
        });
    }

    @Test
    public void consultTabHasTeamEapAndExpertPagesAndAnEapSignSwitchesToEap() {
        MainActivity main = openTab(2);
        ViewPager vp = main.findViewById(R.id.vpConsult);
        assertEquals(3, vp.getAdapter().getCount());
        // Posting EapSignEvent on the default EventBus must move the consult pager to item 1.
        // Idling delivers any main-thread subscriber first.
        EventBus.getDefault().post(new EapSignEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void communityTabShowsOnePageACategory() {
        MainActivity main = openTab(3);
        waitUntil(() -> {
            ViewPager vp = main.findViewById(R.id.vpCate);
            return vp != null && vp.getAdapter() != null && vp.getAdapter().getCount() == 2;
        });
    }

    @Test
    public void anUnreadActivityReminderShowsOnTheHomeBarAndItsMineBadge() throws Exception {
        TestBackend.freshEventBus();  // no main screen of an earlier test reloads the counts
        // AppointTest.newPatient sets up a patient for this test alone, so the counts below start
        // from him.
        AppointTest.newPatient("reminded");
        // The raw JSON reply must contain errcode 0 for the apply to item 71.
        assertTrue(Screens.post("activity/apply", "id=71").contains("\"errcode\":0"));  // the server reminds him
        MainActivity main = openTab(4);
        TextView badge = ((SettingItemView) main.findViewById(R.id.v3_personal_btn_my_activity)).getTvRightTitle();
        // The badge is waited for, then must read 1, while the test badge stays INVISIBLE and the
        // home bar shows the same single message.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.INVISIBLE, ((SettingItemView) main.findViewById(R.id.v3_personal_btn_my_test)).getTvRightTitle().getVisibility());
        assertEquals("您有1条未读消息...", ((TextView) main.findViewById(R.id.v3_home_tv_msg)).getText().toString());
    }

    @Test
    public void mineTabSignsInAndShowsTheNewPointTotal() {
        // Signed in as patient02, so the Mine tab shows the sign-in control for a real account.
        TestBackend.login(false, "patient02", "123456");
        MainActivity main = openTab(4);
        TextView sign = main.findViewById(R.id.tvSign);
        waitUntil(() -> "签到".contentEquals(sign.getText()));
        TestBackend.answered();
        sign.performClick();
        waitUntil(() -> "已签到".contentEquals(sign.getText()));
        TextView points = main.findViewById(R.id.tvSignTip);
        // The points text must end in 积分 and not start with 0. For example, "10积分" passes, while
        // "0积分" fails because signing in added nothing.
        waitUntil(() -> points.getText().toString().endsWith("积分") && !points.getText().toString().startsWith("0"));
    }
}
