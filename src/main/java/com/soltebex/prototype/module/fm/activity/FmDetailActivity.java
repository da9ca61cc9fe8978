/*
 * Plays a list of radio tracks passed in by list and starting index, with play, pause, previous
 * and next controls, a progress display that updates every second, and a pause when a phone call
 * starts. initViews reads the extras and shows the chosen track, and initData builds the player
 * and handler. playAt resets the player and prepares it asynchronously, so sound actually begins
 * in the prepared callback. From then on, updateProgress reschedules itself through PlayHandler
 * for as long as the player is playing. currentIndex, paused and the player are shared by the
 * click, call and player callbacks.
 */
package com.soltebex.prototype.module.fm.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.FmApi;
import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.prototype.api.model.FmDetailBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FmDetailActivity extends BaseTitleActivity {
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivPause)
    ImageView ivPause;
    @BindView(R.id.tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.tvRemainingTime)
    TextView tvRemainingTime;
    @BindView(R.id.sbProgress)
    SeekBar sbProgress;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivLast)
    ImageView ivLast;

    /**
     * Both are in milliseconds as returned by MediaPlayer and are refreshed on each progress tick.
     */
    private int duration;
    private int currentPosition;
    /**
     * The latest buffering percentage, 0 to 100, from the buffering callback, shown as the seek
     * bar's secondary progress.
     */
    private int bufferPercent;
    private MediaPlayer mediaPlayer;
    private ArrayList<FmBean> playList = new ArrayList<>();
    private int currentIndex;
    private Runnable progressRunnable;
    private PlayHandler playHandler;
    /**
     * Set only when a pause actually stopped a playing track, so the play button resumes with
     * start() instead of restarting the track through playAt.
     */
    private boolean paused;

    /**
     * Pauses when the phone rings or a call is active. The idle state does nothing, so playback
     * does not resume by itself after the call.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    pausePlayback();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    };

    /**
     * position is the index into fms of the first track to show; both values travel as extras that
     * initViews reads back.
     */
    public static void start(Context context, int position, ArrayList<FmBean> fms) {
        Intent intent = new Intent(context, FmDetailActivity.class);
        intent.putExtra("key_1", position);
        intent.putParcelableArrayListExtra("key_2", fms);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_activity_fm_play;
    }

    @Override
    protected String getTitle2() {
        return "";
    }

    @Override
    public void initViews() {
        currentIndex = getIntent().getIntExtra("key_1", 0);
        playList = getIntent().getParcelableArrayListExtra("key_2");
        if (playList == null) {
            finish();
            return;
        }

        FmBean fm = playList.get(currentIndex);

        ImageLoader.getInstance().displayImage(this, fm.getDgUrl(), ivImage);
        tvTitle.setText(fm.getTitle());
        // Progress is kept as a percentage, which matches refreshProgressUi. The seek listener is
        // empty, so dragging the bar does not seek.
        sbProgress.setMax(100);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        initPlayer();
    }

    @OnClick({R.id.ivLast, R.id.ivPlay, R.id.ivPause, R.id.ivNext})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivLast:
                playPrevious();
                break;
            case R.id.ivPlay:
                // Resuming restarts the progress loop, which stopped once isPlaying turned false.
                // A fresh start instead goes through playAt and begins in onPrepared.
                if (paused) {
                    paused = false;
                    mediaPlayer.start();
                    updateProgress();
                } else {
                    playAt(currentIndex);
                }
                // The icons are swapped here because playAt's updateControls runs before
                // preparation finishes and still sees the player as stopped.
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPause:
                pausePlayback();
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                break;
            case R.id.ivNext:
                playNext();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // playHandler is created only in initPlayer. If the screen closes before initData runs,
        // this line throws.
        playHandler.removeCallbacks(progressRunnable);
        // Stops and releases the player, then unregisters the call listener that fix registered.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    private void requestDetail() {
        // Requests details for the current track's id; both callbacks are empty, so the result is
        // not used.
        addCall(FmApi.getFmDetail("" + playList.get(currentIndex).getFmId(), new HttpCallback2<HttpResult<FmDetailBean>>(false) {
            @Override
            public void onError(TxException tx) {
            }

            @Override
            public void onSuccess(HttpResult<FmDetailBean> bean) {
            }
        }));
    }

    public void initPlayer() {
        // The handler and runnable must exist before playback starts, because updateProgress posts
        // progressRunnable through playHandler.
        playHandler = new PlayHandler(this);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                playHandler.sendEmptyMessage(0);
            }
        };
        mediaPlayer = new MediaPlayer();
        // This is where playAt's prepareAsync ends; playback and the progress loop both start only
        // after preparation succeeds.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            updateProgress();
        });
        mediaPlayer
                .setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        // On completion the same index is played again, so a track repeats rather than moving on
        // to the next one.
        mediaPlayer
                .setOnCompletionListener(mp -> playAt(currentIndex));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.show("歌曲播放出错");
            // Returning true keeps MediaPlayer from calling the completion listener, so the
            // failing track is not restarted.
            return true;
        });
        fix(this);
    }

    public void playAt(int index) {
        if (playList == null)
            return;
        // Indices out of range are ignored, leaving the current track and its state as they are.
        if (index < 0 || index > playList.size() - 1) {
            return;
        }
        try {
            String url = playList.get(index).getPlayUrl();
            DebugLog.log("歌曲position: " + index + "url: " + url);
            paused = false;
            // reset returns the player to the idle state, which setDataSource requires whatever
            // state the player was in before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when setDataSource failed, so the title and image still follow currentIndex.
        updateControls();
        requestDetail();
    }


    public void pausePlayback() {
        if (mediaPlayer != null) {
            // paused is raised only if something was playing, so after pausing a stopped player
            // the next play tap goes through playAt.
            if (mediaPlayer.isPlaying())
                paused = true;
            mediaPlayer.pause();
        }
        updateControls();
    }

    public void playPrevious() {
        // Clamped at 0, so pressing previous on the first track restarts it.
        currentIndex--;
        if (currentIndex < 0)
            currentIndex = 0;
        playAt(currentIndex);
    }

    public void playNext() {
        // Clamped at the last index, so pressing next on the last track restarts it.
        currentIndex++;
        if (currentIndex > playList.size() - 1)
            currentIndex = playList.size() - 1;
        playAt(currentIndex);
    }

    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void updateControls() {
        if (isPlaying()) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
        // Also refreshes the image and title for currentIndex, which the previous and next buttons
        // change.
        FmBean fm = playList.get(currentIndex);
        ImageLoader.getInstance().displayImage(this, fm.getDgUrl(), ivImage);
        tvTitle.setText(fm.getTitle());
    }

    private void updateProgress() {
        // The loop ends once playback stops or pauses. onPrepared or resuming from pause starts it again.
        if (mediaPlayer == null || !mediaPlayer.isPlaying())
            return;
        // Runs about once a second: progressRunnable sends message 0, and PlayHandler calls back
        // here.
        currentPosition = mediaPlayer.getCurrentPosition();
        duration = mediaPlayer.getDuration();
        refreshProgressUi();
        playHandler.postDelayed(progressRunnable, 1000);
    }

    private void refreshProgressUi() {
        tvCurrentTime.setText(formatTime(currentPosition));
        tvRemainingTime.setText(formatTime(duration));
        if (duration != 0) {
            // Multiplying before dividing keeps integer precision: 30000 ms into 120000 ms gives
            // 3000000 / 120000 = 25. The zero check skips this until the duration is known.
            int percent = (currentPosition * 100 / duration);
            sbProgress.setProgress(percent);
        }
        sbProgress.setSecondaryProgress(bufferPercent);
        if (isPlaying()) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops fractions of a second and pads seconds to two digits: 65432 ms is 65 s, giving "1:05".
     * Minutes are not carried into hours, so 3600000 ms gives "60:00".
     */
    public static String formatTime(int ms) {
        if (ms <= 0) {
            return "0:00";
        }
        int sec = ms / 1000;
        int minutes = sec / 60;
        int seconds = sec % 60;
        return minutes + ":" + (seconds >= 10 ? String.valueOf(seconds) : ("0" + String.valueOf(seconds)));
    }

    /**
     * Registers the call listener so calls pause playback. The listener is unregistered in
     * onDestroy.
     */
    public void fix(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service nothing is registered, so calls do not pause playback.
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Holds the activity only weakly, so pending progress messages do not keep a closed screen
     * reachable. Message 0 is the only one it handles.
     */
    private static class PlayHandler extends Handler {
        private final WeakReference<FmDetailActivity> activityRef;

        PlayHandler(FmDetailActivity activity) {
            this.activityRef = new WeakReference<FmDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FmDetailActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (msg.what == 0) {
                activity.updateProgress();
            }
        }
    }
}
