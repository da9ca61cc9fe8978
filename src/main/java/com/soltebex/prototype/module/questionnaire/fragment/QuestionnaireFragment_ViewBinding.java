// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.questionnaire.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds QuestionnaireFragment's rv and srl views and nulls them on unbind.
 */
public class QuestionnaireFragment_ViewBinding implements Unbinder {
  private QuestionnaireFragment target;

  /**
   * Only this two-argument form exists, because a fragment has no window; the caller passes the
   * fragment's inflated root as source.
   */
  @UiThread
  public QuestionnaireFragment_ViewBinding(QuestionnaireFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // srl must be a SwipeRefreshLayout in that root, or binding stops with an error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireFragment target = this.target;
    // A second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
