/*
 * The doctor's 风采 entries: title, time and the media (photo or video cover; a text entry shows
 * a blank picture). A tap on the media goes to the item child click listener, a tap elsewhere on
 * the row to the item click listener.
 */
package com.soltebex.prototype.feature.mien.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.MienEntity;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class MienAdapter extends BaseQuickAdapter<MienEntity, BaseViewHolder> {

    public MienAdapter(List<MienEntity> data) {
        super(R.layout.expert_item_mien, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MienEntity item) {
        helper.setText(R.id.tv_mien_title, item.getTitle())
                .setText(R.id.tv_mien_time, item.getTime())
                .addOnClickListener(R.id.iv_mien_media);
        ImageView media = helper.getView(R.id.iv_mien_media);
        // Types 0 and 1 are photos, 2 a video (its URL gives the cover frame), 3 text only.
        if ("3".equals(item.getType())) {
            media.setImageResource(R.drawable.default_blank);
        } else {
            ImageLoader.getInstance().loadImage(mContext, item.getUrl(), media, R.drawable.default_blank);
        }
        helper.setVisible(R.id.iv_mien_play, "2".equals(item.getType()));
    }
}
