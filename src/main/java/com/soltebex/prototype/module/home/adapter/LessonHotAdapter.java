/*
 * List adapter that inflates one item layout per LessonBean and binds only the item's image URL
 * into its image view, with no text. The rows come from the list passed to the constructor.
 */
package com.soltebex.prototype.module.home.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.LessonBean;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.List;

public class LessonHotAdapter extends BaseQuickAdapter<LessonBean, BaseViewHolder> {

    public LessonHotAdapter(@Nullable List<LessonBean> data) {
        super(R.layout.item_lessons_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBean item) {
        // Runs on every bind, recycled rows included, so each row loads its own item's URL.
        TxImageLoader.getInstance().loadImage(mContext, item.getDgUrl(), (ImageView) helper.getView(R.id.ivLesson));
    }
}
