/*
 * Lists nearby places that match fixed keywords and opens a route map for a tapped entry. Once the
 * location permission check passes, an AMap client reports a position every two seconds. The first
 * good fix starts an asynchronous POI search around that position, and the result callback
 * rebuilds mapBeans and refreshes the list. The autoSearch flag links the two callbacks so that
 * repeated fixes do not repeat the search. The progress dialog is shown when a search starts and
 * dismissed when its result arrives, and onDestroy releases the location client.
 */
package com.soltebex.prototype.module.tools.map.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.view.decoration.DividerItemDecoration;
import com.soltebex.prototype.module.tools.map.adapter.MapAroundAdapter;
import com.soltebex.prototype.module.tools.map.model.MapBean;
import com.soltebex.prototype.module.tools.map.util.MapToastUtil;
import com.soltebex.txutils.TxManager;
import com.soltebex.txutils.util.NetworkUtil;
import com.soltebex.txutils.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 1.显示列表数据列表
 * 2.点击跳转到地图显示搜索结果
 */
public class AroundListActivity extends BaseTitleActivity implements AMapLocationListener, LocationSource,
        PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private MapAroundAdapter adapter;

    //当前是否满足自动搜索条件
    private boolean autoSearch = true;

    /**
     * This is created only in startLocation, after the permission check, so it can still be null
     * when onDestroy runs.
     */
    private AMapLocationClient locationClient = null;
    //定位的配置项
    private AMapLocationClientOption locationOption = null;
    private OnLocationChangedListener locationListener = null;

    private MaterialDialog progressDialog;

    /**
     * Holds the latest search so that onPoiSearched can drop a result that belongs to any other
     * query.
     */
    private PoiSearch.Query query;
    /**
     * Refilled in place after each successful search; initView passes this same list to the
     * adapter, and onItemClick indexes into it by row position.
     */
    private List<MapBean> mapBeans = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, AroundListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_around_list;
    }

    @Override
    protected String getTitle2() {
        return "地图服务";
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new MapAroundAdapter(mapBeans);
        adapter.setOnItemClickListener(this);
        rvList.setAdapter(adapter);

        // searchPoi calls show on the dialog without a null check, so the dialog must be built
        // before the first search.
        initDialog();
    }

    private void initDialog() {
        progressDialog = new MaterialDialog.Builder(this)
                .title("搜索中...")
                .content(R.string.common_please_wait)
                .progress(true, 100)
                .build();

    }

    @Override
    public void initData() {
        // When this check on both location permissions passes, location starts at once. Otherwise
        // the second call is made with a rationale text, request code 140 and only the coarse
        // permission, and location then starts only from onPermissionsGranted, which calls startLocation.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "地图导航，请允许访问定位权限!", 140, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The MapBean is taken from mapBeans at the tapped position, so the list and the adapter's
        // rows must stay in the same order.
        RouteMapActivity.start(this, mapBeans.get(position));
    }

    private void startLocation() {
        // The application context keeps the client from holding this activity.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        locationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
    }

    @Override
    public void deactivate() {
        locationListener = null;

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored and autoSearch is left unchanged.
        if (amapLocation != null) {
            // Error code 0 marks a successful fix; any other code goes to the else branch.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                // Only the first good fix after start, or after a failed fix, starts a search,
                // because searchPoi clears the flag. With updates every 2000 ms, this keeps the
                // list from being searched again every two seconds.
                if (autoSearch) {
                    searchPoi("心理|精神|医院", new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                }

            } else {
                // A failed fix re-arms the search, so the next good fix searches again and
                // refreshes the list.
                autoSearch = true;
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPoi(String keywords, LatLonPoint latLonPoint) {
        progressDialog.show();
        autoSearch = false;
        // The city is fixed. With 20 results per page and page 0, at most the first 20 matches are
        // listed.
        query = new PoiSearch.Query(keywords, "医院|机构|工作室", "苏州");
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Restricts the search to a 50000-metre radius around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 50000, true));
        // This returns at once, and the result comes back through onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // The dialog is dismissed first so that every path below, including a dropped result,
        // leaves no dialog on screen.
        progressDialog.dismiss();
        // Only 1000 is handled as success; any other code is reported as a failure, worded
        // according to the network state.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result for a different query is dropped silently, and the list stays as it
                // was.
                if (poiResult.getQuery().equals(query)) {
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        // The list is cleared only when new items exist, so an empty result keeps
                        // the previous entries on screen.
                        mapBeans.clear();
                        for (int i = 0; i < poiItems.size(); i++) {
                            PoiItem poiItem = poiItems.get(i);
                            MapBean mapBean = new MapBean();
                            // Concatenating with an empty string turns a null title or snippet
                            // into the text null rather than a null field.
                            mapBean.setHospital_name("" + poiItem.getTitle());
                            mapBean.setHospital_area("" + poiItem.getSnippet());
                            mapBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                            mapBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                            mapBean.setDistacne("" + poiItem.getDistance());
                            mapBeans.add(mapBean);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        MapToastUtil.showToast(AroundListActivity.this,
                                R.string.hospital_no_result);
                    } else {
                        MapToastUtil.showToast(AroundListActivity.this,
                                R.string.hospital_no_result);
                    }
                }
            } else {
                MapToastUtil.showToast(AroundListActivity.this, R.string.hospital_no_result);
            }
        } else {
            // With no network the check-network message is shown; with a network, a generic
            // failure text is shown.
            if (!NetworkUtil.isNetworkAvailable(TxManager.getInstance().getContext())) {
                ToastUtils.show(R.string.tx_please_check_network);
            } else {
                MapToastUtil.showText(AroundListActivity.this, "搜索失败");
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps it from outliving the activity window it belongs
        // to.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // 停止并释放定位，避免页面关闭后继续回调
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location starts whatever requestCode this receives.
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MapToastUtil.showText(this, "权限不足，无法使用地图服务");
        // When this call returns true for the denied perms, an AppSettingsDialog is also built
        // with request code 122, in addition to the toast above.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //用户选择不再提醒，引导到设置页开启权限
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle(getString(R.string.hospital_permission_note))
                    .setRationale(getString(R.string.hospital_permission_note_content))
                    .setPositiveButton(getString(R.string.hospital_permission_setting))
                    .setNegativeButton(getString(R.string.common_cancel))
                    .setRequestCode(122)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, with this activity as its
        // PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
