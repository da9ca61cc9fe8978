/*
 * Displays a lesson's PDF attachment, whose URL arrives in the key_1 extra. initView checks the
 * storage permissions and either calls loadPdf at once or asks for them. The system's answer
 * passes through onRequestPermissionsResult to EasyPermissions, which calls back either a (run
 * loadPdf) or b (show a message and possibly a settings dialog). loadPdf maps the URL to a cached
 * file and shows it if present, or downloads it first. If the viewer fails to open the file,
 * showPdf deletes it and calls loadPdf again, once; a second failure shows a message instead.
 */
package com.soltebex.prototype.module.lesson.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.map.util.MapToastUtil;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.log.LogUtils;
import com.soltebex.txutils.network.callback.download.DownloadCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.util.FileNameUtils;
import com.soltebex.txutils.util.FileUtils;
import com.soltebex.txutils.util.ToastUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * pdf课件
 */
public class LessonPDFReaderActivity extends BaseTitleActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * The cache path computed by loadPdf. showPdf uses its own parameter instead, which may be the
     * File returned by the download.
     */
    private File pdfFile;

    private boolean pdfRetried;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, LessonPDFReaderActivity.class);
        starter.putExtra("key_1", url);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lesson_activity_lesson_pdf;
    }

    @Override
    public void initView() {
        // Both permissions are checked because loadPdf reads an existing cached file and the
        // download writes a new one.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadPdf();
        } else {
            // The string is the explanation EasyPermissions shows to the user, and 200 identifies
            // this request in the callbacks.
            EasyPermissions.requestPermissions(this, "需要SD卡权限", 200, perms);
        }
    }

    @Override
    public void initData() {

    }

    private void loadPdf() {
        String url = getIntent().getStringExtra("key_1");
        // The file name comes from the URL and gets .pdf appended, so the same URL always maps to
        // the same file and a later visit skips the download.
        String fileName = FileNameUtils.getFileName(url);

        try {
            pdfFile = new File(FileUtils.getDirectory("file"), fileName + ".pdf");
            // An existing file is shown as it is; a damaged copy is replaced only after showPdf's
            // error handler deletes it.
            if (pdfFile.exists()) {
                showPdf(pdfFile);
                return;
            }

            downloadPdf(url, pdfFile.getParent(), pdfFile.getName());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("附件加载失败");
        }
    }

    private void downloadPdf(String url, String path, String name) {
        FileUploader.download(url, path, name, new DownloadCallback() {
            @Override
            public void onProgress(int percent, long bytesWritten) {
                // The loading view appears with the first progress report, not when the download
                // is started.
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.log("file path: " + file.getAbsolutePath());
                loadingView.setVisibility(View.GONE);
                showPdf(file);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("附件加载失败");
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void showPdf(final File pdfFile) {
        // Hidden here as well, because a cached file reaches showPdf without passing through the
        // download callbacks.
        loadingView.setVisibility(View.GONE);

        pdfView.fromFile(pdfFile)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password((String) null)
                .scrollHandle((ScrollHandle) null)
                .enableAntialiasing(true)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // a file that cannot be opened is deleted and fetched again once
                        if (pdfFile != null && pdfFile.exists()) {
                            pdfFile.delete();
                        }
                        if (pdfRetried) {
                            ToastUtils.show("附件加载失败");
                            return;
                        }
                        pdfRetried = true;
                        // The file was just deleted, so loadPdf finds nothing cached and goes on
                        // to downloadPdf.
                        loadPdf();
                    }
                })
                .spacing(0)
                .load();
    }

    /**
     * Ignores the request code and the permission list and just runs loadPdf.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadPdf();
    }

    /**
     * Always shows the permission message. Only when somePermissionPermanentlyDenied reports true
     * does it also build and show the settings dialog, with 122 passed to its builder.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MapToastUtil.showText(this, "权限不足，需要SD卡权限");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.hospital_permission_note))
                    .setRationale(getString(R.string.hospital_permission_note_content))
                    .setPositiveButton(getString(R.string.hospital_permission_setting))
                    .setNegativeButton(getString(R.string.common_cancel))
                    .setRequestCode(122)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, and then the result is forwarded so EasyPermissions can call back this
        // activity's permission methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected String getTitle2() {
        return "课程详情";
    }
}
