/*
 * The list the file picker's two tabs share: folders and the files whose extension the picker
 * offers (FilePickerManager.fileTypes, all files where it is empty). Tapping a file chooses it or
 * lets it go in FilePickerManager.selectedFiles, up to maxCount files, and tells the
 * SelectionListener the change in size; tapping a folder goes to openFolder.
 */
package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.model.FileEntity;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.util.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses must implement loadFiles, which onCreateView calls once the path text, empty text and
 * adapter exist; the choice itself lives in FilePickerManager, so both tabs read and change the
 * same selection.
 */
abstract class FileListFragment extends Fragment {

    private SelectionListener selectionListener;
    /**
     * The adapter's data: subclasses refill this same list in place and then call showFiles, and a
     * tap reads its row from it by position.
     */
    protected final List<File> files = new ArrayList<>();
    protected BaseQuickAdapter<File, BaseViewHolder> adapter;
    protected TextView pathView;
    protected TextView emptyView;

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.file_picker_fragment_list, container, false);
        pathView = root.findViewById(R.id.tv_file_path);
        emptyView = root.findViewById(R.id.tv_files_empty);
        RecyclerView rv = root.findViewById(R.id.rv_files);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are drawn straight from files, so any change to that list shows only after a notify
        // call such as the one in showFiles.
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.file_picker_item_file, files) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                boolean folder = item.isDirectory();
                // Folders get a fixed label; files get their size and last change, such as "1.50KB
                // 2024-05-01 09:30" for a 1536-byte file.
                String info = folder ? "文件夹"
                        : FileSizeFormatter.format(item.length()) + "  " + DateFormat.format("yyyy-MM-dd HH:mm", item.lastModified());
                helper.setText(R.id.tv_file_name, item.getName())
                        .setText(R.id.tv_file_info, info)
                        .setGone(R.id.cb_file, !folder);
                ((CheckBox) helper.getView(R.id.cb_file)).setChecked(!folder && isSelected(item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                openFolder(file);
            } else {
                toggle(file);
                // Only the tapped row is redrawn; the other tab catches up when it is shown again.
                a.notifyItemChanged(position);
            }
        });
        rv.setAdapter(adapter);
        // Called last because loadFiles and showFiles in the subclasses use pathView, emptyView
        // and adapter.
        loadFiles();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The other tab may have changed the choice meanwhile.
        if (!hidden && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills files and shows them.
     */
    protected abstract void loadFiles();

    /**
     * A folder was tapped.
     */
    protected void openFolder(File folder) {
    }

    /**
     * Shows the files now in the list, or the empty text where there are none.
     */
    protected void showFiles() {
        // With an empty list the empty text shows over the blank list, for example after opening a
        // folder that holds only hidden entries.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Whether the picker offers this file: its extension is among the file types, or no type is
     * set.
     */
    protected boolean accepts(File file) {
        // The types are read on each call, so a change made by the opening screen applies from the
        // next listing.
        List<String> types = FilePickerManager.getInstance().fileTypes;
        if (types.isEmpty()) {
            return true;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the part after the last dot counts, in lower case: "report.PDF" gives "pdf" and
        // "archive.tar.gz" gives "gz", while a name with no dot gives an empty extension.
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String type : types) {
            // Types are compared without regard to case, so "PDF" and "pdf" offer the same files;
            // null entries are passed over.
            if (type != null && type.toLowerCase(Locale.ROOT).equals(extension)) {
                return true;
            }
        }
        return false;
    }

    private boolean isSelected(File file) {
        return indexOf(file) >= 0;
    }

    /**
     * A file counts as chosen when its absolute path equals a chosen entry's path; the result is
     * that entry's place in selectedFiles, or -1.
     */
    private int indexOf(File file) {
        List<FileEntity> selected = FilePickerManager.getInstance().selectedFiles;
        for (int i = 0; i < selected.size(); i++) {
            if (file.getAbsolutePath().equals(selected.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(File file) {
        FilePickerManager manager = FilePickerManager.getInstance();
        int index = indexOf(file);
        // The size is read from the file at the time of the tap.
        long change;
        if (index >= 0) {
            manager.selectedFiles.remove(index);
            change = -file.length();
        } else if (manager.selectedFiles.size() < manager.maxCount) {
            manager.selectedFiles.add(new FileEntity(file.getAbsolutePath()));
            change = file.length();
        } else {
            Toast.makeText(getContext(), "最多选择" + manager.maxCount + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener is told only when the selection really changed.
        if (selectionListener != null) {
            selectionListener.update(change);
        }
    }
}
