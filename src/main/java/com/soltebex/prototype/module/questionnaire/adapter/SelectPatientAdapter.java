/*
 * Lets the user tick patients in a list and keeps the selection in a set. Tapping a row flips the
 * bean's checked flag and its checkbox and adds the bean to the set or removes it. notifyList then
 * rebuilds the public id and name lists from the set and writes the count to a caller-supplied
 * title view. setRightTextView must therefore be called before any tap.
 */
package com.soltebex.prototype.module.questionnaire.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.txutils.common.log.LogUtil;
import com.soltebex.txutils.imageloader.TxImageLoader;
import com.soltebex.txutils.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SelectPatientAdapter extends BaseQuickAdapter<PatientBean, BaseViewHolder> {
    /**
     * This is the source of truth for the selection; as a HashSet it gives uids and names no fixed
     * order.
     */
    private Set<PatientBean> set = new HashSet<>();
    private TextView rightTextView;
    public ArrayList<String> uids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();


    public SelectPatientAdapter(int layoutResId, @Nullable List<PatientBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientBean item) {
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.dis_select);
        ImageView avater = (ImageView) helper.getView(R.id.dis_frienduri);
        TxImageLoader.getInstance().loadCircleImage(avater.getContext(), item.getHeadUrl(), avater, R.drawable.default_avatar);
        // Restores the checkbox from the bean, because a recycled row may still show an earlier
        // patient's state.
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        String name = item.getNickName();
        if (TextUtils.isEmpty(name))
            name = item.getLoginName();
        helper.setText(R.id.dis_friendname, name)
                .setOnClickListener(R.id.item_parent, view -> {
                    if (checkBox.isChecked()) {
                        set.remove(item);
                        item.setChecked(false);
                        checkBox.setChecked(false);
                    } else {
                        set.add(item);
                        item.setChecked(true);
                        checkBox.setChecked(true);
                    }
                    notifyList();
                    LogUtil.e("JJJ" + GsonUtils.toJson(uids));
                    LogUtil.e("JJJ" + GsonUtils.toJson(names));
                });
    }

    public void notifyList() {
        uids.clear();
        names.clear();
        Iterator<PatientBean> it = set.iterator();
        while (it.hasNext()) {
            PatientBean patient = it.next();
            uids.add(patient.getSckId());
            // Stores login names here, not the nickname fallback shown on the rows.
            names.add(patient.getLoginName());
        }
        // With three patients selected the title reads 完成(3); with none, the count is dropped.
        if (set.size() > 0)
            rightTextView.setText(String.format("完成(%s)", set.size()));
        else
            rightTextView.setText("完成");

    }


    /**
     * Summarises the selected names. One name is returned alone, and two are joined by 、. Three or
     * more give the first two plus 等N人, e.g. A、B等3人. At least one name must be present.
     */
    public String getName() {
        if (names.size() == 1) {
            return names.get(0);
        } else if (names.size() == 2) {
            return names.get(0) + "、" + names.get(1);
        } else {
            return names.get(0) + "、" + names.get(1) + "等" + names.size() + "人";
        }
    }

    public void setRightTextView(TextView rightTextView) {
        this.rightTextView = rightTextView;
    }

    /**
     * Replaces the set with only the beans already checked, but leaves uids, names and the title
     * unchanged until notifyList runs.
     */
    public void setSet(List<PatientBean> patientBeans) {
        set.clear();
        for (PatientBean patientBean : patientBeans) {
            if (patientBean.isChecked()) {
                set.add(patientBean);
            }
        }
    }
}
