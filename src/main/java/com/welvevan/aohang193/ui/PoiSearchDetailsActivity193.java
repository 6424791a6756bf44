/*
 * Shows one of four screens on an AMap map, chosen in init() from the intent extras that the
 * startAc overloads put in: a bus-route detail with a bottom sheet and a route overlay, a
 * street-view-only check for the device position, a home/company picker, or a point-of-interest
 * card with map tools, favorites, street view and navigation. The map is set up in mapInit() only
 * after location permission is granted, and every map helper checks aMap for null until then.
 * Location fixes arrive through activate() and onLocationChanged() and are written into the
 * application-wide PoiBean and CacheUtils. Navigation goes lineSearch() → calculateLine() →
 * onCalculateRouteSuccess() → startGps(). The flag mFlagHasJieJing is written on a network thread
 * by hasStreetView() and read later by toNa() and onMarkerClick().
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.kit.app.common.util.DpConverter;
import app.vip.pay.VipPayDialog;
import app.route.adapter.PoiAdapter;
import common.lib.app.util.overlay.BusPathUtils;
import common.lib.app.util.overlay.BusRouteOverlay;
import base.lib.app.util.AppConstants;
import common.lib.app.util.RouteHistoryUtils;
import base.lib.app.util.PermissionUtil;
import common.lib.app.util.ToastUtils;
import app.common.core.util.AppSwitches;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityLineDetailsBinding;
import com.welvevan.aohang193.dialog.DialogHintStreet;
import com.welvevan.aohang193.dialog.DialogMapMenu;
import com.welvevan.aohang193.dialog.DialogVipHint;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.BusRouteModel;
import com.welvevan.aohang193.entity.BusStepModel;
import com.welvevan.aohang193.entity.BusType;
import com.welvevan.aohang193.entity.DismissDialogEventBus;
import com.welvevan.aohang193.entity.HomeSetEvent;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.RouteHistoryBean;
import com.welvevan.aohang193.entity.SchemeBusStep;
import com.welvevan.aohang193.entity.SettingConfig;
import com.welvevan.aohang193.entity.TypePoi;
import com.welvevan.aohang193.net.AppExecutors;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;
import com.welvevan.aohang193.ui.adapter.BusDetailsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 首页点击路线、poi出现的详情页面
 */
