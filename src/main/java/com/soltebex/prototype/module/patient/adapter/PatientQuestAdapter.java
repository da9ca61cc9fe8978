/*
 * Binds each PatientQuest to a row showing the name, the question, the time after the fixed "更新于"
 * label, and an avatar drawable chosen by sex.
 */
package com.soltebex.prototype.module.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.patient.model.PatientQuest;

import java.util.List;

public class PatientQuestAdapter extends BaseQuickAdapter<PatientQuest, BaseViewHolder> {
    public PatientQuestAdapter(int layoutResId, @Nullable List<PatientQuest> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientQuest item) {
        // Only sex 1 selects the _w avatar. Any other value, such as 0 or 2, selects the _m
        // avatar.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_quest, item.getQuest())
                .setText(R.id.tv_time, "更新于" + item.getTime())
        .setImageResource(R.id.iv_avatar,
                (item.getSex() == 1) ? R.drawable.default_user_avatar_w : R.drawable.default_user_avatar_m);
    }
}
