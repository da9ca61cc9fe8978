/*
 * Checks the radio screens with Robolectric. One test goes from MainActivity's tab at index 4 to
 * FmListActivity, then from a programme row to FmDetailActivity, and plays and pauses that
 * programme on a ShadowMediaPlayer. A second test opens FmListActivity from FmCategoryActivity's
 * grid. serve must run before the detail activity is built, since ShadowMediaPlayer needs media
 * info registered for a data source before it can play it, and serve reads the length from the
 * served audio's own header. A create listener captures the player that the activity makes, so its
 * state and data source can be asserted.
 */
package com.soltebex.prototype.module.fm;

import static com.soltebex.prototype.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.TestBackend;
import com.soltebex.prototype.module.lesson.FreshScreens;
import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.prototype.module.fm.activity.FmCategoryActivity;
import com.soltebex.prototype.module.fm.activity.FmDetailActivity;
import com.soltebex.prototype.module.fm.activity.FmListActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;


import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * The psychology radio, from the 我的 tab: the list, a programme's page, play and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Rule
    public final FreshScreens freshScreens = new FreshScreens();

    /** Robolectric's MediaPlayer learns the length of the served audio from its WAV header. */
    private static void serve(String url) throws Exception {
        // 44 bytes is the size of a canonical WAV header.
        byte[] head = new byte[44];
        try (InputStream in = new URL(url).openStream()) {
            // readFully throws EOFException if the response ends before all 44 bytes.
            new DataInputStream(in).readFully(head);
        }
        ByteBuffer wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        // Confirms the response is a RIFF file before any header offsets are read.
        assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
        // Offset 40 holds the data chunk size in bytes and offset 28 the byte rate, so the
        // duration in milliseconds is size * 1000 / rate. For example, 88200 bytes at 44100 bytes
        // per second gives 2000 ms. The long multiply keeps size * 1000 from overflowing an int.
        int millis = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
        // MediaInfo takes the duration and a preparation delay of 0. It is registered under the
        // same DataSource the player will be given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    @Test
    public void aPatientOpensTheRadioPlaysAProgrammeAndPausesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4).performClick();
        // Idling finishes the tab switch, so the station button exists before it is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.v3_personal_btn_station).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FmListActivity.class.getName(), open.getComponent().getClassName());

        FmListActivity list = Robolectric.buildActivity(FmListActivity.class, open).setup().get();
        assertEquals("心理电台", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rvList);
        // Two programmes are expected once the list loads; then rows are laid out so row 0 gets a
        // view holder.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("晚安冥想", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(FmDetailActivity.class.getName(), play.getComponent().getClassName());
        // The programme list travels as a parcelable list under key_2; entry 0 matches the row
        // tapped, so its play URL is the one to serve.
        ArrayList<FmBean> fms = play.getParcelableArrayListExtra("key_2");
        serve(fms.get(0).getPlayUrl());

        // A one-element array lets the lambda store the shadow, since a lambda can capture only
        // effectively final locals. The listener is set before the activity is built, so the
        // player it creates is caught.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        FmDetailActivity detail = Robolectric.buildActivity(FmDetailActivity.class, play).setup().get();
        assertEquals("晚安冥想", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        View playButton = detail.findViewById(R.id.ivPlay);
        View pauseButton = detail.findViewById(R.id.ivPause);
        playButton.performClick();
        ShadowLooper.idleMainLooper();
        // Play must start the player on the first programme's URL and swap the buttons, hiding
        // play with GONE and showing pause. Pause reverses both.
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(DataSource.toDataSource(fms.get(0).getPlayUrl()), player[0].getDataSource());
        assertEquals(View.GONE, playButton.getVisibility());
        assertEquals(View.VISIBLE, pauseButton.getVisibility());

        pauseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
        assertEquals(View.VISIBLE, playButton.getVisibility());
        assertEquals(View.GONE, pauseButton.getVisibility());
    }

    @Test
    public void aCategoryOpensTheRadioListUnderItsName() {
        FmCategoryActivity categories = Robolectric.buildActivity(FmCategoryActivity.class).setup().get();
        RecyclerView grid = categories.findViewById(R.id.rvGrid);
        // Eight categories are counted right after setup, with no wait.
        assertEquals(8, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        // The grid is laid out first so position 1 has a view holder to tap.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        FmListActivity list = Robolectric.buildActivity(FmListActivity.class, open).setup().get();
        // The list titles itself with the chosen category's name, 情绪管理 for grid position 1, and
        // still loads two programmes.
        assertEquals("情绪管理", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rvList);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
    }
}
