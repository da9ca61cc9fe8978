/*
 * Binds the text field, image grid and publish view of ActivityOperate and routes clicks on the
 * publish view through a debouncing listener to onViewClicked. unbind clears the three fields and
 * detaches that listener, and throws IllegalStateException if called a second time.
 */
package com.soltebex.prototype.module.v3activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class ActivityOperate_ViewBinding implements Unbinder {
  private ActivityOperate target;

  private View viewPublic;

  public ActivityOperate_ViewBinding(final ActivityOperate target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
    // One lookup supplies both the tvPublic field and the click source, so they are always the
    // same view.
    view = Utils.findRequiredView(source, R.id.tvPublic, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    // Kept so unbind can remove the listener, which holds a reference to target.
    viewPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityOperate target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.rcvImages = null;
    target.tvPublic = null;

    viewPublic.setOnClickListener(null);
    viewPublic = null;
  }
}
