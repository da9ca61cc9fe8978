/*
 * Drives one patient's path through the disease screens with Robolectric. The encyclopedia button
 * on MainActivity's tab at index 4 opens Disease360Activity, whose first tag opens
 * DiseaseActivity. On that page the symptom link, the first expert row, the first test row and the
 * two more links each start a further screen. Each step builds the next activity from the Intent
 * the previous one started, so the screens are reached in order from real navigation data.
 * TestBackend is started once for the class and supplies the data, and each test runs under the
 * FreshScreens rule.
 */
package com.soltebex.prototype.module.disease;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.soltebex.prototype.module.lesson.LessonTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.prototype.module.disease.activity.Disease360Activity;
import com.soltebex.prototype.module.disease.activity.DiseaseActivity;
import com.soltebex.prototype.module.disease.activity.DiseaseDetailActivity;
import com.soltebex.prototype.module.disease.activity.TestMoreActivity;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.activity.ExpertListActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;


import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The disease encyclopedia from the 我的 tab: the diseases, one disease's page, its
 * sections, experts and tests.
 */
@RunWith(RobolectricTestRunner.class)
public class DiseaseTest {

    /**
     * Runs once before any test; every waitUntil below depends on the backend answering.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /**
     * Idles the main looper first, so a click that starts its activity from posted work has done
     * so, then pops the next started Intent. Returns its class name, or null when nothing was
     * started.
     */
    private static String next(android.app.Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aPatientLooksUpADiseaseItsSectionsExpertsAndTests() {
        // The tab strip is the first child of tabLayout, and its child 4 is the fifth tab, tapped
        // on the next line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        // Idling lets the tab switch finish, so the encyclopedia button's view exists before it is
        // clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.v3_personal_btn_encyclopedia).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Disease360Activity.class.getName(), open.getComponent().getClassName());

        // Built from the started Intent, so any extras the button put on it reach the tag screen.
        Disease360Activity tags = Robolectric.buildActivity(Disease360Activity.class, open).setup().get();
        ViewGroup flow = tags.findViewById(R.id.tagFlowLayout);
        // Tags arrive from the backend asynchronously, so the test waits for at least two before
        // reading the first.
        waitUntil(() -> flow.getChildCount() >= 2);
        View first = flow.getChildAt(0);
        assertTrue(texts(first).contains("焦虑症"));
        first.performClick();
        Intent diseaseIntent = shadowOf(tags).getNextStartedActivity();
        assertEquals(DiseaseActivity.class.getName(), diseaseIntent.getComponent().getClassName());

        DiseaseActivity disease = Robolectric.buildActivity(DiseaseActivity.class, diseaseIntent).setup().get();
        TextView info = disease.findViewById(R.id.tvDiseaseInfo);
        // The info text is filled only after a backend reply, so its arrival marks the page as
        // loaded before the title and lists are checked.
        waitUntil(() -> "以过度担心为主要表现。".contentEquals(info.getText()));
        assertEquals("焦虑症", ((TextView) disease.findViewById(R.id.title_name)).getText().toString());
        RecyclerView experts = disease.findViewById(R.id.rvExpertList);
        RecyclerView tests = disease.findViewById(R.id.rvTestList);
        assertEquals(1, experts.getAdapter().getItemCount());
        assertEquals(1, tests.getAdapter().getItemCount());

        disease.findViewById(R.id.tvSymptom).performClick();
        Intent symptom = shadowOf(disease).getNextStartedActivity();
        assertEquals(DiseaseDetailActivity.class.getName(), symptom.getComponent().getClassName());
        DiseaseDetailActivity page = Robolectric.buildActivity(DiseaseDetailActivity.class, symptom).setup().get();
        assertEquals("症状", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        // The section body is loaded into the WebView as data with a base URL; Robolectric's
        // shadow records the last such call, so the symptom text can be compared directly.
        assertEquals("紧张、心慌、失眠", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        // Rows get view holders only after measure and layout. Without this step
        // findViewHolderForAdapterPosition(0) returns null. A height of 2000 pixels leaves room
        // for the first row.
        for (RecyclerView rv : new RecyclerView[]{experts, tests}) {
            rv.measure(0, 0);
            rv.layout(0, 0, 320, 2000);
        }
        experts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent expert = shadowOf(disease).getNextStartedActivity();
        assertEquals(ExpertDetailActivity.class.getName(), expert.getComponent().getClassName());
        // The expert's id travels in the key_1 extra; 101 is the id expected for this disease's
        // single expert.
        assertEquals("101", expert.getStringExtra("key_1"));
        tests.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent test = shadowOf(disease).getNextStartedActivity();
        // The test row's Intent URI must name the self-test page and carry the test id 301. The
        // URI doubles as the failure message.
        assertTrue(test.toUri(0), test.toUri(0).contains("testSelf.html"));
        assertTrue(test.toUri(0), test.toUri(0).contains("301"));
        // Both more links are checked through next, which idles the looper before reading the
        // started activity.
        disease.findViewById(R.id.tvLessonMore).performClick();
        assertEquals(ExpertListActivity.class.getName(), next(disease));
        disease.findViewById(R.id.tvTestMore).performClick();
        assertEquals(TestMoreActivity.class.getName(), next(disease));
    }
}
