/*
 * Patient picker that lists patients with checkboxes through PatientSelectAdapter and reports the
 * choice back through EventBus. It starts from the list passed in by the sender: if that list has
 * entries, it is shown as-is with its checked flags; otherwise all patients are fetched. The
 * title-bar button shows the selected count. When at least one patient is checked, it posts a
 * QuestionnaireData event and closes.
 */
package com.soltebex.prototype.module.questionnaire.activity;

import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.empty.EmptyViewHelper;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.questionnaire.adapter.PatientSelectAdapter;
import com.soltebex.prototype.module.questionnaire.bean.QuestionnaireData;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择接收人界面
 */
public class SelectPatientActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private List<String> selectedIds = new ArrayList<>();
    /**
     * Receives the list passed in under "key_1"; AddQuestionnaireActivity always passes one, empty
     * on first open.
     */
    private List<PatientBean> selectedPatients = new ArrayList<>();//原有已选patients

    private PatientSelectAdapter patientAdapter;

    private TextView submitView;

    @Override
    protected String getTitle2() {
        return "选择接收人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_patients;
    }

    @Override
    public void initView() {
        selectedPatients = (List<PatientBean>) getIntent().getSerializableExtra("key_1");
        submitView = getRightTextView();
        submitView.setTextColor(Color.BLACK);
        submitView.setVisibility(View.VISIBLE);
        submitView.setBackgroundResource(R.drawable.click_white_ripple);
        // The adapter's id list decides whether anything is picked. The posted event carries those
        // ids, the whole displayed list with its checked flags, and the summary text.
        RxView.clicks(submitView).subscribe(v -> {
            if (patientAdapter.selectedIds.size() > 0) {
                EventBus.getDefault().post(new QuestionnaireData(patientAdapter.selectedIds, patientAdapter.getData(), patientAdapter.getSelectedNamesText()));
                finish();
            } else {
                showToast("您还未选择接收人");
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ListDividerDecoration(this, 1, 2
                , ContextCompat.getColor(this, R.color.background)));
        patientAdapter = new PatientSelectAdapter(R.layout.item_select_friend, new ArrayList<>());
        // Must precede refreshSelection, which writes the count text into this view.
        patientAdapter.setCountView(submitView);
        // Seeds the selection set with the passed patients whose checked flag is set; the next
        // call then fills the ids, names and count label from it.
        patientAdapter.initSelection(selectedPatients);
        patientAdapter.refreshSelection();
        rv.setAdapter(patientAdapter);

    }

    @Override
    public void initData() {
        // Reusing the passed list keeps prior checks visible without another request.
        if (selectedPatients != null && selectedPatients.size() > 0) {
            patientAdapter.setNewData(selectedPatients);
        } else {
            loadPatients();
        }
    }

    /**
     * 获取全部相关患者
     */
    private void loadPatients() {
        addCall(ExpertApi.getPatientList(new HttpCallback2<HttpResult<List<PatientBean>>>(this, false) {
            @Override
            public void onSuccess(HttpResult<List<PatientBean>> result) {
                patientAdapter.setNewData(result.getData());
            }

            @Override
            public void onError(TxException exception) {
                // On failure the list shows an error view whose retry action repeats this request.
                patientAdapter.setEmptyView(EmptyViewHelper.getErrorView(SelectPatientActivity.this, rv, exception, () -> loadPatients()));
            }
        }));
    }

}
