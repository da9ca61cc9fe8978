/*
 * Shows one mien entry, with its title, time, intro and either an image or a video frame, and lets
 * an expert remove it. initView must run before initData, because it reads the entry, the full
 * list and the entry's position from the Intent. It also shows the delete icon only when an expert
 * is logged in. Tapping the media opens ViewPhotoActivity with the single entry as JSON. Tapping
 * delete builds a confirmation dialog whose confirm path removes the entry at the stored position
 * and uploads the remaining list, then posts RefreshState and closes.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MienEntity;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.RefreshState;
import com.soltebex.prototype.module.tools.util.toast.ToastHelper;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;

public class MyMienActivity extends BaseLoginTitleActivity {


    @BindView(R.id.mien_title)
    TextView mienTitle;
    @BindView(R.id.mien_time)
    TextView mienTime;
    @BindView(R.id.mien_intro)
    TextView mienIntro;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * The entry on display. When it is null, initData shows an error instead of content.
     */
    private MienEntity mien;
    /**
     * A copy of the caller's list, which a delete shrinks by one and sends back whole.
     */
    private List<MienEntity> miens = new ArrayList<>();
    /**
     * Index of mien inside miens, left at -1 when none was passed, and -1 blocks deletion.
     */
    private int selectedPosition = -1;

    /**
     * Returns the frame the retriever picks from the video at videoUrl, or null when setDataSource
     * rejects the argument, and the retriever is released in every case. The call runs on whatever
     * thread calls it, which is a background thread when it comes from initData.
     */
    @SneakyThrows
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<>());
            //获取一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            retriever.release();
        }
        return bitmap;
    }

    /**
     * The list is cast to Serializable, so callers must pass a list type that is serializable,
     * such as ArrayList.
     */
    public static void newInstance(Context context, MienEntity data, List<MienEntity> datas, int position) {
        Intent intent = new Intent(context, MyMienActivity.class);
        intent.putExtra("key_1", data);
        intent.putExtra("key_2", (Serializable) datas);
        intent.putExtra("key_3", position);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        if (mien != null) {
            mienTitle.setText(mien.getTitle()==null?"暂无标题":mien.getTitle());
            if (mien.getTime() == null) {
                mienTime.setVisibility(View.GONE);

            } else {
                mienTime.setText(mien.getTime());
            }
            mienIntro.setText(mien.getIntro()==null?"暂无简介":mien.getIntro());
            // Types 0 and 1 load as images, 2 shows a frame with the play icon, and any other
            // value hides both views. getType() must be non-null here.
            if (mien.getType().equals("0") || mien.getType().equals("1")) {
                // The load is queued on ivImg to run 500 ms later.
                ivImg.postDelayed(() -> ImageLoader.getInstance().loadImage(this, mien.getUrl(), ivImg,
                        R.drawable.default_blank), 500);
                ivVideo.setVisibility(View.GONE);
            } else if (mien.getType().equals("2")) {
                final String videoUrl = mien.getUrl();
                new Thread(() -> {
                    Bitmap frame = getNetVideoBitmap(videoUrl);
                    ivImg.post(() -> ivImg.setImageBitmap(frame));
                }).start();
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivImg.setVisibility(View.GONE);
                ivVideo.setVisibility(View.GONE);
            }
        } else {
            toast("初始化出错");
        }
    }

    @Override
    protected String getTitle2() {
        return "详情";
    }

    @Override
    public void initView() {
        mien = (MienEntity) getIntent().getSerializableExtra("key_1");
        // key_2 must be present, since addAll cannot take a null list.
        miens.addAll((List<MienEntity>) getIntent().getSerializableExtra("key_2"));
        selectedPosition = getIntent().getIntExtra("key_3", -1);
        if (UserManager.getExpert() != null) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_mien_detail;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    private MaterialDialog dialog;

    private void confirmDelete() {
        // Without a position from the Intent, confirming does nothing.
        if (selectedPosition != -1) {
            deleteMien(selectedPosition);
        }
    }

    @OnClick({R.id.ivDelete, R.id.root_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_image:
                Intent intent = new Intent(this, ViewPhotoActivity.class);
                List<MienEntity> images = new ArrayList<>();
                images.add(mien);
                // Index 0 selects the only entry in the one-element list.
                intent.putExtra("key_1", 0);
                intent.putExtra("key_2", JsonUtils.toJson(images));
                startActivity(intent);
                // Passing zero for both animations opens the photo screen with no transition.
                overridePendingTransition(0, 0);
                break;
            case R.id.ivDelete:
                LogUtil.debug("删除状态开启");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("是否确认删除？");
                builder.positiveText(R.string.common_confirm);
                builder.negativeText(R.string.common_cancel);
                // 确认删除
                builder.onPositive((dialog, which) -> {
                    confirmDelete();
                });
                builder.onNegative((MaterialDialog.SingleButtonCallback) null);
                // Kept in the field so onDestroy can dismiss it.
                dialog = builder.show();
                break;
        }
    }

    private void deleteMien(int position) {
        // Example: position 2 in a list of five removes the third entry, and the other four are
        // sent as JSON together with the expert's id.
        final List<MienEntity> remaining = new ArrayList<>(miens);
        if (position >= 0) {
            remaining.remove(position);
        }
        addCallList(ExpertApi.updateMien(UserManager.getExpert().getId_(),
                JsonUtils.toJson(remaining), new HttpCallback<HttpResult>(this) {
                    @Override
                    public void onSuccess(HttpResult result) {
                        miens = remaining;
                        ToastHelper.show(MyMienActivity.this, "删除成功");
                        // Subscribers get a RefreshState event before this screen closes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshState());
                        finish();
                    }

                    @Override
                    public void onError(TxException e) {

                    }
                }));
    }
}
