/*
 * Connects QuestionPublicActivity's view fields to views found in a source view, and routes taps
 * on the publish button to onViewClicked. Every lookup is required, so a missing or wrongly typed
 * view fails during construction. unbind undoes this once, clearing the fields and the click
 * listener.
 */
package com.soltebex.prototype.module.questioin.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class QuestionPublicActivity_ViewBinding implements Unbinder {
  private QuestionPublicActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View tvPublicView;

  public QuestionPublicActivity_ViewBinding(final QuestionPublicActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvPublic, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionPublicActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPublic = null;
    target.edtContent = null;
    target.rcvImages = null;

    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
