// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.setting.activity;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SettingActivity's six SettingItemView rows, its logout button and its feedback divider,
 * and wires each of the seven tappable views to one onViewClicked that receives the tapped view.
 * Each tappable view is also kept in one of the seven private View fields below, only so unbind
 * can detach its listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0903de;

  private View view7f0903df;

  private View view7f0903e1;

  private View view7f0903e2;

  private View view7f0903e3;

  private View view7f0903e4;

  private View view7f0903e5;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each tappable view is found once, cast into its target field, stored and given a listener; a
    // missing id or a wrong type stops binding at that view with an error.
    view = Utils.findRequiredView(source, R.id.sivChangePassword, "field 'sivChangePassword' and method 'onViewClicked'");
    target.sivChangePassword = Utils.castView(view, R.id.sivChangePassword, "field 'sivChangePassword'", SettingItemView.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners share onViewClicked with p0, so that method must branch on the
        // tapped view or its id to tell the rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivFeedback, "field 'sivFeedback' and method 'onViewClicked'");
    target.sivFeedback = Utils.castView(view, R.id.sivFeedback, "field 'sivFeedback'", SettingItemView.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivAboutUs, "field 'sivAboutUs' and method 'onViewClicked'");
    target.sivAboutUs = Utils.castView(view, R.id.sivAboutUs, "field 'sivAboutUs'", SettingItemView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkUpdate has no siv prefix but is still a SettingItemView and is wired the same way.
    view = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onViewClicked'");
    target.checkUpdate = Utils.castView(view, R.id.checkUpdate, "field 'checkUpdate'", SettingItemView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivShareApp, "field 'sivShareApp' and method 'onViewClicked'");
    target.sivShareApp = Utils.castView(view, R.id.sivShareApp, "field 'sivShareApp'", SettingItemView.class);
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivClearCache, "field 'sivClearCache' and method 'onViewClicked'");
    target.sivClearCache = Utils.castView(view, R.id.sivClearCache, "field 'sivClearCache'", SettingItemView.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnLogout is cast to Button, unlike the other six.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    view7f0903e5 = view;
    // Debounced like the others: a tap that comes before clicks are re-enabled after the previous
    // one is dropped, so a double tap on logout runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineFeedback is taken as a plain View, with no cast and no listener.
    target.lineFeedback = Utils.findRequiredView(source, R.id.line_feedback, "field 'lineFeedback'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw at the check above.
    this.target = null;

    target.sivChangePassword = null;
    target.sivFeedback = null;
    target.sivAboutUs = null;
    target.checkUpdate = null;
    target.sivShareApp = null;
    target.sivClearCache = null;
    target.btnLogout = null;
    target.lineFeedback = null;

    // Listeners are removed in the same order they were set, so no kept view still holds the
    // activity through its anonymous class.
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
  }
}
