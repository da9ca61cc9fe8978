/*
 * Screen for replying to one community post, identified by the post id passed in through start.
 * The user types a comment and may pick up to three images. Tapping the publish text runs
 * checkInput and then submit, which uploads compressed images and passes their URLs to
 * submitReply, or calls submitReply with null when nothing was picked. The fields postId, content
 * and albumFiles carry state between these steps, and a successful reply closes the screen.
 */
package com.soltebex.prototype.module.community.activity;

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
import com.soltebex.prototype.api.call.CommunityApi;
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

public class CommunityReplyActivity extends BaseLoginActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvPublic)
    TextView tvPublic;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;

    /**
     * Caps picks at three, so the grid shows at most four cells counting the add cell; the publish
     * screen passes no such limit.
     */
    private static final Integer maxImages = 3;

    private String postId;
    private String content;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    private CommunityImagePickAdapter imageAdapter;

    private MaterialDialog progressDialog;

    /**
     * initView reads back this same "key_1" extra, so launching the screen without it leaves
     * postId null.
     */
    public static void start(Context context, String postId) {
        Intent intent = new Intent(context, CommunityReplyActivity.class);
        intent.putExtra("key_1", postId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        postId = getIntent().getStringExtra("key_1");
        // Each click emitted for the close icon finishes the screen, discarding any typed text and
        // picks.
        RxView.clicks(ivClose).subscribe(v -> {
            finish();
        });

        progressDialog = new MaterialDialog.Builder(this)
                .title("发表中...")
                .content(R.string.common_please_wait)
                .progress(true, 100)
                .build();
    }

    @Override
    public void initData() {
        // the trailing empty entry is the "add picture" cell
        imagePaths.add("");

        rcvImages.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new CommunityImagePickAdapter(imagePaths);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the trailing empty entry opens the picker; taps on image cells do nothing.
            if (position == imagePaths.size() - 1) {
                // The current picks seed the selection and maxImages bounds it. The result
                // replaces albumFiles and rebuilds imagePaths with the empty add entry placed last
                // again.
                PictureHelper.pickImages(this, albumFiles, maxImages, result -> {
                    imagePaths.clear();
                    albumFiles = result;
                    for (int i = 0; i < albumFiles.size(); i++) {

                        imagePaths.add(albumFiles.get(i).getPath());
                    }
                    imagePaths.add("");
                    imageAdapter.notifyDataSetChanged();
                }, result -> {

                });
            }
        });
        rcvImages.setAdapter(imageAdapter);

    }

    /**
     * Clicks arrive through the debouncing listener set up in the binding class; the switch
     * handles only the publish case.
     */
    @OnClick({R.id.tvPublic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPublic:
                if (checkInput()) {
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the dialog lets the upload callbacks return early if their result arrives after
        // the screen is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    private boolean checkInput() {
        // Only the comment body is checked. After trimming it must be 3 to 1000 characters, so "
        // hi " (2 characters) is rejected and nothing is sent.
        content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
            return false;
        } else if (content.length() < 3 || content.length() > 1000) {
            showToast("评论内容应为3-1000个字");
            return false;
        }
        return true;
    }

    private void submit() {
        progressDialog.show();
        // Text-only replies skip the upload and send imgs as null.
        if (albumFiles.size() > 0) {
            uploadImages();
        } else {
            submitReply(null);
        }
    }

    private void uploadImages() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < albumFiles.size(); i++) {
            list.add(ImageUtils.compressImage(this, albumFiles.get(i).getPath()));
        }
        FileUploader.uploadFiles(list, new HttpCallback2<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                if (progressDialog == null) {
                    return;
                }
                // The dialog is dismissed and then shown again by submitReply, so it stays up
                // across both requests.
                progressDialog.dismiss();
                List<String> urls = result.getFileUrls();
                submitReply(urls);
            }

            @Override
            public void onError(TxException e) {
                if (progressDialog == null) {
                    return;
                }
                // On upload failure the dialog closes and no reply is sent; the picks remain for
                // another attempt.
                progressDialog.dismiss();
            }
        });
    }

    public void submitReply(List<String> fileUrls) {
        progressDialog.show();
        String imgs = null;

        // Joins the URLs with commas and no trailing comma: a, b gives "a,b"; an empty list gives
        // an empty string rather than null.
        if (fileUrls != null) {
            // comma-separated list of uploaded image urls
            StringBuilder imgsBuilder = new StringBuilder();
            for (int i = 0; i < fileUrls.size(); i++) {
                if (i == fileUrls.size() - 1) {
                    imgsBuilder.append(fileUrls.get(i));
                } else {
                    imgsBuilder.append(fileUrls.get(i));
                    imgsBuilder.append(",");
                }
            }

            imgs = imgsBuilder.toString();
        }
        // Sends postId with the joined URLs; the fourth argument is always null. Unlike
        // publishing, success posts no event and only toasts and finishes.
        addCall(CommunityApi.updateCommunity(postId, content, imgs, null, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                progressDialog.dismiss();
                ToastUtils.show("评论发送成功");
                finish();
            }

            @Override
            public void onError(TxException e) {
                progressDialog.dismiss();
                ToastUtils.show("评论发送失败");
            }
        }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_reply;
    }
}
