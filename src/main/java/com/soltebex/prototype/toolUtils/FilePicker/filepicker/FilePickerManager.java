package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

import com.soltebex.prototype.toolUtils.FilePicker.filepicker.model.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the file picker shares with the screen that opened it: which extensions it offers, how many
 * files may be chosen, and the files chosen. The selection stays here after the picker closes,
 * for the opening screen to read.
 */
public class FilePickerManager {
    private static final FilePickerManager instance = new FilePickerManager();

    /** extensions without the dot, such as "pdf"; empty offers every file */
    public final List<String> fileTypes = new ArrayList<>();
    public int maxCount = 1;
    public final ArrayList<FileEntity> selectedFiles = new ArrayList<>();

    public static FilePickerManager getInstance() {
        return instance;
    }
}
