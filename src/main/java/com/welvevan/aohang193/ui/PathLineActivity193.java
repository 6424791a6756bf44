/*
 * Lets the user plan a trip between a start and an end place, as a walking, driving or bus route
 * on a map. init reads the start, end and tab index from the intent, wires the controls and asks
 * for location permission; only after the grant does mapInit create the map and route search.
 * Typing in either field starts a place search, and picking a result sets startPoi or endPoi
 * according to mFlag. lineSearch then dispatches on lineWay to a walk search, a drive calculation
 * through the shared AMapNavi instance, or a bus search, and each async callback fills the bottom
 * sheet and the map. The mFlagAddress1/2 flags let code write into the fields without the text
 * watchers starting a new search.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.PermissionChecker;
import base.kit.app.common.util.DpConverter;
import app.vip.pay.VipPayDialog;
import app.route.adapter.BusRouteAdapter;
import app.route.adapter.PoiAdapter;
import app.route.adapter.RouteHistoryAdapter;
import common.lib.app.util.overlay.BusPathUtils;
import common.lib.app.util.overlay.WalkRouteOverlay;
import base.lib.app.util.AppConstants;
import base.lib.app.util.MapUrlBuilder;
import base.lib.app.util.PermissionUtil;
import common.lib.app.util.RouteHistoryUtils;
import common.lib.app.util.ToastUtils;
import app.common.core.util.AppSwitches;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.R;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityPathLineBinding;
import com.welvevan.aohang193.dialog.PublicDialog;
import com.welvevan.aohang193.entity.HomeSetEvent;
import com.welvevan.aohang193.entity.IDialogCallBack;
import com.welvevan.aohang193.entity.ListCacheConfig;
import com.welvevan.aohang193.entity.MapNaviDestroyEvent;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.entity.RouteHistoryBean;
import com.welvevan.aohang193.entity.SearchBaiduPoiModel;
import com.welvevan.aohang193.entity.SettingConfig;
import com.welvevan.aohang193.entity.TypePoi;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.util.GsonUtil;
import com.welvevan.aohang193.net.util.HttpUtil;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;
import com.welvevan.aohang193.ui.adapter.RouteDetailsAdapter;
import com.welvevan.aohang193.ui.adapter.WalkDetailsAdapter;
import com.welvevan.aohang193.view.LoadMoreListView;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The activity itself receives list, route-search, place-search, navigation and location
 * callbacks, so every result lands on this instance. It must unhook itself from the AMapNavi
 * singleton before that singleton is destroyed, which each teardown path below does in the same
 * order: stop, remove listener, destroy.
 */
