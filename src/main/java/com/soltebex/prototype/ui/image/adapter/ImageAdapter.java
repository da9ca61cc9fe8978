/*
 * Horizontal strip of picked photos for the complaint form. The last entry is the empty "add"
 * slot; every photo has a close button, hidden until a long press shows it, whose tap goes to
 * the item child click listener.
 */
package com.soltebex.prototype.ui.image.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> paths) {
        super(R.layout.item_image_pick, paths);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.close, false).addOnClickListener(R.id.close);
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setImageResource(R.id.ivImg, R.drawable.ic_add_white);
        } else {
            ImageLoader.getInstance().loadImage(mContext, item, (ImageView) helper.getView(R.id.ivImg), R.drawable.default_blank);
        }
    }
}
