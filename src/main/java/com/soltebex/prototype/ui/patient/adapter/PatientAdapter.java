/*
 * Patients to pick from: avatar, name and a check box that follows the patient's checked flag
 * (the screen toggles it on tap).
 */
package com.soltebex.prototype.ui.patient.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.ArrayList;

public class PatientAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {

    public PatientAdapter() {
        super(R.layout.item_select_friend, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean item) {
        ImageLoader.getInstance().loadAvatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.dis_frienduri), R.drawable.default_avatar);
        // The shown name falls back from display name to nickname to login name.
        String name = item.getDisplayName();
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(item.getNickName()) ? item.getLoginName() : item.getNickName();
        }
        helper.setText(R.id.dis_friendname, name);
        CheckBox checkBox = helper.getView(R.id.dis_select);
        checkBox.setClickable(false);
        checkBox.setChecked(item.isChecked());
    }
}
