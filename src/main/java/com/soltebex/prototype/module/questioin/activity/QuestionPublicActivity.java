/*
 * Lets a user write a question for one expert, attach up to three images and publish it. A tap on
 * publish runs validateInput, which stores the trimmed text in content, then submit. submit either
 * uploads compressed images first and passes their URLs to publishQuestion, or calls
 * publishQuestion directly. One loading dialog covers both the upload and the publish step and is
 * nulled in onDestroy, which the upload callbacks check for. Leaving with text or images asks for
 * confirmation, and a non-cancellable success dialog closes the screen.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.baselibrary.empty.ImageUtils;
import com.soltebex.prototype.baselibrary.empty.PictureHelper;
import com.soltebex.prototype.module.community.adapter.CommunityImagePickAdapter;
import com.soltebex.prototype.module.login.base.BaseLoginActivity;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.ToastUtils;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class QuestionPublicActivity extends BaseLoginActivity {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvPublic)
    TextView tvPublic;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;

    private MaterialDialog loadingDialog;
    /**
     * The current picker selection; it is passed back to the picker so those files open
     * preselected, and each pick result replaces it wholesale.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    /**
     * Paths shown in the grid, one per selected file, then the empty add-slot entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private CommunityImagePickAdapter imageAdapter;
    private static final Integer MAX_IMAGE_COUNT = 3;

    private String expertId;
    /**
     * Set by validateInput and read by publishQuestion, so validation must run before publishing.
     */
    private String content;

    public static void start(Context context, String expertId) {
        Intent intent = new Intent(context, QuestionPublicActivity.class);
        intent.putExtra("key_1", expertId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        expertId = getIntent().getStringExtra("key_1");
        // The close icon finishes at once, without the confirmation that a back press shows.
        RxView.clicks(ivClose).subscribe(v -> {
            finish();
        });

        // Built once here with indeterminate progress and reused for every submit.
        loadingDialog = new MaterialDialog.Builder(this).title("发表中...").content(R.string.common_please_wait).progress(true, 100).build();
    }

    @Override
    public void initData() {
        // the trailing empty entry is the "add image" slot
        imagePaths.add("");
        rcvImages.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new CommunityImagePickAdapter(imagePaths);
        // Only a tap on the last cell, the add slot, opens the picker; other cells do nothing.
        // After picking two files the list becomes [path1, path2, ""], which moves the slot to
        // index 2.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == imagePaths.size() - 1) {
                PictureHelper.pickImages(QuestionPublicActivity.this, selectedFiles, MAX_IMAGE_COUNT, files -> {
                    // The list is rebuilt from the new selection, and the slot is appended again
                    // so it stays last.
                    imagePaths.clear();
                    selectedFiles = files;
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        imagePaths.add(selectedFiles.get(i).getPath());
                    }
                    imagePaths.add("");
                    imageAdapter.notifyDataSetChanged();
                }, msg -> {
                });
            }
        });
        rcvImages.setAdapter(imageAdapter);
    }


    @OnClick(R.id.tvPublic)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPublic:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the trimmed text is empty and no image is chosen; otherwise it
        // asks before discarding.
        if (edtContent.getText().toString().trim().length() <= 0 && selectedFiles.size() <= 0) {
            super.onBackPressed();
        } else {
            new MaterialDialog.Builder(this)
                    .title("放弃提交？")
                    .positiveText(R.string.common_confirm)
                    .negativeText(R.string.common_cancel)
                    .onPositive((dialog, which) -> QuestionPublicActivity.super.onBackPressed())
                    .onNegative((MaterialDialog.SingleButtonCallback) null).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The upload callbacks test for this null so they stop once the screen is gone.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Trimmed text must be 3 to 1000 chars long, e.g. "ok" fails with a toast; on success, content
     * holds the text that will be sent.
     */
    private boolean validateInput() {
        content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("提问内容不能为空");
            return false;
        }
        if (content.length() < 3 || content.length() > 1000) {
            showToast("提问内容字符3-1000字");
            return false;
        }
        return true;
    }

    /**
     * The dialog is shown before any network work; when no image is chosen, the question is sent
     * with null image URLs.
     */
    private void submit() {
        loadingDialog.show();
        if (selectedFiles.size() > 0) {
            uploadImages();
        } else {
            publishQuestion(null);
        }
    }

    /**
     * Each image is compressed, and the compressed path is uploaded instead of the picked file. If
     * the upload fails, the dialog closes with no message and nothing is published.
     */
    private void uploadImages() {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            files.add(ImageUtils.compressImage(this, selectedFiles.get(i).getPath()));
        }
        FileUploader.uploadFiles(files, new HttpCallback2<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult fileResult) {
                if (loadingDialog == null) {
                    return;
                }
                // Dismissed here, then shown again by publishQuestion to cover the publish
                // request.
                loadingDialog.dismiss();
                List<String> fileUrls = fileResult.getFileUrls();
                publishQuestion(fileUrls);
            }

            @Override
            public void onError(TxException e) {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Joins the URLs with commas and no trailing separator, e.g. ["u1","u2","u3"] gives
     * "u1,u2,u3", the same form the list and detail screens split on commas. A null list sends
     * null.
     */
    public void publishQuestion(List<String> uploadedUrls) {
        loadingDialog.show();
        String pUrls = null;
        if (null != uploadedUrls) {
            StringBuilder imageUrlSB = new StringBuilder();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == uploadedUrls.size() - 1) {
                    imageUrlSB.append(uploadedUrls.get(i));
                } else {
                    imageUrlSB.append(uploadedUrls.get(i));
                    imageUrlSB.append(",");
                }
            }
            pUrls = imageUrlSB.toString();
        }
        // Sends the expert id, the content stored by validateInput and the joined URLs; the last
        // argument is null.
        addCall(ExpertApi.updateQuestionnaire(expertId, content, pUrls, null, new HttpCallback2<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                loadingDialog.dismiss();
                ToastUtils.show("提问发送成功");
                showSuccessDialog();
            }

            @Override
            public void onError(TxException e) {
                // The text and images stay in place, so the user can submit again.
                loadingDialog.dismiss();
                ToastUtils.show("提问发送失败");
            }
        }));
    }

    /**
     * The dialog cannot be cancelled; its confirm button closes both the dialog and the screen.
     */
    private void showSuccessDialog() {
        View view = View.inflate(this, R.layout.layout_dialog_tip, null);
        new androidx.appcompat.app.AlertDialog.Builder(this).setView(view).setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            finish();
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_question_public;
    }
}
