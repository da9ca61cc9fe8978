/*
 * Wires the six setting rows of a MessageActivity. Each row is looked up once, cast to
 * SettingItemView, stored on the activity and given a debouncing listener that calls onViewClicked
 * with that row. The binding keeps its own copy of every row, so unbind can detach the listeners
 * even after the activity's fields are nulled. Construction must follow layout inflation, and
 * unbind may run only once.
 */
package com.soltebex.prototype.module.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Each of these view fields matches an activity field but survives the nulling in unbind, which
   * is why unbind removes the listeners through these fields rather than through target.
   */
  private View viewSivDrug;

  private View viewSivExpert;

  private View viewSivQuestion;

  private View viewSivCommunity;

  private View viewSivPush;

  private View viewSivSystem;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // If sivDrug is missing from the layout, findRequiredView throws IllegalStateException naming
    // the field and the method, so every id used in this constructor must exist in the activity's
    // layout.
    view = Utils.findRequiredView(source, R.id.sivDrug, "field 'sivDrug' and method 'onViewClicked'");
    target.sivDrug = Utils.castView(view, R.id.sivDrug, "field 'sivDrug'", SettingItemView.class);
    viewSivDrug = view;
    // The anonymous listener captures target, so while it stays attached it keeps the activity
    // reachable from the view tree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows share onViewClicked, which receives the clicked row and so can distinguish
        // them only by v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivExpert, "field 'sivExpert' and method 'onViewClicked'");
    target.sivExpert = Utils.castView(view, R.id.sivExpert, "field 'sivExpert'", SettingItemView.class);
    viewSivExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivQuestion, "field 'sivQuestion' and method 'onViewClicked'");
    target.sivQuestion = Utils.castView(view, R.id.sivQuestion, "field 'sivQuestion'", SettingItemView.class);
    viewSivQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivCommunity, "field 'sivCommunity' and method 'onViewClicked'");
    target.sivCommunity = Utils.castView(view, R.id.sivCommunity, "field 'sivCommunity'", SettingItemView.class);
    viewSivCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPush, "field 'sivPush' and method 'onViewClicked'");
    target.sivPush = Utils.castView(view, R.id.sivPush, "field 'sivPush'", SettingItemView.class);
    viewSivPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivSystem, "field 'sivSystem' and method 'onViewClicked'");
    target.sivSystem = Utils.castView(view, R.id.sivSystem, "field 'sivSystem'", SettingItemView.class);
    viewSivSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. The order is harmless because the listeners
    // are reached through this binding's own view references.
    target.sivDrug = null;
    target.sivExpert = null;
    target.sivQuestion = null;
    target.sivCommunity = null;
    target.sivPush = null;
    target.sivSystem = null;

    viewSivDrug.setOnClickListener(null);
    viewSivDrug = null;
    viewSivExpert.setOnClickListener(null);
    viewSivExpert = null;
    viewSivQuestion.setOnClickListener(null);
    viewSivQuestion = null;
    viewSivCommunity.setOnClickListener(null);
    viewSivCommunity = null;
    viewSivPush.setOnClickListener(null);
    viewSivPush = null;
    viewSivSystem.setOnClickListener(null);
    viewSivSystem = null;
  }
}
