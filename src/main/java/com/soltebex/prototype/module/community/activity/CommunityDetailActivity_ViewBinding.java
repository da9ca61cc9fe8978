/*
 * Binds CommunityDetailActivity's fields to views found in the given source view, wires three
 * views to its onCommentClick, and undoes all of it in unbind. Each required lookup fails with an
 * error naming the field or method if its id is missing from the layout. The clickable views are
 * kept in their own fields so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.soltebex.prototype.module.community.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.view.ApproveListLayout;
import com.soltebex.txutils.widget.CleanableEditText;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; setting it to null in unbind marks the bindings as cleared.
   */
  private CommunityDetailActivity target;

  private View viewTvComment;

  private View viewScrollContainer;

  private View viewLlCommentContent;

  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ngvImages = Utils.findRequiredViewAsType(source, R.id.ngvImages, "field 'ngvImages'", NineGridView.class);
    target.approveList = Utils.findRequiredViewAsType(source, R.id.approveList, "field 'approveList'", ApproveListLayout.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", CleanableEditText.class);
    // tvComment is both a field and a click target, so it is found once as a plain View, then cast
    // into the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onCommentClick'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    // DebouncingOnClickListener sends clicks through doClick and ignores taps that follow too
    // closely on one another; all three views forward to the same onCommentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentClick(clicked);
      }
    });
    // scrollContainer and llCommentContent are used only for clicks, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.scrollContainer, "method 'onCommentClick'");
    viewScrollContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommentContent, "method 'onCommentClick'");
    viewLlCommentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommentClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ngvImages = null;
    target.approveList = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.rvComment = null;
    target.edtComment = null;
    target.tvComment = null;

    // Listeners are removed from the stored views so they no longer call into the released
    // activity.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewScrollContainer.setOnClickListener(null);
    viewScrollContainer = null;
    viewLlCommentContent.setOnClickListener(null);
    viewLlCommentContent = null;
  }
}
