/*
 * Questions handed to the doctor's team: the asker's avatar and name, the question and the time
 * of its last change.
 */
package com.soltebex.prototype.ui.question.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.TransmitBean;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.DateUtils;

import java.util.List;

public class TransmitAdapter extends BaseQuickAdapter<TransmitBean, BaseViewHolder> {

    public TransmitAdapter(List<TransmitBean> data) {
        super(R.layout.item_list_fm_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransmitBean item) {
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), helper.getView(R.id.iv_avatar), R.drawable.default_avatar);
        // The shown name falls back from display name to nickname to login name.
        String name = item.getDisplayName();
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(item.getNickName()) ? item.getLoginName() : item.getNickName();
        }
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_time, DateUtils.formatTime(item.getLastTime()));
    }
}
