/*
 * Binds each QuestionBean to an item_list_fm_patient row: a circular avatar loaded from the head
 * URL, the display name, the content text, and a time label that DateUtil.getPrefix builds from
 * the last time.
 */
package com.soltebex.prototype.module.patient.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.module.person.util.DateUtil;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.List;

public class PatientQuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public PatientQuestionAdapter(@Nullable List<QuestionBean> data) {
        // The row layout is fixed here, while PatientQuestAdapter takes its layout from the
        // caller.
        super(R.layout.item_list_fm_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // def_avatar_doctor is handed to the loader as the default drawable for this avatar.
        TxImageLoader.getInstance().loadCircleImage(mContext, item.getHeadUrl(),
                (ImageView) helper.getView(R.id.iv_avatar), R.drawable.def_avatar_doctor);
        helper.setText(R.id.tv_name, item.getDisplayName());
        helper.setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_time, DateUtil.getPrefix(item.getLastTime()));
    }
}
