/*
 * Exercises the lesson screens against the test server: a typed lesson list inside a ViewPager,
 * the detail page's tvLove toggle and tvQuestion link, the PDF reader's download, and a lesson id
 * the server has no record of. Screens are built from Intents that carry the lesson type or id in
 * key_1, and asynchronous loads are polled with waitUntil. tapRow and texts are public static
 * helpers that CoursewareUploadTest also uses, to click a list row and to gather a view tree's
 * text.
 */
package com.soltebex.prototype.module.lesson;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.lesson.activity.LessonDetailActivity;
import com.soltebex.prototype.module.lesson.activity.LessonPDFReaderActivity;
import com.soltebex.prototype.module.lesson.activity.LessonsActivity;
import com.soltebex.prototype.module.login.activity.LoginActivity;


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
 * Lessons by type, a lesson's page, its PDF and collecting it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /**
     * Measures and lays out the list in a 320 by 2000 box so rows get bound. The position must be
     * among the rows bound in that height, or there is no holder to click. The looper is idled
     * afterwards so the click's work runs.
     */
    public static void tapRow(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns 0 while the list or its adapter is not yet set, so waitUntil can poll it before the
     * first load lands.
     */
    static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void lessonsAreListedByTypeAndARowOpensItsLesson() {
        // key_1 carries the lesson type this screen lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonsActivity.class).putExtra("key_1", "微课");
        LessonsActivity lessons = Robolectric.buildActivity(LessonsActivity.class, intent).setup().get();
        ViewPager vp = lessons.findViewById(R.id.vp);
        // The pager is filled only after the server answers, and this type is expected to yield
        // two pages.
        waitUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        RecyclerView rv = vp.getChildAt(0).findViewById(R.id.rv);
        // The first page's list is expected to hold exactly one lesson.
        waitUntil(() -> rows(rv) == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        assertEquals("压力与健康", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        tapRow(rv, 0);
        Intent next = shadowOf(lessons).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail Intent carries the lesson id as a string in key_1.
        assertEquals("51", next.getStringExtra("key_1"));
    }

    @Test
    public void aSignedInPatientCollectsALessonAndLetsItGo() {
        TestBackend.login(false, "patient02", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("key_1", "52");
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        waitUntil(() -> "放松训练".contentEquals(name.getText()));

        TextView love = detail.findViewById(R.id.tvLove);
        // Collecting is a server call, so the label change is awaited before the toast is read.
        love.performClick();
        waitUntil(() -> "已收藏".contentEquals(love.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // the flag read back on a new visit
        LessonDetailActivity again = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        // A second detail screen built from the same Intent must read the collected flag back from
        // the server.
        TextView love2 = again.findViewById(R.id.tvLove);
        waitUntil(() -> "已收藏".contentEquals(love2.getText()));
        // Idling lets the task posted by the earlier tap run. Per FreshScreens, ButterKnife
        // ignores taps until that happens, so without this the next click would be dropped.
        ShadowLooper.idleMainLooper();
        love2.performClick();
        // The second tap undoes the collection, and the label returns to its plain text.
        waitUntil(() -> "收藏".contentEquals(love2.getText()));
    }

    @Test
    public void theCoursewareOpensInThePdfReaderWhichDownloadsAndShowsIt() {
        // Storage permissions are granted up front because the reader downloads the courseware
        // before showing it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("key_1", "51");
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        waitUntil(() -> "压力与健康".contentEquals(name.getText()));
        detail.findViewById(R.id.tvQuestion).performClick();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(LessonPDFReaderActivity.class.getName(), pdf.getComponent().getClassName());

        LessonPDFReaderActivity reader = Robolectric.buildActivity(LessonPDFReaderActivity.class, pdf).setup().get();
        View loading = reader.findViewById(R.id.loadingView);
        ViewGroup page = reader.findViewById(R.id.pdfView);
        // The test is done once the loading view is gone and the rendered page's text contains the
        // sample title.
        waitUntil(() -> loading.getVisibility() == View.GONE && texts(page).contains("Lesson courseware (sample)"));
    }

    @Test
    public void aLessonTheServerDoesNotKnowHasNoCoursewareAndAGuestIsSentToSignInToCollect() {
        // No login happens in this test, so the tvLove tap takes the signed-out path; 5999 is an
        // id the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class).putExtra("key_1", "5999");
        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class, intent).setup().get();
        TextView courseware = detail.findViewById(R.id.tvQuestion);
        waitUntil(() -> "暂无课件".contentEquals(courseware.getText()));
        courseware.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("没有课件", ShadowToast.getTextOfLatestToast());
        // Missing courseware only raises the toast; no screen is started.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.tvLove).performClick();
        ShadowLooper.idleMainLooper();
        // Collecting without a session sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts a view shows, its children's joined. */
    public static String texts(View view) {
        // A TextView, including subclasses such as buttons and edit fields, answers with its own
        // text and is not searched further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Any other ViewGroup joins each child's text, recursively, with a newline after each. A
        // view that is neither yields an empty string, so the result may hold blank lines, which
        // contains checks ignore.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
