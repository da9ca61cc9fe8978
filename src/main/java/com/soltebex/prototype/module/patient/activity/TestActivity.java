/*
 * Hosts three questionnaire list tabs. The fragment in each tab gets the same hospital id, survey
 * id and survey type from the launching intent. initView reads those extras and adds a create
 * action when both the hospital id and the survey id are absent. It then hands the tab titles and
 * fragments to the sliding tab layout. The create action opens SendTestActivity with the stored
 * survey id and type.
 */
package com.soltebex.prototype.module.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.module.patient.fragment.QuestionnaireListFragment;

import java.util.ArrayList;

/**
 * 问卷列表
 */

public class TestActivity extends BaseLoginTitleActivity {

    @BindView(R.id.tl)
    SlidingTabLayout tl;
    @BindView(R.id.vpContent)
    ViewPager vpContent;

    /**
     * Kept as fields because the create button's listener reads them later, after initView has
     * returned.
     */
    private String surveyId;
    private String surveyType;

    public static void newInstance(Context context, String hospitalId, String surveyId, String surveyType) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("key_1", hospitalId);
        intent.putExtra("key_2", surveyId);
        intent.putExtra("key_3", surveyType);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected String getTitle2() {
        return "测评问卷";
    }

    @Override
    public void initView() {
        String hospitalId = getIntent().getStringExtra("key_1");
        surveyId = getIntent().getStringExtra("key_2");
        surveyType = getIntent().getStringExtra("key_3");
        // The create action appears only when neither id was passed. A launch that carries just
        // one of them gets no button.
        if (hospitalId == null && surveyId == null) {
            addCreateButton();
        }

        String[] titles = new String[]{"未反馈", "已反馈", "不反馈"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Status codes do not follow tab order: the first tab gets 1, the second 2 and the third
        // 0. titles[i] matches the i-th fragment, not the code.
        fragments.add(QuestionnaireListFragment.newInstance(1, hospitalId, surveyId, surveyType));
        fragments.add(QuestionnaireListFragment.newInstance(2, hospitalId, surveyId, surveyType));
        fragments.add(QuestionnaireListFragment.newInstance(0, hospitalId, surveyId, surveyType));
        setupTabs(titles, fragments);
    }

    private void addCreateButton() {
        setRightText("创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendTestActivity.newInstance(TestActivity.this, surveyId, surveyType);
            }
        });
        getRightTextView().setTextColor(getResources().getColor(R.color.black));
    }

    protected void setupTabs(String[] tabs, ArrayList<Fragment> fragments) {
        // A null title array or fragment list skips setup and leaves the pager without tabs.
        if (tabs != null && fragments != null) {
            tl.setViewPager(vpContent, tabs, this, fragments);
        }
    }

    @Override
    public void initData() {

    }
}
