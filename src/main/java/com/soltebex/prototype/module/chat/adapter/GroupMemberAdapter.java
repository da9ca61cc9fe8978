/*
 * Binds group members (EptBean) to rows with the view ids that ExpertSelectAdapter uses. It loads
 * the avatar through ImageLoader with default_avatar as fallback, and sets the name. The
 * dis_select checkbox is hidden, so the list can only be read.
 */
package com.soltebex.prototype.module.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMember.EptBean, BaseViewHolder> {

    private Set<String> selectedIds = new HashSet<>();

    public GroupMemberAdapter(int layoutResId, List<GroupMember.EptBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMember.EptBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupMember.EptBean item) {
        ImageView imageView=helper.getView(R.id.dis_frienduri);
        // Takes the Context from the row's own ImageView, so no context is stored in the adapter.
        ImageLoader.getInstance().loadImage(imageView.getContext(), item.getHeadUrl(),imageView,R.drawable.default_avatar);
        helper.setText(R.id.dis_friendname,item.getName())
                .setVisible(R.id.dis_select,false);
    }

}
