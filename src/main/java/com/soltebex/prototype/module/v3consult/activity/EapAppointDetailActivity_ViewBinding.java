/*
 * Binds the appointment-detail screen's views to fields on EapAppointDetailActivity and connects
 * its action button to the activity's onClick. The constructor looks up every view by ID in source
 * and casts it to its declared type. unbind undoes this by nulling each field and detaching the
 * button listener. One binding instance serves one target, and unbind may be called only once.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.soltebex.prototype.R;

public class EapAppointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private EapAppointDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View activityBtnView;

  /**
   * target is final because the anonymous click listener below captures it to forward clicks.
   */
  public EapAppointDetailActivity_ViewBinding(final EapAppointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view is not of the given class,
    // so a layout that lacks any of these views fails when binding rather than later.
    target.v3EapTvName = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_name, "field 'v3EapTvName'", TextView.class);
    target.v3EapName = Utils.findRequiredViewAsType(source, R.id.v3_eap_name, "field 'v3EapName'", LinearLayout.class);
    target.v3EapTvPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_phone, "field 'v3EapTvPhone'", TextView.class);
    target.v3EapPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_phone, "field 'v3EapPhone'", LinearLayout.class);
    target.v3EapTvQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_question, "field 'v3EapTvQuestion'", TextView.class);
    target.v3EapQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_question, "field 'v3EapQuestion'", LinearLayout.class);
    target.v3EapTvTalkWay = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_talk_way, "field 'v3EapTvTalkWay'", TextView.class);
    target.v3EapTalkWay = Utils.findRequiredViewAsType(source, R.id.v3_eap_talk_way, "field 'v3EapTalkWay'", LinearLayout.class);
    target.v3EapRvTimes = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_times, "field 'v3EapRvTimes'", RecyclerView.class);
    target.v3EapAppointTime = Utils.findRequiredViewAsType(source, R.id.v3_eap_appoint_time, "field 'v3EapAppointTime'", LinearLayout.class);
    target.v3EapNgvQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_ngv_question, "field 'v3EapNgvQuestion'", NineGridView.class);
    target.v3EapTvSpecialist = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_specialist, "field 'v3EapTvSpecialist'", TextView.class);
    target.v3EapTvTime = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_time, "field 'v3EapTvTime'", TextView.class);
    // The button is looked up once and then cast, because the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.v3_activity_btn, "field 'v3ActivityBtn' and method 'onClick'");
    target.v3ActivityBtn = Utils.castView(view, R.id.v3_activity_btn, "field 'v3ActivityBtn'", TextView.class);
    activityBtnView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive while one is being
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EapAppointDetailActivity target = this.target;
    // A second unbind call ends here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapTvName = null;
    target.v3EapName = null;
    target.v3EapTvPhone = null;
    target.v3EapPhone = null;
    target.v3EapTvQuestion = null;
    target.v3EapQuestion = null;
    target.v3EapTvTalkWay = null;
    target.v3EapTalkWay = null;
    target.v3EapRvTimes = null;
    target.v3EapAppointTime = null;
    target.v3EapNgvQuestion = null;
    target.v3EapTvSpecialist = null;
    target.v3EapTvTime = null;
    target.v3ActivityBtn = null;

    // Detaching the listener stops it from keeping the activity reachable through the captured
    // target after unbinding.
    activityBtnView.setOnClickListener(null);
    activityBtnView = null;
  }
}
