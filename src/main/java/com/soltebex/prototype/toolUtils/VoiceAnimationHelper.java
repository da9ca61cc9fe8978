package com.soltebex.prototype.toolUtils;

import android.widget.ImageView;

/**
 * The pulsing voice icon of {@link VoiceAnimHelper}, under the names the consult list uses.
 */
public class VoiceAnimationHelper extends VoiceAnimHelper {
    private static final VoiceAnimationHelper instance = new VoiceAnimationHelper();

    public static VoiceAnimationHelper getInstance() {
        return instance;
    }

    public void setImageView(ImageView imageView) {
        bindImageView(imageView);
    }
}
