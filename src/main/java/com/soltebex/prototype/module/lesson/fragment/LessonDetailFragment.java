/*
 * Shows one lesson's details in one of three layouts, picked by an integer passed in the arguments
 * bundle. Type 1 fills a text view with the speaker, start time and site. Type 2 lists the
 * lesson's video in a RecyclerView, and type 3 lists its comma-separated pictures. newInstance
 * stores the bean and the type, initView reads them back and initData builds the chosen layout, so
 * initView must run before initData. The lifecycle callbacks pass pause, resume and destroy on to
 * GSYVideoManager so that video playback follows the fragment.
 */
package com.soltebex.prototype.module.lesson.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.LessonDetailBean;
import com.soltebex.prototype.api.model.PhotoBean;
import com.soltebex.prototype.baselibrary.base.fragment.BaseFragment;
import com.soltebex.prototype.common.photo.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The keys "key_1" and "key_2" must match the ones read in initView, and the bean goes in
     * through putSerializable, so LessonDetailBean has to be Serializable.
     */
    public static LessonDetailFragment newInstance(int intType, LessonDetailBean bean) {
        LessonDetailFragment fragment = new LessonDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_1", bean);
        bundle.putInt("key_2", intType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int displayType;
    private LessonDetailBean lessonDetail;
    @BindView(R.id.tvSpecialty)
    TextView tvSpecialty;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_detail;
    }

    @Override
    public void initView() {
        // Without arguments both fields keep their defaults, null and 0, and initData then fills
        // nothing.
        if (getArguments() != null) {
            lessonDetail = (LessonDetailBean) getArguments().getSerializable("key_1");
            displayType = getArguments().getInt("key_2");
        }
    }

    @Override
    public void initData() {
        if (lessonDetail != null) {
            // Any displayType other than 1, 2 or 3 leaves both views empty.
            if (displayType == 1) {
                String s = "主讲人：" + lessonDetail.getSpeaker() + "\n\n开课时间" + "\n" + lessonDetail.getOnLineDate() + "\n\n地点" + "\n";
                // A null site shows a fixed placeholder instead of the text "null" that string
                // concatenation would produce.
                s += lessonDetail.getSite() == null ? "无" : lessonDetail.getSite();
                tvSpecialty.setText(s);
            } else if (displayType == 2) {
                rvPhoto.setLayoutManager(new LinearLayoutManager(getContext()));
                List<PhotoBean> list = new ArrayList<>();
                // With no video URL the adapter gets an empty list and shows no rows; an entry of
                // type 2 pairs a fixed cover image with the video URL.
                if (lessonDetail.getVideoUrl() != null) {
                    list.add(new PhotoBean(2, "https://goss.veer.com/creative/vcg/veer/800water/veer-134227958.jpg", lessonDetail.getVideoUrl()));
                }
                BaseQuickAdapter<PhotoBean, BaseViewHolder> adapter = new PhotoAdapter(list);
                rvPhoto.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            } else if (displayType == 3) {
                rvPhoto.setLayoutManager(new LinearLayoutManager(getContext()));
                List<PhotoBean> list = new ArrayList<>();
                if (lessonDetail.getPicUrl() != null) {
                    // For example "a.jpg,b.jpg" gives two type-1 entries in that order; a trailing
                    // comma adds no entry because split drops trailing empty strings, but ",a.jpg"
                    // gives an empty first entry.
                    String[] imgs = lessonDetail.getPicUrl().split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        list.add(new PhotoBean(1, imgs[i]));
                    }
                }
                BaseQuickAdapter<PhotoBean, BaseViewHolder> adapter = new PhotoAdapter(list);
                rvPhoto.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so no video keeps playing once the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
