/*
 * The file picker's second tab: a browser of the shared storage, from its root down. A folder's
 * subfolders come first, then its files of the offered types, each by name; the path above the
 * list goes one folder up when tapped.
 */
package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllFilesFragment extends FileListFragment {

    private File root;
    private File current;

    public static AllFilesFragment newInstance() {
        return new AllFilesFragment();
    }

    @Override
    protected void loadFiles() {
        root = Environment.getExternalStorageDirectory();
        pathView.setOnClickListener(v -> {
            if (current != null && !current.equals(root) && current.getParentFile() != null) {
                openFolder(current.getParentFile());
            }
        });
        openFolder(current == null ? root : current);
    }

    @Override
    protected void openFolder(File folder) {
        current = folder;
        pathView.setVisibility(View.VISIBLE);
        pathView.setText(folder.equals(root) ? folder.getAbsolutePath() : "上一级  " + folder.getAbsolutePath());
        List<File> folders = new ArrayList<>();
        List<File> offered = new ArrayList<>();
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.getName().startsWith(".")) {
                    continue;
                }
                if (child.isDirectory()) {
                    folders.add(child);
                } else if (accepts(child)) {
                    offered.add(child);
                }
            }
        }
        Collections.sort(folders, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        Collections.sort(offered, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        files.clear();
        files.addAll(folders);
        files.addAll(offered);
        showFiles();
    }
}
