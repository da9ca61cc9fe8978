package com.soltebex.prototype.toolUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * Marks the voice icon of the message being played: the icon pulses until stopped. One icon at a
 * time; binding another stops the previous one.
 */
public class VoiceAnimHelper {
    private static final VoiceAnimHelper instance = new VoiceAnimHelper();

    private ImageView imageView;
    private ObjectAnimator animator;

    protected VoiceAnimHelper() {
    }

    public static VoiceAnimHelper getInstance() {
        return instance;
    }

    public void bindImageView(ImageView imageView) {
        stopAnimation();
        this.imageView = imageView;
    }

    public void startAnimation() {
        if (imageView == null) {
            return;
        }
        stopAnimation();
        animator = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0.3f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (imageView != null) {
            imageView.setAlpha(1f);
        }
    }
}
