/*
 * Shows the fixed points-rule layout under the title 积分规则, with no data loading or view setup.
 * PointsActivity opens it from the right text in its title bar.
 */
package com.soltebex.prototype.module.person.activity.point;

import android.content.Context;
import android.content.Intent;

import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public class PointsRuleActivity extends BaseTitleActivity {
  public static void newInstance(Context context) {
    context.startActivity(new Intent(context, PointsRuleActivity.class));
  }
  @Override
  public int getViewByXml() {
    return R.layout.person_activity_point_rule;
  }

  @Override
  public void initData() {

  }
  @Override
  public void initView() {

  }

  @Override
  protected String getTitle2() {
    return "积分规则";
  }
}
