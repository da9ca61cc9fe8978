/*
 * Lists DrugHelperBean reminders in tools_item_drug_helper rows, each pairing the current session
 * user's avatar and name with the bean's drug content and daily time.
 */
package com.soltebex.prototype.module.tools.drughelper.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.imageloader.ImageLoader;

import java.util.List;

/**
 * 用药助手信息的Adapter
 */
public class DrugHelperAdapter extends BaseQuickAdapter<DrugHelperBean, BaseViewHolder> {
    public DrugHelperAdapter(List<DrugHelperBean> data) {
        super(R.layout.tools_item_drug_helper, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugHelperBean drugHelperBean) {
        bindItem(holder, drugHelperBean);
    }

    protected void bindItem(BaseViewHolder holder, DrugHelperBean bean) {
        // The patient header comes from UserSession, not from the bean, so every row shows the
        // same user.
        if (UserSession.isLoggedIn()) {
            ImageLoader.getInstance().loadImage(mContext, UserSession.getUser().getHeadUrl(), (ImageView) holder.getView(R.id.ivPatientAvatar), R.drawable.def_avatar_doctor);
            String name = UserSession.getUser().getNickName();
            // A null or empty nickname falls back to the login name.
            holder.setText(R.id.tvPatientName, TextUtils.isEmpty(name) ? UserSession.getUser().getLoginName() : name);
        } else {
            // When logged out, the default avatar and an empty name overwrite whatever a reused
            // row last showed.
            holder.setImageResource(R.id.ivPatientAvatar, R.drawable.default_user_avatar_m)
                  .setText(R.id.tvPatientName, "");
        }

        // The tip is the time after a fixed "每天 " prefix, so a time of "08:00" shows as "每天
        // 08:00".
        holder.setText(R.id.tvDrugName, bean.getDrugContent())
              .setText(R.id.tvDrugTip, "每天 " + bean.getDrugTime());
    }
}
