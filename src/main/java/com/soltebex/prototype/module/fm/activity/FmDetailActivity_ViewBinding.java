// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.fm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FmDetailActivity_ViewBinding implements Unbinder {
  private FmDetailActivity target;

  private View view7f0902b3;

  private View view7f0902b4;

  private View view7f0902b5;

  private View view7f0902b2;

  @UiThread
  public FmDetailActivity_ViewBinding(FmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FmDetailActivity_ViewBinding(final FmDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPause, "field 'ivPause' and method 'onViewClick'");
    target.ivPause = Utils.castView(view, R.id.ivPause, "field 'ivPause'", ImageView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sbProgress, "field 'sbProgress'", SeekBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClick'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLast, "field 'ivLast' and method 'onViewClick'");
    target.ivLast = Utils.castView(view, R.id.ivLast, "field 'ivLast'", ImageView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPause = null;
    target.tvCurrentTime = null;
    target.tvRemainingTime = null;
    target.sbProgress = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.ivNext = null;
    target.ivLast = null;

    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
