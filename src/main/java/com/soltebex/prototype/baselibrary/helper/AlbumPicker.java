package com.soltebex.prototype.baselibrary.helper;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.util.ArrayList;

/**
 * Picks pictures from the album (a camera tile first), up to maxCount, with the given ones already
 * ticked. onResult gets the whole new choice; onCancel gets the album's reason.
 */
public class AlbumPicker {
    public static void pickImages(Context context, ArrayList<AlbumFile> checked, int maxCount,
                                  Action<ArrayList<AlbumFile>> onResult, Action<String> onCancel) {
        ImageMultipleWrapper album = Album.image(context)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(maxCount);
        if (checked != null) {
            album.checkedList(checked);
        }
        album.onResult(onResult).onCancel(onCancel).start();
    }

    public static void selectImages(Context context, ArrayList<AlbumFile> checked, int maxCount,
                                    Action<ArrayList<AlbumFile>> onResult, Action<String> onCancel) {
        pickImages(context, checked, maxCount, onResult, onCancel);
    }
}
