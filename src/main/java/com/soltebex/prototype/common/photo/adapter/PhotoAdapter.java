/*
 * Binds each PhotoBean to an item_photo row by loading the picture at its image URL into ivImage
 * and toggling the ivVideo mark by the bean's type.
 */
package com.soltebex.prototype.common.photo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PhotoBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

/**
 * Rows of pictures; a video (type 2) shows its cover picture with the play mark over it.
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    public PhotoAdapter(List<PhotoBean> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView image = helper.getView(R.id.ivImage);
        // Passes default_blank as the drawable to use alongside the remote picture.
        ImageLoader.getInstance().loadImage(mContext, item.getImgUrl(), image, R.drawable.default_blank);
        // setGone with true shows the view, so the play mark appears only for type 2 and is hidden
        // for every other type.
        helper.setGone(R.id.ivVideo, item.getType() == 2);
    }
}
