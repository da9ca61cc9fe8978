/*
 * Drives the monitor flow on Robolectric. It signs in as a doctor, waits for the warning list to
 * fill from the backend, opens the first warning's details screen, then opens a report from the
 * first detail row. Each screen is built from the intent the previous tap recorded, so the extras
 * reach it as the app passes them.
 */
package com.soltebex.prototype.module.monitor;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.baselibrary.activity.TxWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A doctor reviews his patients' risk warnings and their details. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // Butterknife's debouncing listener keeps a static flag that a click clears and a posted
        // runnable restores. Forcing it back to true lets this test's first click through.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    private static android.view.View row(RecyclerView rv, int position, int childId) {
        // A fixed 480 by 2000 layout pass makes the RecyclerView bind its holders. Without it no
        // holder exists for the position and the lookup returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(childId);
    }

    @Test
    public void doctorOpensAWarningItsDetailsAndTheReport() {
        TestBackend.login(true, "doctor01", "123456");
        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        RecyclerView rv = monitor.findViewById(R.id.rv_monitor);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        String content = ((TextView) row(rv, 0, R.id.tv_monitor_content)).getText().toString();
        // The row's text is the failure message, so a mismatch shows what the row held.
        assertTrue(content, content.startsWith("患者"));
        row(rv, 0, R.id.tv_monitor_details).performClick();
        // This takes the intent off the recorded queue. Building the details screen from it hands
        // over the list's extras.
        Intent next = shadowOf(monitor).getNextStartedActivity();
        assertEquals(MonitorDetailsActivity.class.getName(), next.getComponent().getClassName());

        MonitorDetailsActivity details = Robolectric.buildActivity(MonitorDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.rv_monitor_details);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) row(list, 0, R.id.tv_monitor_details_title)).getText().length() > 0);
        row(list, 0, R.id.tv_monitor_view_reports).performClick();
        Intent report = shadowOf(details).getNextStartedActivity();
        assertEquals(TxWebViewActivity.class.getName(), report.getComponent().getClassName());
    }
}
