/*
 * Lets the signed-in user add one media item, with a title and an intro, to their mien list. The
 * list screen passes a media type (0–3) and the current list through the intent. Tapping the media
 * area opens a picker chosen by that type, and the picked AlbumFile is previewed and stored as
 * ivImg's tag. That tag is the single record of a selection: dragging onto the trash clears it,
 * validation requires it, and publish uploads it. Publishing runs confirm, validate, show a
 * loading dialog, upload, prepend a new entity to the list, send the whole list as JSON, post
 * RefreshState and finish.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MienEntity;
import com.soltebex.prototype.baselibrary.helper.FileUploadHelper;
import com.soltebex.prototype.feature.mien.data.CurrentUser;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.RefreshState;
import com.soltebex.txutils.FileUploader;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.result.TxFileResult;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.util.JsonUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.VideoSingleWrapper;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMienAddActivity extends BaseLoginTitleActivity {
    @BindView(R.id.root_image)
    RelativeLayout rootImage;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.delete_trash)
    LinearLayout deleteTrash;
    @BindView(R.id.mien_title)
    EditText mienTitle;
    @BindView(R.id.mien_intro)
    EditText mienIntro;
    /**
     * publishDialog is the confirm dialog and loadingDialog is the progress dialog shown during
     * upload and save. Both are dismissed from the network callbacks.
     */
    private MaterialDialog publishDialog, loadingDialog;
    /**
     * Filled from the intent in initView. saveMien prepends the new entry and serializes this
     * whole list, not just the new item, for the update call.
     */
    private List<MienEntity> mienList = new ArrayList<>();
    /**
     * Stays -1 until initView reads "key_1". dispatchPick routes 0 to takePhoto, 1 to pickImages,
     * 2 to pickVideo and 3 to chooseText, and the preview and trash code switch on the same
     * values.
     */
    private int mienType = -1;

    @Override
    protected String getTitle2() {
        return "新增风采";
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_mien;
    }

    // 选择多媒体
    public interface SelectionCallback {
        /**
         * Receives the picker's result. onViewClicked reads only the first element, so an empty
         * list would throw at get(0).
         */
        void onSelected(List<AlbumFile> result);
    }


    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable throws ClassCastException here.
     */
    public static void newInstance(Context context, int mienType, List<MienEntity> mienList) {
        Intent intent = new Intent(context, MyMienAddActivity.class);
        intent.putExtra("key_1", mienType);
        intent.putExtra("key_2", (Serializable) mienList);
        context.startActivity(intent);
    }

    /**
     * 拍照
     */
    private void takePhoto(final SelectionCallback callback) {
    }

    /**
     * 文字
     */
    private void chooseText(final SelectionCallback callback) {

    }


    // 选择图片
    private void pickImages(final SelectionCallback callback) {
        // Builds the album picker. The result lambda passes the picked AlbumFile list straight to
        // the callback, and the other lambda does nothing.
        ImageSingleWrapper builder = com.yanzhenjie.album.Album.image(this)
                .singleChoice();
        builder.columnCount(3);
        builder.camera(true);
        builder.filterSize(size -> size < 20 * 1024)

                .afterFilterVisibility(false)
                .onResult(result -> {
                    callback.onSelected(result);
                })
                .onCancel(js -> {
                }).start();
    }

    // 上传多媒体并保存
    private void uploadAndSave(final ArrayList<AlbumFile> result, final int type) {
        // Type 1 runs each path from d() through FileUploadHelper.compressImage before upload, and
        // every other type uploads the raw paths. publish always passes a one-element list, so the
        // first returned URL belongs to the selected item.
        List<String> files = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < result.size(); i++) {
                files.add(FileUploadHelper.compressImage(this, result.get(i).getPath()));
            }
        } else {
            for (int i = 0; i < result.size(); i++) {
                files.add(result.get(i).getPath());
            }
        }
        FileUploader.upload(files, new HttpCallback<TxFileResult>() {
            @Override
            public void onSuccess(TxFileResult fileResult) {
                // Only the confirm dialog closes here. loadingDialog stays up until saveMien's
                // request finishes.
                publishDialog.dismiss();
                saveMien(mienList, type, fileResult.getFileUrls().get(0));
            }

            @Override
            public void onError(TxException e) {
                // On a failed upload both dialogs close and nothing is saved. The selection stays
                // in ivImg's tag, so the user can publish again.
                publishDialog.dismiss();
                loadingDialog.dismiss();
            }
        });

    }


    /**
     * 拖拽删除
     */
    private void startImageDrag() {
        // The drop handler never reads the clip payload; it only checks ivImg's tag, so the text
        // carried here has no effect.
        ClipData.Item item = new ClipData.Item("测试");
        ClipData data = new ClipData(item.getText(), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, item);
        View.DragShadowBuilder builder = new View.DragShadowBuilder(ivImg);
        // The drag shadow is drawn from ivImg, and no local state is attached.
        ivImg.startDrag(data, builder, null, 0);
    }

    /**
     * 发布到风采墙
     */
    private void publish() {
        // Nothing happens unless validateInput passes, and it shows its own toast on failure. The
        // loading dialog is not cancelable, which keeps the user on the screen until the upload
        // and save callbacks dismiss it.
        if (validateInput(mienTitle.getText().toString(), mienIntro.getText().toString())) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("专家风采");
            builder.content("保存中...");
            builder.progress(true, 0);
            builder.cancelable(false);
            loadingDialog = builder.show();
            ArrayList<AlbumFile> list = new ArrayList<>();
            list.add((AlbumFile) ivImg.getTag());
            // mienType is passed as the upload type, so only gallery images (type 1) are
            // compressed.
            uploadAndSave(list, mienType);
        }
    }

    /**
     * 视频缩略图
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Reads one frame from the given path with MediaMetadataRetriever. It returns null if
        // setDataSource rejects the path, and finally releases the retriever on both outcomes.
        // onViewClicked calls it with the local path of a picked video.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl);
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void initData() {
        // For type 3 the media area is hidden.
        if (mienType == 3) {
            rootImage.setVisibility(View.GONE);
            ArrayList<AlbumFile> list = new ArrayList<>();
            list.add((AlbumFile) ivImg.getTag());
            if (mienType == 1) {
                uploadAndSave(list, 1);
            } else if (mienType == 2) {
                uploadAndSave(list, 2);
            }
        }
    }

    @Override
    public void initView() {
        // A missing extra leaves the type at -1, and then no picker and no preview branch match.
        mienType = getIntent().getIntExtra("key_1", -1);
        // addAll throws NullPointerException if "key_2" is absent, so this screen must be started
        // through newInstance.
        mienList.addAll((List<MienEntity>) getIntent().getSerializableExtra("key_2"));
        //删除
        deleteTrash.setOnDragListener((v, event) -> {
            // The listener returns true for every event, so it keeps receiving this drag through
            // to ACTION_DROP.
            if (DragEvent.ACTION_DRAG_ENTERED == event.getAction()) {
                LogUtil.log("拖拽：拖动的View进入到的TextView上");
            } else if (DragEvent.ACTION_DROP == event.getAction()) {
                LogUtil.log("拖拽：在TextView上释放操作");
                // On a drop with a selection, the preview goes back to the add button, and for
                // video (type 2) the play icon is hidden too. The tag is then cleared, so
                // validation will demand a new pick. Other types only clear the tag.
                if (v.getId() == R.id.delete_trash) {
                    if (ivImg.getTag() != null) {
                        switch (mienType) {
                            case 0:
                            case 1:
                                ivImg.setImageResource(R.mipmap.add_mien_button);
                                break;
                            case 2:
                                ivImg.setImageResource(R.mipmap.add_mien_button);
                                ivVideo.setVisibility(View.GONE);
                                break;
                        }
                        ivImg.setTag(null);
                    } else {
                        toast("当前为选中多媒体...");
                    }
                }
            }
            return true;
        });
        //多媒体删除拖拽
        rootImage.setOnLongClickListener(v -> {
            // A drag starts only when something is selected. Returning false leaves the long-press
            // unconsumed.
            if (ivImg.getTag() != null) {
                startImageDrag();
            }
            return false;
        });
        getRightTextView().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.theme_black));
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("发布");
        // The right title button only opens the confirm dialog, and only its positive button calls
        // publish. The dialog is kept in publishDialog so uploadAndSave and onDestroy can close
        // it.
        getRightTextView().setOnClickListener(v -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("是否确认发表？");
            builder.positiveText(R.string.common_confirm);
            builder.negativeText(R.string.common_cancel);
            builder.onPositive((dialog, action) -> publish());
            builder.onNegative(null);
            publishDialog = builder.show();
        });
    }

    /**
     * 保存风采到服务器
     */
    private void saveMien(final List<MienEntity> mienList, int type, String url) {
        // An empty intro is sent as null instead of an empty string.
        String intro = mienIntro.getText().toString();
        if (TextUtils.isEmpty(intro)) {
            intro = null;
        }
        // The arguments are the title, the current user's name, the intro, the type as a string
        // (for example "1"), and the uploaded URL given twice.
        MienEntity entity = new MienEntity(mienTitle.getText().toString(), CurrentUser.getName(), intro, type + "", url, url);
        // Inserting at index 0 puts the new entry first in the list that is sent.
        mienList.add(0, entity);
        // The whole list goes out as JSON under the user's id. On success, RefreshState reaches
        // MyMienListActivity, which reloads, and this screen then finishes.
        ExpertApi.updateMienList(UserManager.getUser().getId_(), JsonUtils.toJson(mienList), new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                EventBus.getDefault().post(new RefreshState());
                MyMienAddActivity.this.finish();
                loadingDialog.dismiss();
            }

            @Override
            public void onError(TxException e) {
                // The entry goes again with the next publish, so it leaves the list.
                mienList.remove(entity);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 选择视频
     */
    private void pickVideo(final SelectionCallback callback) {
        // Same shape as pickImages but built from c(), with no size lambda. Results go straight to
        // the callback.
        VideoSingleWrapper builder = com.yanzhenjie.album.Album.video(this)
                .singleChoice();
        builder.columnCount(3);
        builder.camera(true);
        builder.afterFilterVisibility(true)
                .onResult(result -> {
                    callback.onSelected(result);
                })
                .onCancel(js -> {
                }).start();
    }

    /**
     * Any other type, including -1, opens no picker.
     */
    private void dispatchPick(int type, final SelectionCallback callback) {
        if (type == 0) {
            takePhoto(callback);
        } else if (type == 1) {
            pickImages(callback);
        } else if (type == 2) {
            pickVideo(callback);
        } else if (type == 3) {
            chooseText(callback);
        }
    }

    /**
     * Title rules are non-empty and at most 50 characters, so a 51-character title fails. The
     * intro is optional but limited to 500 characters. The media check runs last, so text errors
     * are reported first.
     */
    private boolean validateInput(String title, String intro) {
        if (TextUtils.isEmpty(title)) {
            toast("输入标题不能为空");
            return false;
        } else if (title.length() < 1) {
            toast("输入标题不能少于1个字");
            return false;
        } else if (title.length() > 50) {
            toast("输入标题不能多于50个字");
            return false;
        } else if (!TextUtils.isEmpty(intro)) {
            if (intro.length() > 500) {
                toast("输入简介不能多于500个字");
                return false;
            }
        }
        if (ivImg.getTag() == null) {
            toast("请选择多媒体内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Only the confirm dialog is closed here before the activity goes away.
        if (publishDialog != null && publishDialog.isShowing()) {
            publishDialog.dismiss();
            publishDialog = null;
        }
        super.onDestroy();

    }

    @OnClick(R.id.root_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_image:
                // Types 0 and 1 decode the picked file into the preview and hide the video icon.
                // Type 2 previews a video frame and shows the icon. Type 3 sets no preview. Every
                // type stores the first AlbumFile as the tag that publish and validation read.
                dispatchPick(mienType, result -> {
                    switch (mienType) {
                        case 0:
                        case 1:
                            ivImg.setImageBitmap(BitmapFactory.decodeFile(result.get(0).getPath()));
                            ivVideo.setVisibility(View.GONE);
                            break;
                        case 2:
                            ivImg.setImageBitmap(getNetVideoBitmap(result.get(0).getPath()));
                            ivVideo.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            break;
                    }
                    ivImg.setTag(result.get(0));
                });
                break;
        }

    }
}
