/*
 * Binds a QuestionBean to each row of the item_list_fm_patient layout: the avatar is loaded with
 * the doctor avatar as placeholder, then the display name, the content and the last time formatted
 * by TimeUtils.formatDate. convert passes each item to the overridable bindQuestion.
 */
package com.soltebex.prototype.module.patient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.QuestionBean;
import com.soltebex.prototype.module.person.utils.TimeUtils;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public QuestionAdapter(List<QuestionBean> data) {
        super(R.layout.item_list_fm_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        bindQuestion(helper, item);
    }

    protected void bindQuestion(BaseViewHolder helper, QuestionBean bean) {
        ImageLoader.getInstance().loadAvatar(mContext, bean.getHeadUrl(),
                helper.getView(R.id.iv_avatar), R.drawable.def_avatar_doctor);
        helper.setText(R.id.tv_name, bean.getDisplayName());
        // The chain works because setText returns the same holder, so tv_desc and tv_time are set
        // on one row.
        helper.setText(R.id.tv_desc,bean.getContent()).setText(R.id.tv_time, TimeUtils.formatDate(bean.getLastTime()));
    }
}
