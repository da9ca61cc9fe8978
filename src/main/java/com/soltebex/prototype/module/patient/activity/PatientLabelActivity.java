/*
 * Lets a user pick labels for one patient from all available labels and save the choice. initData
 * loads the full label list, then fetches the patient's current labels as one string. Only when
 * both have arrived does showLabels mark the matching labels as selected in a TagFlowLayout. The
 * "确定" title button joins the selected tag names, each followed by a comma, and sends them with
 * the patient id. On success it shows a toast and calls initHook.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.R;
import com.soltebex.prototype.net.api.PatientApi;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.txutils.network.callback.ApiError;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatientLabelActivity extends BaseLoginTitleActivity {
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    /**
     * This is set in initView from the "key_1" extra, and every request uses it.
     */
    private String patientId;


    public static void newInstance(Context context, String patientId) {
        Intent intent = new Intent(context, PatientLabelActivity.class);
        intent.putExtra("key_1", patientId);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_disease_fragment;
    }

    @Override
    protected String getTitle2() {
        return "患者标签";
    }

    @Override
    public void initData() {
        // Starts the two-step load; the second request needs the full list, so it is made from the
        // first request's success callback.
        loadLabels();
    }

    @Override
    public void initView() {
        patientId = getIntent().getStringExtra("key_1");
        setupTitleButton();
    }

    private void setupTitleButton() {
        setRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLabels();
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    private void saveLabels() {
        String label = "";
        // The selected set holds adapter positions, which are mapped back to label names through
        // the adapter's items.
        Set<Integer> selectedSet = tagFlowLayout.getSelectedList();
        for (int index : selectedSet) {
            String labelName = ((LabelBean) tagFlowLayout.getAdapter().getItem(index)).getLabelName();
            // Every name gets a trailing comma: picking "A" and "C" gives "A,C,", and picking only
            // "A" gives "A,". With nothing selected, an empty string is sent.
            label += (labelName + ",");
        }

        addCallList(PatientApi.updatePatientLabels(patientId, label, new HttpCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.show(PatientLabelActivity.this,"修改成功");
                initHook();
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }

    private void loadLabels() {
        // The list arrives in onSuccess; the other overrides here have empty bodies.
        addCallList(PatientApi.getLabelList(new ApiError<List<LabelBean>>(this) {

            @Override
            public void onSuccess(List<LabelBean> data) {
                String dataText = "数据=" + data.toString();
                // The patient's own labels are requested only after the full list is known, so
                // showLabels always receives both.
                fetchSelectedLabels(data);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(HttpResult<List<LabelBean>> result) {

            }

            @Override
            public void onError(TxException e) {

            }
        })
        );
    }

    private void fetchSelectedLabels(List<LabelBean> labels) {
        addCallList(PatientApi.getPatientLabels(patientId, new HttpCallback<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // getData holds the patient's labels as a single string, passed along with the
                // full list.
                showLabels(labels,result.getData());
            }

            @Override
            public void onError(TxException e) {

            }
        }));
    }


    private void showLabels(List<LabelBean> labels,String selectedLabel) {
        Set<Integer> set = new HashSet<Integer>();
        // Without a comma, the whole string is treated as one name, and only the first equal label
        // is selected; e.g. "B" selects position 1 in [A, B, C].
        if(!selectedLabel.contains(",")){
            for (int i = 0; i < labels.size(); i++) {
                if(labels.get(i).getLabelName().equals(selectedLabel)){
                    labels.get(i).setCheck(true);
                    set.add(i);
                    break;
                }
            }
        }else {
            // String.split drops trailing empty pieces, so "A,C," gives [A, C]. Each piece selects
            // the first label with that name, giving positions {0, 2} for [A, B, C].
            String[] array = selectedLabel.split(",");
            for (int i = 0; i < array.length; i++) {
                for (int j = 0; j < labels.size(); j++) {
                    if (labels.get(j).getLabelName().equals(array[i])){
                        set.add(j);
                        break;
                    }
                }
            }
        }

        // Each tag is a TextView inflated from v3_patient_tag_label, showing the label name.
        TagAdapter<LabelBean> adapter = new TagAdapter<LabelBean>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.v3_patient_tag_label,
                        tagFlowLayout, false);
                tv.setText(o.getLabelName());
                return tv;
            }
        };
        // Selected positions are set on the adapter before it is attached, so the tags appear
        // pre-selected.
        adapter.setSelectedList(set);
        tagFlowLayout.setAdapter(adapter);
    }
}
