/*
 * Hosts a walking-navigation screen: it reads start and end points from the launching Intent, gets
 * the navigation engine and registers itself as engine and view listener. Guidance runs as a
 * callback chain: onInitNaviSuccess requests a walking route between the two points, and
 * onCalculateRouteSuccess starts GPS guidance. Both steps check isResumed; a callback that arrives
 * while paused sets initPending or routePending, and onResume replays it. onDestroy stops
 * guidance, unregisters, destroys the engine instance and posts a MapNaviDestroyEvent on the
 * default EventBus.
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

import org.greenrobot.eventbus.EventBus;

/**
 * 步行导航 基础页面功能 包括导航过程中状态监听等.
 */
public class WalkRouteCalculateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener,
        ParallelRoadListener {
    public AMapNaviView naviView;
    public AMapNavi naviManager;
    /**
     * Mirrors the foreground state. The navigation callbacks check it so a route is not calculated
     * and guidance is not started while the screen is paused; onResume handles what came meanwhile.
     */
    public boolean isResumed;
    /**
     * Set by onInitNaviSuccess and onCalculateRouteSuccess when they arrive while paused; onResume
     * clears each flag and reruns its step, so repeated callbacks during one pause still give a
     * single replay.
     */
    public boolean initPending, routePending;
    /**
     * Read from the launching Intent in onCreate; both must be present, because onInitNaviSuccess
     * reads their coordinates without a null check.
     */
    public PoiBean startPoi;
    public PoiBean endPoi;

    /**
     * Launch entry: the keys "startPoi" and "endPoi" must match the ones onCreate reads back with
     * getParcelableExtra.
     */
    public static void startWalkRoute(Context context, PoiBean startPoi, PoiBean endPoi) {
        Intent intent = new Intent(context, WalkRouteCalculateActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // A failure reported while paused is dropped, not queued: no flag is set, so nothing is
        // shown on resume.
        if (!isResumed) {
            return;
        }
        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + aMapCalcRouteResult.getErrorCode() + "," + "Error Message= "
                + aMapCalcRouteResult.getErrorDescription());
        Log.i("dm", "错误码详细链接见：http://lbs.amap" + ".com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        // The user sees the error detail and description; the error code only goes to the log
        // above.
        Toast.makeText(this, "errorInfo：" + aMapCalcRouteResult.getErrorDetail() + "," + " Message：" +
                aMapCalcRouteResult.getErrorDescription(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Guidance starts only after a route has been calculated and only while in the foreground.
        // A result that arrives during a pause starts navigation on resume.
        if (!isResumed) {
            routePending = true;
            return;
        }
        // Reached either from the engine or from onResume with a null result; the argument is
        // never read here, which is what lets the replay pass null.
        naviManager.startNavi(NaviType.GPS);
        Log.e("url", "onCalculateRouteSuccess --------------");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extras are absent the two fields stay null, and the route request in
        // onInitNaviSuccess needs both.
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
        }
        setContentView(R.layout.activity_basic_navi);
        try {
            // getInstance receives the application context, not this activity; the listeners added
            // next route the init, route and cancel callbacks into this class.
            naviManager = AMapNavi.getInstance(MyApplication.getInstance());
            naviManager.addAMapNaviListener(this);
            naviManager.addParallelRoadListener(this);
            naviManager.setUseInnerVoice(true, true);
            naviView = findViewById(R.id.navi_view);
            // The view needs the lifecycle calls itself: onCreate here, and onResume, onPause and
            // onDestroy from the matching activity methods.
            naviView.onCreate(savedInstanceState);
            naviView.setAMapNaviViewListener(this);
        } catch (AMapException e) {
            // On failure the screen closes with a toast; fields assigned after the throwing call
            // stay null, which is why onDestroy, onResume and onPause check them.
            if (!isFinishing()) {
                ToastUtils.showToast(this, "加载出错，请重试!");
                finish();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }
        // Teardown order is stop guidance, unregister, then destroy the engine instance; the event
        // is posted only when an engine was obtained in onCreate.
        if (naviManager != null) {
            naviManager.stopNavi();
            naviManager.removeAMapNaviListener(this);
            AMapNavi.destroy();
            EventBus.getDefault().post(new MapNaviDestroyEvent());
        }
    }

    /**************************** AMapNaviListener *************************************/

    @Override
    public void onInitNaviFailure() {
        // Shown only in the foreground; a failure during a pause is neither shown nor replayed.
        if (isResumed) {
            Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化成功.
     */
    @Override
    public void onInitNaviSuccess() {
        // This is the second step of the chain: SDK initialised, then the walking route is
        // requested. onCalculateRouteSuccess then starts guidance. If the screen is paused at this
        // moment, the route is requested on resume.
        if (!isResumed) {
            initPending = true;
            return;
        }
        // The route is requested from the two PoiBean coordinates; its outcome comes back through
        // onCalculateRouteSuccess or onCalculateRouteFailure.
        naviManager.calculateWalkRoute(new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude()), new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude()));
        Log.e("url", "onInitNaviSuccess --------------");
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
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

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
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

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
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                                         AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the view closes the screen, which runs the teardown in onDestroy.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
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
    public void onGpsSignalWeak(boolean b) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onNaviViewLoaded() {
        // Logs only; the second message warns that setting a map-loaded listener on the view's map
        // would replace the SDK's internal route drawing.
        if (!isResumed) {
            return;
        }
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the replays below, because onInitNaviSuccess and onCalculateRouteSuccess
        // return early while it is false.
        isResumed = true;
        if (naviView != null) {
            naviView.onResume();
        }
        // Init is replayed before the route: a pending init means no route has been requested yet.
        if (initPending) {
            initPending = false;
            onInitNaviSuccess();
        }
        if (routePending) {
            routePending = false;
            // The cast selects the AMapCalcRouteResult overload over
            // onCalculateRouteSuccess(int[]), which a bare null would make ambiguous.
            onCalculateRouteSuccess((AMapCalcRouteResult) null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so callbacks arriving from now on are deferred or dropped.
        isResumed = false;
        if (naviView != null) {
            naviView.onPause();
        }

    }
}
