/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (no registry serves it; the real one plays
 * through native IJK/Exo players): a FrameLayout that plays one URL with android.media.MediaPlayer
 * on a TextureView, with the controls built in code: a start/pause button in the middle, a bottom
 * bar (time, seek bar, duration, full-screen button), a back button and a lock button (shown in
 * full screen), a thin progress bar along the bottom, and a cover layer that holds the layout of
 * getLayoutId() (a subclass's cover, e.g. a thumbnail) until playing starts. Full screen and the
 * small window are copies of the player (made through the subclass's (Context, Boolean) and
 * (Context) constructors) laid over the activity's content, which take the playback over; the
 * back button hands it back from full screen. Subclasses set what each state shows.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;

    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    private MediaPlayer player;
    private Surface surface;
    private boolean tracking;
    private GSYBaseVideoPlayer fullscreenOrigin;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
                showProgress(player.getCurrentPosition(), player.getDuration());
                handler.postDelayed(this, 500);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * A cover layout shown over the video until it plays; 0 for none.
     */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        int dp = (int) context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                onSurfaceUpdated(surface);
            }
        });
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mThumbImageViewLayout = new RelativeLayout(context);
        // Here the layout only fills the cover layer, and the controls are built in code. In the
        // library, getLayoutId() is the player's whole layout, and the player finds its controls
        // in it by id.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), mThumbImageViewLayout, true);
        }
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x99000000);
        mCurrentTimeTextView = timeText(context);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mTotalTimeTextView = timeText(context);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                exitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        bottom.addView(mCurrentTimeTextView);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mTotalTimeTextView);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(36 * dp, 36 * dp));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, 40 * dp, Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setMax(100);
        mBottomProgressBar.setVisibility(GONE);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 2 * dp, Gravity.BOTTOM));

        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setOnClickListener(v -> clickStartIcon());
        mStartButton = start;
        addView(start, new LayoutParams(56 * dp, 56 * dp, Gravity.CENTER));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(v -> exitFullscreen());
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        addView(mBackButton, new LayoutParams(40 * dp, 40 * dp, Gravity.TOP | Gravity.START));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);
        addView(mLockScreen, new LayoutParams(40 * dp, 40 * dp, Gravity.CENTER_VERTICAL | Gravity.START));

        setOnClickListener(v -> onClickUiToggle());
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(formatTime(0));
        text.setPadding(12, 0, 12, 0);
        return text;
    }

    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                          String title) {
        // This stub ignores cacheWithPlay and cachePath, so it never caches a video while playing
        // it. In the library, passing true for cacheWithPlay caches the video into cachePath as it
        // plays.
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
        setState(CURRENT_STATE_NORMAL);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    // ---- playing ----

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                break;
            default:
                startPlayLogic();
        }
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        GSYVideoManager.setCurrent(this);
        releasePlayer();
        player = new MediaPlayer();
        bindPlayer();
        setState(CURRENT_STATE_PREPAREING);
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl), mMapHeadData);
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setState(CURRENT_STATE_ERROR);
        }
    }

    private void bindPlayer() {
        player.setOnPreparedListener(mp -> startAfterPrepared());
        player.setOnCompletionListener(mp -> setState(CURRENT_STATE_AUTO_COMPLETE));
        player.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            setState(CURRENT_STATE_ERROR);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(CURRENT_STATE_PLAYING_BUFFERING_START);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(CURRENT_STATE_PLAYING);
            }
            return false;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    public void startAfterPrepared() {
        if (player != null) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
            player.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Stops playing and frees the player; the view shows its normal state again.
     */
    public void release() {
        releasePlayer();
        setState(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressUpdate);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    protected void setState(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                handler.removeCallbacks(progressUpdate);
                handler.post(progressUpdate);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                showProgress(0, 0);
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                showProgress(0, 0);
                changeUiToNormal();
        }
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void showProgress(int position, int duration) {
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (!tracking) {
            mProgressBar.setProgress(percent);
        }
        mBottomProgressBar.setProgress(percent);
        mCurrentTimeTextView.setText(formatTime(position));
        mTotalTimeTextView.setText(formatTime(duration));
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            player.seekTo((int) ((long) seekBar.getProgress() * player.getDuration() / 100));
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // ---- full screen and small window ----

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores actionBar and statusBar. In the library, passing true hides the
        // activity's action bar or status bar while the player is in full screen.
        GSYBaseVideoPlayer copy = newCopy(context, true);
        copy.fullscreenOrigin = this;
        contentOf(context).addView(copy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moveTo(copy);
        return copy;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer copy = newCopy(getContext(), false);
        contentOf(getContext()).addView(copy, new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        moveTo(copy);
        return copy;
    }

    private void exitFullscreen() {
        if (fullscreenOrigin == null) {
            return;
        }
        moveTo(fullscreenOrigin);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Hands the URL, the player and its state to another copy of this player.
     */
    private void moveTo(GSYBaseVideoPlayer target) {
        int state = mCurrentState;
        MediaPlayer moving = player;
        handler.removeCallbacks(progressUpdate);
        player = null;
        target.setUpLazy(mUrl, false, null, mMapHeadData, mTitle);
        if (moving != null) {
            target.player = moving;
            target.bindPlayer();
            GSYVideoManager.setCurrent(target);
            target.setState(state);
        }
        setState(CURRENT_STATE_NORMAL);
    }

    private GSYBaseVideoPlayer newCopy(Context context, boolean fullscreen) {
        try {
            return fullscreen
                    ? getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true)
                    : getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " lacks the constructor a copy needs", e);
        }
    }

    private static ViewGroup contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("the player is not in an activity");
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }

    // ---- what each state shows, set by subclasses ----

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    /**
     * A tap on the player.
     */
    protected abstract void onClickUiToggle();
}
