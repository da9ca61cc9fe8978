/*
 * Hosts a file picker with two tabs, one fragment for a supplied list of files and one for all
 * files, swapped inside R.id.fl_content. An optional "datas" extra supplies that list, and when it
 * is present the all-files button is hidden. Both fragments report selection changes through
 * update, which keeps a running byte total and reads the count and limit from the shared
 * FilePickerManager singleton. Confirming returns RESULT_OK and keeps the selection in that
 * singleton, while backing out clears it.
 */
package com.soltebex.prototype.toolUtils.FilePicker.filepicker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.soltebex.prototype.R;
import com.soltebex.prototype.toolUtils.FilePicker.filepicker.util.FileSizeFormatter;

import java.util.List;

public class FilePickerActivity extends AppCompatActivity implements View.OnClickListener, SelectionListener {

    private Button btnCommon;
    private Button btnAll;
    private TextView tvSize;
    private TextView tvConfirm;
    private Fragment commonFragment;
    private Fragment allFragment;
    /**
     * File paths from the "datas" extra, or null when the extra is absent; this decides whether
     * the all-files tab is offered.
     */
    private List<String> files;
    /**
     * Set only by the confirm button, so onBackPressed can tell a confirmed exit from a cancelled
     * one.
     */
    private boolean confirmed = false;

    /**
     * Index 1 selects the common-files fragment and 2 the all-files one; any other value just
     * hides both. Each fragment is created and added once and is only shown or hidden after that,
     * so its state survives tab switches.
     */
    private void showFragment(int index) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding both first leaves exactly one fragment visible after the commit, because add and
        // show never hide the other one.
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (commonFragment == null) {
                    commonFragment = CommonFilesFragment.newInstance(files);
                    ((CommonFilesFragment) commonFragment).setSelectionListener(this);
                    transaction.add(R.id.fl_content, commonFragment);
                } else {
                    transaction.show(commonFragment);
                }
                break;
            case 2:
                if (allFragment == null) {
                    allFragment = AllFilesFragment.newInstance();
                    ((AllFilesFragment) allFragment).setSelectionListener(this);
                    transaction.add(R.id.fl_content, allFragment);
                } else {
                    transaction.show(allFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void initEvent() {

        btnCommon.setOnClickListener(this);
        btnAll.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initView() {

        btnCommon = (Button) findViewById(R.id.btn_common);
        btnAll = (Button) findViewById(R.id.btn_all);
        tvSize = (TextView) findViewById(R.id.tv_size);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }

    /**
     * Running byte total built only from the deltas passed to update. It starts at 0 and is never
     * reloaded from FilePickerManager.
     */
    private long selectedSize;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Without a confirm the shared selection is emptied, so files picked in a cancelled
        // session are not handed back.
        if (!confirmed) {
            FilePickerManager.getInstance().selectedFiles.clear();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                confirmed = true;
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_common:
                showFragment(1);
                btnCommon.setBackgroundResource(R.mipmap.no_read_pressed);
                btnCommon.setTextColor(ContextCompat.getColor(this, R.color.white));
                btnAll.setBackgroundResource(R.mipmap.already_read);
                btnAll.setTextColor(ContextCompat.getColor(this, R.color.blue));
                break;
            case R.id.btn_all:
                showFragment(2);
                btnCommon.setBackgroundResource(R.mipmap.no_read);
                btnCommon.setTextColor(ContextCompat.getColor(this, R.color.blue));
                btnAll.setBackgroundResource(R.mipmap.already_read_pressed);
                btnAll.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);
        files = (List<String>) getIntent().getSerializableExtra("datas");
        Gson gson = new Gson();
        String s = "onCreate: " + gson.toJson(files);
        initView();
        initEvent();
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonFilesFragment) {
                    commonFragment = f;
                    ((CommonFilesFragment) f).setSelectionListener(this);
                } else if (f instanceof AllFilesFragment) {
                    allFragment = f;
                    ((AllFilesFragment) f).setSelectionListener(this);
                }
            }
        }
        // A supplied list limits the picker to those files, so the all-files button is removed
        // from the layout.
        if (files != null) {
            btnAll.setVisibility(View.GONE);
        } else {
            btnAll.setVisibility(View.VISIBLE);
        }
        showFragment(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(long change) {

        // change is added as given, so a negative value lowers the total; for example, 0 plus 2048
        // gives 2048, which FileSizeFormatter turns into display text.
        selectedSize = selectedSize + change;
        tvSize.setText(getString(R.string.already_select, FileSizeFormatter.format(selectedSize)));
        // Builds a count such as "(3/9)" from the singleton's current selection size and maxCount,
        // so it shows whatever the fragment changed before calling update.
        String size = "(" + FilePickerManager.getInstance().selectedFiles.size() + "/" + FilePickerManager.getInstance().maxCount + ")";
        tvConfirm.setText(getString(R.string.file_select_res, size));
    }

    private void hideFragments(FragmentTransaction ft) {

        if (commonFragment != null) {
            ft.hide(commonFragment);
        }

        if (allFragment != null) {
            ft.hide(allFragment);
        }
    }
}
