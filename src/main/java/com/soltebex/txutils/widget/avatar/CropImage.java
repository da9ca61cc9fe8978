package com.soltebex.txutils.widget.avatar;

/**
 * Picks, crops and uploads a picture as {@link AvatarPicker} does; each call of create() starts a
 * new request.
 */
public class CropImage extends AvatarPicker {
    public static CropImage create() {
        return new CropImage();
    }
}
