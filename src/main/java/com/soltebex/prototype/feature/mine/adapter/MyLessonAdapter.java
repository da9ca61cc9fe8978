/*
 * The user's lessons, in the lesson row layout: cover, title, online date and read count.
 */
package com.soltebex.prototype.feature.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MyLessonBean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

/**
 * One MyLessonBean per row, bound in convert.
 */
public class MyLessonAdapter extends BaseQuickAdapter<MyLessonBean, BaseViewHolder> {

    public MyLessonAdapter(List<MyLessonBean> data) {
        // Every row uses the lesson row layout; the list passed in is the one the adapter shows.
        super(R.layout.lesson_item_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonBean item) {
        // The cover comes from getDgUrl, with default_blank shown while it loads.
        ImageLoader.getInstance().loadImage(mContext, item.getDgUrl(), (ImageView) helper.getView(R.id.ivImage), R.drawable.default_blank);
        // The read count is shown after the 人气 prefix, so 25 reads show as "人气25"; the online date
        // is formatted by DateUtils.formatDate.
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvDate, DateUtils.formatDate(item.getOnLineDate()))
                .setText(R.id.tvCount, "人气" + item.getReadCount());
    }
}
