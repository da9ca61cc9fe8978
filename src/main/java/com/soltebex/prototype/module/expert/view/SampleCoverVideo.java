/*
 * A video player view that adds a still cover frame and keeps the bottom controls and start button
 * hidden during playback until the user interacts. The cover frame is pulled from the video URL
 * with MediaMetadataRetriever and shown in thumbImage, and the URL and position are kept so a
 * fullscreen copy can show the same frame. The userInteracted flag is shared by the state
 * callbacks: taps and seek drags set it, and returning to the normal state clears it. The
 * thumbnail layout cannot be hidden through setViewShowState and is hidden only once a video
 * surface arrives.
 */
package com.soltebex.prototype.module.expert.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.soltebex.prototype.R;

import java.util.HashMap;

/**
 * 带封面的视频播放器
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    ImageView thumbImage;
    /**
     * False until the user taps the view or starts dragging the seek bar; while it is false, the
     * playing states keep the controls invisible.
     */
    protected boolean userInteracted;
    String videoUrl;
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called after init has found thumbImage. The frame is fetched on a background thread
     * and set on the UI thread, and a failed fetch sets a null bitmap. position is only stored here
     * and handed on to a fullscreen copy.
     */
    public void setCoverFrame(String url, int position) {
        videoUrl = url;
        this.position = position;
        new Thread(() -> {
            Bitmap bitmap = extractVideoFrame(url);
            thumbImage.post(() -> thumbImage.setImageBitmap(bitmap));
        }).start();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Returning to normal resets the interaction flag, so the next playback starts with the
        // controls hidden again.
        userInteracted = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");

        if (!userInteracted) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");

        if (!userInteracted) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Unlike the playing states, preparing hides the controls whether or not the user has
        // interacted.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        thumbImage = (ImageView) findViewById(R.id.thumbImage);

        //增加封面
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == 0
                        || mCurrentState == 7)) {
            // The cover layout is made visible only if the player's state at init time is one of
            // the three listed values.
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void onClickUiToggle() {
        // With a locked fullscreen, a tap only reveals the lock button and returns early, so it
        // neither counts as interaction nor toggles the other controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userInteracted = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracted = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Calls setVisibility directly because the setViewShowState override below refuses to hide
        // the cover layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any request through this method to hide or remove the cover layout is ignored; only
        // making it visible passes through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy has its start button set to GONE and its field cleared, so it
        // shows no start button.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;

        return sampleCoverVideo;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // Once playback starts, only the thin bottom progress bar is shown in place of the full
        // bottom container.
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SampleCoverVideo) sampleCoverVideo).setCoverFrame(videoUrl, position);
        return sampleCoverVideo;
    }

    /**
     * 获取网络视频封面
     *
     * @param videoUrl 视频地址
     * @return 视频帧，失败时为 null
     */
    public static Bitmap extractVideoFrame(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            // With no time argument, getFrameAtTime lets the retriever choose which frame to
            // return.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            // Both catch blocks only print the trace, so any runtime failure, including a bad URL,
            // yields null rather than an exception.
            e.printStackTrace();

        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, success or failure, so the retriever is always released before
            // returning.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

}
