/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the one player that plays at a time, so
 * screens can pause, resume or stop it as they pause, resume or close.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer current;

    /**
     * Called by a player that starts: the one playing before is stopped.
     */
    public static void setCurrent(GSYBaseVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }
}
