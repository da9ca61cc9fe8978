/*
 * Connects TalkDetailActivity's annotated fields to views in the inflated layout and sends clicks
 * on the video and confirm buttons to its onClick. The constructor looks up each id in source and
 * fails at once if a view is missing or has the wrong type. It keeps the two button views so
 * unbind can remove their listeners later. unbind sets every field back to null and may run only
 * once.
 */
package com.soltebex.prototype.module.patient.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.soltebex.prototype.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TalkDetailActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held until unbind. Being null afterwards is how a second unbind is detected.
   */
  private TalkDetailActivity target;

  /**
   * Kept apart from target.v3EapBtnVideo so its listener can still be removed after the target's
   * fields have been cleared.
   */
  private View viewVideo;

  private View viewConfirm;

  public TalkDetailActivity_ViewBinding(final TalkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not of the given
    // class. The quoted text names the field in that error message.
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
    target.v3EapCivAvatar = Utils.findRequiredViewAsType(source, R.id.v3_eap_civ_avatar, "field 'v3EapCivAvatar'", CircleImageView.class);
    target.v3EapTvNickname = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_nickname, "field 'v3EapTvNickname'", TextView.class);
    target.v3EapTvTime = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_time, "field 'v3EapTvTime'", TextView.class);
    target.v3EapLlTalkOperate = Utils.findRequiredViewAsType(source, R.id.v3_eap_ll_talk_operate, "field 'v3EapLlTalkOperate'", LinearLayout.class);
    // The button is first found as a plain View, so the same reference serves both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_video, "field 'v3EapBtnVideo' and method 'onClick'");
    target.v3EapBtnVideo = Utils.castView(view, R.id.v3_eap_btn_video, "field 'v3EapBtnVideo'", TextView.class);
    viewVideo = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // double tap does not build two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_confirm, "field 'v3EapBtnConfirm' and method 'onClick'");
    target.v3EapBtnConfirm = Utils.castView(view, R.id.v3_eap_btn_confirm, "field 'v3EapBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.v3EapTvTip = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_tip, "field 'v3EapTvTip'", TextView.class);
    target.v3EapTvSpecialist = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_specialist, "field 'v3EapTvSpecialist'", TextView.class);
    target.v3EapMaketime = Utils.findRequiredViewAsType(source, R.id.v3_eap_maketime, "field 'v3EapMaketime'", TextView.class);
  }

  @Override
  public void unbind() {
    TalkDetailActivity target = this.target;
    // Throwing here keeps a second unbind from working on a target whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once it is unbound.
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
    target.v3EapCivAvatar = null;
    target.v3EapTvNickname = null;
    target.v3EapTvTime = null;
    target.v3EapLlTalkOperate = null;
    target.v3EapBtnVideo = null;
    target.v3EapBtnConfirm = null;
    target.v3EapTvTip = null;
    target.v3EapTvSpecialist = null;
    target.v3EapMaketime = null;

    // Listeners are removed last, through the saved views, because the target's button fields are
    // already null at this point.
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
