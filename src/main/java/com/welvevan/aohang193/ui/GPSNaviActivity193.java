/*
 * Runs full-screen driving navigation with the AMap navigation SDK between two points passed as
 * parcelable extras. onCreate builds one-point start and end lists and registers this activity for
 * SDK and view callbacks. When init succeeds it calculates a drive route; when routing succeeds it
 * selects a cached route id if that id is positive, then starts GPS guidance. Both steps run only
 * while the activity is resumed, and the pending flags replay them in onResume. onDestroy
 * unregisters, stops and destroys the navigator and posts a MapNaviDestroyEvent; most of the other
 * SDK callbacks are empty.
 */
package com.welvevan.aohang193.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import common.lib.app.util.ToastUtils;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.NaviType;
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
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.entity.MapNaviDestroyEvent;
import com.welvevan.aohang193.entity.PoiBean;
import com.welvevan.aohang193.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GPSNaviActivity193 extends Activity implements AMapNaviListener, AMapNaviViewListener,
        ParallelRoadListener {
    /**
     * The SDK's navigator, taken from getInstance with the application context; onDestroy releases
     * it through AMapNavi.destroy.
     */
    public AMapNavi aMapNavi;
    public PoiBean startPoi;
    public PoiBean endPoi;
    /**
     * onCreate adds one point to each of these lists from the extras, and wayPoints stays empty,
     * so the route goes directly from start to end.
     */
    public final List<NaviLatLng> startPoints = new ArrayList<>();
    public final List<NaviLatLng> endPoints = new ArrayList<>();
    public List<NaviLatLng> wayPoints = new ArrayList<>();

    public AMapNaviView naviView;

    public boolean isResumed;
    /** Init and route results that arrived while paused; onResume handles them. */
    public boolean initPending, routePending;

    /**
     * Both points travel as parcelable extras. onCreate reads their coordinates at once, so both
     * must be present.
     */
    public static void start(Context context, PoiBean startPoi, PoiBean endPoi) {
        Intent intent = new Intent(context, GPSNaviActivity193.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
        }
        // Coordinates are passed in latitude, longitude order, as NaviLatLng expects.
        startPoints.add(new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude()));
        endPoints.add(new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude()));
        setContentView(R.layout.activity_basic_navi);
        // Creating the navigator can throw AMapException; the catch then shows a toast and closes
        // the screen unless it is already finishing.
        try {
            //对amapNaviView进行初始化
            naviView = findViewById(R.id.navi_view);
            //初始化导航对象
            aMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            //设置导航监听
            aMapNavi.addAMapNaviListener(this);
            //设置平行路信息回调
            aMapNavi.addParallelRoadListener(this);
            // Turns on the SDK's built-in voice announcements.
            aMapNavi.setUseInnerVoice(true, true);
            // The navigation view gets the saved state here; onResume, onPause and onDestroy
            // forward the rest of the activity lifecycle to it.
            naviView.onCreate(savedInstanceState);
            //对amapNaviView进行监听
            naviView.setAMapNaviViewListener(this);

            //自定义 UI
            AMapNaviViewOptions options = new AMapNaviViewOptions();//初始化配置项对象
            options.setTilt(0);//设置初始地图俯仰角度
            naviView.setViewOptions(options);//调用接口将配置项对象设置给导航界面
        } catch (AMapException e) {
            if (!isFinishing()) {
                ToastUtils.showToast(this, "加载出错，请重试!");
                finish();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onNaviViewLoaded() {
        if (isResumed) {
            Log.d("wlx", "导航页面加载成功");
            Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
        }
    }

    @Override
    public void onInitNaviFailure() {
        if (isResumed) {
            Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitNaviSuccess() {
        if (isResumed) {
            // 0 is the fallback strategy if strategyConvert throws; the call passes the first flag
            // as true and the other four as false.
            int strategy = 0;
            try {
                strategy = aMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result comes back later through onCalculateRouteSuccess or
            // onCalculateRouteFailure, the versions that take an AMapCalcRouteResult.
            aMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
        } else {
            // Remembered so onResume can run this method again once the screen is in front.
            initPending = true;
        }
    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (isResumed) {
            // A positive cached id selects that route among the calculated ones; a value of 0 or
            // below keeps the SDK's default choice.
            int routeId = CacheUtils.getrouteID();
            if (routeId > 0) {
                aMapNavi.selectRouteId(routeId);
            }
            // GPS mode guides from the device's real position rather than running an emulated
            // drive.
            aMapNavi.startNavi(NaviType.GPS);
        } else {
            routePending = true;
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        // Shown only while resumed. Unlike a success, a failure that arrives while paused is not
        // recorded and not replayed.
        if (isResumed) {
            Log.e("dm", "--------------------------------------------");
            Log.i("dm", "路线计算失败：错误码=" + errorInfo.getErrorCode() + ",Error Message= "
                    + errorInfo.getErrorDescription());
            Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
            Log.e("dm", "--------------------------------------------");
            Toast.makeText(this, "errorInfo：" + errorInfo.getErrorDetail() + ", Message：" +
                    errorInfo.getErrorDescription(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onDestroy() {
        // The listener is removed before stopNavi and destroy, so this activity gets no callbacks
        // while the navigator shuts down. The destroy event is posted only if the navigator was
        // created.
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }
        if (null != aMapNavi) {
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopNavi();
            AMapNavi.destroy();
            EventBus.getDefault().post(new MapNaviDestroyEvent());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag gates every SDK callback above, and it is cleared again in onPause. Init and
        // route results that came while paused are handled now.
        isResumed = true;
        if (naviView != null) {
            naviView.onResume();
        }
        if (initPending) {
            // The flag is cleared before the replay so that a later resume does not replay the
            // same result again.
            initPending = false;
            onInitNaviSuccess();
        }
        if (routePending) {
            routePending = false;
            // The cast selects the AMapCalcRouteResult overload over the int[] one, which a bare
            // null would make ambiguous. The method ignores its argument and reads the cached
            // route id instead.
            onCalculateRouteSuccess((AMapCalcRouteResult) null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Init and route successes arriving after this set the pending flags; other callbacks that
        // check the flag do nothing until the next onResume.
        isResumed = false;
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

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
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Closing the screen leads to onDestroy, which tears down the navigator.
        finish();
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
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Empty overloads like this one, and the callbacks below, satisfy the listener interfaces;
     * route success is handled only by the AMapCalcRouteResult version.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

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
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }
}
