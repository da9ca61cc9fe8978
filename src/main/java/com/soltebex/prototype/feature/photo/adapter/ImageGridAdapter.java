/*
 * Grid of picked photos for the forms with pictures (activity sign-in, association, EAP). An empty
 * path is the "add" slot; every photo has a close button, hidden until a long press shows it,
 * whose tap goes to the item child click listener.
 */
package com.soltebex.prototype.feature.photo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageGridAdapter(List<String> paths) {
        super(R.layout.item_image_pick, paths);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.close, false).addOnClickListener(R.id.close);
        if (TextUtils.isEmpty(item)) {
            helper.setImageResource(R.id.ivImg, R.drawable.ic_add_white);
        } else {
            ImageLoader.getInstance().loadImage(mContext, item, (ImageView) helper.getView(R.id.ivImg), R.drawable.default_blank);
        }
    }
}
