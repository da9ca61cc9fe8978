/*
 * selectImages forwards every argument unchanged to AlbumPicker.pickImages, so checked, maxCount
 * and both callbacks behave as they do there.
 */
package com.soltebex.prototype.baselibrary.utils;

import android.content.Context;

import com.soltebex.prototype.baselibrary.helper.AlbumPicker;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Picks pictures from the album as {@link AlbumPicker} does.
 */
public class AlbumUtils {
    public static void selectImages(Context context, ArrayList<AlbumFile> checked, int maxCount,
                                    Action<ArrayList<AlbumFile>> onResult, Action<String> onCancel) {
        AlbumPicker.pickImages(context, checked, maxCount, onResult, onCancel);
    }
}
