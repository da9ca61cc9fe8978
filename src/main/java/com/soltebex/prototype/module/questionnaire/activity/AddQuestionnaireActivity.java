/*
 * Screen for sending a questionnaire to chosen patients. The receiver row opens
 * SelectPatientActivity, which answers with an EventBus QuestionnaireData event. The theme row
 * loads the questionnaires once and then shows a picker. The chosen patient ids and questionnaire
 * id are kept in fields until the title-bar send button posts them through ExpertApi.bindPatient.
 * On success it posts QuestionnaireSentEvent and closes.
 */
package com.soltebex.prototype.module.questionnaire.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.ExpertApi;
import com.soltebex.prototype.api.model.PatientBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.questionnaire.dialog.ChooseGroupDialog;
import com.soltebex.prototype.module.questionnaire.bean.QuestionnaireData;
import com.soltebex.prototype.module.questionnaire.bean.QuestionnaireSentEvent;
import com.soltebex.prototype.module.questionnaire.model.Questionnaire;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddQuestionnaireActivity extends BaseTitleActivity {

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_theme)
    TextView tvTheme;

    /**
     * Ids sent to the server; each selection event replaces the whole list.
     */
    private List<String> selectedPatientIds = new ArrayList<>();
    /**
     * Full patient list from the last selection, checked flags included; it is handed back to the
     * picker so earlier choices reappear.
     */
    private List<PatientBean> selectedPatients = new ArrayList<>();

    /**
     * questionnaires and themeNames are index-aligned: picker position n shows themeNames[n] and
     * selects the id of questionnaires[n].
     */
    private List<Questionnaire> questionnaires = new ArrayList<>();
    private List<String> themeNames = new ArrayList<>();
    private String selectedThemeId;

    @Override
    protected String getTitle2() {
        return "随访发送";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_questionnaire;
    }

    @Override
    public void initView() {
        // Enabled here so that selectPatientSuccess receives the event the picker posts.
        setEventBusEnabled();
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setTextColor(Color.BLACK);
        getRightTextView().setText("发送");
        getRightTextView().setOnClickListener(v -> {
            // Validation reads the displayed texts, which are filled only by a selection event or
            // a theme choice, so empty text means nothing has been chosen yet.
            if (TextUtils.isEmpty(tvContact.getText().toString().trim())) {
                showToast("您还未选择接收人");
            } else if (TextUtils.isEmpty(tvTheme.getText().toString().trim())) {
                showToast("您还未选择问卷主题");
            } else {
                submitQuestionnaire();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_receiver, R.id.ll_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receiver:
                // Passes the previous selection list so the picker can restore it; the list is
                // empty on first open.
                startAnimActivity(new Intent(this, SelectPatientActivity.class)
                        .putExtra("key_1", (Serializable) selectedPatients));
                break;
            case R.id.ll_theme:
                // Questionnaires are fetched only while the cached list is empty; after that the
                // cached list is reused.
                if (questionnaires.size() > 0) {
                    showThemePicker();
                } else {
                    loadQuestionnaires();
                }
                break;
        }
    }

    private void showThemePicker() {
        ChooseGroupDialog chooseGroupDialog = new ChooseGroupDialog();
        chooseGroupDialog.showChooseDialog(this, themeNames);
        chooseGroupDialog.setDialogOnClick(new ChooseGroupDialog.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                tvTheme.setText(themeNames.get(position));
                selectedThemeId = questionnaires.get(position).getQtId();
            }
        });
    }

    /**
     * 获取所有相关问卷
     */
    private void loadQuestionnaires() {
        addCall(ExpertApi.getAllQuestionnaires(new HttpCallback2<HttpResult<List<Questionnaire>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<Questionnaire>> result) {
                // Fills the list and its names, then opens the picker straight away, so one tap
                // both loads and shows the themes.
                questionnaires.clear();
                questionnaires.addAll(result.getData());
                for (Questionnaire questionnaire : questionnaires) {
                    themeNames.add(questionnaire.getName());
                }
                showThemePicker();
            }

            @Override
            public void onError(TxException exception) {

            }
        }));
    }

    /**
     * 提交问卷布置
     */
    private void submitQuestionnaire() {
        // Joins the ids with commas, e.g. ["a","b","c"] becomes "a,b,c"; a single id gets no
        // comma.
        String labels = "";
        for (int i = 0; i < selectedPatientIds.size(); i++) {
            if (i == 0) {
                labels = selectedPatientIds.get(i);
            } else {
                labels = labels + "," + selectedPatientIds.get(i);
            }
        }
        addCall(ExpertApi.bindPatient(labels, selectedThemeId, new HttpCallback2<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> result) {
                AddQuestionnaireActivity.this.showToast("发送成功");
                // Notifies subscribers that a questionnaire was sent, before the screen closes.
                EventBus.getDefault().post(new QuestionnaireSentEvent());
                finish();
            }

            @Override
            public void onError(TxException exception) {

            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPatientSuccess(QuestionnaireData data) {
        selectedPatientIds.clear();
        // Replaces the ids, patient list and receiver text with the latest selection, so each pick
        // overrides the previous one instead of adding to it.
        selectedPatientIds = data.labels;
        selectedPatients.clear();
        selectedPatients = data.patients;
        tvContact.setText(data.title);
    }

}
