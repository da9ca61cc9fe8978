/*
 * Shows the user's mien entries and launches the add and detail screens. The list is fetched with
 * ExpertApi.getMienList, URL-decoded as UTF-8, parsed from JSON into MienEntity objects, and
 * copied into the adapter's backing list in place. The four add buttons open MyMienAddActivity
 * with a type 0–3 and the adapter's current data. After a successful save there, a RefreshState
 * event makes this screen reload.
 */
package com.soltebex.prototype.module.person.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MienEntity;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.feature.mien.adapter.MienAdapter;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.person.model.RefreshState;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyMienListActivity extends BaseLoginTitleActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MienAdapter mienAdapter;
    /**
     * This list is handed to the adapter's constructor, so reloads clear and refill it instead of
     * replacing it.
     */
    private ArrayList<MienEntity> mienList = new ArrayList<>();
    /**
     * Cleared and refilled with exactly one entity each time a media preview is opened.
     */
    private ArrayList<MienEntity> selectedList = new ArrayList<>();
    private MaterialDialog optionsDialog;


    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyMienListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.expert_activity_mien_list;
    }

    @Override
    protected String getTitle2() {
        return "专家风采";
    }

    @Override
    public void initData() {
        loadMienList();
    }

    /**
     * 加载数据
     */
    private void loadMienList() {
        // The returned data is a URL-encoded JSON string, so it is decoded before parsing.
        ExpertApi.getMienList(UserManager.getUser().getId_(), new HttpCallback<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                List<MienEntity> mienEntities = null;
                try {
                    mienEntities = JsonUtils.fromJson(URLDecoder.decode(result.getData(), "utf-8"), new TypeToken<List<MienEntity>>() {
                    });
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // If parsing yields null, the list already shown is left unchanged.
                if (mienEntities == null) {
                    return;
                }
                // An empty result sets an empty view carrying a "no data" exception. Its retry
                // action only notifies the adapter and does not refetch.
                if (mienEntities.size() == 0) {
                    mienAdapter.setEmptyView(ErrorViewHelper.getErrorView(MyMienListActivity.this, rvList, new TxException("暂无数据"), () -> {
                        mienAdapter.notifyDataSetChanged();
                    }));
                }
                // The list is cleared and refilled, not replaced, because the adapter holds this
                // same ArrayList.
                mienList.clear();
                mienList.addAll(mienEntities);
                mienAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(TxException e) {
                // On a request error the same helper builds the empty view from the actual
                // exception.
                mienAdapter.setEmptyView(ErrorViewHelper.getErrorView(MyMienListActivity.this, rvList, e, () -> {
                    mienAdapter.notifyDataSetChanged();
                }));
            }
        });

    }

    @Override
    public void initView() {
        // Turned on here because updateRedDotEvent depends on RefreshState events posted after a
        // save in MyMienAddActivity.
        setEventBusEnabled();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mienAdapter = new MienAdapter(mienList);
        rvList.setAdapter(mienAdapter);
        // Opens the detail screen with the tapped entity, the whole data list and its position.
        mienAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyMienActivity.newInstance(this, (MienEntity) adapter.getData().get(position), adapter.getData(), position);
        });
        mienAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!"3".equals(((MienEntity) adapter.getData().get(position)).getType())) {
                // The preview branch sends the adapter position under "key_1" and a JSON list
                // holding only this entity under "key_2". overridePendingTransition(0, 0) turns
                // off the transition animation.
                MienEntity entity = (MienEntity) adapter.getData().get(position);
                Intent intent = new Intent(this, ViewPhotoActivity.class);
                intent.putExtra("key_1", position);
                selectedList.clear();
                selectedList.add(entity);
                intent.putExtra("key_2", JsonUtils.toJson(selectedList));
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                // The other branch asks before opening the detail screen.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title("多媒体查看");
                builder.content("当前无多媒体内容,是否跳转到详情页？");
                builder.positiveText("确定");
                builder.negativeText("取消");
                // Either button dismisses the dialog, and only the positive one also opens
                // MyMienActivity.
                builder.onAny((dialog, action) -> {
                    if (action == DialogAction.POSITIVE) {
                        MyMienActivity.newInstance(this, (MienEntity) adapter.getData().get(position), adapter.getData(), position);
                        dialog.dismiss();
                    } else if (action == DialogAction.NEGATIVE) {
                        dialog.dismiss();
                    }

                });
                // Kept in a field so onDestroy can dismiss it if it is still showing.
                optionsDialog = builder.build();
                optionsDialog.show();
            }
        });
    }

    /**
     * 列表刷新
     */
    @Subscribe
    public void updateRedDotEvent(RefreshState event) {
        // Reloads the list through initData whenever a RefreshState event arrives.
        LogUtil.log("风采刷新");
        initData();
    }

    @Override
    protected void onDestroy() {
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
            optionsDialog = null;
        }
        super.onDestroy();

    }

    @OnClick({R.id.openCamera, R.id.openGallery, R.id.openVideo, R.id.openText})
    public void onViewClicked(View view) {
        // Camera, gallery, video and text map to types 0, 1, 2 and 3, which MyMienAddActivity uses
        // to choose its picker and preview.
        switch (view.getId()) {
            case R.id.openCamera:
                MyMienAddActivity.newInstance(this, 0, mienAdapter.getData());
                break;
            case R.id.openGallery:
                MyMienAddActivity.newInstance(this, 1, mienAdapter.getData());
                break;
            case R.id.openVideo:
                MyMienAddActivity.newInstance(this, 2, mienAdapter.getData());
                break;
            case R.id.openText:
                MyMienAddActivity.newInstance(this, 3, mienAdapter.getData());
                break;
        }
    }
}
