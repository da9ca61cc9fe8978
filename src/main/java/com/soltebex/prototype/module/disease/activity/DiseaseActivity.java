/*
 * Shows one disease passed in the intent: an intro text, a list of related experts and a list of
 * tests. initViews reads the disease and wires both lists to activity-owned ArrayLists; initData
 * then requests the detail by the disease's id and, on success, fills the intro and both lists,
 * hiding a section whose list is null or empty. The section buttons open DiseaseDetailActivity
 * with one text field of the loaded detail, so they only work after the response has arrived,
 * while the more-buttons open other screens straight away.
 */
package com.soltebex.prototype.module.disease.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.R;
import com.soltebex.prototype.api.call.DiseaseApi;
import com.soltebex.prototype.api.model.DiseaseBean;
import com.soltebex.prototype.api.model.DiseaseDetailBean;
import com.soltebex.prototype.api.model.ExpertBean;
import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.view.decoration.ListDividerDecoration;
import com.soltebex.prototype.module.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.module.expert.activity.ExpertListActivity;
import com.soltebex.prototype.module.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.module.questionnaire.activity.TestWebViewActivity;
import com.soltebex.prototype.module.questionnaire.util.QuestionnaireUrls;
import com.soltebex.prototype.module.scale.adapter.ScaleAdapter;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Disease details with related experts and tests.
 */

public class DiseaseActivity extends BaseTitleActivity {

    @BindView(R.id.tvDiseaseInfo)
    TextView tvDiseaseInfo;
    @BindView(R.id.rlExpert)
    RelativeLayout rlExpert;
    @BindView(R.id.rvExpertList)
    RecyclerView rvExpertList;
    @BindView(R.id.rlTest)
    RelativeLayout rlTest;
    @BindView(R.id.rvTestList)
    RecyclerView rvTestList;
    /**
     * Null when the intent lacks the extra; initData then makes no request.
     */
    private DiseaseBean disease;
    /**
     * Stays null until the detail response arrives; the section buttons check it and do nothing
     * before then.
     */
    private DiseaseDetailBean.DiseaseItem diseaseItem;
    private ExpertAdapter expertAdapter;
    private ScaleAdapter testAdapter;
    /**
     * Returned by getTitle2: the disease's text, an empty string with no disease, and null until
     * initData runs.
     */
    private String titleText;
    /**
     * This list and tests are owned by the activity and shared with the adapters, so updates
     * happen in place followed by notifyDataSetChanged.
     */
    private ArrayList<ExpertBean> experts = new ArrayList<>();
    private ArrayList<TestBean> tests = new ArrayList<>();

    public static void start(Context context, DiseaseBean disease) {
        Intent starter = new Intent(context, DiseaseActivity.class);
        // Read back in initViews with getSerializableExtra under the same key.
        starter.putExtra("key_1", disease);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.expert_activity_disease_detail;
    }

    @Override
    public void initViews() {
        disease = (DiseaseBean) getIntent().getSerializableExtra("key_1");

        rvExpertList.setLayoutManager(new LinearLayoutManager(this));
        rvExpertList.setNestedScrollingEnabled(false);
        expertAdapter = new ExpertAdapter(experts);
        expertAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpertDetailActivity.start(this, experts.get(position).getExpId());
        });
        rvExpertList.setAdapter(expertAdapter);

        rvTestList.setLayoutManager(new LinearLayoutManager(this));
        rvTestList.addItemDecoration(new ListDividerDecoration(this, 1));
        rvTestList.setNestedScrollingEnabled(false);
        testAdapter = new ScaleAdapter(tests);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item comes from the adapter's data, which is the tests list; its questionnaire
            // id builds the self-test URL, opened under a fixed title.
            TestWebViewActivity.start(DiseaseActivity.this, "心理测试",
                    QuestionnaireUrls.getSelfTestUrl(((TestBean) adapter.getData().get(position)).getQId()));
        });
        rvTestList.setAdapter(testAdapter);
    }

    @Override
    public void initData() {
        // Without a disease the title is empty and no detail is requested.
        if (disease == null) {
            titleText = "";
            return;
        }

        titleText = disease.getText();
        // The id is converted to a String; a failed request is ignored and the sections keep their
        // layout defaults.
        addCall(DiseaseApi.getDiseaseDetail(disease.getSltId() + "", new HttpCallback2<HttpResult<DiseaseDetailBean>>() {
            @Override
            public void onError(TxException e) {

            }

            @Override
            public void onSuccess(HttpResult<DiseaseDetailBean> data) {
                DiseaseDetailBean info = data.getData();
                // A response without data changes nothing on screen.
                if (info == null) {
                    return;
                }

                // Kept in a field because the section buttons read it later.
                diseaseItem = info.getInfo();
                showDiseaseInfo(diseaseItem);
                showExperts(info.getExperts());
                showTests(info.getQuestionnaires());
            }
        }));
    }


    private void showDiseaseInfo(DiseaseDetailBean.DiseaseItem data) {
        if (data == null) {
            return;
        }
        tvDiseaseInfo.setText(data.getIntroduce());
    }

    private void showExperts(List<ExpertBean> experts) {
        // Null or empty hides both the header and the list of this section.
        if (experts == null || experts.size() <= 0) {
            rlExpert.setVisibility(View.GONE);
            rvExpertList.setVisibility(View.GONE);
            return;
        }

        rlExpert.setVisibility(View.VISIBLE);
        rvExpertList.setVisibility(View.VISIBLE);
        // The parameter shadows the field; its entries are copied into the field the adapter
        // holds.
        this.experts.clear();
        this.experts.addAll(experts);
        expertAdapter.notifyDataSetChanged();
    }

    private void showTests(List<TestBean> tests) {
        if (tests == null || tests.size() <= 0) {
            rlTest.setVisibility(View.GONE);
            rvTestList.setVisibility(View.GONE);
            return;
        }

        // Made visible explicitly so the section shows even if it was hidden before.
        rlTest.setVisibility(View.VISIBLE);
        rvTestList.setVisibility(View.VISIBLE);
        this.tests.clear();
        this.tests.addAll(tests);
        testAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getTitle2() {
        return titleText;
    }

    @OnClick({R.id.tvDiseaseMore, R.id.tvLessonMore, R.id.tvTestMore, R.id.tvSymptom, R.id.tvEtiology, R.id.tvCure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDiseaseMore:
                // Each section button passes a fixed title and one text field of diseaseItem to
                // the detail screen.
                if (diseaseItem != null) {
                    DiseaseDetailActivity.start(this, "简介", diseaseItem.getFullContent());
                }
                break;
            case R.id.tvLessonMore:
                // tvLessonMore opens the expert list, and tvTestMore the test screen, without
                // needing the detail.
                ExpertListActivity.start(DiseaseActivity.this);
                break;
            case R.id.tvTestMore:
                TestMoreActivity.start(this);
                break;
            case R.id.tvSymptom:
                if (diseaseItem != null) {
                    DiseaseDetailActivity.start(this, "症状", diseaseItem.getSymptom());
                }
                break;
            case R.id.tvEtiology:
                if (diseaseItem != null) {
                    DiseaseDetailActivity.start(this, "病因", diseaseItem.getEtiology());
                }
                break;
            case R.id.tvCure:
                if (diseaseItem != null) {
                    DiseaseDetailActivity.start(this, "治疗", diseaseItem.getCure());
                }
                break;
        }
    }
}
