/*
 * Connects a PersonalFragment_Doctor to its inflated layout through ButterKnife's Utils. The
 * constructor looks up every required view by id, stores the typed ones in the fragment's fields,
 * and routes the clicks of eleven views to the fragment's single onViewClicked. The binding keeps
 * its own reference to each clickable view, because only eight views land in fragment fields and
 * unbind needs all eleven to detach their listeners. The constructor must run once the layout
 * exists, and unbind must run only once, after which the fragment's view fields are null.
 */
package com.soltebex.prototype.module.main.fragment.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;

public class PersonalFragment_Doctor_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value here marks the binding as
   * already cleared.
   */
  private PersonalFragment_Doctor target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener. ivAvatar and
   * titleRightText are also fragment fields, but the ll_ rows are not.
   */
  private View viewIvAvatar;

  private View viewLlIntegral;

  private View viewLlArticle;

  private View viewLlCollection;

  private View viewLlOpinion;

  private View viewLlSetting;

  private View viewLlCourseware;

  private View viewLlPersonDocMien;

  private View viewTitleRightText;

  private View viewLlWarning;

  private View viewLlFurw;

  /**
   * Every lookup is required: a missing id or a wrong view type makes Utils throw, with the quoted
   * description naming the field or method in the message. The layout must therefore hold all of
   * these ids.
   */
  public PersonalFragment_Doctor_ViewBinding(final PersonalFragment_Doctor target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // ivAvatar is both a field and a click source, so the raw view is fetched once, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener passes the click on through doClick. Every listener here calls the
    // same onViewClicked with the clicked view, so that method tells the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.ivGender, "field 'ivGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    viewTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.v3PersonalTvUnreadNum = Utils.findRequiredViewAsType(source, R.id.v3_personal_tv_unread_num, "field 'v3PersonalTvUnreadNum'", TextView.class);
    // The ll_ rows are click-only: they are looked up and wired but never stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article, "method 'onViewClicked'");
    viewLlArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opinion, "method 'onViewClicked'");
    viewLlOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warning, "method 'onViewClicked'");
    viewLlWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_courseware, "method 'onViewClicked'");
    viewLlCourseware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_doc_mien, "method 'onViewClicked'");
    viewLlPersonDocMien = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_furw, "method 'onViewClicked'");
    viewLlFurw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second unbind
    // call hits the check and throws instead of touching the views again.
    PersonalFragment_Doctor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivAvatar = null;
    target.tvHospitalName = null;
    target.tvTitle = null;
    target.ivGender = null;
    target.titleRightText = null;
    target.tvPoint = null;
    target.v3PersonalTvUnreadNum = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the fragment as
    // target, so the views no longer reach the fragment through them.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlArticle.setOnClickListener(null);
    viewLlArticle = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlOpinion.setOnClickListener(null);
    viewLlOpinion = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlWarning.setOnClickListener(null);
    viewLlWarning = null;
    viewLlCourseware.setOnClickListener(null);
    viewLlCourseware = null;
    viewLlPersonDocMien.setOnClickListener(null);
    viewLlPersonDocMien = null;
    viewLlFurw.setOnClickListener(null);
    viewLlFurw = null;
  }
}