public class PathLineActivity193 extends BaseActivity<ActivityPathLineBinding> implements LoadMoreListView.OnLoadMoreListener, RouteHistoryAdapter.RouteHistoryListener, RouteSearch.OnRouteSearchListener, PoiAdapter.PoiSelectListener, PoiSearch.OnPoiSearchListener, AMapNaviListener
        , LocationSource
        , AMapLocationListener {

    /**
     * Shares rvRouteDetails with walkDetailsAdapter; whichever one was last passed to setAdapter
     * is the one on screen, so both setters reattach their adapter each time.
     */
    private RouteDetailsAdapter mRouteDetailsAdapter;

    /**
     * Created lazily in activate and stopped and released in deactivate, which onPause calls, so a
     * new client is built each time the map reactivates location.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Set to true just before code writes into etStart; the start watcher then skips its search
     * for that one change and resets the flag to false, so each programmatic setText needs its own
     * fresh flag.
     */
    private boolean mFlagAddress1;
    /**
     * Same one-shot suppression as mFlagAddress1, for etEnd and its watcher.
     */
    private boolean mFlagAddress2;
    private RouteHistoryAdapter mHistoryAdapter;
    private RouteSearch mRouteSearch;
    /**
     * Which field the current place search serves, 1 for start and 2 for end; search() sets it
     * only after the keyword check passes, and setPoiSearch reads it to decide which endpoint a
     * picked result replaces.
     */
    private int mFlag;
    /**
     * Bottom sheet around the route details; lineSearch collapses it and the expand icon toggles
     * it, so it must be obtained before lineSearch can run.
     */
    private BottomSheetBehavior mBehavior;
    private PoiAdapter mResultAdapter;
    public PoiResult poiResult; // poi返回的结果
    public PoiSearch poiSearch;// poi搜索
    private List<PoiItem> poiItems;// poi数据

    /**
     * Kept so onPoiSearched can compare result.getQuery() against it and ignore results from an
     * earlier query that returns late.
     */
    private PoiSearch.Query query;// Poi查询条件类

    private BusRouteResult mBusRouteResult;
    private BusRouteAdapter mAmapBusRouteAdapter;

    private WalkRouteResult mWalkRouteResult;
    private WalkDetailsAdapter walkDetailsAdapter;
    private MyLocationStyle myLocationStyle;
    /**
     * False until the first accepted location fix fills the shared PoiBean; afterwards the full
     * update in onLocationChanged runs again only when that bean has no city.
     */
    private boolean firstFlag;
    /**
     * The map's listener handed over in activate; deactivate sets it to null, and
     * onLocationChanged ignores every fix while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;


    /**
     * Travel mode that lineSearch dispatches on: 1 walks (tab2), 3 drives (tab0), 4 takes the bus
     * (tab1); driving is the default.
     */
    private int lineWay = 3;
    private PoiBean startPoi, endPoi;
    /**
     * Index of the chosen option row: for driving it indexes routeIds, for walking it indexes the
     * walk result's paths.
     */
    private int mTagPositionLineSelected = 0;//0,1,2
    /**
     * Tab index from the intent, -1 when absent; 1 selects the bus tab and 2 the walk tab in init,
     * and any value of 0 or more also stops mapInit from drawing the start and end markers.
     */
    private int index = -1;
    /**
     * Latest page of converted place results; still null when initSearch builds the adapter, and
     * replaced on each successful result in onPoiSearched.
     */
    private List<PoiBean> list;
    /**
     * One-based page number sent with the place query; a fresh search resets it to 1 and
     * onLoadMore increments it before asking for the next page.
     */
    private int pageIndex = 0;
    /**
     * Driving route overlays keyed by AMapNavi route id.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    private AMap aMap;
    /**
     * Last field whose text changed (1 start, 2 end); onPoiSearched drops results when that field
     * has since been emptied.
     */
    private int mFlagFocus;
    private boolean mFlagIsAddListener;
    private AMapNavi mAMapNavi;
    /**
     * Route id to path map taken from AMapNavi after a successful drive calculation; routeIds
     * supplies the keys used to look paths up.
     */
    private HashMap<Integer, AMapNaviPath> paths;
    /**
     * Set once a drive calculation returns at least one id; changeRoute refuses to record a choice
     * until then.
     */
    private boolean calculateSuccess = false;
    /**
     * Set by changeRoute once a drive route id is stored; the start button for driving navigates
     * only when this is true and otherwise replans.
     */
    private boolean chooseRouteSuccess = false;
    private int[] routeIds;
    /**
     * True between onResume and onPause; route callbacks skip their UI work while the screen is
     * paused.
     */
    private boolean mFlagOnResume;
    private AMapLocationClientOption mLocationOption;
    private boolean isSwitchNoSearch = false;
    public List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();
    /**
     * Final lists reused for every drive calculation: calculateLine clears them and adds exactly
     * one start and one end point each time.
     */
    public final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    public final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        // Layout inflated for this screen.
        return com.vaijf.ditu.daohang.R.layout.activity_path_line;
    }

    @Override
    public boolean isUserEventdh192() {
        return true;
    }

    @Override
    public boolean isUserADControldh192() {
        return false;
    }

    /**
     * Order matters here: intent extras first, then click handlers, history and shortcuts, then
     * the bottom sheet that lineSearch needs, then the permission request that builds the map, and
     * the text watchers last.
     */
    @Override
    public void init() {
        // Missing extras leave startPoi and endPoi null and index at -1.
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            index = getIntent().getIntExtra("index", -1);

        }
        menu();
        initHistoryData();
        initHomeAndCompany();
        mBehavior = BottomSheetBehavior.from(viewBinding.layoutNavigation);
        // The grant callback runs mapInit, which creates aMap and mRouteSearch; if it has not run
        // yet when lineSearch is called below, lineSearch finds them null and shows its retry
        // toast.
        permission();
        mFlagIsAddListener = true;
        try {
            // The navigation singleton is needed for driving: calculateLine asks it for routes and
            // the results come back through this listener.
            mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            mAMapNavi.addAMapNaviListener(this);//添加监听
        } catch (com.amap.api.maps.AMapException e) {
            e.printStackTrace();
        }
        // The text watchers are only added later by initSearch, so writing the end name here does
        // not start a place search.
        if (endPoi != null) {
            goneHistoryLayout(View.GONE);
            viewBinding.etEnd.setText(endPoi.getName());
            // With both points, index 1 and 2 plan on their own tab below.
            if (startPoi == null || (index != 1 && index != 2)) {
                lineSearch();
            }
        } else {
            goneHistoryLayout(View.VISIBLE);
            viewBinding.layoutHistory.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.includeRouteDetails.rvRouteDetails.setLayoutManager(layoutManager);
        // Example: index 1 with both points skips the lineSearch above and calls tab1, which sets
        // lineWay to 4 and plans a bus route once; index 1 without a start only sets lineWay to 4
        // so the next plan uses the bus.
        if (index != -1) {
            switch (index) {
                case 1:
                    if (startPoi != null && endPoi != null) {
                        tab1();
                    } else {
                        lineWay = 4;
                    }
                    break;
                case 2:
                    if (startPoi != null && endPoi != null) {
                        tab2();
                    } else {
                        lineWay = 1;
                    }
                    break;
            }
        }

        // Runs after every programmatic setText in init so none of them trigger the watchers.
        initSearch();
        viewBinding.tvApprovalNumber.setText("国际基础地理信息中心 审图号：GS(2025) 1058号");
    }

    /**
     * Back first closes a fragment pushed by the collect shortcut; only when the back stack is
     * empty does it tear down the navigation singleton and leave.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().popBackStackImmediate()) return;
        if (mAMapNavi != null) {
            //点击返回键停止导航
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);//移除监听
            AMapNavi.destroy();//销毁对象

        }
        super.onBackPressed();
    }

    /**
     * 搜索历史
     */
    private void initHistoryData() {
        try {
            List<RouteHistoryBean> beans = RouteHistoryUtils.getHistory();
            if (beans != null && beans.size() > 0) {
                if (null == mHistoryAdapter) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, beans);
                    mHistoryAdapter.setOnRouteHistoryListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(beans, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.lvHistory.setVisibility(View.VISIBLE);
                viewBinding.tvClearHistory.setVisibility(View.VISIBLE);
                viewBinding.tvHistoryEmpty.setVisibility(View.GONE);

            } else {
                if (null == mHistoryAdapter) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, null);
                    mHistoryAdapter.setOnRouteHistoryListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.lvHistory.setVisibility(View.GONE);
                viewBinding.tvClearHistory.setVisibility(View.GONE);
                viewBinding.tvHistoryEmpty.setVisibility(View.VISIBLE);
            }
            // Row taps are left to the adapter's own listener registered above rather than the
            // ListView.
            viewBinding.lvHistory.setOnItemClickListener(null);
            viewBinding.lvHistory.setVisibility(beans != null && beans.size() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.tvClearHistory.setVisibility(beans != null && beans.size() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.tvHistoryEmpty.setVisibility(beans != null && beans.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索界面
     */
    private void initSearch() {

        mResultAdapter = new PoiAdapter(this, list);
        try {
            mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.etStart.getText() : viewBinding.etEnd.getText()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.lvSearchResult.setAdapter(mResultAdapter);
        viewBinding.lvSearchResult.setOnLoadMoreListener(this);
        // Allows the list to call onLoadMore when scrolled to its end; onPoiSearched turns this
        // off once a page comes back short.
        viewBinding.lvSearchResult.setCanLoad(true);

        // Any change to the start text decides between two views: emptied by the user, the search
        // and route panels close and history returns; typed text starts a fresh search in the
        // current city. When code set the text with mFlagAddress1 raised, both actions are
        // skipped. Example: goHomeSearch raises the flag, writes the location label, this watcher
        // skips the search and lowers the flag again.
        viewBinding.etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mFlagFocus = 1;
                viewBinding.ivClearStart.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    if (!mFlagAddress1) {
                        goneLayNavigation(View.GONE);
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                    }
                    mFlagAddress1 = false;
                } else {
                    if (!mFlagAddress1) {
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        search(false, MyApplication.getInstance().getPoiBean().getCity(), 1);
                    }
                    mFlagAddress1 = false;
                }
            }
        });
        // Mirror of the start watcher for the end field, using mFlagAddress2 and search flag 2.
        viewBinding.etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                mFlagFocus = 2;
                viewBinding.ivClearEnd.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    if (!mFlagAddress2) {
                        goneLayNavigation(View.GONE);
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                    }
                    mFlagAddress2 = false;
                } else {
                    if (!mFlagAddress2) {
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        search(false, MyApplication.getInstance().getPoiBean().getCity(), 2);
                    }
                    mFlagAddress2 = false;
                }
            }
        });

        // Both fields search on the keyboard's done action or an Enter key press.
        viewBinding.etStart.setOnEditorActionListener((v, actionId, event) -> handleStartEditorAction(v, actionId, event));
        viewBinding.etEnd.setOnEditorActionListener((v, actionId, event) -> handleEndEditorAction(v, actionId, event));

        // isShowKeyboard() hides and re-shows the keyboard if it was open. The clear icon and
        // forced keyboard below only run when the keyboard was closed.
        viewBinding.etEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when no keyboard was open does the tap reveal the clear icon for non-empty
                // text, focus the field and ask for the keyboard.
                if (!isShowKeyboard(PathLineActivity193.this, viewBinding.etEnd)) {
                    if (viewBinding.ivClearEnd.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(viewBinding.etEnd.getText().toString())) {
                        viewBinding.ivClearEnd.setVisibility(View.VISIBLE);
                    }
                    viewBinding.etEnd.requestFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
        });
        viewBinding.etStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowKeyboard(PathLineActivity193.this, viewBinding.etStart)) {
                    if (viewBinding.ivClearStart.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(viewBinding.etStart.getText().toString())) {
                        viewBinding.ivClearStart.setVisibility(View.VISIBLE);
                    }
                    viewBinding.etStart.requestFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
        });
        // Clearing the text fires the start watcher, which with mFlagAddress1 down returns the
        // screen to the history view.
        viewBinding.ivClearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.etStart.setText("");
                viewBinding.etStart.setHint("请输入起点位置");
            }
        });
        viewBinding.ivClearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.etEnd.setText("");
                viewBinding.etEnd.setHint("现在去哪");
            }
        });
    }


    /**
     * 路线搜索
     */
    private void search(boolean flagAddMore, String city, int flag) {

        if (!flagAddMore) {
            pageIndex = 1;
        }
        if (TextUtils.isEmpty(flag == 1 ? viewBinding.etStart.getText().toString() : viewBinding.etEnd.getText().toString())) {
            ToastUtils.showToast(this, "请输入关键字");
            return;
        }
        mFlag = flag;
        try {
            if (TextUtils.isEmpty(city) || !city.equals("台湾")) {
                query = new PoiSearch.Query((flag == 1 ? viewBinding.etStart.getText().toString() : viewBinding.etEnd.getText().toString()), "", city);
                // Twenty per page matches the check in onPoiSearched, where a page shorter than 20
                // turns load-more off.
                query.setPageSize(20);// 设置每页最多返回多少条poi
                query.setPageNum(pageIndex);// 设置查询页码
                poiSearch = new PoiSearch(PathLineActivity193.this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();

            } else {
                final String url = MapUrlBuilder.buildSearchUrl((flag == 1 ? viewBinding.etStart.getText().toString() : viewBinding.etEnd.getText().toString()).toString(), city);
                // The HTTP fetch and JSON parse run off the main thread; any change to views is
                // posted back with runOnUiThread after checking the activity is not destroyed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            String json = HttpUtil.getJson(url);
                            SearchBaiduPoiModel baiduPoiModel = GsonUtil.fromJson(json, SearchBaiduPoiModel.class);


                            if (baiduPoiModel != null && baiduPoiModel.getStatus() == 0) {
                                final List<SearchBaiduPoiModel.ResultBean> results = baiduPoiModel.getResult();
                                if (results != null) {
                                    final List<PoiBean> searchBeanList = new ArrayList<>();
                                    CoordinateConverter converter = new CoordinateConverter(PathLineActivity193.this);
                                    // Each result's coordinates are converted from the BAIDU
                                    // coordinate type into the map's own type; entries without a
                                    // location are skipped, so the list can be shorter than the
                                    // results.
                                    for (int i = 0; i < results.size(); i++) {

                                        SearchBaiduPoiModel.ResultBean resultsBean = results.get(i);
                                        PoiBean bean = new PoiBean();
                                        if (resultsBean != null) {
                                            bean.setName(resultsBean.getName());
                                            bean.setAddress(resultsBean.getAddress());
                                            if (resultsBean.getLocation() != null) {
                                                converter.from(CoordinateConverter.CoordType.BAIDU);
                                                converter.coord(new LatLng(resultsBean.getLocation().getLat(), resultsBean.getLocation().getLng()));
                                                LatLng desLatLng = converter.convert();
                                                bean.setLatitude(desLatLng.latitude);
                                                bean.setLongitude(desLatLng.longitude);
                                                bean.setCity(resultsBean.getCity());
                                                searchBeanList.add(bean);
                                            }
                                        }
                                    }
                                    if (!isDestroyed() && mResultAdapter != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This path fetches a single page, so load-more is
                                                // turned off before the list is replaced.
                                                viewBinding.lvSearchResult.setCanLoad(false);
                                                try {
                                                    mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.etStart.getText() : viewBinding.etEnd.getText()).toString());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                mResultAdapter.replaceItems(searchBeanList);
                                                mResultAdapter.notifyDataSetChanged();
                                                viewBinding.layoutSearchResult.setVisibility(View.VISIBLE);
                                                goneHistoryLayout(View.GONE);
                                            }
                                        });
                                    }
                                } else {
                                    if (!isDestroyed()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (!isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }

        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private boolean handleEndEditorAction(TextView v, int actionId, KeyEvent event) {
        // For an IME action the KeyEvent is null, so the Enter check guards against it; returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //关闭软键盘并搜索
            PermissionChecker.hideKeyboard(viewBinding.etStart, PathLineActivity193.this);
            search(false, MyApplication.getInstance().getPoiBean().getCity(), 2);
            return true;
        }
        return false;
    }

    private boolean handleStartEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //关闭软键盘并搜索
            PermissionChecker.hideKeyboard(viewBinding.etStart, PathLineActivity193.this);

            search(false, MyApplication.getInstance().getPoiBean().getCity(), 1);
            return true;
        }
        return false;
    }

    /**
     * 初始化家、公司数据
     */
    private void initHomeAndCompany() {
        if (ListCacheConfig.getHomePoi() == null) {
            viewBinding.ivEditHome.setVisibility(View.GONE);
            viewBinding.tvHome.setText("设置家");
        } else {
            viewBinding.ivEditHome.setVisibility(View.VISIBLE);
            viewBinding.tvHome.setText("回家");
        }
        if (ListCacheConfig.getCompanyPoi() == null) {
            viewBinding.tvCompany.setText("设置公司");
            viewBinding.ivEditCompany.setVisibility(View.GONE);
        } else {
            viewBinding.tvCompany.setText("去公司");
            viewBinding.ivEditCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plans from the current location to the cached home (type 1) or company (any other type);
     * callers only reach it when that place is cached, since endPoi.getName() is read right away.
     * Both flags go up before each setText so the watchers do not start place searches.
     */
    private void goHomeSearch(int type) {
        startPoi = MyApplication.getInstance().getPoiBean();
        mFlagAddress1 = true;
        viewBinding.etStart.setText("我的位置");
        if(type==1){
            endPoi = ListCacheConfig.getHomePoi();
        }else {
            endPoi = ListCacheConfig.getCompanyPoi();
        }
        mFlagAddress2 = true;
        viewBinding.etEnd.setText(endPoi.getName());
        goneHistoryLayout(View.GONE);
        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        lineSearch();
    }

    /**
     * Packs the start, end and tab index that init reads back; index 1 opens on the bus tab and 2
     * on the walk tab.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index) {
        Intent intent = new Intent(context, PathLineActivity193.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Same as the launcher above with an extra isDelay value added to the intent.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index, int isDelay) {
        Intent intent = new Intent(context, PathLineActivity193.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        intent.putExtra("isDelay", isDelay);
        context.startActivity(intent);
    }

    /**
     * The MapView must get the activity's lifecycle calls; each lifecycle override below forwards
     * the matching one to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
    }

    /**
     * Besides pausing the map, this stops location updates through deactivate and lowers
     * mFlagOnResume so route callbacks arriving while paused skip their UI work.
     */
    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The try block covers teardown of the navigation singleton, which other paths such as back or
     * starting navigation may already have destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        //结束导航
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);//移除监听
                AMapNavi.destroy();//销毁对象
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定地图
     */
    private void mapInit() {
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        try {
            mRouteSearch = new RouteSearch(PathLineActivity193.this);
            mRouteSearch.setRouteSearchListener(PathLineActivity193.this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Markers are drawn here only when no tab index came in; otherwise the route callbacks and
        // redraw methods add them.
        if (index < 0) {
            setfromandtoMarker();
        }

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        aMap.showIndoorMap(true);
        //自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();

        // Location dot refresh interval in milliseconds, 20000 being 20 seconds.
        myLocationStyle.interval(20000);

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //自定义 “我的位置” 精度范围的填充颜色。
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));

        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));
        aMap.setMyLocationStyle(myLocationStyle);

        // Gesture and traffic layers follow the user's saved settings.
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());//缩放手势
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());//俯视手势
        aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());//旋转手势
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());//设置绘制交通路况
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置是否显示默认的缩放按钮。
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);

        // Logo margins are given in dp and converted to pixels.
        aMap.getUiSettings().setLogoLeftMargin(DpConverter.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DpConverter.dp2px(-20));
    }

    /**
     * 点击事件
     */
    private void menu() {
        viewBinding.ivEditHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search3Activity193.startAc(PathLineActivity193.this, "", 1);
            }
        });
        viewBinding.ivEditCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search3Activity193.startAc(PathLineActivity193.this, "", 2);
            }
        });
        viewBinding.includeRouteDetails.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Start-navigation handler. It needs the base permission check and both endpoints. Driving
        // needs a chosen route, otherwise it replans and asks the user to pick again. A usable
        // BEIDOU feature, or isPayDisabled and isNeedPay both false, navigates directly. Otherwise
        // a first free navigation or a used count below CacheUtils.getNumbers() navigates; else a
        // missing user id opens login and a logged-in user gets the pay dialog.
        viewBinding.includeRouteDetails.btnStartNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPermissdh192()) {
                    return;
                }
                if (startPoi != null && endPoi != null) {

                    if (lineWay == 3) {
                        if (chooseRouteSuccess) {
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                toNa();
                            } else {
                                if (!AppSwitches.isPayDisabled() && !CacheUtils.isNeedPay()) {
                                    toNa();
                                } else {
                                    // Example: with getNumbers() at 3 and the stored count at 2, 2
                                    // < 3 allows navigation and toNa raises the count to 3, so the
                                    // next tap falls through to login or payment unless the
                                    // first-navigation flag is still set and free first navigation
                                    // is enabled.
                                    int i = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                    boolean b = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                    if ((AppSwitches.isFirstNavFree() && b) || (CacheUtils.getNumbers() > 0 && i < CacheUtils.getNumbers())) {
                                        toNa();
                                    } else {
                                        if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {//判断是否登陆
                                            startActivity(new Intent(PathLineActivity193.this, LoginDH193Activity.class));
                                        } else {
                                            new VipPayDialog(PathLineActivity193.this).show();
                                        }
                                    }
                                }
                            }
                        } else {
                            try {
                                lineSearch();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showToast(PathLineActivity193.this, "请重新选择导航路线！");
                        }

                    } else if (lineWay == 1) {
                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            if (mAMapNavi != null) {
                                //停止导航
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PathLineActivity193.this);//移除监听
                                AMapNavi.destroy();//销毁对象

                            }
                            WalkRouteCalculateActivity.startWalkRoute(PathLineActivity193.this, startPoi, endPoi);
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);

                        } else {
                            if (!AppSwitches.isPayDisabled() && !CacheUtils.isNeedPay()) {
                                if (mAMapNavi != null) {
                                    //停止导航
                                    mAMapNavi.stopNavi();
                                    mAMapNavi.removeAMapNaviListener(PathLineActivity193.this);//移除监听
                                    AMapNavi.destroy();//销毁对象

                                }
                                WalkRouteCalculateActivity.startWalkRoute(PathLineActivity193.this, startPoi, endPoi);
                            } else {
                                int i = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                boolean b = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                if ((AppSwitches.isFirstNavFree() && b) || (CacheUtils.getNumbers() > 0 && i < CacheUtils.getNumbers())) {
                                    if (mAMapNavi != null) {
                                        //停止导航
                                        mAMapNavi.stopNavi();
                                        mAMapNavi.removeAMapNaviListener(PathLineActivity193.this);//移除监听
                                        AMapNavi.destroy();//销毁对象

                                    }
                                    WalkRouteCalculateActivity.startWalkRoute(PathLineActivity193.this, startPoi, endPoi);
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                    SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", i + 1);
                                } else {
                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {//判断是否登陆
                                        startActivity(new Intent(PathLineActivity193.this, LoginDH193Activity.class));
                                        return;
                                    }
                                    new VipPayDialog(PathLineActivity193.this).show();
                                }
                            }
                        }
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                    }

                } else {
                    ToastUtils.showToast(PathLineActivity193.this, "未输入目的的");
                }
            }

        });
        // Each tab handler recolors the tabs, sets lineWay and replans at once.
        viewBinding.layoutTabDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab0();
            }
        });

        viewBinding.layoutTabBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1();
            }
        });
        viewBinding.layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment goes on the back stack, which onBackPressed pops before doing its
                // own teardown.
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectFragment193()).addToBackStack(null).commit();
            }
        });
        viewBinding.layoutTabWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab2();
            }
        });
        viewBinding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLinePosition();
            }
        });
        // The three option rows store the chosen index and redraw: drive mode redraws the chosen
        // route, walk mode the chosen walk path; in bus mode only the highlight changes.
        viewBinding.includeRouteDetails.layoutRoute1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagPositionLineSelected = 0;
                setSelectedLineTextColor(0);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });
        viewBinding.includeRouteDetails.layoutRoute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagPositionLineSelected = 1;
                setSelectedLineTextColor(1);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });
        viewBinding.includeRouteDetails.layoutRoute3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagPositionLineSelected = 2;
                setSelectedLineTextColor(2);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });
        viewBinding.tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is cleared only when the user confirms in the dialog, after which
                // the list is reloaded to show the empty state.
                PublicDialog instance = PublicDialog.createPublicDialog(2);
                instance.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String s) {
                        try {
                            RouteHistoryUtils.clearHistory(null);
                            initHistoryData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                instance.show(getSupportFragmentManager(), "CollectDialog");
            }
        });
        viewBinding.layoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cached home the search screen is opened with type 1 to set one;
                // otherwise a route home is planned.
                if(ListCacheConfig.getHomePoi() == null){
                    Search3Activity193.startAc(PathLineActivity193.this, "", 1);
                }else {
                    goHomeSearch(1);
                }
            }
        });
        viewBinding.layoutCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ListCacheConfig.getCompanyPoi() == null){
                    Search3Activity193.startAc(PathLineActivity193.this, "", 2);
                }else {
                    goHomeSearch(2);
                }
            }
        });
    }

    /**
     * Swaps the two endpoints. While search results are showing, a field holding a typed keyword
     * that differs from the swapped place's name carries the keyword across, the cursor is put at
     * its end and no route is planned. Example: typing a keyword into the end field with results
     * shown and an old end place of another name moves the keyword into the start field, sets
     * mFlag to 1 and returns. Otherwise both fields show the place names, or a placeholder for a
     * null place, and the route is replanned.
     */
    private void switchLinePosition() {
        PoiBean start = startPoi, end = endPoi;
        startPoi = end;
        endPoi = start;
        String startStr = "", endStr = "";
        if (viewBinding.etStart.getText() != null) {
            startStr = viewBinding.etStart.getText().toString();
        }
        if (viewBinding.etEnd.getText() != null) {
            endStr = viewBinding.etEnd.getText().toString();
        }
        boolean keywordMoved = false;
        // getName() is only read after the null check on startPoi, so a missing place takes the
        // else branch.
        if (viewBinding.layoutSearchResult.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(endStr) && startPoi != null && !startPoi.getName().equals(endStr)) {
            mFlag = 1;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(endStr);
            keywordMoved = true;
        } else {
            mFlagAddress1 = true;
            viewBinding.etStart.setText(startPoi == null ? "你要去哪" : startPoi.getName());
        }
        if (viewBinding.layoutSearchResult.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(startStr) && endPoi != null && !endPoi.getName().equals(startStr)) {
            mFlag = 2;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(startStr);
            keywordMoved = true;
        } else {
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(endPoi != null ? endPoi.getName() : "你要去哪");
        }
        if (keywordMoved) {
            if (mFlag == 1) {
                viewBinding.etStart.requestFocus();
                viewBinding.etStart.setSelection(endStr.length());
            } else if (mFlag == 2) {
                viewBinding.etEnd.requestFocus();
                viewBinding.etEnd.setSelection(startStr.length());
            }
            return;
        } else {
            if (startPoi != null && endPoi != null) {
                lineSearch();
            } else {
                ToastUtils.showToast(this, "未输入目的的");
            }
        }
    }

    /**
     * Shows or hides the history header and list together.
     */
    private void goneHistoryLayout(int visibility) {
        viewBinding.layoutHistoryHeader.setVisibility(visibility);
        viewBinding.layoutHistory.setVisibility(visibility);
    }

    /**
     * 规划线路
     */
    private void lineSearch() {
        if (startPoi == null || endPoi == null) {
            ToastUtils.showToast(PathLineActivity193.this, "未输入目的的");
            return;
        }
        try {
            if (viewBinding.etEnd.getText() != null) {
                // The flag is raised before setText so the end watcher does not start a place
                // search for the name.
                if (!endPoi.getName().equals(viewBinding.etEnd.getText().toString()) && !"当前位置".equals(viewBinding.etEnd.getText().toString())) {
                    mFlagAddress2 = true;
                    viewBinding.etEnd.setText(endPoi.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoadDialogdh192(true);
        goneLayNavigation(View.GONE);
        goneHistoryLayout(View.GONE);
        viewBinding.layoutNoData.setVisibility(View.GONE);
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude()), new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude()));

        if (aMap == null || mRouteSearch == null) {
            // Every mode draws on the map, and walk and bus search through the route search. Both
            // come from mapInit(), after the permission grant.
            hideLoadDialogdh192();
            Toast.makeText(PathLineActivity193.this, "请重试", Toast.LENGTH_SHORT).show();
        } else if (lineWay == 1) {

            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);

            mRouteSearch.calculateWalkRouteAsyn(query);
        } else if (lineWay == 3) {
            calculateLine();
        } else if (lineWay == 4) {

            // City for the bus query: the start's city, else the end's, else the current
            // location's; places rebuilt from history carry no city, so they fall through to the
            // current location.
            PoiBean citybean = TextUtils.isEmpty(startPoi.getCity()) ? TextUtils.isEmpty(endPoi.getCity()) ? MyApplication.getInstance().getPoiBean() : endPoi : startPoi;
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0, citybean.getCity(), 1);

            mRouteSearch.calculateBusRouteAsyn(query);
        }

        // The entry keeps names, coordinates and addresses but no city, which is why history
        // replays use the city fallback above.
        RouteHistoryBean historyBean = new RouteHistoryBean();
        historyBean.setNameStart(startPoi.getName());
        historyBean.setLatStart(startPoi.getLatitude());
        historyBean.setLngStart(startPoi.getLongitude());
        historyBean.setNameEnd(endPoi.getName());
        historyBean.setLatEnd(endPoi.getLatitude());
        historyBean.setLngEnd(endPoi.getLongitude());
        historyBean.setAddressStart(startPoi.getAddress());
        historyBean.setAddressEnd(endPoi.getAddress());
        historyBean.setTime(System.currentTimeMillis());
        try {
            RouteHistoryUtils.saveRouteHistory(historyBean);
            RouteHistoryUtils.saveRecentPoi(endPoi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 公交
     */
    private void tab1() {
        viewBinding.ivTabDrive.setImageResource(com.vaijf.ditu.daohang.R.mipmap.zijia_n);

        viewBinding.ivTabBus.setImageResource(com.vaijf.ditu.daohang.R.mipmap.gongjiao_s);

        viewBinding.ivTabWalk.setImageResource(com.vaijf.ditu.daohang.R.mipmap.buxing_n);


        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#80c06ca0"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#c06ca0"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#80c06ca0"));

        lineWay = 4;
        lineSearch();
    }

    /**
     * 自驾
     */
    private void tab0() {
        viewBinding.ivTabDrive.setImageResource(com.vaijf.ditu.daohang.R.mipmap.zijia_s);
        viewBinding.ivTabBus.setImageResource(com.vaijf.ditu.daohang.R.mipmap.gongjiao_n);
        viewBinding.ivTabWalk.setImageResource(com.vaijf.ditu.daohang.R.mipmap.buxing_n);


        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#c06ca0"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#80c06ca0"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#80c06ca0"));

        lineWay = 3;
        lineSearch();
    }

    /**
     * 步行
     */
    private void tab2() {
        viewBinding.ivTabDrive.setImageResource(com.vaijf.ditu.daohang.R.mipmap.zijia_n);
        viewBinding.ivTabBus.setImageResource(com.vaijf.ditu.daohang.R.mipmap.gongjiao_n);
        viewBinding.ivTabWalk.setImageResource(com.vaijf.ditu.daohang.R.mipmap.buxing_s);


        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#80c06ca0"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#80c06ca0"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#c06ca0"));

        lineWay = 1;
        lineSearch();
    }

    public void setPoiStart(PoiBean poi) {
    }

    /**
     * 历史记录selected
     *
     * @param startPoi
     * @param endPoi
     */
    public void setHistoryOnClickItemData(PoiBean startPoi, PoiBean endPoi) {
        if (startPoi == null || "当前位置".equals(startPoi.getName())) {
            this.startPoi = MyApplication.getInstance().getPoiBean();
            mFlagAddress1 = true;
            viewBinding.etStart.setText("当前位置");
            viewBinding.etStart.setHint("当前位置");
        } else {
            this.startPoi = startPoi;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(startPoi.getName());
            viewBinding.etStart.setHint("");
        }
        if (endPoi == null || "当前位置".equals(endPoi.getName())) {
            this.endPoi = MyApplication.getInstance().getPoiBean();
            mFlagAddress2 = true;
            viewBinding.etEnd.setText("当前位置");
            viewBinding.etEnd.setHint("当前位置");

        } else {
            this.endPoi = endPoi;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(endPoi.getName());
            viewBinding.etEnd.setHint("");
        }
        if(this.startPoi != null && this.endPoi != null){
            mFlagAddress1 = true;
            mFlagAddress2 = true;
            viewBinding.etStart.setText(this.startPoi.getName());
            viewBinding.etEnd.setText(this.endPoi.getName());
        }
    }

    /**
     * Place-list selection callback, used for both fields; mFlag decides which endpoint the pick
     * replaces.
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        setPoiSearch(poi);
    }

    /**
     * 选择POI结果
     *
     * @param poi
     */
    private void setPoiSearch(PoiBean poi) {


        if (mFlag == 1) {
            try {
                if (endPoi != null && poi != null && poi.getName().equals(endPoi.getName()) && poi.getLongitude() == endPoi.getLongitude() && poi.getLatitude() == endPoi.getLatitude()) {

                    ToastUtils.showToast(this, "不能使用相同目的地");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.startPoi = poi;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(poi.getName());

        } else {
            try {
                if (startPoi != null && poi != null && poi.getName().equals(startPoi.getName()) && poi.getLongitude() == startPoi.getLongitude() && poi.getLatitude() == startPoi.getLatitude()) {

                    ToastUtils.showToast(this, "不能使用相同目的地");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.endPoi = poi;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(poi.getName());

        }
        if (startPoi == null || endPoi == null) {
            ToastUtils.showToast(this, "未输入目的的");
            return;
        }
        viewBinding.layoutNoData.setVisibility(View.GONE);
        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        goneHistoryLayout(View.GONE);
        // Focus goes to the sink and then to the anchor view, taking it away from the text fields.
        viewBinding.focusSink.requestFocus();
        viewBinding.focusAnchor.requestFocus();
        lineSearch();
    }

    /**
     * 导航
     */
    public void toNa() {
        if (mAMapNavi != null) {
            //停止导航
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);//移除监听
            AMapNavi.destroy();//销毁对象

        }
        GPSNaviActivity193.start(PathLineActivity193.this, startPoi, endPoi);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
    }

    /**
     * Rebuilds both places from the stored entry, fills the fields and plans with the current
     * lineWay.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean bean) {

        PoiBean startPoi = new PoiBean();
        startPoi.setName(bean.getNameStart());
        startPoi.setLatitude(bean.getLatStart());
        startPoi.setLongitude(bean.getLngStart());
        startPoi.setAddress(bean.getAddressStart());
        PoiBean endPoi = new PoiBean();
        endPoi.setName(bean.getNameEnd());
        endPoi.setLatitude(bean.getLatEnd());
        endPoi.setLongitude(bean.getLngEnd());
        endPoi.setAddress(bean.getAddressEnd());

        setHistoryOnClickItemData(startPoi, endPoi);
        lineSearch();
        goneHistoryLayout(View.GONE);
    }

    @Override
    public void onRouteHistoryDelete(RouteHistoryBean bean) {
        try {
            RouteHistoryUtils.removeRouteHistory(bean);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        // Only the loading dialog is touched, and only while resumed.
        if (mFlagOnResume) {
            hideLoadDialogdh192();
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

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
    public void onCalculateRouteSuccess(int[] routeIdsLine) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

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

    /**
     * Driving result, ignored while paused. Old overlays are removed, ids and paths read from the
     * navigation instance, and up to three option rows filled. An overlay is built for every id,
     * but resetLineMapData draws only the chosen one. Example: ids [12, 13] show rows 1 and 2, key
     * overlays 12 and 13, select index 0, and changeRoute stores id 12. An empty id array shows
     * the no-data view.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {

            hideLoadDialogdh192();
            clearRoute();
            routeIds = aMapCalcRouteResult.getRouteid();
            paths = mAMapNavi.getNaviPaths();
            if (routeIds != null && routeIds.length > 0) {
                calculateSuccess = true;
                goneLayNavigation(View.VISIBLE);
                viewBinding.layoutNoData.setVisibility(View.GONE);

                // Rows beyond the number of ids are hidden; with more than three ids only the
                // first three get rows.
                if (routeIds.length == 1) {
                    viewBinding.includeRouteDetails.layoutRoute1.setVisibility(View.VISIBLE);
                    viewBinding.includeRouteDetails.layoutRoute2.setVisibility(View.GONE);
                    viewBinding.includeRouteDetails.layoutRoute3.setVisibility(View.GONE);
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime1, viewBinding.includeRouteDetails.tvRouteDistance1, paths.get(routeIds[0]));
                } else if (routeIds.length == 2) {
                    viewBinding.includeRouteDetails.layoutRoute1.setVisibility(View.VISIBLE);
                    viewBinding.includeRouteDetails.layoutRoute2.setVisibility(View.VISIBLE);
                    viewBinding.includeRouteDetails.layoutRoute3.setVisibility(View.GONE);
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime1, viewBinding.includeRouteDetails.tvRouteDistance1, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime2, viewBinding.includeRouteDetails.tvRouteDistance2, paths.get(routeIds[1]));
                } else {
                    viewBinding.includeRouteDetails.layoutRoute1.setVisibility(View.VISIBLE);
                    viewBinding.includeRouteDetails.layoutRoute2.setVisibility(View.VISIBLE);
                    viewBinding.includeRouteDetails.layoutRoute3.setVisibility(View.VISIBLE);
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime1, viewBinding.includeRouteDetails.tvRouteDistance1, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime2, viewBinding.includeRouteDetails.tvRouteDistance2, paths.get(routeIds[1]));
                    setDrivingData(viewBinding.includeRouteDetails.tvRouteTime3, viewBinding.includeRouteDetails.tvRouteDistance3, paths.get(routeIds[2]));
                }
                for (int i = 0; i < routeIds.length; i++) {

                    if (i == 0) {
                        //重置地图倾斜角度到0
                        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
                    }
                    // Overlays are created here without addToMap, so nothing is drawn until
                    // drawRoutes replaces the chosen entry.
                    RouteOverLay routeOverlay = new RouteOverLay(aMap, paths.get(routeIds[i]), this);
                    routeOverlay.setTrafficLine(false);
                    routeOverlays.put(routeIds[i], routeOverlay);
                }
                mTagPositionLineSelected = 0;
                setSelectedLineTextColor(0);
                resetLineMapData();
                setLineNoData(false);
                changeRoute();
            } else {
                setLineNoData(true);
            }
        }
    }

    public void jlfsdjkf() {
    }

    public void jlkd432422343sf() {
    }

    public void jlkd432423sf() {
    }

    public void jsldfjl() {
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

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
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    public void sdlkfjlsdf() {
    }

    public void sldkjfk() {
    }

    public void slkdjf() {
    }

    /**
     * Builds one start and one end point from the current places and asks the navigation instance
     * for driving routes. If strategyConvert throws, including when mAMapNavi is null, the
     * strategy falls back to 0, and the null check still prevents the calculation. A negative
     * strategy also skips it. The result arrives in onCalculateRouteSuccess or
     * onCalculateRouteFailure.
     */
    public void calculateLine() {

        int strategy;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 0;
        }
        if (strategy >= 0 && mAMapNavi != null) {
            NaviLatLng start, end;
            start = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
            end = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
            // 只保留本次的起点和终点
            sList.clear();
            eList.clear();
            sList.add(start);
            eList.add(end);
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
        }
    }

    /**
     * 记录当前选中的路线
     */
    public void changeRoute() {
        if (!calculateSuccess) {
            Toast.makeText(this, "请先算路", Toast.LENGTH_SHORT).show();
            return;
        }
        if (routeOverlays.size() == 1) {
            chooseRouteSuccess = true;
            CacheUtils.setrouteID(routeIds[mTagPositionLineSelected]);
            return;
        }
        chooseRouteSuccess = true;
        int key = routeIds[mTagPositionLineSelected];
        CacheUtils.setrouteID(key);
    }

    /**
     * Takes every overlay off the map before forgetting them, so a new calculation does not leave
     * old lines behind.
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    /**
     * Resets the tilt, draws the path and replaces any overlay stored under the same id.
     */
    private RouteOverLay drawRoutes(int routeId, AMapNaviPath path) {
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
        return routeOverLay;
    }

    /**
     * aMap.clear() removes every overlay and marker, so the start and end markers are added again
     * before the chosen route is drawn, its steps listed and the camera fitted to it.
     */
    private void resetLineMapData() {

        if (routeOverlays == null || routeOverlays.size() == 0) {
            return;
        }
        aMap.clear();
        setfromandtoMarker();
        changeRoute();
        RouteOverLay routeOverlay = drawRoutes(routeIds[mTagPositionLineSelected], paths.get(routeIds[mTagPositionLineSelected]));
        showRouteDetails(paths.get(routeIds[mTagPositionLineSelected]));
        routeOverlay.zoomToSpan();

    }

    /**
     * Redraws the selected walk path after clearing the map; it does nothing without a walk
     * result, path or map. Only the first option row is shown for walk results, so in practice
     * index 0 is used.
     */
    private void resetLineMapWalk() {
        WalkPath walkPath = null;
        if (mWalkRouteResult == null) {
            return;
        }
        walkPath = mWalkRouteResult.getPaths().get(mTagPositionLineSelected);
        if (walkPath == null) {
            return;
        }
        if (aMap == null) {
            return;
        }
        aMap.clear();// 清理地图上的所有覆盖物
        setfromandtoMarker();

        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                this, aMap, walkPath,
                mWalkRouteResult.getStartPos(),
                mWalkRouteResult.getTargetPos());
        walkRouteOverlay.addToMap();
        walkRouteOverlay.addStartEndMarkers();
        walkRouteOverlay.zoomToSpan();
        setWalkDetails(walkPath);

    }

    /**
     * The selected row gets the full colour and the other two the half-opacity variant.
     */
    private void setSelectedLineTextColor(int i) {
        viewBinding.includeRouteDetails.tvRouteTime1.setTextColor(i == 0 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));
        viewBinding.includeRouteDetails.tvRouteDistance1.setTextColor(i == 0 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));

        viewBinding.includeRouteDetails.tvRouteTime2.setTextColor(i == 1 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));
        viewBinding.includeRouteDetails.tvRouteDistance2.setTextColor(i == 1 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));

        viewBinding.includeRouteDetails.tvRouteTime3.setTextColor(i == 2 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));
        viewBinding.includeRouteDetails.tvRouteDistance3.setTextColor(i == 2 ? Color.parseColor("#c06ca0") : Color.parseColor("#80c06ca0"));
    }

    /**
     * The navigation sheet, route info and shortcut bar swap together: shortcuts show only while
     * the sheet is hidden, and the top bar takes a background colour from the navigation library's
     * resources only while the sheet is hidden.
     */
    private void goneLayNavigation(int visibility) {
        viewBinding.layoutNavigation.setVisibility(visibility);
        viewBinding.layoutShortcuts.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        viewBinding.layoutRouteInfo.setVisibility(visibility);
        viewBinding.layoutTop.setBackgroundResource(visibility != View.VISIBLE ? R.color.routing_preference_text_selector_day : 0);
    }

    /**
     * Shows either the no-data view or the navigation sheet, and always hides the bus list.
     */
    private void setLineNoData(boolean noData) {
        viewBinding.layoutNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
        goneLayNavigation(noData ? View.GONE : View.VISIBLE);
        viewBinding.layoutBusRoute.setVisibility(View.GONE);
    }

    /**
     * Time and length from the path are formatted by BusPathUtils.
     */
    private void setDrivingData(TextView timeView, TextView distanceView, AMapNaviPath path) {
        int distance = path.getAllLength();
        timeView.setText(BusPathUtils.formatTime(path.getAllTime()));
        distanceView.setText(BusPathUtils.formatDistance(distance));
    }


    /**
     * Distance and duration are truncated to int before formatting, so 1234.7 becomes 1234.
     */
    private void setWalkData(TextView timeView, TextView distanceView, WalkPath walkPath) {
        int distance = (int) walkPath.getDistance();
        int time = (int) walkPath.getDuration();
        timeView.setText(BusPathUtils.formatTime(time));
        distanceView.setText(BusPathUtils.formatDistance(distance));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    /**
     * Bus results go into the bus list instead of the navigation sheet, which is hidden. Any error
     * code, null result or empty path list shows the no-data view. The dialog is hidden again at
     * the end whether or not the screen is resumed.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (mFlagOnResume) {
            hideLoadDialogdh192();
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {

            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    this.mBusRouteResult = result;
                    List<BusPath> paths = new ArrayList<>();
                    paths.addAll(result.getPaths());
                    setBusRouteAdapter(paths, result);
                    goneHistoryLayout(View.GONE);
                    viewBinding.layoutNoData.setVisibility(View.GONE);
                    goneLayNavigation(View.GONE);
                } else {
                    setLineNoData(true);
                }
            } else {
                setLineNoData(true);
            }
        } else {
            setLineNoData(true);
        }
        hideLoadDialogdh192();
    }

    /**
     * The click listener reads this.mBusRouteResult at click time, so after a new search it opens
     * details with the latest result, not the one current when the adapter was made.
     */
    private void setBusRouteAdapter(List<BusPath> paths, BusRouteResult mBusRouteResult) {
        this.mBusRouteResult = mBusRouteResult;
        if (null == mAmapBusRouteAdapter) {
            mAmapBusRouteAdapter = new BusRouteAdapter(this, paths, new BusRouteAdapter.BusPathClickListener() {
                @Override
                public void onBusPathClick(BusPath path) {
                    PoiSearchDetailsActivity193.startAc(PathLineActivity193.this, null, endPoi, path, PathLineActivity193.this.mBusRouteResult);
                }
            });
            viewBinding.rvBusRoute.setAdapter(mAmapBusRouteAdapter);
        } else {
            mAmapBusRouteAdapter.setItems(paths, true);
            mAmapBusRouteAdapter.notifyDataSetChanged();
        }
        viewBinding.layoutBusRoute.setVisibility(View.VISIBLE);
    }

    /**
     * Walking result, ignored while paused. The map is cleared before the error check, so a failed
     * search leaves it empty. The first path is drawn with its own start and end markers, only the
     * first option row is shown and the step list filled.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (mFlagOnResume) {
            hideLoadDialogdh192();
            aMap.clear();// 清理地图上的所有覆盖物
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        this.mWalkRouteResult = result;
                        WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                        if (walkPath == null) {
                            return;
                        }

                        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                                this, aMap, walkPath,
                                mWalkRouteResult.getStartPos(),
                                mWalkRouteResult.getTargetPos());
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.addStartEndMarkers();
                        walkRouteOverlay.zoomToSpan();
                        goneLayNavigation(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                        viewBinding.includeRouteDetails.layoutRoute1.setVisibility(View.VISIBLE);
                        viewBinding.includeRouteDetails.layoutRoute2.setVisibility(View.GONE);
                        viewBinding.includeRouteDetails.layoutRoute3.setVisibility(View.GONE);
                        setWalkData(viewBinding.includeRouteDetails.tvRouteTime1, viewBinding.includeRouteDetails.tvRouteDistance1, mWalkRouteResult.getPaths().get(0));
                        setLineNoData(false);
                        setWalkDetails(walkPath);

                    } else {
                        setLineNoData(true);
                    }
                } else {
                    setLineNoData(true);
                }
            } else {
                setLineNoData(true);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * Adds one empty step at each end of the list; a path with 3 steps gives 5 rows. The adapter
     * is reattached every time because the driving steps use the same RecyclerView.
     */
    private void setWalkDetails(WalkPath path) {
        try {
            List<WalkStep> walkSteps = new ArrayList<>();
            // 首尾各加一个空步骤
            WalkStep fakeWalkStep = new WalkStep();
            walkSteps.add(fakeWalkStep);
            List<WalkStep> steps = path.getSteps();
            for (WalkStep step : steps) {
                walkSteps.add(step);
            }
            fakeWalkStep = new WalkStep();
            walkSteps.add(fakeWalkStep);

            if (null == walkDetailsAdapter) {
                walkDetailsAdapter = new WalkDetailsAdapter(this, walkSteps);
                viewBinding.includeRouteDetails.rvRouteDetails.setAdapter(walkDetailsAdapter);
            } else {
                walkDetailsAdapter.setData(walkSteps);
                viewBinding.includeRouteDetails.rvRouteDetails.setAdapter(walkDetailsAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for location permission behind the base permission check; on grant it builds the map
     * and turns on the location layer, which makes the map call activate. A denial does nothing.
     */
    public void permission() {
        if (!isPermissdh192()) {
            return;
        }
        PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                mapInit();
                aMap.setMyLocationEnabled(true);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Reattaches the driving step adapter even when reused, since the walk adapter may be attached
     * to the same list.
     */
    public void setRouteDetailsAdapter(List<String> paths) {

        if (null == mRouteDetailsAdapter) {
            mRouteDetailsAdapter = new RouteDetailsAdapter(this, paths);
            viewBinding.includeRouteDetails.rvRouteDetails.setAdapter(mRouteDetailsAdapter);
        } else {
            mRouteDetailsAdapter.setData(paths);
            mRouteDetailsAdapter.notifyDataSetChanged();
            viewBinding.includeRouteDetails.rvRouteDetails.setAdapter(mRouteDetailsAdapter);
        }
    }

    /**
     * Flattens every segment description of every guide group into one list; two groups of 3 and 2
     * segments give 5 lines. A null guide list leaves the previous list showing.
     */
    private void showRouteDetails(AMapNaviPath path) {
        List<String> paths = new ArrayList<>();
        List<AMapNaviRouteGuideGroup> naviGuideList = path.getNaviGuideList();
        if (naviGuideList == null) {
            return;
        }
        for (AMapNaviRouteGuideGroup group : naviGuideList) {
            for (AMapNaviRouteGuideSegment segment : group.getSegments()) {
                paths.add(segment.getDescription());
            }
        }
        setRouteDetailsAdapter(paths);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // While resumed, shows a failure toast and hides the loading dialog.
        if (mFlagOnResume) {
            ToastUtils.showToast(PathLineActivity193.this, "计算路线失败");
            hideLoadDialogdh192();
        }
    }

    /**
     * Adds a marker for each endpoint that is set.
     */
    private void setfromandtoMarker() {
        if (startPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(BusPathUtils.toLatLng(new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(com.vaijf.ditu.daohang.R.drawable.start)));
        }
        if (endPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(BusPathUtils.toLatLng(new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromResource(com.vaijf.ditu.daohang.R.drawable.end)));
        }
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                if (amapLocation.getLongitude() == 0d || amapLocation.getLatitude() == 0d || amapLocation.getLongitude() == Double.MIN_VALUE
                        || amapLocation.getLatitude() == Double.MIN_VALUE) {
                    return;
                }
                MyApplication.getInstance().getPoiBean().setLongitude(amapLocation.getLongitude());
                MyApplication.getInstance().getPoiBean().setLatitude(amapLocation.getLatitude());

                CacheUtils.setLongitude("" + amapLocation.getLongitude());
                CacheUtils.setLatitude("" + amapLocation.getLatitude());

                if (!firstFlag || TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                    MyApplication.getInstance().getPoiBean().setAdcode(amapLocation.getAdCode());
                    MyApplication.getInstance().getPoiBean().setAddress(amapLocation.getAddress());
                    MyApplication.getInstance().getPoiBean().setAccuracy(amapLocation.getAccuracy());
                    MyApplication.getInstance().getPoiBean().setCity(amapLocation.getCity());
                    MyApplication.getInstance().getPoiBean().setName("我的位置");
                    MyApplication.getInstance().getPoiBean().setNewName(amapLocation.getStreet());
                    MyApplication.getInstance().getPoiBean().setAltitude(amapLocation.getAltitude());
                    CacheUtils.setCity(amapLocation.getCity());
                    mListener.onLocationChanged(amapLocation);
                    // The camera is centred on the user only while a route is not fully defined,
                    // so it does not pull away from a planned route.
                    if (startPoi == null || endPoi == null) {
                        toPosition();
                    }
                    firstFlag = true;
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                ToastUtils.showToast(this, errText);
            }
        }
    }

    /**
     * Goes through the permission request again; on grant it centres the camera on the stored
     * current location at zoom 17, unless the map is missing or the location is zero or the
     * MIN_VALUE marker.
     */
    public void toPosition() {
        if (!isPermissdh192()) {
            return;
        }
        PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if (aMap == null
                        || MyApplication.getInstance().getPoiBean().getLatitude() == 0d || MyApplication.getInstance().getPoiBean().getLongitude() == 0d || MyApplication.getInstance().getPoiBean().getLongitude() == Double.MIN_VALUE
                        || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE) {
                    return;
                }
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            }

            @Override
            public void onDenied() {

            }
        });

    }

    /**
     * Called by the map when the location layer turns on; one high-accuracy client is started per
     * activation and its fixes reach onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the map listener and releases the client, so the next activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Results are dropped if the field that last changed is now empty or the query is not the
     * latest one. Each place becomes a PoiBean; types with code prefix 150 become subway or bus
     * stations by description, everything else a plain point. Page 1 replaces the list, later
     * pages append. Example: 45 matches give pages of 20, 20 and 5, and the short third page turns
     * load-more off. Failures and empty first pages show the no-data view.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (mFlagFocus == 1 && viewBinding.etStart.getText() != null && TextUtils.isEmpty(viewBinding.etStart.getText().toString())) {
            return;
        }
        if (mFlagFocus == 2 && viewBinding.etEnd.getText() != null && TextUtils.isEmpty(viewBinding.etEnd.getText().toString())) {
            return;
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条

                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得poiitem数据
                    // The call's return value is not kept.
                    poiResult.getSearchSuggestionCitys();

                    if (poiItems != null && poiItems.size() > 0) {
                        list = new ArrayList<>();
                        for (PoiItem item : poiItems) {
                            String typeCode = item.getTypeCode();
                            String typeDes = item.getTypeDes();
                            PoiBean poibean = new PoiBean();
                            poibean.setCity(item.getCityName());
                            poibean.setUid(item.getPoiId());
                            poibean.setName(item.getTitle());
                            poibean.setAddress(item.getSnippet());
                            poibean.setInfo(item.getTel());
                            poibean.setLatitude(item.getLatLonPoint().getLatitude());
                            poibean.setLongitude(item.getLatLonPoint().getLongitude());
                            if (!TextUtils.isEmpty(typeCode) && typeCode.startsWith("150") && !TextUtils.isEmpty(typeDes)) {
                                if (typeDes.contains("地铁站")) {
                                    poibean.setTypePoi(TypePoi.SUBWAY_STATION);
                                } else if (typeDes.contains("公交车站")) {
                                    poibean.setTypePoi(TypePoi.BUS_STATION);
                                } else {
                                    poibean.setTypePoi(TypePoi.POINT);
                                }
                            } else {
                                poibean.setTypePoi(TypePoi.POINT);
                            }
                            list.add(poibean);
                        }
                        if (list.size() < 20) {
                            viewBinding.lvSearchResult.setCanLoad(false);
                        } else {
                            viewBinding.lvSearchResult.setCanLoad(true);
                        }
                        if (1 == pageIndex) {
                            try {
                                mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.etStart.getText() : viewBinding.etEnd.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.replaceItems(list);
                            mResultAdapter.notifyDataSetChanged();
                        } else if (1 < pageIndex) {
                            try {
                                mResultAdapter.setKeyword((mFlag == 1 ? viewBinding.etStart.getText() : viewBinding.etEnd.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.addItems(list);
                            mResultAdapter.notifyDataSetChanged();
                        }
                        if (mResultAdapter.getCount() > 0) {
                            viewBinding.layoutSearchResult.setVisibility(View.VISIBLE);
                            goneHistoryLayout(View.GONE);
                            viewBinding.layoutNoData.setVisibility(View.GONE);
                        } else {
                            viewBinding.layoutNoData.setVisibility(View.VISIBLE);
                            viewBinding.layoutSearchResult.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                        }
                        goneLayNavigation(View.GONE);
                    } else {
                        viewBinding.lvSearchResult.setCanLoad(false);
                        if (1 == pageIndex) {
                            viewBinding.layoutNoData.setVisibility(View.VISIBLE);
                            viewBinding.layoutSearchResult.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                            goneLayNavigation(View.GONE);
                        }
                    }
                }
            } else {
                viewBinding.lvSearchResult.setCanLoad(false);
                viewBinding.layoutNoData.setVisibility(View.VISIBLE);
                goneLayNavigation(View.GONE);
                viewBinding.layoutSearchResult.setVisibility(View.GONE);
                goneHistoryLayout(View.GONE);
            }
        } else {
            viewBinding.lvSearchResult.setCanLoad(false);
            viewBinding.layoutNoData.setVisibility(View.VISIBLE);
            goneLayNavigation(View.GONE);
            viewBinding.layoutSearchResult.setVisibility(View.GONE);
            goneHistoryLayout(View.GONE);
        }
        viewBinding.layoutBusRoute.setVisibility(View.GONE);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Advances the page before searching so search(true, ...) keeps it and requests the next page
     * for the same field.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        search(true, MyApplication.getInstance().getPoiBean().getCity(), mFlag);
    }

    /**
     * Delivered on the main thread; refreshes the home and company shortcut labels after either
     * place is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSet(HomeSetEvent event) {
        try {
            initHomeAndCompany();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the navigation instance is destroyed elsewhere, a screen that still has a start place
     * takes a fresh instance and listens again; one without a start place finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMaps(MapNaviDestroyEvent event) {
        if (!isFinishing() && startPoi != null) {
            try {
                mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
                mAMapNavi.addAMapNaviListener(this);//添加监听
            } catch (com.amap.api.maps.AMapException e) {
                e.printStackTrace();
            }
        } else {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * hideSoftInputFromWindow returns true only if it actually hid a keyboard, so the method shows
     * the keyboard again in that case and reports that it was open; otherwise it returns false
     * with nothing shown.
     */
    public static boolean isShowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(v, 0);
            return true;
        }
        return false;
    }
}
