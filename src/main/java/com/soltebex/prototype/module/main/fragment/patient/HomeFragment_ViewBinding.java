package com.soltebex.prototype.module.main.fragment.patient;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.R;
import com.soltebex.slider.SliderLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewMsg;

  private View viewQuestMore;

  private View viewMentalExpertMore;

  private View viewOriginalPageMore;

  private View viewHotActivityMore;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.sliderBanner, "field 'sliderBanner'", SliderLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v3_home_tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.v3_home_tv_msg, "field 'tvMsg'", TextView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMentalExpert = Utils.findRequiredViewAsType(source, R.id.v3_home_rv_mental_expert, "field 'rvMentalExpert'", RecyclerView.class);
    target.rvOriginalPage = Utils.findRequiredViewAsType(source, R.id.v3_home_rv_original_page, "field 'rvOriginalPage'", RecyclerView.class);
    target.rvHotActivity = Utils.findRequiredViewAsType(source, R.id.v3_home_rv_hot_activity, "field 'rvHotActivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvQuestMore, "method 'onClick'");
    viewQuestMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_tv_mental_expert_more, "method 'onClick'");
    viewMentalExpertMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_tv_original_page_more, "method 'onClick'");
    viewOriginalPageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3_tv_hot_activity_more, "method 'onClick'");
    viewHotActivityMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.sliderBanner = null;
    target.rvNews = null;
    target.tvMsg = null;
    target.rvMentalExpert = null;
    target.rvOriginalPage = null;
    target.rvHotActivity = null;

    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewQuestMore.setOnClickListener(null);
    viewQuestMore = null;
    viewMentalExpertMore.setOnClickListener(null);
    viewMentalExpertMore = null;
    viewOriginalPageMore.setOnClickListener(null);
    viewOriginalPageMore = null;
    viewHotActivityMore.setOnClickListener(null);
    viewHotActivityMore = null;
  }
}
