package com.soltebex.prototype.toolUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Plays one voice message at a time from a URL or a file path. The listener is told when the
 * message has ended, and also when it could not be played, so that a playing mark can stop.
 */
public class VoiceUtils {
    private static MediaPlayer player;

    public static void playVoice(Context context, String url, MediaPlayer.OnCompletionListener listener) {
        release();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> finish(mp, listener));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            finish(mp, listener);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            finish(mediaPlayer, listener);
        }
    }

    /**
     * Whether a message is being prepared or played.
     */
    public static boolean isPlaying() {
        return player != null;
    }

    /**
     * Stops the message being played, without telling its listener.
     */
    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static void finish(MediaPlayer mediaPlayer, MediaPlayer.OnCompletionListener listener) {
        if (player == mediaPlayer) {
            release();
        } else {
            mediaPlayer.release();
        }
        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }
}
