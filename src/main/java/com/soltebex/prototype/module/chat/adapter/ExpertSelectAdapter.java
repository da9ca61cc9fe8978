/*
 * Shows a list of experts that can be multi-selected. Each row's checkbox mirrors the bean's
 * checked flag. The row for the signed-in doctor is disabled, so it cannot be toggled. A tap on
 * the row parent flips the bean flag, the checkbox and selectedIds together, then updates the
 * count label set by setCountView.
 */
package com.soltebex.prototype.module.chat.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpertSelectAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

    /**
     * Ids selected by taps in this adapter; beans that arrive already checked are not added here.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Must be set through setCountView before the first tap, because the click handler writes to
     * it.
     */
    private TextView selectCountView;

    public ExpertSelectAdapter(int layoutResId, List<ExpertBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertBean item) {
        bindExpert(helper, item);
    }

    protected void bindExpert(BaseViewHolder helper, ExpertBean item) {
        CheckBox checkBox=helper.getView(R.id.dis_select);
        ImageView imageView=helper.getView(R.id.dis_frienduri);
        ImageLoader.getInstance().loadImage(imageView.getContext(), item.getHeadUrl(),imageView,R.drawable.default_avatar);
        // Builds the current user's expert id in the same "ept:" form, for example doctor id 42
        // gives "ept:42".
        String myExpertId=String.format("ept:%s",UserSession.getDoctor().getId_());
        if(item.getExpId().equals(myExpertId)){
            checkBox.setEnabled(false);
        }else{
            checkBox.setEnabled(true);
        }
        if(item.isChecked()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        helper.setText(R.id.dis_friendname,item.getName())
                .setText(R.id.dis_title,item.getHealthJobTitle())
                .setOnClickListener(R.id.item_parent,v -> {
                    // Disabled rows, meaning the current user's own row, ignore taps.
                    if(!checkBox.isEnabled()){
                        return;
                    }
                    // The bean flag is updated along with the view, so recycled rows bind the
                    // right state.
                    if(checkBox.isChecked()){
                        selectedIds.remove(item.getExpId());
                        item.setChecked(false);
                        checkBox.setChecked(false);
                    }else {
                        selectedIds.add(item.getExpId());
                        item.setChecked(true);
                        checkBox.setChecked(true);
                    }
                    // For example three selections show "确定(3)", and none shows plain "确定".
                    if (selectedIds.size() > 0) {
                        selectCountView.setText(String.format("确定(%s)", selectedIds.size()));
                    } else {
                        selectCountView.setText("确定");
                    }
                    DebugLog.log("JJJ"+CollectionUtils.toText(getSelectedIds()));
                });
    }

    /**
     * Returns a new list each call, in HashSet iteration order, which is unspecified.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> list = new ArrayList<>();
        for (String id : selectedIds) {
            list.add(id);
        }
        return list;
    }

    public void setCountView(TextView view) {
        this.selectCountView = view;
    }

    /**
     * Same first-letter scan as ExpertAdapter: returns the first match or -1, and expects
     * non-empty letters.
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
