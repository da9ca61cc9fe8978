// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.questioin.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lzy.ninegrid.NineGridView;
import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds QuestionDetailActivity's question text, image grid, time, answer area, comment list,
 * comment input and send text. Taps on tvComment, rlContainer and scrollContainer all go to the
 * same onViewClicked, which receives the tapped view. The three click views are kept in
 * view7f0901a6, view7f090288 and view7f09019b only so unbind can detach their listeners.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  private View view7f0901a6;

  private View view7f090288;

  private View view7f09019b;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.ngvQuestionImages = Utils.findRequiredViewAsType(source, R.id.ngvQuestionImages, "field 'ngvQuestionImages'", NineGridView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    // The llAnswerContent view must be a RelativeLayout for this cast to succeed; it is stored in
    // rlAnswerContent.
    target.rlAnswerContent = Utils.findRequiredViewAsType(source, R.id.llAnswerContent, "field 'rlAnswerContent'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", CleanableEditText.class);
    // tvComment is both a field and a click target: the view found here is cast into the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call one handler with p0, so onViewClicked must tell them apart by
        // the view or its id.
        target.onViewClicked(p0);
      }
    });
    // rlContainer and scrollContainer only get listeners; they have no fields on the target.
    view = Utils.findRequiredView(source, R.id.rlContainer, "method 'onViewClicked'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollContainer, "method 'onViewClicked'");
    view7f09019b = view;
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
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.ngvQuestionImages = null;
    target.tvQuestionTime = null;
    target.rlAnswerContent = null;
    target.rvComment = null;
    target.etComment = null;
    target.tvComment = null;

    // Each stored click view loses its listener so it no longer holds the activity through the
    // anonymous class.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
  }
}
