/*
 * Exercises the expert screens with Robolectric. It searches ExpertListActivity by a name, entered
 * once with Enter key events and once with the keyboard's search action. It covers the consult
 * tab's expert page on MainActivity with its category and hospital popups and its end-of-list
 * paging. It checks ExpertDetailActivity for a signed-in patient and for a guest. Helpers lay
 * lists out so rows exist, count a BaseQuickAdapter's data, climb to the view holding a search
 * box, and report the next started activity together with its key_1 extra, so one string checks
 * both the target and the expert id. The expected counts come from the data TestBackend serves:
 * three experts in all, one per name, and two counsellors.
 */
package com.soltebex.prototype.module.expert;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.lesson.LessonTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.activity.ExpertListActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;
import com.soltebex.prototype.module.questioin.activity.QuestionPublicActivity;


import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding an expert (by name, hospital and category), an expert's page, collecting
 * them and asking them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /**
     * Measures and lays the list out 3000 pixels tall so rows up to the given position get view
     * holders. A position that does not fit has no holder, and dereferencing it throws
     * NullPointerException.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's data list rather than getItemCount, since a BaseQuickAdapter's item
     * count can include header, footer or load-more rows. Returns -1 while no adapter is attached,
     * so a waitUntil comparing to a count keeps polling.
     */
    private static int experts(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Like next in the other tests, but appends the key_1 extra, for example
     * "…ExpertDetailActivity 102". An Intent without that extra gives "… null", and no started
     * activity gives null.
     */
    private static String next(android.app.Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName() + " " + intent.getStringExtra("key_1");
    }

    @Test
    public void aPatientSearchesTheExpertListByNameAndOpensTheExpert() {
        ExpertListActivity list = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Waits for the first load of three experts, so the search below starts from a filled
        // list.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        EditText search = list.findViewById(R.id.edtSearch);
        search.setText("李");
        // Both the down and the up Enter events are sent, as a hardware keyboard does, so a
        // listener acting on either one sees it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        // findViewById returns the first match, so the lookup is scoped to flContent to read the
        // rvList that holds the results.
        RecyclerView results = list.findViewById(R.id.flContent).findViewById(R.id.rvList);
        assertEquals(1, results.getAdapter().getItemCount());
        View li = row(results, 0);
        assertEquals("李医生", ((TextView) li.findViewById(R.id.tvName)).getText().toString());
        li.performClick();
        // Only 李医生 matches 李, and his id 102 is passed on to the detail screen.
        assertEquals(ExpertDetailActivity.class.getName() + " 102", next(list));
    }

    @Test
    public void theKeyboardsSearchKeySearchesTheExpertLists() {
        // a phone's search key sends the search action without a key event
        ExpertListActivity list = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        EditText search = list.findViewById(R.id.edtSearch);
        search.setText("李");
        // onEditorAction delivers IME_ACTION_SEARCH straight to the editor's action handling, with
        // no KeyEvent involved.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.flContent).findViewById(R.id.rvList)).getAdapter().getItemCount());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView consult = consultExperts(main);
        // The consult page's search box sits outside the list, so enclosing climbs from the list
        // to the first ancestor that contains an edtSearch.
        EditText consultSearch = enclosing(consult, R.id.edtSearch).findViewById(R.id.edtSearch);
        consultSearch.setText("王医生");
        consultSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> experts(consult) == 1);
    }

    /** The nearest view around the given one that holds a view with the id. */
    private static View enclosing(View inside, int id) {
        // Climbs one parent at a time; findViewById checks a view and all its descendants, so the
        // loop stops at the nearest ancestor whose subtree has the id. The loop has no other exit,
        // so the id must exist somewhere above the starting view.
        View page = inside;
        while (page.findViewById(id) == null) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** The consult tab's 专家 page, its seeded experts loaded. */
    private static RecyclerView consultExperts(MainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // Tab index 2 is the consult screen, and its pager item 2 is the expert page. Each switch
        // is idled so the fragments attach before the lookups.
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.vpConsult)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // Starting from rlHospital, the hospital filter, ties the rvList found to the page that
        // owns that filter. The wait for three experts ensures the seeded list is loaded before
        // filters or paging are tried.
        RecyclerView rv = enclosing(main.findViewById(R.id.rlHospital), R.id.rvList).findViewById(R.id.rvList);
        waitUntil(() -> experts(rv) == 3);
        return rv;
    }

    @Test
    public void theConsultTabsExpertListEndsWithoutAFailure() {
        RecyclerView rv = consultExperts(Robolectric.buildActivity(MainActivity.class).setup().get());
        row(rv, 2);  // scrolled to its end: the list asks for the next page
        TestBackend.answered();
        rv.layout(0, 0, 320, 3000);
        // texts(rv) is also the failure message, so a failing run shows what the list displayed
        // after reaching its end.
        assertFalse(texts(rv), texts(rv).contains("加载失败"));
        assertFalse(ShadowToast.showedToast("没有更多数据了"));
        assertEquals(3, experts(rv));
    }

    @Test
    public void theConsultTabsExpertPageFiltersByHospitalAndCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = consultExperts(main);

        // rlOther opens the category popup; the application shadow's latest popup window is the
        // one just shown.
        main.findViewById(R.id.rlOther).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the popup's rv_choice list is 心理咨询师. Choosing it leaves two experts and must
        // close the popup.
        View counsellor = row(categories.getContentView().findViewById(R.id.rv_choice), 1);
        assertEquals("心理咨询师", texts(counsellor).trim());
        counsellor.performClick();
        waitUntil(() -> experts(rv) == 2);
        assertFalse(categories.isShowing());

        main.findViewById(R.id.rlHospital).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow hospitals = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = hospitals.getContentView().findViewById(R.id.rv_choice);
        // Row 2 of the hospital choices is 外院. The wait relays row 0 on each poll, so its text is
        // read from a bound view, and passes once only 陈医生 remains.
        View outside = row(choices, 2);
        assertEquals("外院", texts(outside).trim());
        outside.performClick();
        waitUntil(() -> experts(rv) == 1 && texts(row(rv, 0)).contains("陈医生"));
    }

    /**
     * Opens the detail page directly with the id in key_1, then waits until the name view has
     * text, which marks the expert's load as done.
     */
    private static ExpertDetailActivity openExpert(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("key_1", id);
        ExpertDetailActivity detail = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void aSignedInPatientViewsAnExpertCollectsThemAndAsksAQuestion() {
        // Signed in as a patient, so collecting and asking reach the backend and the question
        // screen instead of sign-in.
        TestBackend.login(false, "patient02", "123456");
        ExpertDetailActivity detail = openExpert("103");
        assertEquals("陈医生", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("第二人民医院", ((TextView) detail.findViewById(R.id.tvTagOne)).getText().toString());
        TextView love = detail.findViewById(R.id.tvLove);
        love.performClick();
        // The label turns to 已收藏 only after the backend confirms, hence the wait. Idling
        // afterwards lets posted work finish before the second tap, which must turn it back.
        waitUntil(() -> "已收藏".contentEquals(love.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        love.performClick();
        waitUntil(() -> "收藏".contentEquals(love.getText()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tvQuestion).performClick();
        // The question screen receives the expert's id, 103, in key_1.
        assertEquals(QuestionPublicActivity.class.getName() + " 103", next(detail));
    }

    @Test
    public void aGuestWhoCollectsOrAsksAnExpertIsSentToSignIn() {
        // No login is made here. Both taps must start LoginActivity, and startsWith ignores the
        // key_1 suffix that next appends. The label stays 收藏 because nothing was collected.
        ExpertDetailActivity detail = openExpert("101");
        detail.findViewById(R.id.tvLove).performClick();
        assertTrue(next(detail).startsWith(LoginActivity.class.getName()));
        detail.findViewById(R.id.tvQuestion).performClick();
        assertTrue(next(detail).startsWith(LoginActivity.class.getName()));
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tvLove)).getText().toString());
    }
}
