// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.expert.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten views of ExpertDetailActivity; clicks on love and question go to onViewClick with the
 * clicked view, and clicks on the back row go to onBackClick with no argument.
 */
public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  /**
   * This and the next two views are kept only so unbind can remove their click listeners.
   */
  private View view7f09026c;

  private View view7f09026d;

  private View view7f090264;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    View view;
    // These six text views are display-only; none of them gets a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'tvSpecialty'", TextView.class);
    target.tvTagOne = Utils.findRequiredViewAsType(source, R.id.tvTagOne, "field 'tvTagOne'", TextView.class);
    target.tvTagTwo = Utils.findRequiredViewAsType(source, R.id.tvTagTwo, "field 'tvTagTwo'", TextView.class);
    // tvLove is both a field and a click target, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.tvLove, "field 'tvLove' and method 'onViewClick'");
    target.tvLove = Utils.castView(view, R.id.tvLove, "field 'tvLove'", TextView.class);
    view7f09026c = view;
    // The debouncing listener drops rapid repeat clicks, for example a double tap on love.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Shares onViewClick with tvLove, so that method must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onViewClick'");
    target.tvQuestion = Utils.castView(view, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The layout must use RoundedImageView under this id, or the cast throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    // The back row has no field; its listener passes nothing on, so onBackClick cannot see which
    // view was clicked.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onBackClick'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared so the activity no longer references its views.
    target.tvName = null;
    target.tvTime = null;
    target.tvIntro = null;
    target.tvSpecialty = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvLove = null;
    target.tvQuestion = null;
    target.ivAvatar = null;
    target.ivHeaderBg = null;

    // Each listener is detached so the three views stop referencing the activity.
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
  }
}
