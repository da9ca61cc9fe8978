/*
 * Binds ExpertBean rows with name, job title and an avatar that falls back to default_avatar. Also
 * finds the first row for an index letter.
 */
package com.soltebex.prototype.module.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public ExpertAdapter(int layoutResId, List<ExpertBean> data) {
        super(layoutResId, data);
    }

    protected void bindExpert(BaseViewHolder helper, ExpertBean expertBean) {
        helper.setText(R.id.tv_name,expertBean.getName())
                .setText(R.id.tv_job,expertBean.getHealthJobTitle());
        AsyncImageView imageView = helper.getView(R.id.iv_avatar);
        imageView.setAvatar(expertBean.getHeadUrl(),R.drawable.default_avatar);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        bindExpert(helper, item);
    }


    /**
     * Scans the list in order and compares the first char of each getLetters value with the letter
     * code. For example 'B' (66) against "A","B","B" returns 1, and no match returns -1. Every
     * item needs a non-empty letters string, because charAt(0) throws on an empty one.
     */
    public int findLetterPosition(int letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getLetters().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
