/*
 * Binds TestBean items into rows of lesson_item_psychology: an image with rounded corners loaded
 * from the item's URL with a placeholder, the name, a count of people who took the test, and a
 * mark icon that shows only when scaleWeigh is 1. convert hands each row to the protected
 * bindItem, which subclasses can override.
 */
package com.soltebex.prototype.module.scale.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.txutils.imageloader.ImageConfig;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

/**
 * 量表列表适配器
 */

public class ScaleAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        bindItem(helper, item);
    }

    public ScaleAdapter(List<TestBean> data) {
        super(R.layout.lesson_item_psychology, data);
    }

    protected void bindItem(BaseViewHolder helper, TestBean item) {
        // The placeholder shows until the image arrives, so a recycled row does not keep showing
        // an older item's picture meanwhile.
        ImageLoader.getInstance().loadImage(mContext, new ImageConfig.Builder()
                .url(item.getDgUrl())
                .placeholder(R.drawable.default_lesson)
                .imageView((ImageView) helper.getView(R.id.ivImage))
                .cornerRadius(20)
                .build());
        // The count text appends "people have taken it" in Chinese; for example, num 12 shows
        // 12人测试过.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvCount, item.getNum() + "人测试过");
        // Both branches set the mark because rows are recycled, so a row that showed the mark
        // before must hide it again; setGone with false makes it GONE, so it takes no space.
        if (1 == item.getScaleWeigh()) {
            helper.setVisible(R.id.ivMark, true);
        } else {
            helper.setGone(R.id.ivMark, false);
        }
    }
}
