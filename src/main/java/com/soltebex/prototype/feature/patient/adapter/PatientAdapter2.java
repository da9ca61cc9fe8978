/*
 * The doctor's patients (v3): avatar and display name.
 */
package com.soltebex.prototype.feature.patient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.V3PatientBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * One V3PatientBean per row.
 */
public class PatientAdapter2 extends BaseQuickAdapter<V3PatientBean, BaseViewHolder> {

    public PatientAdapter2() {
        // Starts with an empty list; rows appear once data is set on the adapter.
        super(R.layout.item_list_patient, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, V3PatientBean item) {
        // The avatar comes from getHeadUrl, with default_avatar as the placeholder.
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.default_avatar);
        // setGone with false hides the row layout's time field, since this list shows no time.
        helper.setText(R.id.tv_name, item.getDisplayName())
                .setGone(R.id.tv_time, false);
    }
}
