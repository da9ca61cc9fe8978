/*
 * The doctor's courseware rows: title and publishing time, in the layout the caller gives (the
 * published-article row).
 */
package com.soltebex.prototype.feature.lesson.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.CoursewareBean;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class CoursewareAdapter extends BaseQuickAdapter<CoursewareBean, BaseViewHolder> {

    public CoursewareAdapter(int layoutResId, List<CoursewareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursewareBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }
}
