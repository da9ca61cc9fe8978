package com.soltebex.prototype.toolUtils.picker;

import android.app.Activity;
import android.content.Intent;

import com.soltebex.prototype.toolUtils.FilePicker.filepicker.FilePickerActivity;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.FilePickerManager;

import java.util.List;

/**
 * Opens the file picker. The chosen files are read afterwards from
 * {@link FilePickerManager#selectedFiles}; the result arrives under the request code given.
 */
public class FilePickerBuilder {
    private static final FilePickerBuilder instance = new FilePickerBuilder();

    public static FilePickerBuilder getInstance() {
        return instance;
    }

    /**
     * The extensions to offer, without the dot, such as "pdf".
     */
    public FilePickerBuilder setFileTypes(List<String> types) {
        FilePickerManager manager = FilePickerManager.getInstance();
        manager.fileTypes.clear();
        manager.fileTypes.addAll(types);
        return this;
    }

    /**
     * Starts a new choice (the previous one is cleared) in the picker.
     */
    public void start(Activity activity, int requestCode) {
        FilePickerManager.getInstance().selectedFiles.clear();
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }
}
