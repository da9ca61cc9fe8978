// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.article.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.soltebex.prototype.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the article body web view and four text views of ArticleDetailActivity. It also routes
 * taps on tvLove to onLoveClick and undoes both on unbind.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view7f09026c;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The view is found once and serves as the tvLove field, as the kept reference and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tvLove, "field 'tvLove' and method 'onLoveClick'");
    target.tvLove = Utils.castView(view, R.id.tvLove, "field 'tvLove'", TextView.class);
    view7f09026c = view;
    // The debouncing listener lets a quick repeat tap through only after the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is ignored; the handler takes no arguments.
        target.onLoveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
    target.tvTitle = null;
    target.tvPublisher = null;
    target.tvTime = null;
    target.tvLove = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
  }
}
