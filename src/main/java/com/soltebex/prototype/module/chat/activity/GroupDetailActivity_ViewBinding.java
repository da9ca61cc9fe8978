// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import com.soltebex.prototype.view.MyGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of GroupDetailActivity into fields and sends clicks on four views, two of which
 * have no field, to onViewClicked.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * This and the next three views are kept only so unbind can clear their click listeners.
   */
  private View view7f0901c4;

  private View view7f0901c5;

  private View view7f0901c0;

  private View view7f0901c3;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or of
    // another class.
    target.groupDisplaynameText = Utils.findRequiredViewAsType(source, R.id.group_displayname_text, "field 'groupDisplaynameText'", TextView.class);
    target.groupMemberSize = Utils.findRequiredViewAsType(source, R.id.group_member_size, "field 'groupMemberSize'", TextView.class);
    // The layout must use MyGridView under this id, or the cast fails.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    // The quit and dismiss buttons are both fields and click targets, so they are found first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.group_quit, "field 'groupQuit' and method 'onViewClicked'");
    target.groupQuit = Utils.castView(view, R.id.group_quit, "field 'groupQuit'", Button.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dismiss, "field 'groupDismiss' and method 'onViewClicked'");
    target.groupDismiss = Utils.castView(view, R.id.group_dismiss, "field 'groupDismiss'", Button.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member-size row is only a click target; the activity sees it solely as the view passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.group_member_size_item, "method 'onViewClicked'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clean row likewise has no field and is known to the activity only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.group_clean, "method 'onViewClicked'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer references its views after unbinding.
    target.groupDisplaynameText = null;
    target.groupMemberSize = null;
    target.gridview = null;
    target.groupQuit = null;
    target.groupDismiss = null;

    // Each listener is detached before its reference is dropped, so the views stop referencing the
    // activity.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
  }
}
