// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.v3activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of ActivitySuccess to its fields: two TextViews and three LinearLayouts. There
 * are no click handlers, so unbind only clears fields.
 */
public class ActivitySuccess_ViewBinding implements Unbinder {
  private ActivitySuccess target;

  @UiThread
  public ActivitySuccess_ViewBinding(ActivitySuccess target) {
    // Uses the decor view as the root for lookups, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySuccess_ViewBinding(ActivitySuccess target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.v3ActivityApplyScore = Utils.findRequiredViewAsType(source, R.id.v3_activity_apply_score, "field 'v3ActivityApplyScore'", TextView.class);
    target.v3ActivityScore = Utils.findRequiredViewAsType(source, R.id.v3_activity_score, "field 'v3ActivityScore'", TextView.class);
    target.v3ActivityLlApplySuccess = Utils.findRequiredViewAsType(source, R.id.v3_activity_ll_apply_success, "field 'v3ActivityLlApplySuccess'", LinearLayout.class);
    target.v3ActivityLlSignSuccess = Utils.findRequiredViewAsType(source, R.id.v3_activity_ll_sign_success, "field 'v3ActivityLlSignSuccess'", LinearLayout.class);
    target.v3ActivityLlLeaveSuccess = Utils.findRequiredViewAsType(source, R.id.v3_activity_ll_leave_success, "field 'v3ActivityLlLeaveSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySuccess target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no views, and touching these fields gives null.
    target.v3ActivityApplyScore = null;
    target.v3ActivityScore = null;
    target.v3ActivityLlApplySuccess = null;
    target.v3ActivityLlSignSuccess = null;
    target.v3ActivityLlLeaveSuccess = null;
  }
}
