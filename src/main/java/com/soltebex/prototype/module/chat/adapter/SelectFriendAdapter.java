/*
 * Binds ExpertBean rows with a checkbox for multi-selection and keeps the chosen expIds in a set.
 * A tap on a row toggles the item flag, the checkbox and the set together, then refreshes the
 * count on an external confirm TextView. The current user's own row cannot be toggled, and getUids
 * exports the selection.
 */
package com.soltebex.prototype.module.chat.adapter;

import androidx.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.imageloader.TxImageLoader;
import com.soltebex.txutils.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SelectFriendAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
	/**
	 * Confirm label supplied through setRightTextView; it must be set before any row is tapped,
	 * because the click handler writes to it.
	 */
	private TextView rightTextView;
	/**
	 * Selected expIds. The set grows only through taps, so an item that arrives already checked
	 * shows as checked but is counted only after it is unchecked and checked again.
	 */
	private Set<String> set = new HashSet<>();
	
	public SelectFriendAdapter(int layoutResId, @Nullable List<ExpertBean> data) {
		super(layoutResId, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ExpertBean item) {
		final CheckBox checkBox= helper.getView( R.id.dis_select);
		ImageView avater=helper.getView(R.id.dis_frienduri);
		TxImageLoader.getInstance().loadCircleImage(avater.getContext(), item.getHeadUrl(), avater, R.drawable.default_avatar);
		// The current doctor's id gets the "ept:" prefix so it matches the expId format; that
		// row's checkbox is disabled and taps on it are ignored.
		String mId=String.format("ept:%s", UserManager.getDoctor().getId_());
		if (item.getExpId().equals(mId)){
			checkBox.setEnabled(false);
		}else {
			checkBox.setEnabled(true);
		}
		// The checked state is re-applied from the item on every bind, because row views are
		// reused.
		if (item.isChecked()) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}
		
		helper.setText(R.id.dis_friendname, item.getName())
				.setText(R.id.dis_title,item.getHealthJobTitle())
				.setOnClickListener(R.id.item_parent, view -> {
					if (checkBox.isEnabled()) {
						if (checkBox.isChecked()) {
							set.remove(item.getExpId());
							item.setChecked(false);
							checkBox.setChecked(false);
						} else {
							set.add(item.getExpId());
							item.setChecked(true);
							checkBox.setChecked(true);
						}
						// The count appears only while the set is non-empty; for example, three
						// selections put (3) in the confirm text.
						if (set.size() > 0) {
							rightTextView.setText(String.format("确定(%s)", set.size()));
						} else {
							rightTextView.setText("确定");
						}
						LogUtil.e("JJJ"+GsonUtils.toJson(getUids()));
					}
				});
	}
	
	/**
	 * Copies the set into a new list; the order follows HashSet iteration, not the adapter's data
	 * order.
	 */
	public ArrayList<String> getUids() {
		ArrayList<String> list = new ArrayList<>();
		Iterator<String> it = set.iterator();
		while (it.hasNext()) {
			String str = it.next();
			list.add(str);
		}
		return list;
	}
	
	public void setRightTextView(TextView rightTextView) {
		this.rightTextView = rightTextView;
	}
	
	/**
	 * Same first-character scan as in FriendAdapter: it returns the first matching index or -1.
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
