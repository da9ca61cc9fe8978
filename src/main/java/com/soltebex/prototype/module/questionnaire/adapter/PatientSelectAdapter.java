/*
 * Adapter for the patient picker that keeps the chosen patients in a set and mirrors them into
 * public id and name lists. Each row click toggles a patient in the set and its checked flag.
 * refreshSelection then rebuilds both lists and the count on the bound text view. setCountView and
 * initSelection must run before the first refreshSelection.
 */
package com.soltebex.prototype.module.questionnaire.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.txutils.db.util.DebugLog;
import com.soltebex.txutils.imageloader.ImageLoader;
import com.soltebex.txutils.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatientSelectAdapter extends BaseQuickAdapter {

    /**
     * Source of truth for the selection. Duplicates collapse according to PatientBean's equals and
     * hashCode, and iteration order, and so list order, is unspecified.
     */
    private Set<PatientBean> selectedPatients = new HashSet<>();

    public ArrayList<String> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();

    private TextView countView;

    public PatientSelectAdapter(int layout, List data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (PatientBean) item);
    }

    protected void bindData(BaseViewHolder helper, PatientBean item) {
        CheckBox checkBox = helper.getView(R.id.dis_select);
        ImageView imageView = helper.getView(R.id.dis_frienduri);
        ImageLoader.getInstance().displayImage(imageView.getContext(), item.getHeadUrl(), imageView, R.drawable.default_avatar);
        // Checkbox state comes from the bean, so recycled rows show each patient's own state.
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Displays the nickname, falling back to the login name when it is empty.
        String name = item.getNickName();
        if (TextUtils.isEmpty(name)) {
            name = item.getLoginName();
        }
        helper.setText(R.id.dis_friendname, name)
                .setOnClickListener(R.id.item_parent, v -> {
                    // Toggles from the current checkbox state, keeping the set, the bean flag and
                    // the checkbox in step.
                    if (checkBox.isChecked()) {
                        selectedPatients.remove(item);
                        item.setChecked(false);
                        checkBox.setChecked(false);
                    } else {
                        selectedPatients.add(item);
                        item.setChecked(true);
                        checkBox.setChecked(true);
                    }
                    refreshSelection();
                    DebugLog.log("JJJ" + CollectionUtils.toJson(selectedIds));
                    DebugLog.log("JJJ" + CollectionUtils.toJson(selectedNames));
                });
    }

    /**
     * Rebuilds ids and names from the set on each call; e.g. three selected gives "完成(3)" and none
     * gives "完成".
     */
    public void refreshSelection() {
        selectedIds.clear();
        selectedNames.clear();
        for (PatientBean bean : selectedPatients) {
            selectedIds.add(bean.getSckId());
            // Names use the login name, even where the row shows a nickname.
            selectedNames.add(bean.getLoginName());
        }
        if (selectedPatients.size() > 0) {
            countView.setText(String.format("完成(%s)", selectedPatients.size()));
        } else {
            countView.setText("完成");
        }
    }

    /**
     * Needs at least one selected name: ["A"] gives "A", ["A","B"] gives "A、B", and
     * ["A","B","C","D"] gives "A、B等4人".
     */
    public String getSelectedNamesText(){
        if(selectedNames.size()==1){
            return selectedNames.get(0);
        }
        if(selectedNames.size() == 2){
            return selectedNames.get(0)+"、"+selectedNames.get(1);
        }
        return selectedNames.get(0)+"、"+selectedNames.get(1)+"等"+selectedNames.size()+"人";
    }

    public void setCountView(TextView countView) {
        this.countView = countView;
    }

    public void initSelection(List<PatientBean> selected) {
        selectedPatients.clear();
        for (PatientBean patient : selected) {
            // Only beans flagged checked are restored, so a returned full list restores exactly
            // the earlier picks.
            if (patient.isChecked()) {
                selectedPatients.add(patient);
            }
        }
    }
}
