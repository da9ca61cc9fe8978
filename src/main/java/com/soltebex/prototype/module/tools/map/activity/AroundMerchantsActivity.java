/*
 * Shows a map centred on a fixed location and, when one of four category buttons is tapped, runs
 * an asynchronous AMap keyword search within 5000 m of the selected entry of mapBeans and plots
 * the hits. searchPoi stores each new request in poiQuery, and onPoiSearched accepts only a result
 * whose query equals it, then clears the map and hands the hits to MarkerManager, which creates
 * one marker per hit and zooms to cover them all. Tapping a hit marker swaps its icon for a
 * pressed image and fills the detail panel; a map tap or a new result restores the icon through
 * resetSelectedMarker and hides the panel. The map view's lifecycle is forwarded from the
 * activity's own callbacks.
 */
package com.soltebex.prototype.module.tools.map.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.map.model.MapBean;
import com.soltebex.prototype.module.tools.map.util.BusPathFormatter;
import com.soltebex.prototype.module.tools.map.util.MapToastUtil;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.util.NetworkUtil;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own map-click, marker-click, info-window, POI-search and dialog-item
 * listener, so every callback comes back to this one instance and shares its fields.
 */
public class AroundMerchantsActivity extends BaseTitleActivity implements
        AMap.InfoWindowAdapter,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        PoiSearch.OnPoiSearchListener,
        OnItemClickListener {

    @BindView(R.id.mapView)
    MapView mapview;

    @BindView(R.id.poi_detail)
    LinearLayout mPoiDetail;
    @BindView(R.id.poi_name)
    TextView mPoiName;
    @BindView(R.id.poi_address)
    TextView mPoiAddress;
    @BindView(R.id.llType)
    LinearLayout llType;

    /**
     * Null until initData fetches it; every method that draws markers or moves the camera depends
     * on it.
     */
    private AMap aMap;

    /**
     * The marker now showing the pressed icon, or null; resetSelectedMarker restores its numbered
     * icon and clears this field.
     */
    private Marker selectedMarker;

    /**
     * Null until the first non-empty result, then replaced on each one; it holds that result's
     * markers and POIs so a marker's list index can be recovered.
     */
    private MarkerManager markerManager;
    /**
     * Replaced on each searchPoi call; onPoiSearched compares incoming results against it and
     * ignores any that do not match.
     */
    private PoiSearch.Query poiQuery; //Poi查询条件类
    /**
     * Candidate search centres; selectedIndex picks the one searchPoi uses, so the list must never
     * be empty when a search starts.
     */
    private List<MapBean> mapBeans = new ArrayList<>();
    /**
     * "0" means no button tapped yet, so picking another centre only moves the camera; "1" to "4"
     * record the last button so onItemClick can repeat that search around the new centre.
     */
    private String category = "0";    //服务分类
    private String serviceTitle = "周边服务";

    //使用10个不同的标记图片
    private int markerIcons[] = {R.mipmap.hospital_poi_marker_1, R.mipmap.hospital_poi_marker_2,
            R.mipmap.hospital_poi_marker_3, R.mipmap.hospital_poi_marker_4,
            R.mipmap.hospital_poi_marker_5, R.mipmap.hospital_poi_marker_6,
            R.mipmap.hospital_poi_marker_7, R.mipmap.hospital_poi_marker_8,
            R.mipmap.hospital_poi_marker_9, R.mipmap.hospital_poi_marker_10};

    @Override
    protected String getTitle2() {
        return serviceTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_around_merchants;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the host's lifecycle calls forwarded; this one carries the saved state,
        // and onResume, onPause and onDestroy below forward the rest.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The guard registers the listeners only once even if initData runs again, while the entry
        // list and markers below are rebuilt every time.
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        mapBeans = new ArrayList<>();
        // A single hard-coded entry with an empty area name; searchPoi reads
        // mapBeans.get(selectedIndex), so this entry is what every search is centred on.
        mapBeans.add(new MapBean("", 120.477478, 31.614502));
        addMarkers();
        // The chooser appears only when there is more than one centre to choose from, so with the
        // single entry above it is skipped.
        if (mapBeans.size() > 1) {
            showChooseDialog();
        }
    }


    private void addMarkers() {
        for (MapBean bean : mapBeans) {
            LatLonPoint point = new LatLonPoint(bean.getLongitude(), bean.getLatitude());
            // These markers carry no attached object, which is how onMarkerClick tells them apart
            // from search-hit markers.
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(BusPathFormatter.toLatLng(point))
                    .title(bean.getHospital_area())
                    .anchor(0.5f, 0.5f)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            // Because onMarkerClick consumes taps, this call is what makes each entry's title
            // bubble appear.
            marker.showInfoWindow();
        }
        // The camera goes to the first entry at zoom level 14, the same level moveCameraTo uses
        // when another entry is chosen.
        if (mapBeans != null && mapBeans.size() >= 1)
            //取第一个
            this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(BusPathFormatter.toLatLng(new LatLonPoint(mapBeans.get(0).getLongitude(), mapBeans.get(0).getLatitude())), 14));
    }


    /**
     * 医院地区选择弹框
     */
    private AlertView alertView;

    /**
     * Labels are built in list order, so the position the dialog reports to onItemClick indexes
     * mapBeans directly.
     */
    private void showChooseDialog() {
        String[] strings = new String[mapBeans.size()];
        for (int i = 0; i < mapBeans.size(); i++) {
            strings[i] = mapBeans.get(i).getHospital_area();
        }
        // The dialog is built once and reused, so its items stay those of the first call even if
        // mapBeans changes later.
        if (alertView == null) {
            alertView = new AlertView("选择医院", null, "取消", null, strings, this, AlertView.Style.ActionSheet, this).setCancelable(true);
        }
        alertView.show();
    }

    /**
     * Each button records its category code before searching around the current centre: park is
     * "1" with the parking keyword, pharmacy "2" with the catering keyword, bank "3" with the bank
     * keyword, gas station "4" with the convenience-store keyword.
     */
    @OnClick({R.id.around_park, R.id.around_pharmacy, R.id.around_bank, R.id.around_gas_station})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.around_park:
                category = "1";
                searchPoi("停车场");
                break;
            case R.id.around_pharmacy:
                category = "2";
                searchPoi("餐饮");
                break;
            case R.id.around_bank:
                category = "3";
                searchPoi("银行");
                break;
            case R.id.around_gas_station:
                category = "4";
                searchPoi("便利店");
                break;
        }
    }


    //弹框点击监听
    @Override
    public void onItemClick(Object o, int position) {
        // Negative positions are ignored, leaving the centre and the current results unchanged.
        if (position < 0) {
            return;
        }
        // Set before searching, because searchPoi reads the centre from selectedIndex.
        selectedIndex = position;
        moveCameraTo(position);
        // The keyword chain mirrors onClick; category "0" matches no branch, so before any button
        // tap only the camera moves.
        if ("1".equals(category)) {
            searchPoi("停车场");
        } else if ("2".equals(category)) {
            searchPoi("餐饮");
        } else if ("3".equals(category)) {
            searchPoi("银行");
        } else if ("4".equals(category)) {
            searchPoi("便利店");
        }
    }


    private void moveCameraTo(int position) {
        // The check only guards an empty list; position must already be in range, which holds when
        // it comes from a chooser built from this same list.
        if (mapBeans != null && mapBeans.size() >= 1) {
            LatLonPoint hospital = new LatLonPoint(mapBeans.get(position).getLongitude(), mapBeans.get(position).getLatitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(BusPathFormatter.toLatLng(hospital), 14));
        }
    }

    /**
     * 地图点击事件
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the detail panel and puts the selected marker's numbered icon
        // back.
        setPoiDetailVisible(false);
        if (selectedMarker != null) {
            resetSelectedMarker();
        }
    }


    /**
     * 标记点击事件
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only search-hit markers carry a PoiItem, attached in addMarkersToMap; hospital markers
        // fall through to the else branch, which behaves like a map tap.
        if (marker.getObject() != null){
            setPoiDetailVisible(true);
            try {
                final PoiItem mCurrentPoi = (PoiItem) marker.getObject();
                // Any earlier selection gets its numbered icon back first, so at most one marker
                // shows the pressed image; tapping the same marker again resets it and presses it
                // once more.
                if (selectedMarker == null) {
                    selectedMarker = marker;
                }else {
                    resetSelectedMarker();
                    selectedMarker = marker;
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.hospital_poi_marker_pressed)));
                showPoiDetail(mCurrentPoi);
            } catch (Exception e) {

            }

        }else {
            setPoiDetailVisible(false);
            if (selectedMarker != null) {
                resetSelectedMarker();
            }
        }
        // Returning true marks the tap as handled, so the map skips its default marker-tap
        // behaviour.
        return true;
    }


    /**
     * 展示Poi搜索结果信息
     *
     * @param item poi搜索结果
     */
    private void showPoiDetail(PoiItem item) {
        // Title and snippet are read from the PoiItem, the same values MarkerManager gave the
        // marker.
        mPoiName.setText(item.getTitle());
        mPoiAddress.setText(item.getSnippet());
    }

    /**
     * 检索后回调方法
     *
     * @param result 查询结果
     * @param rCode  错误代码
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Failures are split: a network toast when no connection is reported at callback time, a
        // generic failure text otherwise.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {  //搜索poi的结果
                // A result for a query other than the current poiQuery is dropped without any
                // message.
                if (result.getQuery().equals(poiQuery)) {      //是否是同一条
                    ArrayList<PoiItem> poiItems = result.getPois(); //得到Poi列表
                    List<SuggestionCity> suggestionCities = result.getSearchSuggestionCitys(); //当搜索不到poiItem数据时，会返回含有搜索关键字的城市信息。

                    // Only a non-empty list replaces what is on the map; an empty one leaves the
                    // previous markers in place and just shows the no-result toast.
                    if (poiItems != null && poiItems.size() > 0) {
                        //显示搜索结果
                        setPoiDetailVisible(false);
                        if (selectedMarker != null) {
                            resetSelectedMarker();
                        }
                        // The selection is reset before markerManager is replaced, because
                        // resetSelectedMarker looks the marker up in the old manager.
                        if (markerManager != null) {
                            markerManager.removeMarkers();  //移除之前的标记
                        }
                        // This also removes the hospital markers from addMarkers, so after the
                        // first result only search hits remain on the map.
                        aMap.clear();  //清空地图上的所有覆盖物

                        // Markers are created in result order, so hit i gets icon i as chosen in
                        // createMarkerIcon.
                        markerManager = new MarkerManager(this.aMap, poiItems);  //生成我自己的Marker类，里面生成和管理标记
                        markerManager.addMarkersToMap();   //生成并添加新的marker
                        markerManager.zoomToFitMarkers();  //放大到合适地图显示界面
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        //搜索不到显示的poi列表，但是可能是因为搜索关键字不准确造成的
                        MapToastUtil.showToast(this, R.string.hospital_no_result);
                    } else {
                        //搜索不到任何与key关键字相关的城市列表
                        MapToastUtil.showToast(this, R.string.hospital_no_result);
                    }
                }
            } else {
                //poi数据为null，提示用户没有相关数据poi
                MapToastUtil.showToast(this, R.string.hospital_no_result);
            }
        } else if (!NetworkUtil.isNetworkConnected(TxManager.getInstance().getContext())) {
            ToastUtils.show(R.string.tx_please_check_network);
        } else {
            MapToastUtil.showText(this, "搜索失败!");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        //不进行poi详情查询，不用处理
    }

    //作为搜索中心的医院下标
    private int selectedIndex = 0;

    /**
     * Builds a fresh first-page query of at most 20 hits for the keyword, with an empty type and a
     * fixed city, limits it to a circle around mapBeans.get(selectedIndex), and returns at once;
     * the answer arrives later in onPoiSearched.
     */
    protected void searchPoi(String keyWord) {
        poiQuery = new PoiSearch.Query(keyWord, "", "苏州");
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //第三个参数表示POI搜索区域
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);//设置查询页码
        LatLonPoint centerPoint = new LatLonPoint(mapBeans.get(selectedIndex).getLongitude(), mapBeans.get(selectedIndex).getLatitude());
        final PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        // Radius is in metres; the third SearchBound argument asks for hits sorted by distance
        // from the centre.
        poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 5000, true));//// 设置搜索区域为以Point为圆心，其周围5000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     *   Marker管理类
     *   marker与poi一一对应
     */
    private class MarkerManager {
        /**
         * markers and pois share indices, since markers.get(i) is built from pois.get(i);
         * resetSelectedMarker relies on this through indexOfMarker.
         */
        private ArrayList<Marker> markers = new ArrayList<>();
        private AMap map;
        private List<PoiItem> pois;

        public MarkerManager(AMap map, List<PoiItem> pois) {
            this.map = map;
            this.pois = pois;
        }

        /**
         * 添加Marker到地图中。
         */
        public void addMarkersToMap() {
            for (int i = 0; i < pois.size(); i++) {
                Marker marker = map.addMarker(createMarkerOptions(i));   //创建一个marker
                // The PoiItem attached here is what onMarkerClick reads back and casts.
                marker.setObject(pois.get(i));  //一一对应
                markers.add(marker);  //加入管理类中
            }
        }

        /**
         * 移除所有Marker。
         */
        public void removeMarkers() {
            // Takes the markers off the map but leaves the list filled; onPoiSearched discards
            // this manager right afterwards.
            for (Marker marker : markers) {
                marker.remove();
            }
        }

        /**
         * 移动镜头到当前的视角。
         */
        public void zoomToFitMarkers() {
            // An empty list leaves the camera where it is instead of building bounds with no
            // points.
            if (pois != null && pois.size() > 0) {
                if (this.map == null)
                    return;
                LatLngBounds gbound = computeBounds();
                // The 20-pixel padding keeps markers on the edge of the bounds off the very border
                // of the screen.
                this.map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        gbound, 20));   //设定新的地图界限
            }
        }


        /**
         * 根据Marker们的坐标返回一个LatLngBounds将所有的Marker们包围起来
         *
         * @return
         */
        private LatLngBounds computeBounds() {
            // Each hit's coordinate widens the box; pois is non-empty here because
            // zoomToFitMarkers checks first.
            LatLngBounds.Builder baseBuilder = LatLngBounds.builder();
            for (int i = 0; i < pois.size(); i++) {
                baseBuilder.include(new LatLng(pois.get(i).getLatLonPoint()
                        .getLatitude(), pois.get(i).getLatLonPoint()
                        .getLongitude()));
            }
            return baseBuilder.build();
        }

        /**
         * 进行marker常用设置
         * 如图标  显示名称
         *
         * @param i
         * @return
         */
        private MarkerOptions createMarkerOptions(int i) {
            return new MarkerOptions()
                    .position(
                            new LatLng(pois.get(i).getLatLonPoint()
                                    .getLatitude(), pois.get(i).getLatLonPoint()
                                    .getLongitude()))
                    .title(getPoiTitle(i))    //标题
                    .snippet(getPoiSnippet(i))    //子标题
                    .icon(createMarkerIcon(i));   //图标
        }

        /**
         * 得到Poi的标题
         *
         * @param i
         * @return
         */
        protected String getPoiTitle(int i) {
            return pois.get(i).getTitle();
        }

        /**
         * 得到Poi的子标题
         *
         * @param i
         * @return
         */
        protected String getPoiSnippet(int i) {
            return pois.get(i).getSnippet();
        }

        /**
         * 得到当前Marker的下标，找不到时返回-1
         *
         * @param marker
         * @return
         */
        public int indexOfMarker(Marker marker) {
            // Linear search by equals; a marker this manager did not create, such as a hospital
            // marker, yields -1.
            for (int i = 0; i < markers.size(); i++) {
                if (markers.get(i).equals(marker))
                    return i;
            }
            return -1;
        }

        /**
         * 得到Marker的图标
         *
         * @param i
         * @return
         */
        protected BitmapDescriptor createMarkerIcon(int i) {
            // The first ten hits get numbered icons, for example index 3 gets
            // hospital_poi_marker_4; hits 10 to 19 of a 20-item page all share the fallback icon.
            if (i < 10) {
                return BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), markerIcons[i]));
            } else {

                return BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.hospital_marker_other_highlight));

            }
        }

    }


    private void resetSelectedMarker() {
        // The index selects the same icon createMarkerIcon gave this marker, so deselecting
        // restores its original look; markerManager must be the manager that created
        // selectedMarker.
        int index = markerManager.indexOfMarker(selectedMarker);   //得到Marker对应的下标
        if (index < 10) {
            selectedMarker
                    .setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), markerIcons[index])));
        } else {
            selectedMarker
                    .setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.hospital_marker_other_highlight)));
        }
        // Cleared so the next tap starts with no marker selected.
        selectedMarker = null;
    }



    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no layout space.
     */
    private void setPoiDetailVisible(boolean visible) {
        if (visible) {
            mPoiDetail.setVisibility(View.VISIBLE);
        }else {
            mPoiDetail.setVisibility(View.GONE);
        }
    }




    /**
     * With null from both adapter methods, the map falls back to its default info window built
     * from the marker's title and snippet.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }



    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // The detail panel starts hidden every time the activity returns to the foreground.
        setPoiDetailVisible(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapview can be null here, for example after the view binding's unbind has set the field
        // to null.
        if (mapview != null) {
            mapview.onDestroy();
        }
    }


}
