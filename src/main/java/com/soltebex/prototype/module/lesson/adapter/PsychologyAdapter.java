/*
 * Binds each TestBean to a row. The image loads through a builder with a corner rounding of 20 and
 * a default placeholder, the name and a tested-count string are set, and a mark icon shows only
 * when the scale weight is 1.
 */
package com.soltebex.prototype.module.lesson.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.txutils.imageloader.CommonImageLoader;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.List;

public class PsychologyAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public PsychologyAdapter(@Nullable List<TestBean> data) {
        super(R.layout.lesson_item_psychology, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TxImageLoader.getInstance().loadImage(mContext, new CommonImageLoader.Builder()
                .url(item.getDgUrl())
                .placeHolder(R.drawable.default_lesson)
                .imgView((ImageView) helper.getView(R.id.ivImage))
                .asRound(20)
                .build());
        // The count is the raw number followed by a fixed suffix, e.g. a count of 12 shows as
        // "12人测试过".
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvCount, item.getNum() + "人测试过");
        // Only a weight of exactly 1 shows the mark, and any other value hides it as GONE, since
        // setGone with false means hidden. The else branch matters because recycled rows may still
        // show a previous item's mark.
        if (1 == item.getScaleWeigh()) {
            helper.setVisible(R.id.ivMark, true);
        } else {
            helper.setGone(R.id.ivMark, false);
        }
    }
}
