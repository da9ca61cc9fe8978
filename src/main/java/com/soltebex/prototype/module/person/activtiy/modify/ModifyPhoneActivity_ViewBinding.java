// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.person.activtiy.modify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ModifyPhoneActivity's two CleanableEditText inputs, its code text, commit button and tip
 * text from the layout, and releases them on unbind. No click listeners are set here, so taps on
 * the code text or commit button get no handler from this class.
 */
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is absent or the view has another
    // type, and any later lookup is then not reached.
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", CleanableEditText.class);
    target.cetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'cetCode'", CleanableEditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.cetPhone = null;
    target.cetCode = null;
    target.tvCode = null;
    target.btnCommit = null;
    target.tvTip = null;
  }
}
