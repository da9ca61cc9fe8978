/*
 * Fills each row with a track's cover, loaded from its URL with a corner radius of 16, along with
 * its title and a play-count label. convert hands every item to bindItem, so a subclass can change
 * how rows are bound by overriding bindItem.
 */
package com.soltebex.prototype.module.fm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.FmBean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.imageloader.config.ImageConfigBuilder;

import java.util.List;

public class FmListAdapter extends BaseQuickAdapter<FmBean, BaseViewHolder> {
    public FmListAdapter(List<FmBean> data) {
        super(R.layout.fm_item_fm_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FmBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, FmBean item) {
        ImageLoader.getInstance().loadImage(mContext,
                new ImageConfigBuilder()
                        .url(item.getDgUrl())
                        .imageView((ImageView) holder.getView(R.id.ivIcon))
                        .radius(16).build());
        item.isPlaying();
        // The play count is joined to a fixed label prefix by string concatenation.
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvCount, "播放量 " + item.getPlayCount());
    }
}
