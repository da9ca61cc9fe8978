/*
 * Binds the views of the activity-detail layout into fields of an ActivityDetail and wires five of
 * them to the target's single onClick method: the courseware, apply, leave, sign-in and send
 * views. The constructor does every lookup at once, so each id must exist in the source hierarchy
 * or the ButterKnife lookup fails during binding. The five clickable views are also kept in
 * private fields, because unbind needs them to detach the listeners after it has nulled the
 * target's own fields. unbind may run only once per binding.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class ActivityDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private ActivityDetail target;

  /**
   * Held only so unbind can clear this view's click listener; the same holds for the four view
   * fields below.
   */
  private View viewSeeCourseware;

  private View viewApply;

  private View viewLeave;

  private View viewSignIn;

  private View viewSend;

  /**
   * source is the root holding the inflated layout. Target fields are assigned in statement order,
   * so a missing or wrongly typed view stops binding partway with some fields already set.
   */
  public ActivityDetail_ViewBinding(final ActivityDetail target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
    target.v3ActivityTvStartTime = Utils.findRequiredViewAsType(source, R.id.v3_activity_tv_start_time, "field 'v3ActivityTvStartTime'", TextView.class);
    target.v3ActivityTvEndTime = Utils.findRequiredViewAsType(source, R.id.v3_activity_tv_end_time, "field 'v3ActivityTvEndTime'", TextView.class);
    target.v3ActivityTvAddress = Utils.findRequiredViewAsType(source, R.id.v3_activity_tv_address, "field 'v3ActivityTvAddress'", TextView.class);
    // One lookup serves both the field cast below and the listener, so the field and the click
    // source are always the same view instance.
    view = Utils.findRequiredView(source, R.id.v3_activity_tv_see_courseware, "field 'v3ActivityTvSeeCourseware' and method 'onClick'");
    target.v3ActivityTvSeeCourseware = Utils.castView(view, R.id.v3_activity_tv_see_courseware, "field 'v3ActivityTvSeeCourseware'", TextView.class);
    viewSeeCourseware = view;
    // The debouncing listener collapses rapid repeated taps into one call. All five clickable
    // views route to the same onClick, so ActivityDetail must tell them apart by the clicked view,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_activity_tv_apply, "field 'v3ActivityTvApply' and method 'onClick'");
    target.v3ActivityTvApply = Utils.castView(view, R.id.v3_activity_tv_apply, "field 'v3ActivityTvApply'", TextView.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field and the other plain fields get no listener; only the views bound through
    // findRequiredView plus castView are clickable.
    target.v3ClPublicActivity = Utils.findRequiredViewAsType(source, R.id.v3_cl_public_activity, "field 'v3ClPublicActivity'", ConstraintLayout.class);
    target.v3ClSignActivity = Utils.findRequiredViewAsType(source, R.id.v3_cl_sign_activity, "field 'v3ClSignActivity'", ConstraintLayout.class);
    target.v3ActivityCapita = Utils.findRequiredViewAsType(source, R.id.v3_activity_capita, "field 'v3ActivityCapita'", TextView.class);
    target.v3ActivityTvWelfare = Utils.findRequiredViewAsType(source, R.id.v3_activity_tv_welfare, "field 'v3ActivityTvWelfare'", TextView.class);
    target.v3ActivityDeadline = Utils.findRequiredViewAsType(source, R.id.v3_activity_deadline, "field 'v3ActivityDeadline'", TextView.class);
    target.v3ActivityTvServiceCrowd = Utils.findRequiredViewAsType(source, R.id.v3_activity_tv_service_crowd, "field 'v3ActivityTvServiceCrowd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v3_activity_tv_leave, "field 'v3ActivityTvLeave' and method 'onClick'");
    target.v3ActivityTvLeave = Utils.castView(view, R.id.v3_activity_tv_leave, "field 'v3ActivityTvLeave'", TextView.class);
    viewLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_activity_tv_sign_in, "field 'v3ActivityTvSignIn' and method 'onClick'");
    target.v3ActivityTvSignIn = Utils.castView(view, R.id.v3_activity_tv_sign_in, "field 'v3ActivityTvSignIn'", TextView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.v3LlApplyed = Utils.findRequiredViewAsType(source, R.id.v3_ll_applyed, "field 'v3LlApplyed'", LinearLayout.class);
    target.v3ActivityCetComment = Utils.findRequiredViewAsType(source, R.id.v3_activity_cet_comment, "field 'v3ActivityCetComment'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.v3_activity_btn_send, "field 'v3ActivityBtnSend' and method 'onClick'");
    target.v3ActivityBtnSend = Utils.castView(view, R.id.v3_activity_btn_send, "field 'v3ActivityBtnSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.v3ActivityLlComment = Utils.findRequiredViewAsType(source, R.id.v3_activity_ll_comment, "field 'v3ActivityLlComment'", LinearLayout.class);
    target.v3ActivityRlComment = Utils.findRequiredViewAsType(source, R.id.v3_activity_rl_comment, "field 'v3ActivityRlComment'", RelativeLayout.class);
    target.v3ActivityRvComment = Utils.findRequiredViewAsType(source, R.id.v3_activity_rv_comment, "field 'v3ActivityRvComment'", RecyclerView.class);
    target.v3ActivityFuzeren = Utils.findRequiredViewAsType(source, R.id.v3_activity_fuzeren, "field 'v3ActivityFuzeren'", TextView.class);
    target.welfare = Utils.findRequiredViewAsType(source, R.id.welfare, "field 'welfare'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the method keep clearing the
    // target's fields after the binding is marked as cleared.
    ActivityDetail target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the inflated views while the
    // ActivityDetail object itself may still be referenced.
    target.tvTitle = null;
    target.tvPublisher = null;
    target.webContent = null;
    target.v3ActivityTvStartTime = null;
    target.v3ActivityTvEndTime = null;
    target.v3ActivityTvAddress = null;
    target.v3ActivityTvSeeCourseware = null;
    target.v3ActivityTvApply = null;
    target.v3ClPublicActivity = null;
    target.v3ClSignActivity = null;
    target.v3ActivityCapita = null;
    target.v3ActivityTvWelfare = null;
    target.v3ActivityDeadline = null;
    target.v3ActivityTvServiceCrowd = null;
    target.v3ActivityTvLeave = null;
    target.v3ActivityTvSignIn = null;
    target.v3LlApplyed = null;
    target.v3ActivityCetComment = null;
    target.v3ActivityBtnSend = null;
    target.v3ActivityLlComment = null;
    target.v3ActivityRlComment = null;
    target.v3ActivityRvComment = null;
    target.v3ActivityFuzeren = null;
    target.welfare = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the activity; the view fields are then nulled to drop this binding's own references.
    viewSeeCourseware.setOnClickListener(null);
    viewSeeCourseware = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewLeave.setOnClickListener(null);
    viewLeave = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
