/*
 * ButterKnife binding for the reply screen: it resolves the four required views by id and sends
 * clicks on the publish text to onViewClicked through a debouncing listener, which drops rapid
 * repeated taps. unbind clears the fields, detaches that listener, and throws
 * IllegalStateException if called twice.
 */
package com.soltebex.prototype.module.community.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;

public class CommunityReplyActivity_ViewBinding implements Unbinder {
  private CommunityReplyActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View publishView;

  public CommunityReplyActivity_ViewBinding(final CommunityReplyActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Looked up as a plain View first, so the same instance can be cast to TextView and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tvPublic, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tvPublic, "field 'tvPublic'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPublic = null;
    target.edtContent = null;
    target.rcvImages = null;

    // Detaching the listener here means a later tap can no longer reach onViewClicked on a
    // released activity.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
