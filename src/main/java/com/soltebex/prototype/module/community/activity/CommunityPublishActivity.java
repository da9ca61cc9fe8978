/*
 * Screen for writing a new community post: it checks a trimmed title and body, lets the user pick
 * images in a four-column grid, and sends the post. Tapping the title bar's right text runs
 * checkInput and then submit. submit either compresses and uploads the picked files and passes the
 * returned URLs to submitPost, or calls submitPost with null when nothing was picked. The fields
 * title, content and albumFiles carry state between these steps, so checkInput must run before
 * submit. A successful post broadcasts a QuestUpdateEvent and closes the screen.
 */
package com.soltebex.prototype.module.community.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.CommunityApi;
import com.soltebex.prototype.baselibrary.empty.ImageUtils;
import com.soltebex.prototype.baselibrary.empty.PictureHelper;
import com.soltebex.prototype.module.community.adapter.CommunityImagePickAdapter;
import com.soltebex.prototype.module.community.event.QuestUpdateEvent;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.ToastUtils;
import com.yanzhenjie.album.AlbumFile;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityPublishActivity extends BaseLoginTitleActivity {

    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;

    /**
     * Filled by checkInput and read later by submitPost, so they hold the last checked text, not
     * the live editor contents.
     */
    private String title;
    private String content;

    /**
     * Display list for the grid: one path per picked file plus a trailing empty string for the add
     * cell. albumFiles holds the same picks as album entries, and those are what get uploaded.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    private CommunityImagePickAdapter imageAdapter;

    /**
     * Built once in initView and shown for both the upload and the post request; onDestroy nulls
     * it only if it was showing.
     */
    private MaterialDialog progressDialog;

    @Override
    public void initView() {
        setRightVisibility(false, true, false);
        getRightTextView().setText("发布");
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    submit();
                }
            }
        });
        // An indeterminate spinner titled "Posting..."; it is built up front so submit can show it
        // without creating it.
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
            // Only the last cell opens the picker. With two images picked, imagePaths has size 3
            // and only position 2 reacts; taps on image cells do nothing.
            if (position == imagePaths.size() - 1) {
                // The current picks are passed in as the starting selection, and the result
                // replaces both lists, rebuilding the paths with the add cell appended again. The
                // second callback does nothing.
                PictureHelper.pickImages(this, albumFiles, result -> {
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

    @Override
    protected void onDestroy() {
        // Nulling the dialog here is what the upload callbacks test for, so an upload result that
        // arrives after the screen is gone returns early instead of touching the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    private boolean checkInput() {
        // Lengths are counted after trimming: "  ab  " is rejected as 2 characters, a 20-character
        // title passes and 21 fails. Content follows the same pattern with a range of 3 to 1000.
        title = edtTitle.getText().toString().trim();
        content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return false;
        } else if (title.length() < 3 || title.length() > 20) {
            showToast("标题应为3-20个字");
            return false;
        }

        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空");
            return false;
        } else if (content.length() < 3 || content.length() > 1000) {
            showToast("内容应为3-1000个字");
            return false;
        }
        return true;
    }

    private void submit() {
        progressDialog.show();
        // Uploading only when albumFiles is non-empty keeps imgs null for text-only posts.
        if (albumFiles.size() > 0) {
            uploadImages();
        } else {
            submitPost(null);
        }
    }

    private void uploadImages() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < albumFiles.size(); i++) {
            // Each picked file is compressed first, and the compressed paths, in pick order, are
            // what get uploaded.
            list.add(ImageUtils.compressImage(this, albumFiles.get(i).getPath()));
        }
        FileUploader.uploadFiles(list, new HttpCallback2<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                if (progressDialog == null) {
                    return;
                }
                // The dialog is dismissed here and shown again at once by submitPost, so it stays
                // up across both requests.
                progressDialog.dismiss();
                List<String> urls = result.getFileUrls();
                submitPost(urls);
            }

            @Override
            public void onError(TxException e) {
                if (progressDialog == null) {
                    return;
                }
                // On upload failure the dialog closes and no post request is made; the picks
                // remain, so tapping publish again repeats the upload.
                progressDialog.dismiss();
            }
        });
    }

    public void submitPost(List<String> fileUrls) {
        progressDialog.show();
        String imgs = null;

        // Three URLs a, b, c give "a,b,c" with no trailing comma; one URL gives "a"; an empty list
        // gives an empty string rather than null.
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

        // The fourth argument is always null here. On success the QuestUpdateEvent lets EventBus
        // subscribers refresh before the screen finishes; on failure the screen stays open with
        // the input intact.
        addCall(CommunityApi.joinCommunity(title, content, imgs, null, new HttpCallback2<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                progressDialog.dismiss();
                EventBus.getDefault().post(new QuestUpdateEvent());
                ToastUtils.show("发布成功");
                finish();
            }

            @Override
            public void onError(TxException e) {
                progressDialog.dismiss();
                ToastUtils.show("发布失败");
            }
        }));
    }

    @Override
    protected String getTitle2() {
        return "社区发布";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_post;
    }
}
