package com.soltebex.prototype.toolUtils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time, the same player as {@link VoiceUtils}.
 */
public class SpeechUtils {
    public static void play(Context context, String url, MediaPlayer.OnCompletionListener listener) {
        VoiceUtils.playVoice(context, url, listener);
    }

    public static boolean isPlaying() {
        return VoiceUtils.isPlaying();
    }
}
