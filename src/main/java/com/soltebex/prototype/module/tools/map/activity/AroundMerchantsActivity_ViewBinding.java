/*
 * Wires AroundMerchantsActivity to its layout: the constructor finds five views by ID, stores them
 * in the activity's fields, and gives four buttons click listeners that all call target.onClick,
 * which tells them apart by view ID. unbind reverses this, clearing the fields and detaching the
 * listeners, and may succeed only once.
 */
package com.soltebex.prototype.module.tools.map.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltebex.prototype.R;

public class AroundMerchantsActivity_ViewBinding implements Unbinder {
  private AroundMerchantsActivity target;

  private View aroundParkView;

  private View aroundPharmacyView;

  private View aroundBankView;

  private View aroundGasStationView;

  /**
   * Each lookup throws when the ID is missing or has the wrong view type; the quoted text names
   * the field or method in that error.
   */
  public AroundMerchantsActivity_ViewBinding(final AroundMerchantsActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapview'", MapView.class);
    target.mPoiDetail = Utils.findRequiredViewAsType(source, R.id.poi_detail, "field 'mPoiDetail'", LinearLayout.class);
    target.mPoiName = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'mPoiName'", TextView.class);
    target.mPoiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'mPoiAddress'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    // Each button is kept in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.around_park, "method 'onClick'");
    aroundParkView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks, so a quick double
    // tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_pharmacy, "method 'onClick'");
    aroundPharmacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_bank, "method 'onClick'");
    aroundBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_gas_station, "method 'onClick'");
    aroundGasStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AroundMerchantsActivity target = this.target;
    // A second call finds target already null and throws, so the cleanup below never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.mPoiDetail = null;
    target.mPoiName = null;
    target.mPoiAddress = null;
    target.llType = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity along with
    // the view fields.
    aroundParkView.setOnClickListener(null);
    aroundParkView = null;
    aroundPharmacyView.setOnClickListener(null);
    aroundPharmacyView = null;
    aroundBankView.setOnClickListener(null);
    aroundBankView = null;
    aroundGasStationView.setOnClickListener(null);
    aroundGasStationView = null;
  }
}
