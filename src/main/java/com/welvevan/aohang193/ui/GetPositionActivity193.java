/*
 * Lets the user pick a point on an AMap map and shows that point's reverse-geocoded address,
 * latitude and longitude, with a button that copies the coordinates to the clipboard. A map tap,
 * the location button and the stored app position at startup all go through setMapData, which
 * records selectedLatLng and starts an asynchronous reverse geocode. The geocode callback then
 * fills the text views, redraws one marker and recentres the camera. The activity is also the
 * map's LocationSource: activate starts a high-accuracy location client, and each valid fix
 * updates the shared position object in MyApplication and the cache. The first fix, or any fix
 * while the stored city is empty, also recentres the map at zoom 17.
 */
package com.welvevan.aohang193.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.util.PermissionChecker;
import base.kit.app.common.util.DpConverter;
import base.lib.app.util.AppConstants;
import base.lib.app.util.PermissionUtil;
import common.lib.app.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityGetPositionBinding;
import com.welvevan.aohang193.entity.RefreshPositionEvent;
import com.welvevan.aohang193.entity.SettingConfig;
import com.welvevan.aohang193.net.CacheUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GetPositionActivity193 extends BaseActivity<ActivityGetPositionBinding> implements LocationSource, AMapLocationListener {
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Holds "longitude,latitude" text, set only after a successful reverse geocode; the copy
     * button copies whatever it holds at the moment of the tap.
     */
    public String copyText = "";
    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_get_position;
    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    /**
     * Returns false when getting the clipboard service or setting the clip throws, so the caller
     * shows its success toast only when the clip was actually placed. The first argument of
     * newPlainText is the clip's label, not part of the copied text.
     */
    private boolean copyToClipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("经纬度坐标：", text);
            clipboard.setPrimaryClip(clipData);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Point most recently passed to setMapData. The geocode callback reads this field rather than
     * the point inside the query, so the coordinates it shows are always those of the latest
     * selection.
     */
    public LatLng selectedLatLng;
    /**
     * Created in init; if its constructor throws, the exception is printed and the field keeps its
     * previous value.
     */
    private GeocodeSearch geocodeSearch;

    private void getAddressByLatlng(LatLng latLng) {
        // Searches within 1000 metres of the point, with the coordinates given as GPS type. The
        // answer is not returned here; it arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000f, "gps");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void finishActivity(View v) {
        finish();
    }

    /**
     * Stores the point before starting the lookup because the callback reads selectedLatLng when
     * the answer comes back. The text views and marker change only if that answer succeeds.
     */
    private void setMapData(LatLng latLng) {
        this.selectedLatLng=latLng;
        getAddressByLatlng(latLng);
    }

    @Override
    public void init() {
        viewBinding.btnBack.setOnClickListener(this::finishActivity);
        viewBinding.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPermissdh192()) {
                    // Uses the shared position in MyApplication, which onLocationChanged
                    // overwrites with each valid fix, so this goes to the last known device
                    // location.
                    setMapData(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),MyApplication.getInstance().getPoiBean().getLongitude()));
                }
            }
        });
        viewBinding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when copyToClipboard reports success.
                if (copyToClipboard(copyText)) {
                    ToastUtils.showToast(GetPositionActivity193.this,"复制成功");
                }
            }
        });
        viewBinding.btnZoomOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Zooms out one level only while the current zoom is above the map's minimum, so a
                // tap at the minimum zoom does nothing.
                float minZoom = aMap.getMinZoomLevel();
                if ((minZoom < aMap.getCameraPosition().zoom)) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }
        });
        viewBinding.btnZoomIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Zooms in one level only while the current zoom is below the map's maximum.
                float maxZoom = aMap.getMaxZoomLevel();
                if ((maxZoom > aMap.getCameraPosition().zoom)) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
            }
        });
        // The map object is fetched from the MapView only once; later init calls reuse it.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        // With this activity as the LocationSource, the map calls activate when its location layer
        // is enabled (see permission's onGranted) and deactivate when the layer is turned off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);// 显示室内地图
        // 自定义系统定位小蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(20000L);//设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);// 设置定位蓝点的展现模式
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));//设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));// 设置圆形的边框颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable()); //实时路况图层
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());       //地图缩放手势
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());         //地图俯仰角手势
        aMap.getUiSettings().setZoomControlsEnabled(false);        //地图上的缩放按钮
        aMap.getUiSettings().setIndoorSwitchEnabled(false);     //室内地下室切换按钮
        aMap.getUiSettings().setCompassEnabled(false);        //旋转指南针
        aMap.getUiSettings().setLogoLeftMargin(DpConverter.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DpConverter.dp2px(-20));

        // A tap replaces the selection, but the marker and text update only after the reverse
        // geocode for that tap succeeds.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setMapData(latLng);
            }
        });
        // The permission grant enables the location layer, which in turn leads the map to call
        // activate and start the location client.
        permission();
        // GeocodeSearch's constructor declares AMapException; any exception here is only printed.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null) {
                            int i = geocodeResult.getGeocodeAddressList().size();
                        }
                    }
                }
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    //解析result获取地址描述信息
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        // A result counts as usable only when it has an address with a street
                        // number. Otherwise, as with a non-success code, a toast asks the user to
                        // pick again and the previous display stays.
                        if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getStreetNumber() != null) {
                            // Longitude comes first: a point at latitude 39.9, longitude 116.4
                            // gives "116.4,39.9".
                            copyText = selectedLatLng.longitude + "," + selectedLatLng.latitude;
                            viewBinding.tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                            viewBinding.tvLatitude.setText(selectedLatLng.latitude + "");
                            viewBinding.tvLongitude.setText(selectedLatLng.longitude + "");
                            // Clearing the map before adding the marker keeps just one selection
                            // marker on screen.
                            aMap.clear();
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(selectedLatLng);
                            markerOption.setInfoWindowOffset(0, 20);
                            aMap.addMarker(markerOption);
                            if (aMap != null) {
                                // changeLatLng recentres on the selection without changing the
                                // zoom level.
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selectedLatLng));
                            }
                        }else{
                            ToastUtils.showToast(GetPositionActivity193.this,"获得当前位置失败，请重新选择位置！");
                        }
                    } else {
                        ToastUtils.showToast(GetPositionActivity193.this,"获得当前位置失败，请重新选择位置！");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At startup the last known shared position, if one exists, is looked up so the screen
        // opens with that position's address and coordinates.
        if(MyApplication.getInstance().getPoiBean()!=null){
            String lat=PermissionChecker.formatCoordinate(MyApplication.getInstance().getPoiBean().getLatitude());
            String lon=PermissionChecker.formatCoordinate(MyApplication.getInstance().getPoiBean().getLongitude());
            setMapData(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),MyApplication.getInstance().getPoiBean().getLongitude()));
        }
        viewBinding.tvApprovalNumber.setText("国际基础地理信息中心 审图号：GS(2025) 1058号");
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer,this);
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (aMap != null) {
            viewBinding.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        viewBinding.mapView.onPause();
        // Stops location updates while paused. deactivate sets mlocationClient to null, so a later
        // activate builds a fresh client.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state so the MapView can restore itself; the MapView needs this
        // onCreate before its onResume and onPause.
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built only while mlocationClient is null, so repeated activate calls do
        // not start a second one. If the constructor throws, the field stays null and the next
        // activate tries again.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {
        // The listener is cleared first so fixes arriving later are dropped by the mListener check
        // in onLocationChanged. The client is then stopped and destroyed.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * False until one fix has been fully applied. Later fixes repeat the address copy, blue-dot
     * update and recentring only while the stored city is empty.
     */
    private boolean firstLocated;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate are ignored because mListener is then null.
        if (mListener != null && location != null) {
            if (location.getErrorCode() == 0) {
                // A coordinate equal to 0 or to Double.MIN_VALUE (the smallest positive double)
                // counts as no fix; for example, a reading with latitude 0 is skipped entirely,
                // with no toast.
                if (location.getLongitude() != 0 && location.getLatitude() != 0 && location.getLongitude() != Double.MIN_VALUE && location.getLatitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiBean().setLongitude(location.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(location.getLatitude());
                    // Coordinates are written to the shared object and the cache on every valid
                    // fix, including fixes after the first.
                    CacheUtils.setLongitude(location.getLongitude() + "");
                    CacheUtils.setLatitude(location.getLatitude() + "");
                    // The address fields, the map's blue dot (through mListener) and the camera
                    // move are updated together only in this branch. After the first fix, with a
                    // city stored, only the coordinates above change.
                    if (!firstLocated || TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        MyApplication.getInstance().getPoiBean().setAdcode(location.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(location.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(location.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(location.getCity());
                        MyApplication.getInstance().getPoiBean().setName("我的位置");
                        MyApplication.getInstance().getPoiBean().setNewName(location.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(location.getAltitude());
                        CacheUtils.setCity(location.getCity());
                        mListener.onLocationChanged(location);
                        if (aMap != null && MyApplication.getInstance().getPoiBean().getLatitude() != 0 && MyApplication.getInstance().getPoiBean().getLongitude() != 0 && MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE && MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                            // Two separate camera updates: recentre first, then set zoom level 17.
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                        }
                        firstLocated = true;
                    }
                }
            } else {
                // Failed fixes show their error code and error text in a toast; nothing stored is
                // changed.
                ToastUtils.showToast(this, "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }
    public void permission() {
        // The permission request runs only when isPermissdh192 returns true. A denial does
        // nothing, so the location layer stays off and activate is not triggered.
        if(isPermissdh192()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    aMap.setMyLocationEnabled(true);//是否显示定位图层
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * EventBus handler, run on the main thread. A RefreshPositionEvent repeats the permission
     * request; any exception from it is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            permission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
