/*
 * An expert's teams: a head row with the team's name and an arrow, whose tap goes to the item
 * child click listener (the screen flips the team's flag), and, while the flag is set, the team's
 * introduction below it.
 */
package com.soltebex.prototype.feature.team.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.model.V3TeamBean;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<V3TeamBean, BaseViewHolder> {

    public TeamAdapter(List<V3TeamBean> data) {
        super(R.layout.expert_item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V3TeamBean item) {
        boolean open = item.isFlag();
        // The introduction is HTML.
        String intro = item.getIntro();
        helper.setText(R.id.tv_team_name, item.getTeamName())
                .setImageResource(R.id.iv_team_arrow, open ? R.drawable.arrowup : R.drawable.arrowdown)
                .setText(R.id.tv_team_intro, TextUtils.isEmpty(intro) ? "" : Html.fromHtml(intro))
                .setGone(R.id.tv_team_intro, open)
                .addOnClickListener(R.id.ll_team_head);
    }
}
