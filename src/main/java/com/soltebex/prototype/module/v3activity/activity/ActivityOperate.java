/*
 * Lets the user submit a leave request (operate type 1) or a sign-in (type 2) for one activity,
 * with text and up to three photos. The photo grid is driven by imagePaths, which mirrors
 * selectedFiles and may end in an empty-string slot that opens the album picker. Pressing the
 * publish view runs validateInput and then submit, which uploads any photos first and passes their
 * returned URLs to doPublish. doPublish sends the operation through ActivityApi and, on success,
 * opens ActivitySuccess and finishes; the progress dialog is shown before the upload and dismissed
 * on every success or error path.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.helper.AlbumPicker;
import com.soltebex.prototype.baselibrary.helper.FileUploadHelper;
import com.soltebex.prototype.data.api.ActivityApi;
import com.soltebex.prototype.feature.photo.adapter.ImageGridAdapter;
import com.soltebex.prototype.common.activity.event.ActivityOperateEvent;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.MienBean;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.util.JsonUtils;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：请假，签到
 */

public class ActivityOperate extends BaseLoginTitleActivity {

    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.rcvImages)
    RecyclerView rcvImages;
    @BindView(R.id.tvPublic)
    TextView tvPublic;
    /**
     * Kept in the same order as the non-empty entries of imagePaths; removing a photo by its grid
     * position depends on this.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();
    /**
     * Holds one entry per selected photo plus a trailing "" placeholder while fewer than
     * MAX_IMAGES are chosen: two photos give [p1, p2, ""], and three give no placeholder.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageGridAdapter imageAdapter;
    /**
     * 1 selects leave and 2 selects sign-in; the hint, title, validation and success type all
     * branch on it.
     */
    private int operateType;
    private static final Integer MAX_IMAGES = 3;
    /**
     * Only passed on to ActivitySuccess; it is 0 when the caller used the three-argument
     * newInstance.
     */
    private int score;
    private MaterialDialog dialog;
    private String content;
    private long id;

    @Override
    public int getViewByXml() {
        return R.layout.v3_activity_operate;
    }

    /**
     * key_1 holds operateType and key_2 the activity id; the score extra is omitted, so it reads
     * back as 0.
     */
    public static void newInstance(Context context,long id, int operateType) {
        Intent activityIntent = new Intent(context, ActivityOperate.class);
        activityIntent.putExtra("key_1", operateType);
        activityIntent.putExtra("key_2", id);
        context.startActivity(activityIntent);
    }

    public static void newInstance(Context context,long id, int operateType, int score) {
        Intent activityIntent = new Intent(context, ActivityOperate.class);
        activityIntent.putExtra("key_1", operateType);
        activityIntent.putExtra("key_2", id);
        activityIntent.putExtra("key_3", score);
        context.startActivity(activityIntent);
    }

    @Override
    public void initView() {
        // Missing extras default to 0, and any type other than 1 falls through to the sign-in hint
        // and title.
        operateType = getIntent().getIntExtra("key_1", 0);
        id = getIntent().getLongExtra("key_2", 0);
        score = getIntent().getIntExtra("key_3", 0);

        // Built once here, shown by submit and dismissed by each upload and publish callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("发表中...");
        builder.content(R.string.common_please_wait);
        builder.progress(true, 100);
        dialog = builder.build();

        if (operateType == 1) {
            edtContent.setHint("请输入请假理由");
        } else {
            edtContent.setHint("1.请写一段关于活动的评论\n2.上传现场活动图（至少1张）");
        }
    }

    @Override
    public void initData() {
        // Starts the grid with only the placeholder, so the first tap always opens the picker.
        imagePaths.add("");
        rcvImages.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageGridAdapter(imagePaths);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(imagePaths.get(position))) {
                // The current selection is handed to the picker, and the callback replaces both
                // lists wholesale, so a re-pick keeps imagePaths and selectedFiles aligned.
                AlbumPicker.pickImages(ActivityOperate.this, selectedFiles, MAX_IMAGES, result -> {
                    imagePaths.clear();
                    selectedFiles = result;
                    for (int index = 0; index < selectedFiles.size(); index++) {
                        imagePaths.add(selectedFiles.get(index).getPath());
                    }
                    if (imagePaths.size() < MAX_IMAGES) {
                        imagePaths.add("");
                    }
                    imageAdapter.notifyDataSetChanged();
                }, ignored -> {
                });
            } else {
                // Only real photos go to the viewer. The placeholder is always last, so the tapped
                // position is also the photo's index in fileLists.
                List<MienBean> fileLists = new ArrayList<>();
                for (int index = 0; index < imagePaths.size(); index++) {
                    if (!TextUtils.isEmpty(imagePaths.get(index))) {
                        fileLists.add(new MienBean("1", imagePaths.get(index), imagePaths.get(index)));
                    }
                }

                Intent intent = new Intent(this, ViewPhotoActivity.class);
                intent.putExtra("key_1", position);
                intent.putExtra("key_2", JsonUtils.toJson(fileLists));
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

        // Long-press reveals the close control only on real photos; returning true marks the long
        // press as handled.
        imageAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(imagePaths.get(position))) {
                view.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }
            return true;
        });
        // Removes the same position from both lists, relying on their alignment. If the grid was
        // full (three photos, no placeholder), the last remaining entry is a photo, so a
        // placeholder is appended: [p1, p2, p3] minus p2 gives [p1, p3, ""].
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            view.findViewById(R.id.close).setVisibility(View.GONE);
            imagePaths.remove(position);
            selectedFiles.remove(position);
            if (!TextUtils.isEmpty(imagePaths.get(imagePaths.size() - 1))) {
                imagePaths.add("");
            }
            adapter.notifyDataSetChanged();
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

    private boolean validateInput() {
        // The trimmed text is stored in content, which doPublish sends later.
        content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容");
            return false;
        }

        // Only sign-in requires a photo; a leave request may be submitted with text alone.
        if (operateType == 2) {
            if (selectedFiles.size() == 0) {
                toast("请至少上传一张图片");
                return false;
            }
        }
        return true;
    }

    private void submit() {
        dialog.show();
        // With no photos the upload step is skipped and doPublish receives null.
        if (selectedFiles.size() > 0) {
            uploadImages();
        } else {
            doPublish(null);
        }
    }

    private void uploadImages() {
        List<String> fileUrls = new ArrayList<>();
        for (int index = 0; index < selectedFiles.size(); index++) {
            // Each local file is turned into an upload path by FileUploadHelper before
            // FileUploader sends the whole list in one request.
            fileUrls.add(FileUploadHelper.getUploadPath(this, selectedFiles.get(index).getPath()));
        }
        FileUploader.upload(fileUrls, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult result) {
                List<String> fileUrls = result.getFileUrls();
                doPublish(fileUrls);
            }

            @Override
            public void onError(TxException e) {
                // On upload failure only the dialog is closed; nothing is published and the form
                // stays open so the user can submit again.
                dialog.dismiss();
            }
        });
    }

    public void doPublish(List<String> fileUrls) {

        // Joins the URLs with commas and no trailing comma, so [a, b] gives "a,b"; it stays null
        // when fileUrls is null.
        StringBuilder builder = null;
        if(fileUrls !=null){
            builder = new StringBuilder();
            for (int i = 0; i < fileUrls.size(); i++) {
                if (i == fileUrls.size() - 1) {
                    builder.append(fileUrls.get(i));
                } else {
                    builder.append(fileUrls.get(i));
                    builder.append(",");
                }
            }
        }

        // The request carries the activity id, operate type, trimmed content and the URL list
        // serialized by JsonUtils.
        addCallList(ActivityApi.operateActivity(id, operateType, content,
                JsonUtils.toJson(fileUrls), new HttpCallback<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        dialog.dismiss();
                        // An ActivityOperateEvent carrying operateType is handed to EventBus
                        // before the success screen opens.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityOperateEvent(operateType));
                        // Leave maps to success type 3 and sign-in to type 2; any other type opens
                        // no success screen but still finishes.
                        if (operateType == 1) {
                            ActivitySuccess.newInstance(ActivityOperate.this, score, 3);
                        }
                        if (operateType == 2) {
                            ActivitySuccess.newInstance(ActivityOperate.this, score, 2);

                        }
                        // Finishing removes this form from the back stack, so pressing back on the
                        // success screen does not return to it.
                        finish();
                    }

                    @Override
                    public void onError(TxException e) {
                        dialog.dismiss();
                    }
                }));
    }

    @Override
    protected String getTitle2() {
        return operateType == 1 ? "请假" : "签到";
    }


    @Override
    public void onBackPressed() {
        // Asks for confirmation only when there is typed text or at least one selected photo;
        // otherwise back leaves at once.
        if (edtContent.getText().toString().trim().length() > 0 || selectedFiles.size() > 0) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("放弃提交？");
            builder.positiveText(R.string.common_confirm);
            builder.negativeText(R.string.common_cancel);
            // While the dialog is up, the lambda registered here is the only path that calls
            // super.onBackPressed.
            builder.onPositive((dialog, which) -> {
                super.onBackPressed();
            });
            builder.onNegative((MaterialDialog.SingleButtonCallback) null);
            builder.show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog if it is still showing, so it is not left attached to a destroyed
        // window.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
