/*
 * Binds a question-detail screen's views into the fields of a QuestionDetailTransmitActivity and
 * later releases them. The constructor finds each required view in the given root by id, casts it
 * to the field's type and stores it on the target. Eight of those views also get a debouncing
 * click listener, and every one of them forwards to the single target.onViewClicked method, which
 * must tell them apart by the clicked view. unbind must be called once after construction. It
 * clears the target's fields, removes the listeners and drops the views it kept, so nothing here
 * still points at the activity.
 */
package com.soltebex.prototype.module.questioin.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.prototype.view.NineLayoutWidget.MyNineGridLayout;
import com.soltebex.txutils.widget.CleanableEditText;

public class QuestionDetailTransmitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private QuestionDetailTransmitActivity target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener. Four of
   * them (rlContainer, scrollContainer, btn_clear, btn_send) have no matching field on the target.
   */
  private View tvCommentView;

  private View ivReplyVoiceView;

  private View ivArrowDownView;

  private View ivRecordView;

  private View rlContainerView;

  private View scrollContainerView;

  private View btnClearView;

  private View btnSendView;

  /**
   * Every lookup throws if the id is absent from source or the view has another type, so the
   * layout must contain all of these views. The error message names the field or method that
   * needed the view.
   */
  public QuestionDetailTransmitActivity_ViewBinding(QuestionDetailTransmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.ngvQuestionImages = Utils.findRequiredViewAsType(source, R.id.ngvQuestionImages, "field 'ngvQuestionImages'", MyNineGridLayout.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    // This RelativeLayout field is filled from the llAnswerContent id, so the view with that id
    // must be a RelativeLayout or the cast fails.
    target.rlAnswerContent = Utils.findRequiredViewAsType(source, R.id.llAnswerContent, "field 'rlAnswerContent'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", CleanableEditText.class);
    // Two-step lookup: the view is found once, cast for the field, then reused as the click target
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // Debouncing drops rapid repeated clicks. The handler passes the clicked view on so that
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuestComment = Utils.findRequiredViewAsType(source, R.id.ll_quest_comment, "field 'llQuestComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reply_voice, "field 'ivReplyVoice' and method 'onViewClicked'");
    target.ivReplyVoice = Utils.castView(view, R.id.iv_reply_voice, "field 'ivReplyVoice'", ImageView.class);
    ivReplyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onViewClicked'");
    target.ivArrowDown = Utils.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    ivArrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVoiceContainer = Utils.findRequiredViewAsType(source, R.id.rl_voice_container, "field 'rlVoiceContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tv_record_text, "field 'tvRecordText'", TextView.class);
    target.showTips = Utils.findRequiredViewAsType(source, R.id.showTips, "field 'showTips'", RecyclerView.class);
    // From here on only a click handler is wired, because the target holds no field for these
    // views.
    view = Utils.findRequiredView(source, R.id.rlContainer, "method 'onViewClicked'");
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollContainer, "method 'onViewClicked'");
    scrollContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailTransmitActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.ngvQuestionImages = null;
    target.tvQuestionTime = null;
    target.rlAnswerContent = null;
    target.rvComment = null;
    target.etComment = null;
    target.tvComment = null;
    target.llQuestComment = null;
    target.ivReplyVoice = null;
    target.ivArrowDown = null;
    target.rlVoiceContainer = null;
    target.ivRecord = null;
    target.mChronometer = null;
    target.tvRecordText = null;
    target.showTips = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the target activity.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivReplyVoiceView.setOnClickListener(null);
    ivReplyVoiceView = null;
    ivArrowDownView.setOnClickListener(null);
    ivArrowDownView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    scrollContainerView.setOnClickListener(null);
    scrollContainerView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
