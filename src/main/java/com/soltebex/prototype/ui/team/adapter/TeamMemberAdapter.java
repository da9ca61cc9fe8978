/*
 * Members of a team, side by side on the team page: avatar and name, the leader marked 组长.
 */
package com.soltebex.prototype.ui.team.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.v3consult.model.V3TeamMemberBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

/**
 * Binds avatar, name and leader tag only; no click listeners are set on the items.
 */
public class TeamMemberAdapter extends BaseQuickAdapter<V3TeamMemberBean, BaseViewHolder> {

    public TeamMemberAdapter(List<V3TeamMemberBean> data) {
        super(R.layout.v3_team_item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V3TeamMemberBean item) {
        // The doctor placeholder avatar is shown while the picture loads or if it fails.
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.v3_team_iv_member), R.drawable.def_avatar_doctor);
        // setGone shows the view when its flag is true, so the 组长 tag appears only when
        // isTeamLeader is exactly 1 and is hidden for any other value.
        helper.setText(R.id.v3_team_tv_member, item.getName())
                .setGone(R.id.v3_team_tv_leader, item.getIsTeamLeader() == 1);
    }
}
