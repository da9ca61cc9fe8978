/*
 * Binds one TxPatient per row: the avatar is loaded with default_avatar as the placeholder, the
 * name shows the nickname or falls back to the login name, and the time is the formatted earliest
 * time. convert only hands off to the protected bindPatient, which subclasses can override.
 */
package com.soltebex.prototype.module.patient.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.network.model.TxPatient;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<TxPatient, BaseViewHolder> {

    public PatientAdapter(int layoutResId, List<TxPatient> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxPatient item) {
        bindPatient(helper, item);
    }

    protected void bindPatient(BaseViewHolder helper, TxPatient patient) {
        ImageLoader.getInstance().loadAvatar(mContext, patient.getHeadUrl(), helper.getView(R.id.iv_avatar), R.drawable.default_avatar);
        // A null or empty nickname falls back to the login name; for example, nickname "" with
        // login name "u01" shows "u01".
        if (TextUtils.isEmpty(patient.getNickName())) {
            helper.setText(R.id.tv_name, patient.getLoginName());
        } else {
            helper.setText(R.id.tv_name, patient.getNickName());
        }

        helper.setText(R.id.tv_time, DateUtils.formatTime(patient.getEarlyTime()));
    }
}
