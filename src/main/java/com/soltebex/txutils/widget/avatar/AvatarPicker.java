package com.soltebex.txutils.widget.avatar;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user pick a picture for an avatar, crops it to a centred square of at most the set size
 * in pixels and uploads it. The result comes back to the starting activity's onActivityResult
 * with request code {@link #REQUEST_CODE}: RESULT_OK with the upload's TxFileResult as the
 * Serializable extra "result", or {@link #RESULT_ERROR} with the reason as "result_error".
 * Cancelling the picker gives RESULT_CANCELED.
 */
public class AvatarPicker {
    public static final int REQUEST_CODE = 2;
    public static final int RESULT_ERROR = 99;
    static final String EXTRA_SIZE = "size";

    private static final AvatarPicker instance = new AvatarPicker();

    private int size = 200;

    public static AvatarPicker getInstance() {
        return instance;
    }

    /**
     * The largest side of the uploaded picture, in pixels.
     */
    public AvatarPicker setMaxSize(int size) {
        this.size = size;
        return this;
    }

    public AvatarPicker setSize(int size) {
        return setMaxSize(size);
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, AvatarPickActivity.class);
        intent.putExtra(EXTRA_SIZE, size);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
