/*
 * Connects TeamDetailActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the appointment, consult and back views to the activity's onClick. Binding happens
 * once in the constructor. unbind reverses it by nulling the fields and detaching the listeners,
 * and may run only once.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.view.LollipopFixedWebView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private TeamDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View appointView;

  private View consultView;

  private View backView;

  /**
   * Each lookup requires the view to exist in source with the expected type, and fails with the
   * quoted field description otherwise. Each clickable view is found once, then cast into its
   * field and given a listener.
   */
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    target.v3TeamBg = Utils.findRequiredViewAsType(source, R.id.v3_team_bg, "field 'v3TeamBg'", ImageView.class);
    target.v3TeamTvName = Utils.findRequiredViewAsType(source, R.id.v3_team_tv_name, "field 'v3TeamTvName'", TextView.class);
    target.v3TeamMemberUnderline = Utils.findRequiredViewAsType(source, R.id.v3_team_member_underline, "field 'v3TeamMemberUnderline'", TextView.class);
    target.v3TeamMember = Utils.findRequiredViewAsType(source, R.id.v3_team_member, "field 'v3TeamMember'", TextView.class);
    target.v3TeamRvMember = Utils.findRequiredViewAsType(source, R.id.v3_team_rv_member, "field 'v3TeamRvMember'", RecyclerView.class);
    target.v3TeamIntroUnderline = Utils.findRequiredViewAsType(source, R.id.v3_team_intro_underline, "field 'v3TeamIntroUnderline'", TextView.class);
    target.v3TeamIntro = Utils.findRequiredViewAsType(source, R.id.v3_team_intro, "field 'v3TeamIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v3_team_btn_appoint, "field 'v3TeamBtnAppoint' and method 'onClick'");
    target.v3TeamBtnAppoint = Utils.castView(view, R.id.v3_team_btn_appoint, "field 'v3TeamBtnAppoint'", TextView.class);
    appointView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its shared enabled flag
    // is reset on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_activity_btn_consult, "field 'v3ActivityBtnConsult' and method 'onClick'");
    target.v3ActivityBtnConsult = Utils.castView(view, R.id.v3_activity_btn_consult, "field 'v3ActivityBtnConsult'", TextView.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.v3TeamButton = Utils.findRequiredViewAsType(source, R.id.v3_team_button, "field 'v3TeamButton'", LinearLayout.class);
    target.v3TeamWvIntro = Utils.findRequiredViewAsType(source, R.id.v3_team_wv_intro, "field 'v3TeamWvIntro'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.v3_team_iv_back, "field 'v3TeamIvBack' and method 'onClick'");
    target.v3TeamIvBack = Utils.castView(view, R.id.v3_team_iv_back, "field 'v3TeamIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3TeamBg = null;
    target.v3TeamTvName = null;
    target.v3TeamMemberUnderline = null;
    target.v3TeamMember = null;
    target.v3TeamRvMember = null;
    target.v3TeamIntroUnderline = null;
    target.v3TeamIntro = null;
    target.v3TeamBtnAppoint = null;
    target.v3ActivityBtnConsult = null;
    target.v3TeamButton = null;
    target.v3TeamWvIntro = null;
    target.v3TeamIvBack = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    appointView.setOnClickListener(null);
    appointView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
