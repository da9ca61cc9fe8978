/*
 * Rows of activities (events): cover picture, title, start time and address. ActivityList builds
 * it empty and lets the page base fill it; the home page hands it the two hot activities.
 */
package com.soltebex.prototype.feature.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3activity.model.ActivityBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ActivityAdapter() {
        this(new ArrayList<>());
    }

    public ActivityAdapter(List<ActivityBean> data) {
        super(R.layout.v3_item_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        ImageLoader.getInstance().loadImage(mContext, item.getActivityPicUrl(),
                (ImageView) helper.getView(R.id.iv_activity_pic), R.drawable.default_blank);
        // Times come as "yyyy-MM-dd HH:mm:ss"; the row shows them to the minute.
        String start = item.getActivityStartTime();
        if (!TextUtils.isEmpty(start) && start.length() > 16) {
            start = start.substring(0, 16);
        }
        helper.setText(R.id.tv_activity_title, item.getActivityTitle())
                .setText(R.id.tv_activity_time, start)
                .setText(R.id.tv_activity_address, item.getActivityAddress());
    }
}