public class PoiSearchDetailsActivity193 extends BaseActivity<ActivityLineDetailsBinding>
        implements PoiAdapter.PoiSelectListener, LocationSource, AMapLocationListener, AMapNaviListener,AMap.OnMarkerClickListener {
    /**
     * Start point of routes and route history; taken from the "startPoi" extra, or else from the
     * application's shared PoiBean, which onLocationChanged keeps at the device position.
     */
    private PoiBean poiBeanStart;//起点
    /**
     * Destination, or the point shown on the card; setPoiEnd replaces it, and in street mode init
     * swaps it for the shared current-location bean.
     */
    private PoiBean endPoi;
    /**
     * A non-null value from the "busPath" extra puts the screen in bus-detail mode; in that mode
     * dataSet, setBusDetails and setOverlay all read it.
     */
    private BusPath busPath;
    /**
     * Supplies the overlay's start and target positions in setOverlay, so it must be non-null
     * whenever busPath is.
     */
    private BusRouteResult mBusRouteResult;
    private BusRouteOverlay mBusrouteOverlay;
    /**
     * Stays false until the first valid fix; that fix fills the address, city and name fields, and
     * later fixes only refresh the coordinates.
     */
    private boolean firstFlag;
    /**
     * True between onResume and onPause; the route-calculation callbacks do nothing while it is
     * false, so navigation cannot start from a paused screen.
     */
    private boolean mFlagOnResume;
    private int lineWay = 3;
    /**
     * Tracks whether endPoi is in the favorites list; init reads it from ListCacheConfig and the
     * collect button flips it only after the add or delete succeeds.
     */
    public boolean mFlagIsCollect;
    /**
     * -1 selects the plain POI card; in init any other value selects the home/company panel, with
     * 1 meaning home. setPoiEnd instead tests mFlag < 0.
     */
    private int mFlag = -1;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Listener handed over by the map in activate(); onLocationChanged returns at once while it is
     * null, which covers the time after deactivate().
     */
    private OnLocationChangedListener mListener;
    /**
     * Built lazily in activate(), then stopped, destroyed and nulled in deactivate(), so the next
     * activate() builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Obtained only in the plain POI and home/company branches of init; it stays null in bus and
     * street modes, so every user checks it first.
     */
    private AMapNavi mAMapNavi;
    /**
     * Created on the first setBusDetails call; later calls only swap its data.
     */
    private BusDetailsAdapter mRouteDetailsAdapter;
    /**
     * Result of the background panorama lookup in hasStreetView; it stays false until that lookup
     * returns true, so an early tap takes the no-street-view path.
     */
    private boolean mFlagHasJieJing;
    private boolean mFlagSet;
    /**
     * Assigned at the end of init; the expand listener that uses it only reads it on a click,
     * after init has finished.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Only its presence matters: a non-null "str" extra selects street mode, and its text is never
     * read.
     */
    private String mStreetIntent = null;
    private String poiName;

    /**
     * Reads the extras and picks a mode. A busPath gives bus detail; a "str" extra gives street
     * mode and returns early; otherwise the POI card is built, as home/company when mFlag is not
     * -1.
     */
    @Override
    public void init() {
        // Any extra that is absent stays null, and the flag falls back to -1.
        if (getIntent() != null) {
            poiBeanStart = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            busPath = getIntent().getParcelableExtra("busPath");
            mBusRouteResult = getIntent().getParcelableExtra("mBusRouteResult");
            mFlag = getIntent().getIntExtra("flag", -1);
            mStreetIntent = getIntent().getStringExtra("str");
        }
        // Without a start extra the start point is the shared current-location bean, which
        // location updates keep changing in place.
        if (poiBeanStart == null) {
            poiBeanStart = MyApplication.getInstance().getPoiBean();
        }
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // In bus-detail mode the navigation controls and map tools are hidden and the bottom sheet
        // holds the route summary and step list.
        if (null != busPath) {
            // The overlay is drawn later by mapInit, which runs only once the permission callback
            // grants access.
            permission();
            //公交详情
            viewBinding.busLayout.llStartNavi.setVisibility(View.INVISIBLE);
            viewBinding.llNavigation.setVisibility(View.GONE);
            viewBinding.llBottomSheet.setVisibility(View.VISIBLE);
            // Toggles the sheet between expanded and collapsed; any state other than expanded,
            // dragging included, expands it.
            viewBinding.busLayout.llExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            viewBinding.llMapTool.setVisibility(View.INVISIBLE);
            // dataSet fills the one-line summary and the route chips, and setBusDetails fills the
            // step list, whose RecyclerView gets its vertical layout manager right after.
            dataSet();
            setBusDetails(busPath);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewBinding.busLayout.rvBusDetails.setLayoutManager(layoutManager);
        } else {
            viewBinding.llMapTool.setVisibility(View.VISIBLE);
            //poi详情
            if (mStreetIntent != null) {
                permission();
                // The street-view check runs against the application's current-location bean, not
                // against the extra passed in.
                endPoi = MyApplication.getInstance().getPoiBean();
                hasStreetView();
                return;
            } else {
                permission();
                if (endPoi != null) {
                    viewBinding.tvSearch.setText(endPoi.getName());
                }
                viewBinding.llSearch.setVisibility(View.VISIBLE);
                viewBinding.ivSearchBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The zoom, locate and traffic handlers all do nothing until mapInit has assigned
                // aMap.
                viewBinding.btAdd.setOnClickListener(this::zoomIn);
                viewBinding.btMinus.setOnClickListener(this::zoomOut);
                viewBinding.ivLocation.setOnClickListener(this::locate);
                viewBinding.ivMapStyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is told whether overlook mode is on (map tag 1); its
                        // dismissal is handled through refresh().
                        DialogMapMenu.createMapMenuDialog(SettingConfig.getMapTagOverLook() == 1).show(getSupportFragmentManager(), "StyleDialog");
                    }
                });
                viewBinding.llTraffic.setOnClickListener(this::toggleTraffic);
                // Home/company mode: the label reads home for flag 1 and company otherwise, and
                // only the company case swaps in its own icon.
                if (mFlag != -1) {
                    viewBinding.tvSetHome.setText(mFlag == 1 ? "设置为家" : "设置为公司");
                    if (mFlag != 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.main_company_icon);
                        // setCompoundDrawables draws with the drawable's own bounds, so they must
                        // be set first or the icon would not show.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        viewBinding.tvSetHome.setCompoundDrawables(drawable, null, null, null);
                    }
                    viewBinding.tvSetHome.setOnClickListener(this::saveHomeOrCompany);
                    setPoiHomeData();
                    viewBinding.llBottom.setVisibility(View.VISIBLE);
                    viewBinding.ivLocation.setVisibility(View.VISIBLE);
                } else {
                    // Plain POI card: info panel, actions, traffic toggle, collect and street-view
                    // buttons.
                    if (endPoi != null) {
                        viewBinding.llPoiInfo.setVisibility(View.VISIBLE);
                        viewBinding.ivLocation.setVisibility(View.VISIBLE);
                        viewBinding.llPoiAction.setVisibility(View.VISIBLE);
                        mFlagSet = true;
                        viewBinding.llBottom.setVisibility(View.VISIBLE);
                        viewBinding.llTraffic.setVisibility(View.VISIBLE);
                        viewBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Adding goes through a confirmation dialog; a result above zero
                                // counts as success, and any other result leaves the star
                                // unchanged and asks for a different name.
                                if (!mFlagIsCollect) {
                                    PublicDialog publicDialog = PublicDialog.createPublicDialog(5);
                                    publicDialog.setCallBack(new IDialogCallBack() {
                                        @Override
                                        public void ok(String lineName) {
                                            int ret = ListCacheConfig.addFavorite(endPoi, ListCacheConfig.TAG_COLLECT);
                                            if (ret > 0) {
                                                ToastUtils.showToast(PoiSearchDetailsActivity193.this, "收藏成功");
                                                mFlagIsCollect = true;
                                                viewBinding.ivCollect.setImageResource(R.mipmap.coll_img);
                                            } else {
                                                ToastUtils.showToast(PoiSearchDetailsActivity193.this, "收藏失败，请尝试修改名称");
                                            }
                                        }
                                    });
                                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                                } else {
                                    // Removal needs no dialog; on failure the icon and flag stay
                                    // as collected.
                                    if (ListCacheConfig.deleteFavorite(endPoi, 0)) {
                                        viewBinding.ivCollect.setImageResource(R.mipmap.coll_img_n);
                                        mFlagIsCollect = false;
                                    } else {
                                        ToastUtils.showToast(PoiSearchDetailsActivity193.this, "取消收藏失败，请重试！");
                                    }
                                }
                            }
                        });
                        viewBinding.llStreet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Street view is gated the same way as navigation: free when the
                                // BEIDOU feature is usable, or when the VIP switch is off and no
                                // payment is needed; otherwise it sends the user to login when
                                // there is no user id, and to the pay dialog when there is one.
                                if (isPermissdh192()) {
                                    PermissionUtil.requestPermission(PoiSearchDetailsActivity193.this, "详情", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                                toNa();
                                                return;
                                            }
                                            if (!AppSwitches.isVipSwitchOn() && !CacheUtils.isNeedPay()) {
                                                toNa();
                                            } else {
                                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                    Intent intent = new Intent(PoiSearchDetailsActivity193.this, LoginDH193Activity.class);
                                                    startActivity(intent);
                                                    return;
                                                }
                                                new VipPayDialog(PoiSearchDetailsActivity193.this).show();
                                            }
                                        }
                                        @Override
                                        public void onDenied() {

                                        }
                                    });
                                }
                            }
                        });
                        // Applies the saved traffic, rotation, tilt and map type; it does nothing
                        // while aMap is null, and refresh() applies the same settings again later.
                        setLayerSet();
                    }
                }
                // If getInstance throws, mAMapNavi stays null and calculateLine later answers with
                // a retry toast.
                try {
                    mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
                    mAMapNavi.addAMapNaviListener(this);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // Navigation is free on the same terms as street view; otherwise it is allowed on
                // the free trial's first use, or while the navigation count is below
                // CacheUtils.getNumbers(). Because && binds tighter than ||, the test is (trial &&
                // first) || (numbers > 0 && count < numbers). For example, numbers 3 with count 2
                // allows navigation, while count 3 falls through to login or the VIP hint.
                viewBinding.llNavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            lineSearch();
                            return;
                        }
                        if (!AppSwitches.isVipSwitchOn()&& !CacheUtils.isNeedPay()) {
                            lineSearch();
                        } else {
                            // Both counters default to true and 0 when nothing is stored yet;
                            // startGps updates them after each launch.
                            boolean isFirst = (Boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            int count = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                            if ((AppSwitches.isFreeTrialOpen() && isFirst)||CacheUtils.getNumbers() > 0 && count < CacheUtils.getNumbers()) {
                                lineSearch();
                                return;
                            }
                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                Intent intent = new Intent(PoiSearchDetailsActivity193.this, LoginDH193Activity.class);
                                startActivity(intent);
                                return;
                            }
                            DialogVipHint vipHint = DialogVipHint.createVipHintDialog();
                            vipHint.setCallBack(s -> new VipPayDialog(PoiSearchDetailsActivity193.this).show());
                            vipHint.show(getSupportFragmentManager(), "DialogVipHint");
                        }
                    }
                });
                // Runs in both the home/company and the plain POI branches, so the star icon
                // always starts out matching the stored favorites.
                mFlagIsCollect = ListCacheConfig.isContainerFavorite(endPoi, 0);
                viewBinding.ivCollect.setImageResource(mFlagIsCollect ? R.mipmap.coll_img : R.mipmap.coll_img_n);
                if (endPoi != null) {
                    viewBinding.tvName.setText(endPoi.getName());
                    viewBinding.tvAddress.setText(endPoi.getAddress());
                    try {
                        TypePoi typePoi = endPoi.getTypePoi();
                        // Bus and subway stations get no driving-navigation button; an exception
                        // from the type lookup is printed and the buttons keep their current
                        // visibility.
                        if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                            viewBinding.llNavigation.setVisibility(View.GONE);
                            viewBinding.busLayout.llStartNavi.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Starts the background panorama check that sets mFlagHasJieJing.
                    hasStreetView();
                }
            }
        }
        // Registered in bus and POI modes only, because street mode returned earlier. The
        // navigation singleton is stopped and destroyed before PathLineActivity193 opens, and this
        // screen then finishes.
        viewBinding.llRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissdh192()) {
                    PermissionUtil.requestPermission(PoiSearchDetailsActivity193.this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PoiSearchDetailsActivity193.this);
                                AMapNavi.destroy();
                            }
                            PathLineActivity193.startAc(PoiSearchDetailsActivity193.this, poiBeanStart, endPoi, -1, 1);
                            finish();
                        }
                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        // Looked up last, once the bottom-sheet view is bound; in street mode this line is never
        // reached.
        mBehavior = BottomSheetBehavior.from(viewBinding.llBottomSheet);
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_line_details;
    }

    /**
     * Asks for location only when isPermissdh192() is true; mapInit runs only from onGranted, so
     * after a refusal aMap stays null and every guarded map helper does nothing.
     */
    public void permission() {
        if (isPermissdh192()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    mapInit();
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * aMap is fetched once and reused. This activity becomes the location source, so the map calls
     * activate() and deactivate(). The endPoi marker is placed before the bus overlay, and
     * setOverlay clears the map, so in bus mode only the overlay stays.
     */
    private void mapInit() {
        viewBinding.llExtra.setVisibility(AppSwitches.isExtraShow() ? View.VISIBLE : View.INVISIBLE);
        if (aMap == null) {
            aMap=viewBinding.mapView.getMap();
        }
        registerListener();
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);
        myLocationStyle = new MyLocationStyle();
        // 1000 * 60 * 10 = 600000 ms, so the location dot is refreshed every ten minutes;
        // ROTATE_NO_CENTER keeps the camera from following the fix.
        myLocationStyle.interval(1000 * 60 * 10);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);//指南针
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());//实时路况
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());//允许手势放大
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());//俯视
        aMap.getUiSettings().setLogoLeftMargin(DpConverter.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DpConverter.dp2px(-20));
        if (endPoi != null) {
            setfromandtoMarker();
        }
        // Turning on the location layer is what makes the map call activate() on this
        // LocationSource.
        aMap.setMyLocationEnabled(true);//设置当前定位蓝点
        if (busPath != null) {
            setOverlay();
        }
    }

    /**
     * Zooms in one step only while the camera is below the maximum zoom, and does nothing at the
     * limit or before mapInit() has run.
     */
    private void zoomIn(View view) {
        if (aMap != null && aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    /**
     * Mirrors zoomIn: zooms out one step only while the camera is above the minimum zoom, and does
     * nothing before mapInit has run.
     */
    private void zoomOut(View view) {
        if (aMap != null && aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    private void locate(View view) {
        toPosition();
    }

    /**
     * Recenters on the shared current-location bean at zoom 17. Coordinates of 0 or
     * Double.MIN_VALUE count as no fix and leave the map untouched. aMap.clear() also removes the
     * endPoi marker and any overlay before the position marker is added.
     */
    public void toPosition() {
        if (isPermissdh192()) {
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null && MyApplication.getInstance().getPoiBean().getLatitude() != 0 &&
                            MyApplication.getInstance().getPoiBean().getLongitude() != 0 &&
                            MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE &&
                            MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                        aMap.clear();
                        aMap.addMarker(new com.amap.api.maps.model.MarkerOptions().anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                        getResources(), R.mipmap.position_marker)))
                                .position(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),
                                        MyApplication.getInstance().getPoiBean().getLongitude())));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),
                                MyApplication.getInstance().getPoiBean().getLongitude())));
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
     * Flips the map's current traffic layer and saves the new value, so that later mapInit and
     * setLayerSet calls start from it; the icon follows the new value.
     */
    private void toggleTraffic(View v) {
        if (aMap != null) {
            boolean trafficEnabled = !aMap.isTrafficEnabled();
            aMap.setTrafficEnabled(trafficEnabled);
            SettingConfig.setTrafficEnable(trafficEnabled);
            viewBinding.ivTraffic.setImageResource(trafficEnabled ? R.mipmap.set_lk_s : R.mipmap.set_lk);
        }
    }

    /**
     * Flag 1 stores endPoi as home and any other flag stores it as company; HomeSetEvent lets
     * subscribers reload before this screen closes.
     */
    private void saveHomeOrCompany(View v) {
        //设置为 家
        if (mFlag == 1) {
            ListCacheConfig.setHomePoi(endPoi);
        } else {//设置为 公司
            ListCacheConfig.setCompanyPoi(endPoi);
        }
        EventBus.getDefault().post(new HomeSetEvent());
        finish();
    }

    public void jskld() {

    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }


    public void jskld121233() {

    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    public void jskld123() {

    }

    public void jskld1233211() {

    }

    public void jskld12333333() {

    }


    /**
     * Start-point selections from the POI adapter are ignored on this screen.
     */
    public void setPoiStart(PoiBean poiBean) {

    }

    private BMapManager mBMapManager = null;

    /**
     * 初始化EngineManager
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(status -> {})) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void setPoiEnd(PoiBean poiBean) {
        if (mFlag < 0) {
            endPoi = poiBean;
            viewBinding.tvName.setText(poiBean.getName());
            viewBinding.tvAddress.setText(endPoi.getAddress());
            TypePoi typePoi = poiBean.getTypePoi();
            if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                viewBinding.llNavigation.setVisibility(View.GONE);
                viewBinding.busLayout.llStartNavi.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.llNavigation.setVisibility(View.VISIBLE);
                viewBinding.busLayout.llStartNavi.setVisibility(View.VISIBLE);
                if (aMap != null) {
                    aMap.clear();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(),
                            endPoi.getLongitude())));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        } else {
            endPoi = poiBean;
            setPoiHomeData();
        }
    }

    /**
     * The coordinates are copied into locals before the background task, so the request uses the
     * values that endPoi had at the time of the call.
     */
    private void hasStreetView() {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(new LatLng(endPoi.getLatitude(), endPoi.getLongitude()));
        double lat = endPoi.getLatitude();
        double longt = endPoi.getLongitude();
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(PoiSearchDetailsActivity193.this);
                    // The panorama lookup takes longitude first and latitude second. Any exception
                    // is printed and leaves the flag at its last value.
                    BaiduPanoData data = mPanoramaRequest.getPanoramaInfoByLatLon(longt, lat);
                    mFlagHasJieJing = data.hasStreetPano();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the panorama screen with a new PoiBean that holds only the latitude, longitude and
     * address of endPoi; without street view it shows the hint dialog.
     */
    private void toNa() {
        if (mFlagHasJieJing) {
            Bundle args = new Bundle();
            PoiBean poiBean = new PoiBean();
            poiBean.setLatitude(endPoi.getLatitude());
            poiBean.setLongitude(endPoi.getLongitude());
            poiBean.setAddress(endPoi.getAddress());
            args.putParcelable("poi", poiBean);
            Intent intent = new Intent(PoiSearchDetailsActivity193.this, PanoramaActivity193.class);
            intent.putExtras(args);
            startActivity(intent);
        } else {
            DialogHintStreet.createHintStreetDialog().show(getSupportFragmentManager(), "DialogHintStreet");
        }
    }

    /**
     * Overlook tag 1 tilts the camera to 45 degrees and any other tag sets it to 0. Map tag 0
     * selects normal and 2 selects satellite; any other tag keeps the current type.
     */
    private void setLayerSet() {
        try {
            if (aMap != null) {
                viewBinding.ivTraffic.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.set_lk_s : R.mipmap.set_lk);
                aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
                aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
                setAMapAngle(SettingConfig.getMapTagOverLook() == 1);
                if (SettingConfig.getMapTag() == 0) {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else if (SettingConfig.getMapTag() == 2) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAMapAngle(boolean isOverlook) {
        if (aMap != null) {
            if (isOverlook) {
                aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
            } else {
                aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
            }
        }
    }

    private void registerListener() {
    }

    /**
     * Runs only when the path has steps; it adds one chip per route to llBusLine and writes
     * "stations-price-time" into the summary.
     */
    private void dataSet() {
        if (busPath.getSteps() != null) {
            List<BusRouteModel> list = BusPathUtils.getBusRouteList(busPath);
            addRouteView(viewBinding.busLayout.llBusLine, list);
            BusStepModel busStepModel = BusPathUtils.getBusStepModel(busPath);
            float cost = busPath.getCost();
            if (cost == 0f) {
                //0.0-20:30
                viewBinding.busLayout.tvBusInfo.setText((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站") ? busStepModel.getStationNum() : "1站") + "-"  + busStepModel.getTime());
            } else {
                //2.0元-20:30
                viewBinding.busLayout.tvBusInfo.setText((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站") ? busStepModel.getStationNum() : "1站") + "-"
                        + cost + "元" + "-" + busStepModel.getTime());
            }
            //步行300米
            viewBinding.busLayout.tvWalkDis.setText(busStepModel.getWalkDis());
        }
    }

    /**
     * Flattens the path into rows: a start row, then for each step a walk row (only when its
     * distance is above 0), a bus row, a railway row and a taxi row, each only when present, and
     * finally an end row. For example, two steps with a walk and a bus line each give 1 + 4 + 1 =
     * 6 rows. An exception anywhere leaves the adapter untouched.
     */
    private void setBusDetails(BusPath path) {
        try {
            List<SchemeBusStep> list = new ArrayList<>();
            SchemeBusStep startStep = new SchemeBusStep(null);
            startStep.setStart(true);
            list.add(startStep);
            for (BusStep busStep : path.getSteps()) {
                if (busStep.getWalk() != null && busStep.getWalk().getDistance() > 0) {
                    SchemeBusStep walkStep = new SchemeBusStep(busStep);
                    walkStep.setWalk(true);
                    list.add(walkStep);
                }
                if (busStep.getBusLine() != null) {
                    SchemeBusStep busLineStep = new SchemeBusStep(busStep);
                    busLineStep.setBus(true);
                    list.add(busLineStep);
                }
                if (busStep.getRailway() != null) {
                    SchemeBusStep railwayStep = new SchemeBusStep(busStep);
                    railwayStep.setRailway(true);
                    list.add(railwayStep);
                }
                if (busStep.getTaxi() != null) {
                    SchemeBusStep taxiStep = new SchemeBusStep(busStep);
                    taxiStep.setTaxi(true);
                    list.add(taxiStep);
                }
            }
            SchemeBusStep endStep = new SchemeBusStep(null);
            endStep.setEnd(true);
            list.add(endStep);
            if (mRouteDetailsAdapter == null) {
                mRouteDetailsAdapter = new BusDetailsAdapter(this, list);
                viewBinding.busLayout.rvBusDetails.setAdapter(mRouteDetailsAdapter);
            } else {
                mRouteDetailsAdapter.setData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 路段view添加
     */
    private void addRouteView(final ViewGroup container, final List<BusRouteModel> busRouteList) {
        // Appends n chips with n - 1 separator icons between them, so three routes give five child
        // views; nothing already in the container is removed first.
        for (int i = 0; i < busRouteList.size(); i++) {
            container.addView(getBusTextView(container, i, busRouteList.get(i)));
            if (i != busRouteList.size() - 1) {
                ImageView imageView = new ImageView(PoiSearchDetailsActivity193.this);
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.white_positionbus));
                imageView.setPadding(0, DpConverter.dp2px(8), 0, 0);
                container.addView(imageView);
            }
        }
    }

    private TextView getBusTextView(View view, int index, BusRouteModel busRouteModel) {
        TextView textView = new TextView(view.getContext());
        textView.setPadding(DpConverter.dp2px(6), DpConverter.dp2px(3), DpConverter.dp2px(6), DpConverter.dp2px(3));
        textView.setText(busRouteModel.getRouteName());
        textView.setTextSize(DpConverter.dp2px(6));
        // Subway chips use the start background at index 0 and the end background at any later
        // index; all other route types share one background.
        if (busRouteModel.getBusType() == BusType.subway) {
            textView.setTextColor(view.getContext().getResources().getColor(com.just.agentweb.R.color.white));
            if (index == 0) {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            textView.setTextColor(view.getContext().getResources().getColor(com.amap.api.navi.R.color.amap_navi_white));
            textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return textView;
    }

    /**
     * Marks endPoi and centers the camera on it at zoom 17; it is called only from mapInit, after
     * aMap has been assigned.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new com.amap.api.maps.model.MarkerOptions()
                .position(BusPathUtils.toLatLng(new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.position_marker)));
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    /**
     * Clears the map, so the endPoi marker goes too, then draws the bus path between the route
     * result's start and target positions and fits the camera to the whole route.
     */
    private void setOverlay() {
        if (aMap != null) {
            aMap.clear();
            mBusrouteOverlay = new BusRouteOverlay(this, aMap, busPath,
                    mBusRouteResult.getStartPos(),
                    mBusRouteResult.getTargetPos());
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();
        }
    }

    /**
     * Opens home/company mode: flag 1 means home, and any other value other than -1 means company.
     */
    public static void startAc(Context context, int flag, PoiBean endPoi) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity193.class);
        intent.putExtra("flag", flag);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    /**
     * Opens bus-detail mode; busPath and mBusRouteResult must go together because setOverlay reads
     * both.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, BusPath busPath, BusRouteResult mBusRouteResult) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity193.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("busPath", busPath);
        intent.putExtra("mBusRouteResult", mBusRouteResult);
        context.startActivity(intent);
    }

    /**
     * Opens street mode; only the presence of str matters, and init swaps endPoi for the
     * current-location bean.
     */
    public static void startAc(Context context, PoiBean endPoi, String str) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity193.class);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    /**
     * Opens the plain POI card, since the flag then defaults to -1.
     */
    public static void startAc(Context context, PoiBean endPoi) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity193.class);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            // 初始化定位
            try {
                mlocationClient = new AMapLocationClient(this);
                // 初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                // 设置定位回调监听
                mlocationClient.setLocationListener(this);
                // 设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 此方法为每隔固定时间会发起一次定位请求
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener == null || amapLocation == null) {
            return;
        }
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                if (amapLocation.getLongitude()!=0&& amapLocation.getLatitude()!=0&&
                        amapLocation.getLongitude()!= Double.MIN_VALUE && amapLocation.getLatitude() != Double.MIN_VALUE){
                    MyApplication.getInstance().getPoiBean().setLongitude(amapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(amapLocation.getLatitude());
                    CacheUtils.setLongitude(amapLocation.getLongitude() + "");
                    CacheUtils.setLatitude(amapLocation.getLatitude() + "");
                    // The first valid fix fills the descriptive fields once, and recenters with a
                    // marker only when there is no bus path and no endPoi.
                    if (!firstFlag) {
                        MyApplication.getInstance().getPoiBean().setAdcode(amapLocation.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(amapLocation.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(amapLocation.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(amapLocation.getCity());
                        MyApplication.getInstance().getPoiBean().setName("我的位置");
                        MyApplication.getInstance().getPoiBean().setNewName(amapLocation.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(amapLocation.getAltitude());
                        CacheUtils.setCity(amapLocation.getCity());
                        //不在公交详情页 不在步行详情页 开启开始步行则不进行定位到我的位置的更换
                        if (busPath == null && endPoi == null) {
                            if (aMap != null && MyApplication.getInstance().getPoiBean().getLatitude() != 0 &&
                                    MyApplication.getInstance().getPoiBean().getLongitude() != 0 &&
                                    MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE &&
                                    MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(
                                        MyApplication.getInstance().getPoiBean().getLatitude(),
                                        MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                                aMap.addMarker(new com.amap.api.maps.model.MarkerOptions().anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                                getResources(), R.mipmap.position_marker)))
                                        .position(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),
                                                MyApplication.getInstance().getPoiBean().getLongitude())));
                            }
                        }
                        firstFlag = true;
                    }
                }
            } else {
                ToastUtils.showToast(this, "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Navigation callbacks this screen does not use stay empty; only the route-calculation results
     * below act.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    /**
     * Releases the navigation singleton before GPSNaviActivity193 starts, then marks the first
     * navigation as used and adds one to the count, for example from 2 to 3; these are the values
     * the navigation button checks.
     */
    private void startGps() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(PoiSearchDetailsActivity193.this);
            AMapNavi.destroy();
        }
        GPSNaviActivity193.start(this, poiBeanStart, endPoi);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION",false);
        int value = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD",0);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD",value+1);
        finish();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {
            hideLoadDialogdh192();
            int[] routeid = aMapCalcRouteResult.getRouteid();
            if (routeid != null && routeid.length > 0) {
                CacheUtils.setrouteID(routeid[0]);
                if (!isFinishing()) {
                    startGps();
                }
            }
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {
            ToastUtils.showToast(this, "计算路线失败");
            hideLoadDialogdh192();
        }
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfo) {

    }

    public void sjldkf() {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void notifyParallelRoad(int status) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    public void sjldkf321() {

    }

    public void sldjf123kls() {

    }

    public void sldjfkls() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Sets the resume flag that gates the route callbacks, and shows the banner in
        // adContainer.
        super.onResume();
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
        deactivate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs endPoi to be non-null, because it reads its name and address at once.
     */
    private void setPoiHomeData() {
        viewBinding.llSetHome.setVisibility(View.VISIBLE);
        viewBinding.tvHomeName.setText(endPoi.getName());
        viewBinding.tvHomeAddress.setText(endPoi.getAddress());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mFlagHasJieJing) {
            Bundle args = new Bundle();
            PoiBean poiBean = new PoiBean();
            poiBean.setLatitude(MyApplication.getInstance().getPoiBean().getLatitude());
            poiBean.setLongitude(MyApplication.getInstance().getPoiBean().getLongitude());
            args.putParcelable("poi", poiBean);
            Intent intent = new Intent(PoiSearchDetailsActivity193.this, PanoramaActivity193.class);
            intent.putExtras(args);
            startActivity(intent);
        } else {
            ToastUtils.showToast(PoiSearchDetailsActivity193.this, "暂无街景");
        }
        return false;
    }

    /**
     * Needs a city and a usable latitude in the shared bean, and an endPoi whenever the POI card
     * is showing. Route history is saved right after the calculation is requested, before any
     * result arrives.
     */
    private void lineSearch() {
        if (TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity()) || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE || MyApplication.getInstance().getPoiBean().getLatitude() == 0) {
            ToastUtils.showToast(this, "未获取到城市数据！");
            return;
        }
        if (viewBinding.llPoiInfo.getVisibility() == View.VISIBLE) {
            if (endPoi == null) {
                ToastUtils.showToast(this, "未获取到poi数据！");
                return;
            }
        }
        showLoadDialogdh192(true);
        calculateLine();
        //添加到浏览记录
        RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
        routeHistoryBean.setNameStart(poiBeanStart.getName());
        routeHistoryBean.setLatStart(poiBeanStart.getLatitude());
        routeHistoryBean.setLngStart(poiBeanStart.getLongitude());
        routeHistoryBean.setNameEnd(endPoi.getName());
        routeHistoryBean.setLatEnd(endPoi.getLatitude());
        routeHistoryBean.setLngEnd(endPoi.getLongitude());
        routeHistoryBean.setAddressStart(poiBeanStart.getAddress());
        routeHistoryBean.setAddressEnd(endPoi.getAddress());
        routeHistoryBean.setTime(System.currentTimeMillis());
        try {
            RouteHistoryUtils.saveRouteHistory(routeHistoryBean);
            RouteHistoryUtils.saveRecentPoi(endPoi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 算路 路径规划
     * 起点 和终点
     */
    public List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();
    public final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    public final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

    /**
     * If strategyConvert throws, for example while mAMapNavi is null, strategy stays 0 and the
     * null check then hides the loading dialog and asks for a retry. The start and end lists are
     * cleared each time, so each holds exactly one point; results arrive in the onCalculateRoute
     * callbacks.
     */
    public void calculateLine() {
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            //进行路径规划，各个坐标点的经纬度
            if (mAMapNavi != null) {
                //起点
                NaviLatLng mNavistart = new NaviLatLng(poiBeanStart.getLatitude(),
                        poiBeanStart.getLongitude());
                //终点
                NaviLatLng mNaviend = new NaviLatLng(endPoi.getLatitude(),
                        endPoi.getLongitude());
                sList.clear();
                eList.clear();
                sList.add(mNavistart);
                eList.add(mNaviend);
                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
            } else {
                hideLoadDialogdh192();
                Toast.makeText(PoiSearchDetailsActivity193.this, "请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PoiSearchDetailsActivity193.this, "规划路线失败 " + "calculateLine() ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread for each DismissDialogEventBus event and applies the saved layer
     * settings again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus eventBus) {
        try {
            setLayerSet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
