/*
 * Shows a grid of picked images in which the last position is always drawn as an add-image button
 * and every earlier position loads its string as an image.
 */
package com.soltebex.prototype.module.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class CommunityImagePickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommunityImagePickAdapter(List<String> list) {
        super(R.layout.item_community_img_pick, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        bindImage(holder, item);
    }

    /**
     * The button is picked by comparing the adapter position with mData.size() - 1, so the list
     * must end with a placeholder entry whose string is never loaded; e.g. with three entries,
     * positions 0 and 1 show images and position 2 shows ic_add_white.
     */
    protected void bindImage(BaseViewHolder holder, String item) {
        // the last item is the "add image" button
        if (holder.getAdapterPosition() == mData.size() - 1) {
            holder.setImageResource(R.id.ivImg, R.drawable.ic_add_white);
        } else {
            ImageView imageView = holder.getView(R.id.ivImg);
            ImageLoader.getInstance().loadImage(mContext, item, imageView, R.drawable.def_avatar_doctor);
        }
    }
}
