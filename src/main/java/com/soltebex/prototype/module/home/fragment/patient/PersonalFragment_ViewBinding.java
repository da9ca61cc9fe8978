// Generated code from Butter Knife. Do not modify!
package com.soltebex.prototype.module.home.fragment.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soltebex.prototype.R;
import com.soltebex.txutils_ui.setting.SettingItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View view7f090265;

  private View view7f090266;

  private View view7f0902e3;

  private View view7f0902e4;

  private View view7f0902f8;

  private View view7f0902e2;

  private View view7f0902e1;

  private View view7f0902e5;

  private View view7f0902e6;

  private View view7f0902f4;

  private View view7f0902f5;

  private View view7f0902f6;

  private View view7f0902f7;

  private View view7f0902e7;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignTip, "field 'tvSignTip' and method 'onViewClicked'");
    target.tvSignTip = Utils.castView(view, R.id.tvSignTip, "field 'tvSignTip'", TextView.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivSetting, "field 'sivSetting' and method 'onViewClicked'");
    target.sivSetting = Utils.castView(view, R.id.sivSetting, "field 'sivSetting'", SettingItemView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditInfo, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tvEditInfo, "field 'tvEditInfo'", TextView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyPoints, "field 'llMyPoints' and method 'onViewClicked'");
    target.llMyPoints = Utils.castView(view, R.id.llMyPoints, "field 'llMyPoints'", LinearLayout.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyExpert, "field 'llMyExpert' and method 'onViewClicked'");
    target.llMyExpert = Utils.castView(view, R.id.llMyExpert, "field 'llMyExpert'", LinearLayout.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivFavorite, "field 'sivFavorite' and method 'onViewClicked'");
    target.sivFavorite = Utils.castView(view, R.id.sivFavorite, "field 'sivFavorite'", SettingItemView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivPush, "field 'sivPush' and method 'onViewClicked'");
    target.sivPush = Utils.castView(view, R.id.sivPush, "field 'sivPush'", SettingItemView.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivLessons, "field 'sivLessons' and method 'onViewClicked'");
    target.sivLessons = Utils.castView(view, R.id.sivLessons, "field 'sivLessons'", SettingItemView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivTest, "field 'sivTest' and method 'onViewClicked'");
    target.sivTest = Utils.castView(view, R.id.sivTest, "field 'sivTest'", SettingItemView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    view7f0902e7 = view;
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
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvSignTip = null;
    target.sivSetting = null;
    target.ivEdit = null;
    target.tvEditInfo = null;
    target.llMyPoints = null;
    target.llMyExpert = null;
    target.sivFavorite = null;
    target.sivPush = null;
    target.sivLessons = null;
    target.sivTest = null;
    target.llCommunity = null;

    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
