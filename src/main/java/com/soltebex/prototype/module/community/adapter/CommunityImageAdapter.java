/*
 * Shows each picked album file as a thumbnail cell with a delete button, one cell per list entry.
 */
package com.soltebex.prototype.module.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.TxImageLoader;
import com.yanzhenjie.album.AlbumFile;

import java.util.List;

public class CommunityImageAdapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {

    public CommunityImageAdapter(List<AlbumFile> data) {
        super(R.layout.item_community_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumFile item) {
        TxImageLoader.getInstance().loadImage(mContext, item.getPath(),
                (ImageView) helper.getView(R.id.ivImage));
        // Registering this child id routes taps on the delete icon to whatever item-child click
        // listener is set on this adapter; the cell itself removes nothing.
        helper.addOnClickListener(R.id.ivDelete);
    }

}
