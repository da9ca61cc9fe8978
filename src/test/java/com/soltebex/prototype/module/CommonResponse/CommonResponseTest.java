package com.soltebex.prototype.module.CommonResponse;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static com.soltebex.prototype.module.appoint.AppointTest.row;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.api.model.CommonResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A doctor adds and edits his canned reply phrases. */
@RunWith(RobolectricTestRunner.class)
public class CommonResponseTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A click posted by an earlier test's debounced button is not left pending. */
    @Before
    public void clicksEnabled() {
        // Puts ButterKnife's debounce flag back to true so this test's first click is taken.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** The list, once it shows the phrase; answers the phrase's row. */
    private static int listShowing(CommonResponseActivity screen, String text, RecyclerView[] rv) {
        // One-element arrays carry results out of the lambda, which can only capture effectively
        // final locals.
        int[] at = {-1};
        waitUntil(() -> {
            // Looked up again on each poll, since the list may have no adapter or not be shown
            // until the server's answer arrives.
            rv[0] = screen.findViewById(R.id.rv);
            if (rv[0] == null || rv[0].getAdapter() == null || !rv[0].isShown()) {
                return false;
            }
            java.util.List<?> data = ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData();
            // When the phrase appears twice, the last matching row is kept.
            for (int i = 0; i < data.size(); i++) {
                if (text.equals(((CommonResponseBean) data.get(i)).getResponse())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // Never -1 here, because waitUntil fails the test when time runs out.
        return at[0];
    }

    private static void submit(CommonResponseActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.commonResponse)).setText(text);
        screen.findViewById(R.id.title_right_text).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void doctorAddsAPhraseThenEditsIt() {
        TestBackend.login(true, "doctor03", "123456");
        CommonResponseActivity screen = Robolectric.buildActivity(CommonResponseActivity.class).setup().get();
        String phrase = "请按时服药" + System.nanoTime();
        screen.findViewById(R.id.addCommonResponse).performClick();
        ShadowLooper.idleMainLooper();
        // Spaces only must be refused before any request is made.
        submit(screen, "   ");
        assertEquals("当前输入不为空！！！！", ShadowToast.getTextOfLatestToast());
        submit(screen, phrase);
        RecyclerView[] rv = new RecyclerView[1];
        int at = listShowing(screen, phrase, rv);
        assertEquals(phrase, ((TextView) row(rv[0], at, R.id.tv_response)).getText().toString());
        row(rv[0], at, 0).performClick();
        ShadowLooper.idleMainLooper();
        // After the row click, the title bar's right text opens the chosen phrase in the input, as
        // the next assertion checks.
        screen.findViewById(R.id.title_right_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(phrase, ((EditText) screen.findViewById(R.id.commonResponse)).getText().toString());
        submit(screen, phrase + "（已改）");
        // The wait itself is the check: it fails the test unless the edited phrase shows up in the
        // list.
        listShowing(screen, phrase + "（已改）", rv);
    }
}
