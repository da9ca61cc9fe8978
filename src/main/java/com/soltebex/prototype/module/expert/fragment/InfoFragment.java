/*
 * Renders one section of an expert's detail page, picked by an integer type read from the
 * arguments together with an ExpertDetailBean. Type 1 fills the intro text views from the bean.
 * Types 2, 3 and 4 show the shared rvPhoto list with a grid, article or team adapter, attach click
 * handlers and start a request that fills the adapter. Every request is registered through the
 * base class's add. Each error view offers a retry that calls initData again, which rebuilds the
 * adapter and reissues the request.
 */
package com.soltebex.prototype.module.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.Article;
import com.soltebex.prototype.api.model.ExpertDetailBean;
import com.soltebex.prototype.api.model.MienEntity;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.baselibrary.helper.ErrorViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.http.service.ArticleService;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.feature.article.adapter.ArticleAdapter;
import com.soltebex.prototype.feature.team.adapter.TeamAdapter;
import com.soltebex.prototype.feature.mien.adapter.MienAdapter;
import com.soltebex.prototype.module.article.activity.ArticleDetailActivity;
import com.soltebex.prototype.module.expert.activity.ViewPhotoActivity;
import com.soltebex.prototype.module.person.activity.my.MyMienActivity;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment {

    private int type;/* 1 介绍 2 风采 3 科普文章 4 团队 */
    /**
     * Set in initData from "key_2". The intro branch and every loader read it, so it must be
     * present for types 1 to 4.
     */
    private ExpertDetailBean expertDetail;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvSpecialty)
    TextView tvSpecialty;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    /**
     * Reused buffer for the single-item list sent to ViewPhotoActivity. It is cleared before each
     * use, so only the tapped entity is sent.
     */
    private ArrayList<MienEntity> entities = new ArrayList<>();

    public static InfoFragment newInstance(ExpertDetailBean expertDetailBean, int type) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        args.putSerializable("key_2", expertDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, plus a string stored under "key_3".
     */
    public static InfoFragment newInstance(ExpertDetailBean expertDetailBean, int type, String certAuth) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt("key_1", type);
        args.putSerializable("key_2", expertDetailBean);
        args.putString("key_3", certAuth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Without arguments, type stays 0, no branch below matches, and nothing is filled in or
        // loaded.
        if (getArguments() != null) {
            type = getArguments().getInt("key_1");
            expertDetail = (ExpertDetailBean) getArguments().getSerializable("key_2");
        }
        if (type == 1) {/*个人简介*/
            llIntro.setVisibility(View.VISIBLE);

            tvIntro.setText(expertDetail.getDetailIntroduce());
            tvSpecialty.setText(expertDetail.getAdeptContent());
            tvTime.setText(expertDetail.getOutpatientTimeStr());
        } else if (type == 2) {/*风采*/
            llPhoto.setVisibility(View.VISIBLE);
            // A grid with a span count of 1 lays out one item per row.
            rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), 1));
            ArrayList<MienEntity> mienEntities = new ArrayList<>();
            MienAdapter mienAdapter = new MienAdapter(mienEntities);
            rvPhoto.setAdapter(mienAdapter);
            // A child click on a text-only entry (type 3) asks in a dialog whether to open the
            // detail; on any other entry it opens the photo viewer.
            mienAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                if ("3".equals(mienAdapter.getData().get(position).getType())) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.title("多媒体查看");
                    builder.content("当前无多媒体内容,是否跳转到详情页？");
                    builder.positiveText("确定");
                    builder.negativeText("取消");
                    // onAny receives both buttons. Positive opens MyMienActivity with the tapped
                    // entity, the adapter's whole list and the position; negative only dismisses.
                    builder.onAny((dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            MyMienActivity.newInstance(getActivity(), (MienEntity) mienAdapter.getData().get(position), adapter.getData(), position);
                            dialog.dismiss();
                        } else if (which == DialogAction.NEGATIVE) {
                            dialog.dismiss();
                        }
                    });
                    builder.build().show();
                } else {
                    // The viewer gets the adapter position under "key_1" and, under "key_2", a
                    // JSON list holding just this entity, matching the extras ViewPhotoActivity
                    // reads.
                    MienEntity mienEntity = (MienEntity) mienAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ViewPhotoActivity.class);
                    intent.putExtra("key_1", position);
                    entities.clear();
                    entities.add(mienEntity);
                    intent.putExtra("key_2", JsonUtils.toJson(entities));
                    startActivity(intent);
                }
            });
            // A tap on the row itself, outside a child view, goes straight to MyMienActivity with
            // no dialog.
            mienAdapter.setOnItemClickListener((adapter, view, position) -> {
                MienEntity mienEntity = (MienEntity) adapter.getData().get(position);
                MyMienActivity.newInstance(getActivity(), mienEntity, adapter.getData(), position);
            });
            // The adapter starts empty, and loadPhotos appends the items once the response
            // arrives.
            loadPhotos(mienAdapter);
        } else if (type == 3) {/*文章*/
            llPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setLayoutManager(new LinearLayoutManager(getContext()));
            if (rvPhoto.getItemDecorationCount() == 0) {
                rvPhoto.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            }
            ArticleAdapter adapter = new ArticleAdapter(new ArrayList<>());
            // Tapping an article opens ArticleDetailActivity with the Article at that position in
            // the adapter's current data.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                ArticleDetailActivity.start(getActivity(), (Article) adapter1.getData().get(position));
            });
            rvPhoto.setAdapter(adapter);
            loadArticles(adapter);
        } else if (type == 4) {/*团队成员*/
            llPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setLayoutManager(new LinearLayoutManager(getContext()));
            if (rvPhoto.getItemDecorationCount() == 0) {
                rvPhoto.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            }
            TeamAdapter adapter = new TeamAdapter(new ArrayList<>());
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                V3TeamBean v3TeamBean = (V3TeamBean) baseQuickAdapter.getData().get(i);
                // A child click flips that V3TeamBean's flag in place, and notifyItemChanged
                // redraws only that row.
                v3TeamBean.setFlag(!v3TeamBean.isFlag());
                baseQuickAdapter.notifyItemChanged(i);
            });
            ((SimpleItemAnimator) rvPhoto.getItemAnimator()).setSupportsChangeAnimations(false);
            // With change animations turned off just above, a toggled row redraws in place instead
            // of cross-fading on each tap.
            rvPhoto.setHasFixedSize(true);
            rvPhoto.setAdapter(adapter);
            // loadTeams takes the expert id as a String, so the int is concatenated with an empty
            // string.
            loadTeams(expertDetail.getExpId() + "", adapter);
        }
    }

    /*文章列表*/
    private void loadArticles(final ArticleAdapter adapter) {
        addCall(ArticleService.getArticleList(1, expertDetail.getExpId(), new HttpCallback<HttpResult<List<Article>>>(getContext(), false) {
            @Override
            public void onSuccess(HttpResult<List<Article>> result) {
                // setNewData replaces the adapter's items. An empty result leaves the list blank,
                // since the empty view is only set on error.
                adapter.setNewData(result.getData());
            }

            @Override
            public void onError(TxException e) {
                adapter.setEmptyView(ErrorViewHelper.getErrorView(InfoFragment.this.getContext(), rvPhoto, e, () -> {
                    initData();
                }));
            }
        }));
    }

    /*风采数据*/
    private void loadPhotos(final MienAdapter mienAdapter) {
        addCall(ExpertApi.getMienList(expertDetail.getExpId() + "", new HttpCallback<HttpResult<String>>(false) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // The payload is a JSON string, parsed here into MienEntity objects. A null parse
                // shows the empty view, while an empty array is appended as zero items and shows
                // nothing.
                List<MienEntity> list = JsonUtils.fromJson(result.getData(), new TypeToken<List<MienEntity>>() {
                });
                if (list == null) {
                    mienAdapter.setEmptyView(ErrorViewHelper.getEmptyView(InfoFragment.this.getActivity(), rvPhoto));
                } else {
                    // addData appends to the adapter's existing items rather than replacing them.
                    mienAdapter.addData(list);
                }
            }

            @Override
            public void onError(TxException e) {
                mienAdapter.setEmptyView(ErrorViewHelper.getErrorView(InfoFragment.this.getContext(), rvPhoto, e, () -> {
                    initData();
                }));
            }
        }));
    }

    /*获取团队数据*/
    private void loadTeams(String expertId, final TeamAdapter adapter) {
        addCall(ExpertApi.getTeamList(expertId, new HttpCallback<HttpResult<List<V3TeamBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<V3TeamBean>> result) {
                // Unlike the photo loader, both a null and an empty team list show the empty view.
                if (result.getData() == null || result.getData().size() == 0) {
                    adapter.setEmptyView(ErrorViewHelper.getEmptyView(InfoFragment.this.getActivity(), rvPhoto));
                } else {
                    adapter.addData(result.getData());
                }
            }

            @Override
            public void onError(TxException e) {
                adapter.setEmptyView(ErrorViewHelper.getErrorView(InfoFragment.this.getContext(), rvPhoto, e, () -> {
                    initData();
                }));
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }
}
