/*
 * Drives the patient and doctor profile screens under Robolectric against TestBackend. Each test
 * signs in or creates a user through ProfileTest, opens a screen, and polls with waitUntil until
 * network-fed text or list data arrives. It then clicks and checks the activity, toast or dialog
 * that follows. The private helpers treat lists one way: sizes come from the BaseQuickAdapter's
 * data rather than from laid-out children, and rows are forced into being by measuring and laying
 * out the RecyclerView by hand before asking for a view holder.
 */
package com.soltebex.prototype.module.person;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.person.ProfileTest.next;
import static com.soltebex.prototype.module.person.ProfileTest.started;
import static com.soltebex.prototype.module.person.ProfileTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.home.activity.MainActivity_Doctor;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.person.activity.my.MyFavoriteActivity;
import com.soltebex.prototype.module.person.activity.my.MyLessonsActivity;
import com.soltebex.prototype.module.person.activity.my.MyMienActivity;
import com.soltebex.prototype.module.person.activity.my.MyMienAddActivity;
import com.soltebex.prototype.module.person.activity.my.MyMienListActivity;
import com.soltebex.prototype.module.person.activity.my.MyPsychologyActivity;
import com.soltebex.prototype.module.person.activity.point.PointsActivity;
import com.soltebex.prototype.module.person.activity.point.PointsRuleActivity;
import com.soltebex.prototype.module.person.activtiy.my.MyQuestionnaireActivity;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in and points, favourites, my tests, questionnaires and lessons, and the
 * doctor's 专家风采, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Runs once for the whole class, so data one test writes (sign-ins, favourites, uploads) stays
     * on the backend for later tests; counts are therefore compared with a value taken earlier or
     * made on a newly created patient.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Reaches the tab strip as the first child of R.id.tabLayout and clicks its fifth tab (index
     * 4), the page the tests read through minePage; a change in tab order would open a different
     * page.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        // Called after the tab click and before any view is read, so the caller sees the page as
        // it stands after that call.
        TestBackend.answered();
        return main;
    }

    private static View minePage(MainActivity main) {
        // Returns the root view of the patient PersonalFragment hosted by main, as
        // ProfileTest.page finds it; each new MainActivity from mine() needs its own lookup.
        return ProfileTest.page(main, com.soltebex.prototype.module.main.fragment.patient.PersonalFragment.class);
    }

    /**
     * Yields 0 while the list is missing or not yet bound, so it can be polled from waitUntil; the
     * cast means a list with another adapter type throws ClassCastException.
     */
    private static int count(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        return rv == null || rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Same rule as count for a list already in hand: 0 while no adapter is set.
     */
    private static int size(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * A holder exists only for a row that has been laid out, so each of up to 20 rounds drains the
     * main looper to run posted adapter updates, then measures and lays out the list before asking
     * for position.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 20 && holder == null; i++) {
            ShadowLooper.idleMainLooper();
            rv.requestLayout();
            // Exact specs give the list a fixed 320 by 2000 pixel viewport whatever its parent
            // says, so only rows that fit within 2000 pixels of height can get a holder.
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 320, 2000);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        // The loop ends at the first round that finds a holder.
        return holder.itemView;
    }

    private static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    /** The list on the page the pager shows. */
    private static RecyclerView shownList(ViewPager pager) {
        // Starts from the first child, then takes the last child whose left edge equals the
        // pager's scroll offset; with pages at left 0 and 320 and scrollX 0, the page at 0 is
        // chosen.
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                page = child;
            }
        }
        // Returns the first RecyclerView inside that page, or null while the page has none yet.
        return find(page, RecyclerView.class);
    }

    /**
     * Depth-first, pre-order search: the view itself is tested before its children, children in
     * index order, and null comes back when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the positive action of the newest dialog; that dialog must be a MaterialDialog or the
     * cast throws.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * JUnit applies a rule on an instance field around each test method, and each test instance
     * gets its own FreshScreens.
     */
    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    @Test
    public void dailySignInOnMineIsKeptForTheDay() {
        // A new patient, so the first visit must show the unsigned label with the button enabled.
        ProfileTest.newPatient("i6s");
        TextView sign = minePage(mine()).findViewById(R.id.tvSign);
        waitUntil(() -> "签到".contentEquals(sign.getText()) && sign.isEnabled());
        sign.performClick();
        waitUntil(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second MainActivity is built so the signed state is read from a fresh page rather than
        // from the views clicked above.
        View page = minePage(mine());
        TextView again = page.findViewById(R.id.tvSign);
        waitUntil(() -> "已签到".contentEquals(again.getText()) && !again.isEnabled());
        TextView points = page.findViewById(R.id.tvSignTip);
        waitUntil(() -> "2积分".contentEquals(points.getText()));  // the refreshed total follows the cached one
    }

    @Test
    public void pointsHistoryShowsTheSignInByDateAndOpensTheRules() {
        // New patient, so the history holds only what this test's sign-in adds.
        ProfileTest.newPatient("i6q");
        MainActivity main = mine();
        TextView sign = minePage(main).findViewById(R.id.tvSign);
        waitUntil(() -> "签到".contentEquals(sign.getText()) && sign.isEnabled());
        sign.performClick();
        waitUntil(() -> "已签到".contentEquals(sign.getText()));
        // Drains posted work after the sign-in before the points button on a re-fetched page is
        // clicked.
        ShadowLooper.idleMainLooper();
        minePage(main).findViewById(R.id.v3_personal_btn_my_integral).performClick();
        PointsActivity points = next(main, PointsActivity.class);
        RecyclerView list = find(points.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);  // date header, sign-in
        points.findViewById(R.id.title_right_text).performClick();
        next(points, PointsRuleActivity.class);
    }

    @Test
    public void favouritesShowTheirTabsAndAnExpertOpensHisPage() {
        // Uses the existing patient01 account, whose expert favourites must hold exactly one
        // entry.
        ProfileTest.signIn(false, "patient01", "123456");
        MainActivity main = mine();
        minePage(main).findViewById(R.id.v3_personal_btn_my_collection).performClick();
        MyFavoriteActivity favourites = next(main, MyFavoriteActivity.class);
        ViewPager pages = find(favourites.getWindow().getDecorView(), ViewPager.class);
        assertEquals(4, pages.getAdapter().getCount());  // 专家, 热门活动, 原创专栏, 心理名家
        assertEquals("专家", pages.getAdapter().getPageTitle(0).toString());
        // The shown list is looked up again on every poll, since the pager's page views may not
        // exist when the activity first starts.
        waitUntil(() -> shownList(pages) != null && size(shownList(pages)) == 1);
        clickRow(shownList(pages), 0);
        started(favourites, ExpertDetailActivity.class);
    }

    @Test
    public void myTestRecordsListTheAnswersAndOpenTheResultPage() {
        ProfileTest.signIn(false, "patient01", "123456");
        MainActivity main = mine();
        minePage(main).findViewById(R.id.v3_personal_btn_my_test).performClick();
        // Opens the test records from the Mine page; the first row of the shown tab must start
        // TxWebViewActivity.
        MyPsychologyActivity tests = next(main, MyPsychologyActivity.class);
        ViewPager pages = find(tests.getWindow().getDecorView(), ViewPager.class);
        waitUntil(() -> shownList(pages) != null && size(shownList(pages)) > 0);
        clickRow(shownList(pages), 0);
        started(tests, TxWebViewActivity.class);
    }

    @Test
    public void questionnairesSentToMeOpenInTheTestPage() {
        ProfileTest.signIn(false, "patient01", "123456");
        // Built directly rather than through the Mine page.
        MyQuestionnaireActivity sent = Robolectric.buildActivity(MyQuestionnaireActivity.class).setup().get();
        ViewPager pages = sent.findViewById(R.id.vpContent);
        assertEquals("未答", pages.getAdapter().getPageTitle(0).toString());
        waitUntil(() -> shownList(pages) != null && size(shownList(pages)) > 0);
        // The detail button inside the first row, not the row itself, starts TestWebViewActivity.
        row(shownList(pages), 0).findViewById(R.id.tvDetail).performClick();
        started(sent, TestWebViewActivity.class);
    }

    @Test
    public void aCollectedLessonIsInMyLessonsAndOpensIt() {
        // New patient, so after collecting lesson 51 My Lessons must list exactly one row.
        ProfileTest.newPatient("i6l");
        LessonDetailActivity lesson = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("key_1", "51")).setup().get();
        // Lets the detail page's posted work run before the collect button is clicked.
        ShadowLooper.idleMainLooper();
        lesson.findViewById(R.id.tvLove).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        MyLessonsActivity mine = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
        RecyclerView list = find(mine.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        clickRow(list, 0);
        started(mine, LessonDetailActivity.class);
    }

    private static AlbumFile picture() throws Exception {
        // Writes a 40 by 30 ARGB PNG at quality 100 into the app cache as mien.png, replacing any
        // earlier file, and wraps its absolute path in an AlbumFile for the album callback.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mien.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getAbsolutePath());
        return file;
    }

    @Test
    public void doctorAddsAPhotoToHisShowcaseAndViewsIt() throws Exception {
        ProfileTest.signIn(true, "doctor02", "123456");
        // The doctor home is built directly; its tab strip is reached the same way as in mine(),
        // fifth tab.
        MainActivity_Doctor main = Robolectric.buildActivity(MainActivity_Doctor.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        View mine = ProfileTest.page(main, com.soltebex.prototype.module.main.fragment.doctor.PersonalFragment_Doctor.class);
        // The hospital name filling in shows that the page's profile data has arrived before the
        // showcase entry is clicked.
        waitUntil(() -> ((TextView) mine.findViewById(R.id.tvHospitalName)).getText().length() > 0);
        mine.findViewById(R.id.ll_person_doc_mien).performClick();
        MyMienListActivity list = next(main, MyMienListActivity.class);
        ShadowLooper.idleMainLooper();
        // Counted after draining the looper; the check at the end expects exactly one more row in
        // this same list.
        int before = count(list.getWindow().getDecorView(), R.id.rv_list);

        list.findViewById(R.id.openGallery).performClick();
        MyMienAddActivity add = next(list, MyMienAddActivity.class);
        // nanoTime modulo 1000 gives a suffix from 0 to 999, so the title differs between runs on
        // the shared backend.
        String title = "门诊一角" + System.nanoTime() % 1000;
        type(add, R.id.mien_title, title);
        add.findViewById(R.id.title_right_text).performClick();
        // Each save asks for confirmation in a MaterialDialog; confirming with no media chosen
        // gives the media-required toast.
        confirm();
        assertEquals("请选择多媒体内容", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.root_image).performClick();
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(picture());
        // The album screen must have been started; its static sResult callback is then called
        // directly with the picked file instead of working the album UI.
        started(add, AlbumActivity.class);
        AlbumActivity.sResult.onAction(picked);
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.title_right_text).performClick();
        confirm();
        // A save with title and picture must finish the add screen, and the list opened earlier
        // must then grow by one.
        waitUntil(add::isFinishing);
        waitUntil(() -> count(list.getWindow().getDecorView(), R.id.rv_list) == before + 1);
        // Opens the first row and expects the viewer to stay open.
        clickRow(list.findViewById(R.id.rv_list), 0);
        MyMienActivity view = next(list, MyMienActivity.class);
        assertFalse(view.isFinishing());
    }

    @Test
    public void aTextOnlyShowcaseEntryAsksBeforeOpeningItsDetail() {
        // doctor03 is expected to have exactly one entry.
        ProfileTest.signIn(true, "doctor03", "123456");
        MyMienListActivity list = Robolectric.buildActivity(MyMienListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil(() -> size(rv) == 1);
        // Tapping the entry's media area raises a MaterialDialog, and the detail opens only after
        // its positive action.
        row(rv, 0).findViewById(R.id.iv_mien_media).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("多媒体查看", ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(next(list, MyMienActivity.class).isFinishing());
    }

    @Test
    public void showcaseNeedsATitle() {
        ProfileTest.signIn(true, "doctor02", "123456");
        // Started directly with 1 under key_1 and an empty list under key_2; no title is typed, so
        // confirming the save gives the title-required toast.
        MyMienAddActivity add = Robolectric.buildActivity(MyMienAddActivity.class, new Intent()
                .putExtra("key_1", 1).putExtra("key_2", new ArrayList<>())).setup().get();
        add.findViewById(R.id.title_right_text).performClick();
        confirm();
        assertEquals("输入标题不能为空", ShadowToast.getTextOfLatestToast());
    }
}
