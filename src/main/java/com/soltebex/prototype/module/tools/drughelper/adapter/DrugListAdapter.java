/*
 * Binds each stored drug reminder to a row of the drug helper list. Every row shows the logged-in
 * patient's avatar and display name, or a default avatar and a blank name when nobody is logged
 * in. Below that it shows the reminder's drug content and a daily time line built from its time
 * field.
 */
package com.soltebex.prototype.module.tools.drughelper.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.common.db.DrugHelperBean;
import com.soltebex.txutils.UserManager;
import com.soltebex.txutils.imageloader.TxImageLoader;

import java.util.List;

public class DrugListAdapter extends BaseQuickAdapter<DrugHelperBean, BaseViewHolder> {


    public DrugListAdapter(@Nullable List<DrugHelperBean> data) {
        super(R.layout.tools_item_drug_helper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugHelperBean item) {
        String nickName;
        if (UserManager.isLogin()) {
            TxImageLoader.getInstance().loadCircleImage(mContext,
                    UserManager.getPatient().getHeadUrl(),
                    (ImageView) helper.getView(R.id.ivPatientAvatar),
                    R.drawable.def_avatar_doctor);
            nickName = UserManager.getPatient().getNickName();
            // An account without a nickname (null or empty) still shows its login name instead of
            // a blank.
            if (TextUtils.isEmpty(nickName)) {
                nickName=UserManager.getPatient().getLoginName();
            }
            helper.setText(R.id.tvPatientName, nickName);
        } else {
            helper.setImageResource(R.id.ivPatientAvatar,
                    R.drawable.default_user_avatar_m)
                    .setText(R.id.tvPatientName, "");
        }

        // The tip prefixes the stored time with the words for "every day", so a time of 08:00 is
        // shown as 每天 08:00.
        helper.setText(R.id.tvDrugName, item.getDrugContent())
                .setText(R.id.tvDrugTip, "每天 " + item.getDrugTime());
    }
}
