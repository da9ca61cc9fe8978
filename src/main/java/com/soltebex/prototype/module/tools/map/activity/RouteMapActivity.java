/*
 * Shows a map screen that plans routes from the device's current position to a chosen hospital, by
 * bus, car or on foot. The launch intent carries one hospital, which is drawn as a marker before
 * location permission is checked; once permission is granted, a route searcher and a continuous
 * location client start. Each location fix overwrites startPoint, and the mode buttons call
 * searchRoute, which reads startPoint and the selected hospital and fires an asynchronous query.
 * The result callbacks clear the map and either draw the first path with a summary or fill the bus
 * plan list. travelMode and selectedIndex are shared state: the hospital chooser and the back
 * handling both reread them.
 */
package com.soltebex.prototype.module.tools.map.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.module.tools.map.adapter.BusPathAdapter;
import com.soltebex.prototype.module.tools.map.model.MapBean;
import com.soltebex.prototype.module.tools.map.util.BusPathFormatter;
import com.soltebex.prototype.module.tools.map.util.MapToastUtil;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.util.NetworkUtil;
import com.soltebex.txutils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 路线导航
 */
public class RouteMapActivity extends BaseTitleActivity implements View.OnClickListener,
        AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener, OnItemClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Alpha 180 of 255 keeps the accuracy ring border about 70% opaque.
     */
    private static final int strokeColor = Color.argb(180, 3, 145, 255);// 定位边框颜色
    /**
     * Alpha 10 of 255 leaves the accuracy circle almost transparent, so the map beneath stays
     * readable.
     */
    private static final int fillColor = Color.argb(10, 0, 0, 180);// 定位区域填充颜色
    /**
     * Passed to the settings dialog in onPermissionsDenied; onActivityResult matches on it to
     * retry locating when the user returns from settings.
     */
    public static final Integer locationRequestCode = 122;//跳转设置页申请权限的请求码

    private AlertView alertView;
    private MapView mapView;
    private LinearLayout busResultLayout;
    private RecyclerView busResultList;
    private RelativeLayout bottomLayout;
    private TextView lineOneText;
    private TextView lineTwoText;
    private TextView detailText;

    private AMap aMap;
    /**
     * Latest successful location fix; stays null until the first fix with error code 0 arrives,
     * and searchRoute refuses to search while it is null.
     */
    private LatLonPoint startPoint;
    private RouteSearch routeSearch;
    /**
     * Last non-empty bus result; the plan list click handler reads it at click time and sends it
     * with the chosen path.
     */
    private BusRouteResult busRouteResult;
    private ProgressDialog progressDialog;

    //定位相关
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    //出行方式
    private final int busMode = 1;
    private final int carMode = 2;
    private final int walkMode = 3;
    private final int busTransferMode = 4;
    /**
     * 0 means no mode chosen yet, so picking a hospital in the chooser only moves the camera and
     * starts no search.
     */
    private int travelMode = 0;

    /**
     * Route destinations; selectedIndex indexes into this list for both the camera and
     * searchRoute.
     */
    private List<MapBean> hospitals = new ArrayList<>();
    private int selectedIndex = 0;


    /**
     * The extra key must match the one read in initView, and the bean travels as a Serializable
     * extra.
     */
    public static void start(Context context, MapBean bean) {
        Intent intent = new Intent(context, RouteMapActivity.class);
        intent.putExtra("key_1", bean);
        context.startActivity(intent);
    }

    @Override
    protected String getTitle2() {
        return getString(R.string.hospital_title_map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_map;
    }

    @Override
    public void initView() {
        // The hospital passed by start(); if it is missing, nothing is added to the list.
        MapBean bean = (MapBean) getIntent().getSerializableExtra("key_1");
        if (hospitals != null && bean != null) {
            hospitals.add(bean);
        }

        mapView = (MapView) findViewById(R.id.mapView);
        LinearLayout busBtn = (LinearLayout) findViewById(R.id.llMapBus);
        busBtn.setOnClickListener(this);
        LinearLayout carBtn = (LinearLayout) findViewById(R.id.llMapCar);
        carBtn.setOnClickListener(this);
        LinearLayout stepBtn = (LinearLayout) findViewById(R.id.llMapStep);
        stepBtn.setOnClickListener(this);
        bottomLayout = (RelativeLayout) findViewById(R.id.rlBottomLayout);
        lineOneText = (TextView) findViewById(R.id.tvLineOne);
        lineTwoText = (TextView) findViewById(R.id.tvLineTwo);
        detailText = (TextView) findViewById(R.id.tvDetail);
        busResultLayout = (LinearLayout) findViewById(R.id.llBusResult);
        busResultList = (RecyclerView) findViewById(R.id.rvBusResult);
        // aMap is fetched here because addHospitalMarkers below needs it before initData runs.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        addHospitalMarkers();

        // Checks both coarse and fine location; the answer comes back through
        // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            EasyPermissions.requestPermissions(this, "地图导航，请允许访问定位权限!", 140, "android.permission.ACCESS_COARSE_LOCATION");
        } else {
            startLocating();
        }
    }

    /**
     * Both the route searcher and the location client must exist before searchRoute can succeed,
     * so they start together once permission is held.
     */
    private void startLocating() {
        initRouteSearch();
        startLocationClient();
    }

    @Override
    public void initData() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Registering this activity as the location source lets the map call activate and
        // deactivate, which connect location fixes to the blue dot.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();

        // The chooser only appears when there is more than one destination to pick from.
        if (hospitals.size() > 1) {
            showHospitalChooser();
        }
    }

    /**
     * 开始定位
     */
    private void startLocationClient() {
        // Stops and destroys any existing client, including one created in activate, so two
        // clients never deliver fixes at the same time.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();

        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        // 是否返回地址信息
        locationOption.setNeedAddress(true);
        // 连续定位
        locationOption.setOnceLocation(false);
        // 强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        // 不允许模拟位置
        locationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000);

        locationClient.setLocationOption(locationOption);
        // 启动连续定位
        locationClient.startLocation();
    }

    /**
     * 初始化路线搜索
     */
    private void initRouteSearch() {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Draws one marker per hospital, centred on its point through the 0.5 anchors, then centres
     * the camera on the first entry at zoom 14. It also runs from handleBackPressed to restore
     * markers that a route callback's aMap.clear removed.
     */
    private void addHospitalMarkers() {
        for (MapBean bean : hospitals) {
            LatLonPoint point = new LatLonPoint(bean.getLatitude(), bean.getLongitude());
            aMap.addMarker(new MarkerOptions().position(BusPathFormatter.toLatLng(point)).title(bean.getHospital_name()).snippet(bean.getHospital_area())
                    .anchor(0.5f, 0.5f).draggable(false).icon(BitmapDescriptorFactory.defaultMarker(0.0f))).showInfoWindow();
        }
        LatLonPoint point = new LatLonPoint(hospitals.get(0).getLatitude(), hospitals.get(0).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(BusPathFormatter.toLatLng(point), 14));
    }

    /**
     * 地图移动到指定点
     */
    private void moveCameraTo(int index) {
        // Uses the same zoom 14 as addHospitalMarkers, so switching hospitals keeps the scale
        // unchanged.
        LatLonPoint point = new LatLonPoint(hospitals.get(index).getLatitude(), hospitals.get(index).getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(BusPathFormatter.toLatLng(point), 14));
    }


    /**
     * 设置地图定位样式
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.hospital_gps_point));
        myLocationStyle.strokeColor(strokeColor);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(fillColor);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 弹出选择医院列表
     */
    private void showHospitalChooser() {
        // Lists each hospital by its area text; an item's position matches its index in hospitals,
        // so onItemClick can use it directly as selectedIndex.
        String[] items = new String[hospitals.size()];
        for (int i = 0; i < hospitals.size(); i++) {
            items[i] = hospitals.get(i).getHospital_area();
        }
        // The sheet is built only once, so its items come from the list as it stood on the first
        // call.
        if (alertView == null) {
            alertView = new AlertView("选择医院", null, "取消", null, items, this, AlertView.Style.ActionSheet, this).setCancelable(true);
        }
        alertView.show();
    }


    @Override
    public void onClick(View v) {
        // travelMode is stored before the search so that a later hospital pick from the chooser
        // repeats the same kind of search.
        switch (v.getId()) {
            case R.id.llMapBus:
                travelMode = busMode;
                onBusClick();
                break;
            case R.id.llMapCar:
                travelMode = carMode;
                onCarClick();
                break;
            case R.id.llMapStep:
                travelMode = walkMode;
                onStepClick();
                break;
        }
    }

    /**
     * 弹出列表监听
     */
    @Override
    public void onItemClick(Object o, int position) {
        // Negative positions are ignored, which leaves the selection and the camera unchanged.
        if (position < 0) return;
        selectedIndex = position;
        //移动地图
        moveCameraTo(position);
        //规划线路
        if (travelMode == busMode) {
            // For example, after the car button has been pressed (travelMode 2), picking item 1
            // sets selectedIndex to 1 and reruns the drive search toward that hospital.
            onBusClick();
        } else if (travelMode == carMode) {
            onCarClick();
        } else if (travelMode == walkMode) {
            onStepClick();
        }
    }

    /**
     * 公交车线路规划
     */
    public void onBusClick() {
        // The list is shown at once, before the asynchronous result arrives, and it is also shown
        // when searchRoute returns early.
        searchRoute(busMode, 0);
        mapView.setVisibility(View.GONE);
        busResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 自家汽车线路规划
     */
    public void onCarClick() {
        // The route is drawn on the map, so the map is shown and the bus list is hidden.
        searchRoute(carMode, 0);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);

    }

    /**
     * 步行线路规划
     */
    public void onStepClick() {
        searchRoute(walkMode, 0);
        mapView.setVisibility(View.VISIBLE);
        busResultLayout.setVisibility(View.GONE);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRoute(int routeType, int mode) {
        // Both early returns happen before the dialog is shown, so no dialog is left open without
        // a callback to close it.
        if (!NetworkUtil.isNetworkConnected(TxManager.getInstance().getContext())) {
            ToastUtils.show(R.string.tx_please_check_network);
            return;
        }
        if (startPoint == null) {
            ToastUtils.show("定位失败!");
            return;
        }
        // The destination is always the hospital at selectedIndex, which is 0 until the chooser
        // picks another.
        LatLonPoint endPoint = new LatLonPoint(hospitals.get(selectedIndex).getLatitude(), hospitals.get(selectedIndex).getLongitude());
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        if (routeType == busMode) {// 公交路径规划
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode,
                    "苏州", 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else if (routeType == carMode) { // 汽车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == walkMode) {// 步行路径规划
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == busTransferMode) {// 公交换乘路径
            // Builds a second start and end pair and also sets the destination city, unlike the
            // plain bus branch above.
            final RouteSearch.FromAndTo fromAndTo2 = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.BusRouteQuery query2 = new RouteSearch.BusRouteQuery(fromAndTo2,
                    mode, "苏州", 0);
            query2.setCityd("苏州");
            routeSearch.calculateBusRouteAsyn(query2);// 异步路径规划公交模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created once and then reused; it can be cancelled by the user, and each
        // route callback dismisses it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 公交路线规划
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busResult, int rCode) {
        // The bottom summary stays hidden in bus mode, because the plans are shown in the list
        // instead.
        dismissProgressDialog();
        bottomLayout.setVisibility(View.GONE);
        // Clearing the map also removes the hospital markers; handleBackPressed draws them again.
        aMap.clear();// 清理地图上的所有覆盖物
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (busResult != null && busResult.getPaths() != null) {
                if (busResult.getPaths().size() > 0) {
                    this.busRouteResult = busResult;
                    busResultList.setLayoutManager(new LinearLayoutManager(this));
                    List<BusPath> paths = busRouteResult.getPaths();
                    BusPathAdapter busPathAdapter = new BusPathAdapter(paths);
                    busPathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The anonymous listener reads the busRouteResult field when tapped,
                            // so it always sends the most recent successful result with the chosen
                            // path.
                            BusPath busPath = (BusPath) adapter.getData().get(position);
                            Intent intent = new Intent(RouteMapActivity.this, BusRouteDetailActivity.class);
                            intent.putExtra("bus_path", busPath);
                            intent.putExtra("bus_result", busRouteResult);
                            // Adds the new-task flag to the detail screen intent.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    busResultList.setAdapter(busPathAdapter);
                } else {
                    // Removes the adapter so that plans from an earlier search do not stay visible
                    // after an empty result.
                    busResultList.setAdapter(null);
                    MapToastUtil.showToast(this, R.string.hospital_no_result);
                }
            } else {
                MapToastUtil.showToast(this, R.string.hospital_no_result);
            }
        } else if (rCode == 1201) {
            MapToastUtil.showToast(this, R.string.hospital_no_result);
        } else {
            MapToastUtil.showAMapError(getApplicationContext(), rCode);
        }
    }

    /**
     * No ride queries are issued by searchRoute, so this callback has nothing to handle.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        dismissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        // The summary panel is shown before the result is checked, and it is hidden again only
        // when the path list is empty.
        bottomLayout.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first path is drawn and summarised, even when the result holds
                    // several.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap,
                            drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                    // removeFromMap runs before addToMap, and zoomToSpan then fits the camera to
                    // the drawn route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int distance = (int) drivePath.getDistance();
                    int duration = (int) drivePath.getDuration();
                    // Duration comes first, with the distance in parentheses, and both are
                    // truncated to whole ints before formatting.
                    String des = BusPathFormatter.formatDuration(duration) + "(" + BusPathFormatter.formatDistance(distance) + ")";
                    lineOneText.setText(des);
                    // The fare is truncated, not rounded: a cost of 23.8 shows as 23.
                    int taxiCost = (int) driveRouteResult.getTaxiCost();
                    lineTwoText.setText("打车约" + taxiCost + "元");
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    MapToastUtil.showToast(this, R.string.hospital_no_result);
                }
            } else {
                MapToastUtil.showToast(this, R.string.hospital_no_result);
            }
        } else {
            MapToastUtil.showAMapError(getApplicationContext(), rCode);
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        dismissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        bottomLayout.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    // Like the drive case, only the first walking path is drawn, and its duration
                    // and distance go on separate lines of the panel.
                    final WalkPath walkPath = walkRouteResult.getPaths()
                            .get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    int distance = (int) walkPath.getDistance();
                    int duration = (int) walkPath.getDuration();
                    lineOneText.setText(BusPathFormatter.formatDuration(duration));
                    lineTwoText.setText(BusPathFormatter.formatDistance(distance));
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    MapToastUtil.showToast(this, R.string.hospital_no_result);
                }
            } else {
                MapToastUtil.showToast(this, R.string.hospital_no_result);
            }
        } else {
            MapToastUtil.showAMapError(getApplicationContext(), rCode);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive while the map has not activated the source are dropped entirely, so
        // startPoint is not updated from them.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Each good fix replaces the start point, so a search always starts from the
                // latest fix.
                startPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                Log.e("AMapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // This only creates a client with high accuracy mode if none exists; when startLocating
        // runs afterwards, startLocationClient replaces it with the fully configured one.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            locationClient.setLocationOption(locationOption);

            //启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is destroyed and the field is set to null, so a later activate creates a
        // fresh one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is only assigned in initView, so it must already be set by the time
        // super.onCreate returns.
        mapView.onCreate(savedInstanceState);
        // 此方法必须重写
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // 此方法必须重写
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // 此方法必须重写
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        // 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * 点击返回键 退出地图等操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when handleBackPressed has something to close; otherwise
        // normal back handling goes ahead.
        if (keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击左上角返回键 退出地图等操作
     */
    @Override
    protected void onBackClick() {
        if (handleBackPressed()) {
            return;
        }
        finish();
    }

    public boolean handleBackPressed() {
        // Value 1 is busMode: while the bus plan list is showing, back returns to the map and
        // redraws the markers instead of leaving the screen.
        if (travelMode == 1 && busResultLayout.getVisibility() == View.VISIBLE) {
            busResultLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            addHospitalMarkers();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After returning from the settings screen, locating starts again only if coarse location
        // has now been granted.
        if (requestCode == locationRequestCode && EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            startLocating();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // requestCode is not checked, because 140 is the only code requested through
        // EasyPermissions here.
        startLocating();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MapToastUtil.showText(this, "权限不足，导航失败");
        // 当用户选择永不提醒
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.hospital_permission_note))
                    .setRationale(getString(R.string.hospital_permission_note_content))
                    .setPositiveButton(getString(R.string.hospital_permission_setting))
                    .setNegativeButton(getString(R.string.common_cancel))
                    .setRequestCode(locationRequestCode)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
