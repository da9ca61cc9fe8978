package com.soltebex.txutils.widget.avatar;

/**
 * The avatar picker under the name the older screens use; it works as {@link AvatarPicker}.
 */
public class AvatarSelector extends AvatarPicker {
    private static final AvatarSelector instance = new AvatarSelector();

    public static AvatarSelector getInstance() {
        return instance;
    }
}
