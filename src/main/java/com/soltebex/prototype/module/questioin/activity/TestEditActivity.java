/*
 * Shows a test record's details for editing and submits the expert's result, advice and labels.
 * initView reads the record id from the intent and wires the title bar's right-hand text to
 * submitResult. initData reads the source name, starts loadAdvice and builds the label popup.
 * loadAdvice fills in the name, question count, score, result and advice, then hands the label
 * list to setLabels. setLabels creates the tag adapter once and afterwards refills the same list.
 * On submit, the labels are joined into one string, and a dialog asks whether the patient may see
 * the advice before the API is called.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.AppState;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.http.api.ExpertApi;
import com.soltebex.prototype.module.patient.model.LabelBean;
import com.soltebex.prototype.module.questioin.model.AdviceBean;
import com.soltebex.txutils.util.ToastUtils;
import com.soltebex.prototype.ui.label.event.LabelUpdateEvent;
import com.soltebex.prototype.ui.label.popup.LabelPopup;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TestEditActivity extends BaseTitleActivity {

    /**
     * Read from intent extra "key_1" in initView; loadAdvice and submitResult both use it.
     */
    private String recordId;
    private LabelPopup labelPopup;
    private String sourceName;
    private TagAdapter<LabelBean> labelAdapter;
    /**
     * Shared by the tag adapter, the popup and submitResult. It stays null until the first
     * setLabels call.
     */
    private ArrayList<LabelBean> labels;
    @BindView(R.id.svName)
    TextView svName;
    @BindView(R.id.svMark)
    TextView svMark;
    @BindView(R.id.questionCount)
    TextView questionCount;
    @BindView(R.id.questionEv)
    TextView questionEv;
    @BindView(R.id.v3_test_et_result)
    EditText v3TestEtResult;
    @BindView(R.id.v3_test_et_advice)
    EditText v3TestEtAdvice;
    @BindView(R.id.v3_test_tfl_label)
    TagFlowLayout v3TestTflLabel;
    @BindView(R.id.v3_test_btn_add_label)
    TextView v3TestBtnAddLabel;

    /**
     * Requires recordId. When it is null, the screen shows an error toast and closes without
     * sending a request. A response with a nonzero errcode changes nothing on screen.
     */
    private void loadAdvice() {
        if (recordId == null) {
            toast("页面错误");
            finish();
            return;
        }

        addCallList(ExpertApi.getTestAdvice(recordId, new HttpCallback<HttpResult<AdviceBean>>() {
            @Override
            public void onSuccess(HttpResult<AdviceBean> result) {
                if (result.getErrcode() == 0) {
                    final AdviceBean data = result.getData();
                    int status = data.getScaleWeigh();
                    // The mark view is hidden for any scale weight other than 1.
                    if (status != 1) {
                        svMark.setVisibility(View.GONE);
                    }
                    svName.setText(data.getName());

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ea7e1e"));
                    // The prefix "题目数量：共" is six characters, so the span runs from index 6 to
                    // length−1 and colours only the number, not the final "题". With 12 questions
                    // the text has length 9, and the span covers indexes 6–7, which hold "12".
                    SpannableString number = new SpannableString("题目数量：共"+data.getQuestionNumber()+"题");
                    number.setSpan(colorSpan, 6, number.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    questionCount.setText(number);

                    // The five-character prefix is skipped and the span runs to the end. A score
                    // of 85 gives length 7, so indexes 5–6 are coloured.
                    SpannableString evNew = new SpannableString("系统评分：" + data.getScore());
                    evNew.setSpan(colorSpan, 5, evNew.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    questionEv.setText(evNew);

                    v3TestEtResult.setText(data.getResult());

                    // A null advice leaves the field as it was.
                    if(data.getAdvice() != null) {
                        v3TestEtAdvice.setText(data.getAdvice());
                    }
                    setLabels(data.getLabelList());
                }
            }

            @Override
            public void onError(TxException e) {
                toast("获取详情错误");
            }
        }));
    }


    private void showPopup() {
        if (labelPopup != null) {
            labelPopup.setPopupGravity(Gravity.BOTTOM);
        }
        labelPopup.showPopupWindow();
    }

    /**
     * Starts this screen. id is stored as extra "key_1" (the record id), and artType as "key_2",
     * which initData passes to the label popup as the source name.
     */
    public static void newInstance(Context context, String id, String artType) {
        Intent intent = new Intent(context, TestEditActivity.class);
        intent.putExtra("key_1", id);
        intent.putExtra("key_2", artType);
        context.startActivity(intent);
    }

    /**
     * Replaces the contents of the shared label list rather than the list itself, so the adapter
     * keeps working on the same list object.
     */
    @Subscribe
    public void UpdateLabelEvent(LabelUpdateEvent event) {
        if (labelAdapter == null) {
            setLabels(new ArrayList<>(event.getLabels()));
            return;
        }
        labels.clear();
        labels.addAll(event.getLabels());
        labelAdapter.notifyDataChanged();
    }

    @Override
    protected String getTitle2() {
        return "测试详情";
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_test_edit_detail;
    }

    /**
     * loadAdvice uses recordId, which initView sets from the intent.
     */
    @Override
    public void initData() {
        sourceName = getIntent().getStringExtra("key_2");
        loadAdvice();
        labelPopup = new LabelPopup(this, sourceName, labels);

    }

    @Override
    public void initView() {
        setEventBusEnabled();
        AppState.flag = "false";
        getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("确定");
        // Both text fields are read when the button is clicked, so the latest edits are what gets
        // submitted.
        getRightTextView().setOnClickListener((v) ->
                submitResult(v3TestEtResult.getText().toString(), v3TestEtAdvice.getText().toString()));
        recordId = getIntent().getStringExtra("key_1");

    }

    @OnClick({R.id.v3_test_btn_add_label})
    public void onClick() {
        showPopup();
    }

    /**
     * An empty result stops here with a toast; advice may be empty.
     */
    private void submitResult(String result, String advice) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show(this, "请输入测试结果");
            return;
        }
        String forLable = "";

        // Each label name is followed by a comma: labels "A" and "B" give "A,B,", and no labels
        // give "".
        for (int i = 0; labels != null && i < labels.size(); i++) {
            forLable = forLable + labels.get(i).getLabelName() + ",";
        }
        String finalForLable = forLable;
        // The request is sent only from the dialog's confirm handler, with the chosen visibility
        // passed as the string "1" or "0".
        showVisibilityDialog(visable -> addCallList(ExpertApi.submitTestAdvice(recordId, advice, result,
                String.valueOf(visable), finalForLable, new AdviceSubmitCallback(this))));

    }

    private void showVisibilityDialog(VisibilityCallback callback) {
        View content = getLayoutInflater().inflate(R.layout.dialog_item_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前建议患者是否可见？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            RadioButton radioButton_yes = content.findViewById(R.id.yes);
            RadioButton radioButton_no = content.findViewById(R.id.no);
            // The state is 1 only when "yes" is checked and "no" is not. If neither is checked, it
            // is 0.
            int state = radioButton_yes.isChecked() ? 1 : 0;
            if (radioButton_no.isChecked()) {
                state = 0;
            }
            if (callback != null) {
                callback.onChecked(state);
            }
        });
        builder.setView(content);
        builder.show();
    }

    /**
     * On the first call, the list must be an ArrayList, because it is cast and kept as the shared
     * labels list. Later calls copy the new items into that same list instead of replacing it.
     */
    private void setLabels(List<LabelBean> labels) {
        if (labelAdapter == null) {
            this.labels = (ArrayList<LabelBean>) labels;
            if (labelPopup != null) {
                labelPopup.updateLabels(this.labels);
            }
            labelAdapter = new TagAdapter<LabelBean>(this.labels) {
                @Override
                public View getView(FlowLayout parent, int position, LabelBean label) {
                    View labelV = getLayoutInflater().inflate(R.layout.v3_patient_tag_label2,
                            v3TestTflLabel, false);
                    TextView tvLabel = labelV.findViewById(R.id.v3_patient_tv_label);

                    labelV.findViewById(R.id.v3_patient_iv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the index captured when this tag view was built. The
                            // item at that index is removed from the shared list, and the popup
                            // then receives the updated list.
                            TestEditActivity.this.labels.remove(position);
                            notifyDataChanged();
                            if (TestEditActivity.this.labels != null) {
                                labelPopup.updateLabels(TestEditActivity.this.labels);
                            }
                        }
                    });
                    tvLabel.setText(label.getLabelName());
                    return labelV;
                }
            };

            v3TestTflLabel.setAdapter(labelAdapter);
        } else {
            this.labels.clear();
            this.labels.addAll(labels);
            labelAdapter.notifyDataChanged();
        }
    }

    private interface VisibilityCallback {
        void onChecked(int visability);
    }

    public class PlaceholderHolder {
    }
}
