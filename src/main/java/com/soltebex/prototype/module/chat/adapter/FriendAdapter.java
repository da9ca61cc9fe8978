/*
 * Binds ExpertBean items into a row with name, job title and avatar, and finds the first row whose
 * letters start with a given character.
 */
package com.soltebex.prototype.module.chat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;

import io.rong.imkit.widget.AsyncImageView;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public FriendAdapter(int layoutResId, @Nullable List<ExpertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_job, item.getHealthJobTitle());
        AsyncImageView avater = helper.getView(R.id.iv_avatar);
        avater.setAvatar(item.getHeadUrl(), R.drawable.default_avatar);
    }

    /**
     * Linear scan that compares each item's first letters character, as an int, with sectionIndex.
     * For example, 66 ('B') returns the first index whose letters start with 'B', or -1 if there
     * is none. Every item's letters must be non-null and non-empty, or charAt fails.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getData().size(); i++) {
            char firstChar = getData().get(i).getLetters().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }
}
