/*
 * Shows the points-rules screen, a fixed layout under the title "积分规则", with no views or data set
 * up in code.
 */
package com.soltebex.prototype.module.person.activtiy.point;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class PointsRuleActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.person_activity_point_rule;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitle2() {
        return "积分规则";
    }

}
