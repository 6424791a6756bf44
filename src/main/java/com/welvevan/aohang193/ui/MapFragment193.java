/*
 * Hosts an AMap map screen that centres on the user's position and applies map settings stored in
 * SettingConfig. initData sets up the map and the buttons, and registers this fragment as the
 * map's location source. The map then calls activate, which starts an AMapLocationClient, and
 * deactivate, which stops it; onPause also calls deactivate. Each valid fix is written into the
 * shared application PoiBean and into CacheUtils. On the first fix, or while the city is still
 * empty, the fix is also passed to the map and the camera moves to the position. Most button
 * actions go through isPermiss42 and PermissionUtil first, and settings are re-applied on resume
 * and when a DismissDialogEventBus event arrives.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.lbsapi.BMapManager;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.FragmentMaptab2Binding;
import com.welvevan.aohang193.dialog.DialogMapMenu;
import com.welvevan.aohang193.entity.DismissDialogEventBus;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.RefreshPositionEvent;
import com.welvevan.aohang193.entity.SettingConfig;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.view.HintPopupWindow;
import com.welvevan.aohang193.view.MyPoiOverlay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MapFragment193 extends BaseFragment<FragmentMaptab2Binding>
    implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Created in initBMapManager, which onCreate calls before super.onCreate; the constructor sets
     * it to null so that first call builds it.
     */
    public BMapManager bMapManager;
    /**
     * Taken from the binding's map view in initData; most handlers below use it without a null
     * check, so they rely on initData having run.
     */
    public AMap aMap;
    /**
     * Callback the map passes to activate; onLocationChanged forwards fixes only while this is
     * non-null, so fixes arriving after deactivate are dropped.
     */
    public OnLocationChangedListener locationListener;
    /**
     * Built in activate only when null and cleared in deactivate, so each pause and re-activation
     * uses a new client.
     */
    public AMapLocationClient locationClient;
    public HintPopupWindow popupWindow;
    public boolean locationReady;
    public boolean locationPending;
    /**
     * onPoiSearched ignores any result whose query does not equal this one, so a late reply to an
     * older search cannot replace the overlay.
     */
    public PoiSearch.Query poiQuery;
    public MyPoiOverlay poiOverlay;
    public List<PoiItem> poiItems;
    /**
     * Toast text for a failed search, a missing query or an empty result list; a result for a
     * different query shows nothing.
     */
    public String noResultHint;

    /**
     * Flips the traffic layer based on the map's current state rather than the stored setting. It
     * then saves the new value so applySettings restores it, and swaps the icon to match. The null
     * check matters because the grant callback may arrive after the map is gone.
     */
    private void toggleTraffic(View view) {
        if (isPermiss42()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap == null) return;
                    boolean enable = !aMap.isTrafficEnabled();
                    aMap.setTrafficEnabled(enable);
                    SettingConfig.setTrafficEnable(enable);
                    viewBinding.traffic.setImageResource(enable ? R.mipmap.set_lk_s : R.mipmap.set_lk);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    public MapFragment193() {
        this.bMapManager = null;
        this.noResultHint = "对不起，附近没有搜索到厕所！";
    }

    public static MapFragment193 newInstance() {
        return new MapFragment193();
    }

    /**
     * Zooms in only while the camera is below the map's maximum level; at the maximum, nothing
     * happens.
     */
    private void zoomInClick(View view) {
        if (this.isPermiss42()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomIn());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Mirror of zoomInClick: zooms out only while the camera is above the minimum level.
     */
    private void zoomOutClick(View view) {
        if (this.isPermiss42()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomOut());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Because this fragment is the map's location source (set in initData), turning the location
     * layer on makes the map call activate, which starts the location client.
     */
    public void enableMyLocation() {
        if (this.isPermiss42()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    aMap.setMyLocationEnabled(true);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Animates between a 45 degree tilt and a flat 0 degree view.
     */
    public final void setTilt(boolean enable) {
        if (enable) {
            this.aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
        } else {
            this.aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
        }
    }

    /**
     * Re-reads every map option from SettingConfig, so it can be called again whenever the
     * settings may have changed. It runs from initData, onResume and the DismissDialogEventBus
     * handler. All steps share one try block, so an exception in one step skips the steps after
     * it.
     */
    public final void applySettings() {
        try {
            this.aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
            this.aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
            this.aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
            this.aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
            // A stored overlook value of 1 means tilted; any other value flattens the view.
            this.setTilt(SettingConfig.getMapTagOverLook() == 1);
            this.viewBinding.traffic.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.set_lk_s : R.mipmap.set_lk);
            // Only tags 0 (normal) and 2 (satellite) change the map type; any other value leaves
            // the current type in place.
            if (SettingConfig.getMapTag() == 0) {
                this.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (SettingConfig.getMapTag() == 2) {
                this.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
            // setOnClickListener replaces the previous listener, so repeated calls never stack
            // handlers.
            viewBinding.trafficClick.setOnClickListener(this::toggleTraffic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared PoiBean, not the map's own location dot. If either coordinate is 0 or
     * Double.MIN_VALUE (the same values onLocationChanged rejects), no fix is known yet. In that
     * case it turns on the location layer instead, and the first accepted fix calls back into this
     * method.
     */
    public void moveToMyLocation() {
        if (this.isPermiss42()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null) {
                        if (MyApplication.getInstance().getPoiBean().getLatitude() == 0D ||
                            MyApplication.getInstance().getPoiBean().getLongitude() == 0D ||
                            MyApplication.getInstance().getPoiBean().getLongitude() == Double.MIN_VALUE ||
                            MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE) {
                            enableMyLocation();
                            return;
                        }
                        locationPending = false;
                        // clear() removes every marker, including the previous position marker and
                        // any POI overlay, so only one position marker is ever shown.
                        aMap.clear();
                        // An anchor of (0.5, 0.5) centres the icon on the coordinate instead of
                        // placing its bottom edge there.
                        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.position_marker))).position(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                        // Moves the camera to the position instantly, then sets zoom 17 as a
                        // separate step; neither step is animated.
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Stores the new callback every time but creates a client only when none exists, so a repeated
     * activate does not start a second client. If the constructor throws, locationClient stays
     * null and the next activate tries again.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationListener = onLocationChangedListener;
        if (this.locationClient == null) {
            try {
                this.locationClient = new AMapLocationClient(this.requireActivity());
                AMapLocationClientOption amapLocationClientOption = new AMapLocationClientOption();
                // The listener is set before startLocation so onLocationChanged receives fixes
                // from the start, in high-accuracy mode.
                this.locationClient.setLocationListener(this);
                amapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                this.locationClient.setLocationOption(amapLocationClientOption);
                this.locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the map and by onPause. The callback is cleared before the client stops, so a late
     * fix fails onLocationChanged's null check. The field is set to null even when it already was,
     * so the next activate always builds a new client.
     */
    @Override
    public void deactivate() {
        this.locationListener = null;
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
        }

        this.locationClient = null;
    }

    @Override
    public void initData() {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("导航");
        menuList.add("工具");
        // Home and company entries are added only when a place is saved, and so are their
        // listeners, so each label keeps its own action.
        if (ListCacheConfig.getHomePoi() != null) {
            menuList.add("回家");
        }
        if (ListCacheConfig.getCompanyPoi() != null) {
            menuList.add("去公司");
        }

        // Listeners are added in the same order, and under the same conditions, as the labels
        // above. For example, with only a company saved, both lists read navigate, tools, go to
        // company.
        ArrayList<View.OnClickListener> onClickListeners = new ArrayList<>();

        onClickListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every menu action closes the popup before doing anything else.
                popupWindow.dismissPopupWindow();
                if (isPermiss42()) {
                    PermissionUtil.requestPermission(requireActivity(), "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Starts route planning from the current PoiBean with no destination.
                            PathLineActivity193.startAc(context, MyApplication.getInstance().getPoiBean(), null, -1);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        onClickListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismissPopupWindow();
                // The tools entry needs no permission; the cast assumes the host is
                // MainActivity193, and the null check covers a detached fragment.
                MainActivity193 activity = (MainActivity193) getActivity();
                if (activity != null) {
                    activity.rotateMenuView.clicks();
                }
            }
        });

        if (ListCacheConfig.getHomePoi() != null) onClickListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismissPopupWindow();
                if (isPermiss42()) {
                    PermissionUtil.requestPermission(requireActivity(), "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The saved home place is read again at click time, so it uses
                            // whatever is stored at that moment.
                            PathLineActivity193.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), ListCacheConfig.getHomePoi(), 0);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        if (ListCacheConfig.getCompanyPoi() != null) onClickListeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismissPopupWindow();
                if (isPermiss42()) {
                    PermissionUtil.requestPermission(requireActivity(), "导航", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            PathLineActivity193.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), ListCacheConfig.getCompanyPoi(), 0);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        // The menu is fixed when initData runs; a home or company place saved later appears only
        // after initData runs again.
        this.popupWindow = new HintPopupWindow(requireActivity(), menuList, onClickListeners);
        this.viewBinding.cardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.showPopupWindow(view);
            }
        });

        viewBinding.layers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermiss42()) {
                    PermissionUtil.requestPermission(requireActivity(), "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Opens the map-style dialog with the current tilt setting. Changes
                            // are applied when a DismissDialogEventBus event arrives (see refresh
                            // below).
                            DialogMapMenu.createMapMenuDialog(SettingConfig.getMapTagOverLook() == 1).show(getChildFragmentManager(), "StyleDialog");
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        this.viewBinding.cardPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToMyLocation();
            }
        });

        // An existing map controller is reused, so running initData again does not replace it.
        if (this.aMap == null) {
            aMap = this.viewBinding.map.getMap();
        }

        // Routes the map's activate and deactivate calls to this fragment, which owns the location
        // client.
        this.aMap.setLocationSource(this);
        this.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        this.aMap.showIndoorMap(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer refreshes every 600000 ms (10 minutes). The chosen type rotates the
        // dot with the device without recentring the camera, so moveToMyLocation handles centring.
        myLocationStyle.interval(600000L);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        this.aMap.setMyLocationStyle(myLocationStyle);
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setIndoorSwitchEnabled(false);
        this.aMap.getUiSettings().setCompassEnabled(false);
        // Stored settings are applied only after the controller exists and the base UI options are
        // set, so they override those defaults.
        this.applySettings();
        this.aMap.getUiSettings().setLogoLeftMargin(DpConverter.dp2px(25f));
        // A negative bottom margin pushes the logo down past the map's lower edge.
        this.aMap.getUiSettings().setLogoBottomMargin(DpConverter.dp2px(-20.0F));
        // At startup the layer is enabled through the silent request path; the button handlers use
        // the normal requestPermission path.
        if (this.isPermiss42new()) {
            PermissionUtil.requestPermissionSilent(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    aMap.setMyLocationEnabled(true);
                }

                @Override
                public void onDenied() {
                }
            });
        }
        this.viewBinding.cardAdd.setOnClickListener(this::zoomInClick);
        this.viewBinding.cardSubstart.setOnClickListener(this::zoomOutClick);
        this.viewBinding.tvMapNo.setText("国际基础地理信息中心 审图号：GS(2025) 1058号");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Baidu manager is set up before super.onCreate runs.
        this.initBMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    /**
     * The map view's lifecycle is forwarded by hand here and in onPause, onResume,
     * onSaveInstanceState and onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewBinding.map.onDestroy();
    }

    /**
     * Handles only fixes with error code 0; any other code shows a toast with the code and the
     * error text. Fixes with a coordinate of 0 or Double.MIN_VALUE are dropped silently. Every
     * accepted fix updates the PoiBean coordinates and the cache. For example, the first fix at
     * 39.9, 116.4 also fills in the address details, sets the near tab title to the city, passes
     * the fix to the map and moves the camera there at zoom 17. Later fixes, once a city is known,
     * only update the coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (this.locationListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (aMapLocation.getLongitude() != 0.0D && aMapLocation.getLatitude() != 0.0D && aMapLocation.getLongitude() != Double.MIN_VALUE && aMapLocation.getLatitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());
                    // String concatenation stores the double's toString form, for example 116.4
                    // becomes "116.4".
                    CacheUtils.setLongitude("" + aMapLocation.getLongitude());
                    CacheUtils.setLatitude("" + aMapLocation.getLatitude());
                    // After the first fix, the details are refreshed only while the city is empty.
                    // The map's own callback is therefore also fed only on those fixes.
                    if (!this.locationReady || TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                        MyApplication.getInstance().getPoiBean().setName("我的位置");
                        MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());
                        MainActivity193 activity = (MainActivity193) getActivity();
                        if (activity != null && activity.nearFragment != null) {
                            activity.nearFragment.setTitleText(aMapLocation.getCity());
                        }

                        CacheUtils.setCity(aMapLocation.getCity());
                        this.locationListener.onLocationChanged(aMapLocation);
                        this.locationReady = true;
                        // Recentring here happens only on that first-detail path, so later fixes
                        // do not pull the camera back while the user pans.
                        this.moveToMyLocation();
                    }
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                ToastUtils.showToast(this.requireActivity(), errText);
            }

        }
    }

    /**
     * Stops location updates while the fragment is paused by running the same teardown the map
     * would request.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.viewBinding.map.onPause();
        this.deactivate();
    }

    /**
     * Single-item searches are not used; only full searches are handled.
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    /**
     * Draws results only when the code is success and the reply's query equals poiQuery. Before
     * drawing, it removes the old overlay and clears the map, which also removes the position
     * marker. zoomToSpan then fits the camera to all returned places.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(this.poiQuery)) {
                    this.poiItems = poiResult.getPois();
                    poiResult.getSearchSuggestionCitys();
                    if (this.poiItems != null && this.poiItems.size() > 0) {
                        if (this.poiOverlay != null) {
                            this.poiOverlay.removeFromMap();
                        }

                        this.aMap.clear();
                        this.poiOverlay = new MyPoiOverlay(this.aMap, this.poiItems, this.requireActivity());
                        this.poiOverlay.addToMap();
                        this.poiOverlay.zoomToSpan();
                    } else {
                        ToastUtils.showToast(this.requireActivity(), this.noResultHint, Toast.LENGTH_SHORT);
                    }
                }
            } else {
                ToastUtils.showToast(this.requireActivity(), this.noResultHint, Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.showToast(this.requireActivity(), this.noResultHint, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returning true opts this fragment into event delivery, which both refresh handlers below
     * need.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs only after initData has created the controller; settings are re-applied because they
     * may have been changed on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.aMap != null) {
            this.viewBinding.map.onResume();
            this.applySettings();
        }
    }

    /**
     * Passes map state into the bundle so the map view's onCreate can restore it in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        this.viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view is created here with the saved state before any later code works with it.
        this.viewBinding.map.onCreate(savedInstanceState);
    }

    /**
     * Runs on the main thread because it touches the map. It turns the location layer on again,
     * which leads the map to call activate if location had been stopped.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void refresh(RefreshPositionEvent event) {
        try {
            if (this.isPermiss42()) {
                PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        aMap.setMyLocationEnabled(true);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the manager only once, but calls init on every call with a no-op listener. If init
     * returns false, a long toast is shown using the application context, so no attached activity
     * is needed.
     */
    public void initBMapManager(Context context) {
        if (this.bMapManager == null) {
            this.bMapManager = new BMapManager(context);
        }

        if (!this.bMapManager.init((i) -> {
        })) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Re-reads SettingConfig on the main thread whenever this event arrives, so changed options
     * reach the map without a resume.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void refresh(DismissDialogEventBus event) {
        try {
            this.applySettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the layout that BaseFragment inflates; viewBinding refers to its views.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_maptab2;
    }
}
