/*
 * Shows GroupMember.EptBean entries as read-only rows with a circular avatar and a name, using the
 * same view ids as the selection adapter.
 */
package com.soltebex.prototype.module.chat.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TotalGroupMemAdapter extends BaseQuickAdapter<GroupMember.EptBean, BaseViewHolder> {
	private Set<String> set = new HashSet<>();
	
	public TotalGroupMemAdapter(int layoutResId, @Nullable List<GroupMember.EptBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, GroupMember.EptBean item) {

		ImageView avater = helper.getView(R.id.dis_frienduri);
		// Loads a circular avatar with default_avatar as the fallback resource.
		TxImageLoader.getInstance().loadCircleImage(avater.getContext(), item.getHeadUrl(), avater, R.drawable.default_avatar);
		
		// The selection checkbox is hidden, so rows here are display-only.
		helper.setText(R.id.dis_friendname, item.getName())
				.setVisible(R.id.dis_select, false);
	}
	
}
