/*
 * Fills each row of the lesson_item_lesson layout from a list of lessons. convert gets each
 * element as a plain Object, casts it to LessonBean and hands it to convertLesson, which loads the
 * rounded cover image and sets the title, the formatted online date and the read count.
 */
package com.soltebex.prototype.module.lesson.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

/**
 * 课件列表
 */
public class LessonAdapter extends BaseQuickAdapter {
    public LessonAdapter(List mData) {
        super(R.layout.lesson_item_lesson, mData);
    }

    protected void convertLesson(BaseViewHolder helper, LessonBean item) {
        // The 20 is the corner rounding passed to loadRoundImage for the cover picture.
        ImageLoader.getInstance().loadRoundImage(mContext, item.getDgUrl(), (ImageView) helper.getView(R.id.ivImage), 20);
        String date = DateUtils.formatDate(item.getOnLineDate());
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvDate, date)
                .setText(R.id.tvCount, "人气" + item.getReadCount());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every element of the list must be a LessonBean, because any other type fails here with a
        // ClassCastException.
        convertLesson(baseViewHolder, (LessonBean) o);
    }
}
