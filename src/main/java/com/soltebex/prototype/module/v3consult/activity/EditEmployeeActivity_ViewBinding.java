/*
 * Connects each EditEmployeeActivity field to its view by id and sends clicks from the sex,
 * department and label views to the activity's single onClick. Lookups fail if a required view is
 * missing or has the wrong type. unbind sets every field to null, removes the listeners it added,
 * and throws if it is called a second time.
 */
package com.soltebex.prototype.module.v3consult.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.txutils.widget.CleanableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private EditEmployeeActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View viewTvSex;

  private View viewTvDept;

  private View viewRlBumen;

  private View viewTvLabel;

  private View viewRlSex;

  public EditEmployeeActivity_ViewBinding(final EditEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.v3EapCivAvatar = Utils.findRequiredViewAsType(source, R.id.v3_eap_civ_avatar, "field 'v3EapCivAvatar'", CircleImageView.class);
    target.v3EapCetName = Utils.findRequiredViewAsType(source, R.id.v3_eap_cet_name, "field 'v3EapCetName'", CleanableEditText.class);
    // The view is found once and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.v3_eap_tv_sex, "field 'v3EapTvSex' and method 'onClick'");
    target.v3EapTvSex = Utils.castView(view, R.id.v3_eap_tv_sex, "field 'v3EapTvSex'", TextView.class);
    viewTvSex = view;
    // A debouncing listener drops a click that follows another one too closely. The clicked view
    // is passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The department text gets the same handling as the sex text and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.v3_eap_tv_dept, "field 'v3EapTvDept' and method 'onClick'");
    target.v3EapTvDept = Utils.castView(view, R.id.v3_eap_tv_dept, "field 'v3EapTvDept'", TextView.class);
    viewTvDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.v3EapTvPhone = Utils.findRequiredViewAsType(source, R.id.v3_eap_tv_phone, "field 'v3EapTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v3_eap_tv_label, "field 'v3EapTvLabel' and method 'onClick'");
    target.v3EapTvLabel = Utils.castView(view, R.id.v3_eap_tv_label, "field 'v3EapTvLabel'", TextView.class);
    viewTvLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.v3EapLabel = Utils.findRequiredViewAsType(source, R.id.v3_eap_label, "field 'v3EapLabel'", TextView.class);
    // The row layouts also get listeners, so a tap anywhere on the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bumen, "field 'rlBumen' and method 'onClick'");
    target.rlBumen = Utils.castView(view, R.id.rl_bumen, "field 'rlBumen'", RelativeLayout.class);
    viewRlBumen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The target is read and then set to null first, so a repeated call hits the exception instead
   * of clearing things again.
   */
  @Override
  public void unbind() {
    EditEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v3EapCivAvatar = null;
    target.v3EapCetName = null;
    target.v3EapTvSex = null;
    target.v3EapTvDept = null;
    target.v3EapTvPhone = null;
    target.v3EapTvLabel = null;
    target.v3EapLabel = null;
    target.rlSex = null;
    target.rlBumen = null;

    // Removing the listeners keeps these views from calling back into a released activity.
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvDept.setOnClickListener(null);
    viewTvDept = null;
    viewTvLabel.setOnClickListener(null);
    viewTvLabel = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBumen.setOnClickListener(null);
    viewRlBumen = null;
  }
}
