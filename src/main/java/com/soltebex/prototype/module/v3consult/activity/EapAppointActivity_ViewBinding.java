/*
 * Connects EapAppointActivity's annotated fields and handlers to the inflated layout. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. It then attaches listeners that forward the sign button's click to onClick and the
 * three radio buttons' checked changes to onCheckdChanged. References to the listened views are
 * kept here so unbind can detach the listeners later. unbind may be called only once; it clears
 * the target's fields and removes the listeners.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

public class EapAppointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to detect a second call.
   */
  private EapAppointActivity target;

  /**
   * These view references are kept only so unbind can remove each view's listener.
   */
  private View viewBtnSign;

  private View viewRbVoice;

  private View viewRbVideo;

  private View viewRbFace;

  public EapAppointActivity_ViewBinding(final EapAppointActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has the wrong type. The description string is used only for that message.
    target.v3EapCetPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_phone, "field 'v3EapCetPhone'", CleanableEditText.class);
    target.v3EapName = Utils.findRequiredViewAsType(source, R.id.v3_eap_name, "field 'v3EapName'", LinearLayout.class);
    target.v3EapPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_phone, "field 'v3EapPhone'", LinearLayout.class);
    target.v3EapCetQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_question, "field 'v3EapCetQuestion'", EditText.class);
    target.v3EapQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_question, "field 'v3EapQuestion'", LinearLayout.class);
    target.v3EapTalkWay = Utils.findRequiredViewAsType(source, R.id.v3_eap_talk_way, "field 'v3EapTalkWay'", LinearLayout.class);
    target.v3EapRvQuestion = Utils.findRequiredViewAsType(source, R.id.v3_eap_rv_question, "field 'v3EapRvQuestion'", RecyclerView.class);
    // The sign button is both a bound field and a click source. So it is found once as a plain
    // View, then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.v3_eap_btn_sign, "field 'v3EapBtnSign' and method 'onClick'");
    target.v3EapBtnSign = Utils.castView(view, R.id.v3_eap_btn_sign, "field 'v3EapBtnSign'", Button.class);
    viewBtnSign = view;
    // The debouncing listener ignores repeat clicks fired in quick succession, so one burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.v3EapCetName = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_name, "field 'v3EapCetName'", CleanableEditText.class);
    target.v3EapAppointCount = Utils.findRequiredViewAsType(source, R.id.v3_eap_appoint_count, "field 'v3EapAppointCount'", TextView.class);
    // The three radio buttons share one handler; the button passed in lets onCheckdChanged tell
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.v3_eap_rb_voice, "method 'onCheckdChanged'");
    viewRbVoice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckdChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_eap_rb_video, "method 'onCheckdChanged'");
    viewRbVideo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckdChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_eap_rb_face, "method 'onCheckdChanged'");
    viewRbFace = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckdChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    EapAppointActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapCetPhone = null;
    target.v3EapName = null;
    target.v3EapPhone = null;
    target.v3EapCetQuestion = null;
    target.v3EapQuestion = null;
    target.v3EapTalkWay = null;
    target.v3EapRvQuestion = null;
    target.v3EapBtnSign = null;
    target.v3EapCetName = null;
    target.v3EapAppointCount = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture the
    // target, so views still holding them would keep it reachable.
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    ((CompoundButton) viewRbVoice).setOnCheckedChangeListener(null);
    viewRbVoice = null;
    ((CompoundButton) viewRbVideo).setOnCheckedChangeListener(null);
    viewRbVideo = null;
    ((CompoundButton) viewRbFace).setOnCheckedChangeListener(null);
    viewRbFace = null;
  }
}
