/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the standard look of each state. Before
 * playing, the cover and the start button show; while playing the controls hide, and a tap
 * shows or hides them; in full screen with the lock on, a tap only shows the lock button.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
    }

    @Override
    protected void onClickUiToggle() {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        // The controls stay as a tap leaves them. The library also hides them again on its own
        // after a delay (its dismiss-control timer), which this stub never does.
        boolean shown = mBottomContainer.getVisibility() == VISIBLE;
        setViewShowState(mBottomContainer, shown ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, shown ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomProgressBar, shown ? VISIBLE : GONE);
    }
}
