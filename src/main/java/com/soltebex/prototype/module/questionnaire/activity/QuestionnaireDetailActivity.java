/*
 * Web-view screen that only inflates the shared web-view layout, returns a null title and does no
 * view setup or data loading.
 */
package com.soltebex.prototype.module.questionnaire.activity;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

/**
 *  测试随访详情
 */
public class QuestionnaireDetailActivity extends BaseTitleActivity {
    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
