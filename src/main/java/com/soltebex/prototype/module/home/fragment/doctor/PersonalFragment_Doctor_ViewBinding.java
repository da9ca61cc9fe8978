/*
 * Binds a doctor's personal page fragment to its layout: eight views go into fragment fields, and
 * eight clickable views send clicks through debounced listeners to one onViewClicked handler.
 * Three views, the avatar, the gif and the title's right text, are both stored and clickable, so
 * each is looked up once and then cast, while the other five clickables are held only in this
 * binder. unbind clears the fields, then the listeners, and works once.
 */
package com.soltebex.prototype.module.home.fragment.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;

import pl.droidsonroids.gif.GifImageView;

public class PersonalFragment_Doctor_ViewBinding implements Unbinder {
  private PersonalFragment_Doctor target;

  /**
   * Binder-side references to each clickable view, needed by unbind to remove listeners whether or
   * not the fragment also holds the view.
   */
  private View viewAvatar;

  private View viewGif;

  private View viewTitleRightText;

  private View viewIntegral;

  private View viewArticle;

  private View viewCollection;

  private View viewOpinion;

  private View viewSetting;

  public PersonalFragment_Doctor_ViewBinding(final PersonalFragment_Doctor target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The description names both the field and the method, so a missing view's error message shows
    // every binding that needs it.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView checks that the found view is a RoundedImageView and throws IllegalStateException
    // naming the field if not; the uncast view is still the one that gets the listener.
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field lookups are interleaved with clickable ones; their order has no effect, as each
    // lookup is independent.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gif, "field 'gif' and method 'onViewClicked'");
    target.gif = Utils.castView(view, R.id.gif, "field 'gif'", GifImageView.class);
    viewGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same find-then-cast pattern as the avatar, here checking for a TextView.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    viewTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // From here on the clickables are not stored in the fragment, so the binder field is the only
    // reference to each.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    viewIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article, "method 'onViewClicked'");
    viewArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "method 'onViewClicked'");
    viewOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment_Doctor target = this.target;
    // Fails on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivAvatar = null;
    target.tvHospitalName = null;
    target.tvTitle = null;
    target.ivGender = null;
    target.gif = null;
    target.titleRightText = null;
    target.tvPoint = null;

    // Listeners are removed after the fragment fields are cleared; each anonymous listener
    // captured target, so removing it releases that hold on the fragment.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewGif.setOnClickListener(null);
    viewGif = null;
    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;
    viewArticle.setOnClickListener(null);
    viewArticle = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewOpinion.setOnClickListener(null);
    viewOpinion = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
