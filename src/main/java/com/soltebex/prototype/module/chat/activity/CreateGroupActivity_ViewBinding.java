// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.chat.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;
import io.rong.imkit.widget.AsyncImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the portrait and group-name views into CreateGroupActivity's fields and routes clicks on
 * both to onViewClicked; unbind undoes each step.
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CreateGroupActivity target;

  /**
   * Kept only so unbind can remove the portrait view's click listener.
   */
  private View view7f0901ac;

  /**
   * Kept only so unbind can remove the group-name field's click listener.
   */
  private View view7f0901ad;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_Group_portrait, "field 'imgGroupPortrait' and method 'onViewClicked'");
    target.imgGroupPortrait = Utils.castView(view, R.id.img_Group_portrait, "field 'imgGroupPortrait'", AsyncImageView.class);
    view7f0901ac = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views call the same onViewClicked, so that method must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.create_groupname, "field 'createGroupname' and method 'onViewClicked'");
    target.createGroupname = Utils.castView(view, R.id.create_groupname, "field 'createGroupname'", CleanableEditText.class);
    view7f0901ad = view;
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
    CreateGroupActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGroupPortrait = null;
    target.createGroupname = null;

    // Each listener is detached so the views stop holding anonymous listeners that reference the
    // activity.
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
  }
}
