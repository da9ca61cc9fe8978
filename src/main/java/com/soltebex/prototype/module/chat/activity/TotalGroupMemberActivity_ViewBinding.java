// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.chat.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the one list view of TotalGroupMemberActivity and clears the field again on unbind.
 */
public class TotalGroupMemberActivity_ViewBinding implements Unbinder {
  private TotalGroupMemberActivity target;

  @UiThread
  public TotalGroupMemberActivity_ViewBinding(TotalGroupMemberActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalGroupMemberActivity_ViewBinding(TotalGroupMemberActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView under this id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGroupMemberActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
