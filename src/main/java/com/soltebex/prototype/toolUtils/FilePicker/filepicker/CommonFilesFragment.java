/*
 * The file picker's first tab: the files the opening screen supplied, or, where it supplied none,
 * the files of the offered types in the usual places (Download and Documents of the shared
 * storage, two folder levels deep), newest first.
 */
package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonFilesFragment extends FileListFragment {
    private static final String KEY_FILES = "files";
    private static final int DEPTH = 2;

    /**
     * files: paths of the files to offer, or null for the files in the usual places.
     */
    public static CommonFilesFragment newInstance(List<String> files) {
        CommonFilesFragment fragment = new CommonFilesFragment();
        Bundle args = new Bundle();
        if (files != null) {
            args.putStringArrayList(KEY_FILES, new ArrayList<>(files));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadFiles() {
        pathView.setVisibility(View.GONE);
        files.clear();
        List<String> paths = getArguments() == null ? null : getArguments().getStringArrayList(KEY_FILES);
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                if (file.isFile()) {
                    files.add(file);
                }
            }
        } else {
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), DEPTH);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), DEPTH);
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        showFiles();
    }

    private void collect(File folder, int depth) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth > 0) {
                    collect(child, depth - 1);
                }
            } else if (accepts(child)) {
                files.add(child);
            }
        }
    }
}
