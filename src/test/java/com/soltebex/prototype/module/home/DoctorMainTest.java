/*
 * Covers the doctor main screen's tabs 0 to 4 with Robolectric, after a doctor login made before
 * every test. openTab builds MainActivity_Doctor and taps a tab by index. count and fragmentView
 * locate lists inside the activity or inside a tab fragment's own pager, and clickRow lays a list
 * out so a row can be tapped. Lists fill from TestBackend asynchronously, so most checks wait for
 * a count or a text rather than asserting at once.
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
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.chat.fragment.FriendFragment;
import com.soltebex.prototype.module.chat.fragment.GroupFragment;
import com.soltebex.prototype.module.main.fragment.doctor.PersonalFragment_Doctor;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.lesson.LessonTest;
import com.soltebex.prototype.module.patient.activity.V3MyPatientActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's main screen and its tabs, after a doctor login, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorMainTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Runs before every test, so each one opens the main screen as doctor01.
     */
    @Before
    public void loginDoctor() {
        TestBackend.login(true, "doctor01", "123456");
    }

    private static MainActivity_Doctor openTab(int tab) {
        // The tab strip is the first child of tabLayout; its child at the given index is the tab
        // tapped.
        MainActivity_Doctor main = Robolectric.buildActivity(MainActivity_Doctor.class).setup().get();
        // a tap on the tab, as a user does
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns 0 while the list or its adapter is missing, so waitUntil keeps polling instead of
     * hitting a NullPointerException.
     */
    private static int count(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, and only fragments
     * that already have a view count. Throws AssertionError when none matches.
     */
    private static View fragmentView(MainActivity_Doctor main, Class<?> type) {
        // A copy, so child fragments can be appended without touching the manager's own list.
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

    /**
     * Rows get view holders only after measure and layout; without them, looking up the position
     * returns null.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void doctorHomeListsLatestArticlesThatOpenTheirDetail() {
        MainActivity_Doctor main = openTab(0);
        // Searched from the decor view, so the article list is found wherever the tab's fragment
        // placed it in the window.
        waitUntil(() -> count(main.getWindow().getDecorView(), R.id.rv_doctor_article) > 0);
        clickRow(main.findViewById(R.id.rv_doctor_article), 0);
        assertEquals(ArticleDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patientsTabListsQuestionsAndOpensMyPatients() {
        MainActivity_Doctor main = openTab(1);
        waitUntil(() -> count(main.getWindow().getDecorView(), R.id.rvPatient) > 0);
        main.findViewById(R.id.v3_patient_btn_my_patient).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(V3MyPatientActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workgroupTabShowsFriendsAndGroupsFromTheCache() {
        MainActivity_Doctor main = openTab(2);
        ViewPager pages = main.findViewById(R.id.vpContent);
        assertEquals(3, pages.getAdapter().getCount());  // conversations, colleagues, groups
        pages.setCurrentItem(1);  // colleagues: the two other doctors
        // fragmentView is called on every poll, so the colleague page's view is found once the
        // pager has created it; two colleagues are expected.
        waitUntil(() -> count(fragmentView(main, FriendFragment.class), R.id.rv) == 2);
        pages.setCurrentItem(2);  // groups: the seeded one doctor01 is in (ChatTest may add him to another)
        // The group list is laid out again on every poll so newly bound rows show their text. The
        // check is by group name rather than a count.
        waitUntil(() -> {
            RecyclerView groups = fragmentView(main, GroupFragment.class).findViewById(R.id.rv);
            groups.measure(0, 0);
            groups.layout(0, 0, 480, 3000);
            return LessonTest.texts(groups).contains("心理科工作组");
        });
    }

    @Test
    public void communityTabShowsOneTabACategoryAndTheModerator() {
        MainActivity_Doctor main = openTab(3);
        ViewPager pages = main.findViewById(R.id.vp_community_doctor);
        // The adapter may still be null before the categories load; two pages are expected.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertTrue(((TextView) main.findViewById(R.id.hoster)).getText().toString().startsWith("社区版主"));
    }

    @Test
    public void personalCentreShowsTheDoctorAndSignsIn() {
        MainActivity_Doctor main = openTab(4);
        View page = fragmentView(main, PersonalFragment_Doctor.class);
        TextView hospital = page.findViewById(R.id.tvHospitalName);
        // The hospital name and the 签到 label are awaited first, so the page has loaded before the
        // points text is taken as the starting value.
        waitUntil(() -> "市心理医院".contentEquals(hospital.getText()));
        TextView sign = page.findViewById(R.id.title_right_text);
        TextView points = page.findViewById(R.id.tvPoint);
        waitUntil(() -> "签到".contentEquals(sign.getText()));
        String before = points.getText().toString();
        sign.performClick();
        // Both the label change and a points text different from before are required; unchanged
        // text means the sign-in added nothing.
        waitUntil(() -> "已签到".contentEquals(sign.getText()) && !before.equals(points.getText().toString()));
    }
}
