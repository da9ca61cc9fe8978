package com.soltebex.prototype.toolUtils;

import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Plays a recorded voice file that can be paused and resumed, and marks the voice icon of a
 * message while it plays. One recording plays at a time, so stopping, pausing and the position
 * need no instance.
 */
public class VoicePlayer {
    private static final VoicePlayer instance = new VoicePlayer();
    private static MediaPlayer player;
    private static boolean paused;

    private final VoiceAnimHelper anim = VoiceAnimHelper.getInstance();

    public static VoicePlayer getInstance() {
        return instance;
    }

    /**
     * Plays the file from its start, stopping whatever played before; it stops by itself at the
     * end.
     */
    public void play(String path) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    public static void stop() {
        paused = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /**
     * Milliseconds played, 0 when nothing plays.
     */
    public static int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void setImageView(ImageView imageView) {
        anim.bindImageView(imageView);
    }

    public void startAnim() {
        anim.startAnimation();
    }

    public void stopAnim() {
        anim.stopAnimation();
    }
}
