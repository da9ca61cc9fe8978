/*
 * Shows one of three result panels (sign-up, sign-in or leave), chosen by successType from the
 * launching intent, and fills in the score text for the first two. getTitle2 branches on the
 * same field, so it yields an empty title for any type other than 1, 2 or 3.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class ActivitySuccess extends BaseTitleActivity {
    @BindView(R.id.v3_activity_apply_score)
    TextView v3ActivityApplyScore;
    @BindView(R.id.v3_activity_score)
    TextView v3ActivityScore;
    @BindView(R.id.v3_activity_ll_apply_success)
    LinearLayout v3ActivityLlApplySuccess;
    @BindView(R.id.v3_activity_ll_sign_success)
    LinearLayout v3ActivityLlSignSuccess;
    @BindView(R.id.v3_activity_ll_leave_success)
    LinearLayout v3ActivityLlLeaveSuccess;
    private int successType;

    /**
     * key_1 carries the score and key_2 the success type; ActivityOperate passes 2 for sign-in and
     * 3 for leave.
     */
    public static void newInstance(Context context, int score, int successType) {
        Intent intent = new Intent(context, ActivitySuccess.class);
        intent.putExtra("key_1", score);
        intent.putExtra("key_2", successType);
        context.startActivity(intent);
    }

    @Override
    public int getViewByXml() {
        return R.layout.v3_activity_success;
    }

    @Override
    public void initView() {
        // Both extras default to 0, which matches no case below, so no panel is made visible.
        int score = getIntent().getIntExtra("key_1", 0);
        successType = getIntent().getIntExtra("key_2", 0);

        String debugText = "数据=" + successType;

        switch (successType) {
            case 1:
                v3ActivityLlApplySuccess.setVisibility(View.VISIBLE);
                // For score 5 this shows "5积分赠送！！"; the sign-in case below would show "获得5积分".
                v3ActivityApplyScore.setText(score + "积分赠送！！");
                break;
            case 2:
                v3ActivityLlSignSuccess.setVisibility(View.VISIBLE);
                v3ActivityScore.setText("获得" + score + "积分");
                break;
            case 3:
                v3ActivityLlLeaveSuccess.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's content view after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {

        switch (successType) {
            case 1:
                return "报名成功";
            case 2:
                return "签到成功";
            case 3:
                return "请假成功";
        }
        return "";
    }

}
