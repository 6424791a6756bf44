/*
 * Shows a compass heading and a radar of visible satellites. Compass readings from CompassUtil are
 * moved onto the UI thread and passed to setCompassData, which updates the heading text and, once
 * satellites are known, the radar view. From API 24 on, a GnssStatus callback rebuilds
 * satelliteList from GPS, BeiDou and GLONASS satellites and counts every satellite and those used
 * in a fix; below API 24 a GpsStatus listener only updates the counts. onResume registers the
 * compass and satellite listeners and onPause removes them, while an AMap client, started after
 * the location permission is granted, requests a location every ten seconds until onDestroy.
 */
package com.welvevan.aohang193.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import base.lib.app.util.AppConstants;
import common.base.app.util.CompassUtil;
import base.lib.app.util.PermissionUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kevin.viewtools.SatelliteInfo;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.FragmentRadarBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadNsActivity193 extends BaseActivity<FragmentRadarBinding> {
    private int radarSum; //卫星个数 -> 枚举得到
    /**
     * Counted across all constellations, including those left off the radar.
     */
    private int radarCalibrationSum; //校准个数 -> 枚举得到
    private LocationManager locationManager;
    private SatelliteCallback satelliteCallback;     //卫星接收
    private CompassUtil compassUtil;
    /**
     * Satellites drawn on the radar; replaced only when a report holds at least one GPS, BeiDou or
     * GLONASS satellite, otherwise the previous list stays.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    /**
     * Last heading written to the screen; 0 also stands for nothing shown yet, see setCompassData.
     */
    private float lastDegree;
    private AMapLocationClient mLocClient;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Each degree goes through runCompassOnUiThread so view updates happen on the UI thread
     * whatever thread CompassUtil calls from.
     */
    private CompassUtil.CompassListener getCompassListener() {
        return degree -> runCompassOnUiThread(degree);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public class SatelliteCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            int satCount = status.getSatelliteCount();
            // radarSum counts every reported satellite, including constellations skipped below.
            radarSum = satCount;
            radarCalibrationSum = 0;

            // With zero satellites nothing is cleared, so the radar keeps drawing the previous
            // list.
            if (satCount > 0) {
                boolean isNeedClearData = false;
                for (int i = 0; i < satCount; i++) {
                    // Counted before the constellation filter, so satellites of other
                    // constellations used in the fix still raise radarCalibrationSum without being
                    // drawn.
                    if (status.usedInFix(i)) {
                        radarCalibrationSum += 1;
                    }

                    if (status.getConstellationType(i) != GnssStatus.CONSTELLATION_GPS &&
                            status.getConstellationType(i) != GnssStatus.CONSTELLATION_BEIDOU &&
                            status.getConstellationType(i) != GnssStatus.CONSTELLATION_GLONASS) {
                        //只剩下 GPS 北斗 和 格洛纳斯卫星
                        continue;
                    }

                    // The list is cleared only on the first kept satellite, so a report with only
                    // other constellations leaves the old list in place. Example: a report of 5
                    // Galileo satellites sets radarSum to 5 and keeps satelliteList unchanged.
                    if (!isNeedClearData) {
                        isNeedClearData = true;
                        satelliteList.clear();
                    }
                    //卫星数据
                    SatelliteInfo satelliteInfo = new SatelliteInfo(status.getSvid(i), status.getConstellationType(i), status.getElevationDegrees(i), status.getAzimuthDegrees(i),
                            status.getCn0DbHz(i), status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i));
                    satelliteList.add(satelliteInfo);
                }

            }

            Log.e("卫星个数", "卫星个数：" + satCount);
        }
    }

    /**
     * Only creates CompassUtil and attaches the listener; readings start when registerListener
     * calls register in onResume.
     */
    private void initSensorManager() {
        compassUtil = new CompassUtil(this);
        compassUtil.setCompassListener(getCompassListener());
    }

    private void updateCompass(float degree) {
        setCompassData(degree);
    }

    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        // locationManager is set in init, so before that nothing can be registered.
        if (locationManager == null) {
            return;
        }

        // Both coarse and fine location must be granted; with either missing this returns
        // silently, and initLocation calls it again after the grant.
        if (!PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Created once and reused so unregisterGnssStatusCallback removes the same instance
            // that was registered.
            if (satelliteCallback == null) {
                satelliteCallback = new SatelliteCallback();
            }
            locationManager.registerGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    /**
     * A single listener instance held in a field so every add and remove call refers to the same
     * object.
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            RadNsActivity193.this.onGpsStatusChanged(event);
        }
    };

    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        // the legacy GpsStatus listener throws from API 31 on; the GnssStatus callback serves from API 24
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }

        //有权限就注册
        if (PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.addGpsStatusListener(statusListener);
        } else {
            //没权限就说，请打开定位使用权限，否则无法使用功能
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onResume; compassUtil exists only after init has run initSensorManager.
     */
    private void registerListener() {
        if (compassUtil != null)
            compassUtil.register();
        registerGnssStatusCallback();
    }

    private void removeGpsStatusListener() {
        // From API 24 on there is nothing legacy to remove here; unregisterGnssStatusCallback
        // handles the GnssStatus callback.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    private void runCompassOnUiThread(float degree) {
        runOnUiThread(() -> updateCompass(degree));
    }

    /**
     * Skips writes when the heading moved by less than about half a degree. Example: lastDegree
     * 10.0 and degree 10.3 give round(-0.3) = 0, so it returns; degree 10.6 gives round(-0.6) =
     * -1, so the views update and lastDegree becomes 10.6.
     */
    private void setCompassData(float degree) {
        // lastDegree 0 means no earlier value, so the first reading always goes through; a heading
        // of exactly 0 also lets the next reading through unfiltered.
        if (lastDegree == 0) {
        } else {
            if (Math.abs(Math.round(lastDegree - degree)) == 0) {
                return;
            }
        }
        lastDegree = degree;
        try {
            viewBinding.dragressText.setText(Math.round(degree) + "°" + getCompassPoint(degree));
            // The radar only gets data once satelliteList has entries, and only the GnssStatus
            // callback adds them.
            if (satelliteList.size() > 0) {
                viewBinding.compassRadarView.setData(degree, satelliteList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a bearing to one of eight 45-degree sectors centred on the compass points. An upper
     * boundary belongs to the lower sector, e.g. 67.5 gives NE and 67.6 gives E, except 337.5,
     * which gives N. Values at or below 22.5, negatives included, and from 337.5 up give N; NaN
     * fails every test and gives null.
     */
    public static String getCompassPoint(float bearing) {
        double degree = bearing;
        if (22.5 >= degree || degree >= 337.5) {
            return "N";
        }
        if (22.5 < degree && degree <= 67.5) {
            return "NE";
        }
        if (67.5 < degree && degree <= 112.5) {
            return "E";
        }
        if (112.5 < degree && degree <= 157.5) {
            return "SE";
        }
        if (157.5 < degree && degree <= 202.5) {
            return "S";
        }
        if (202.5 < degree && degree <= 247.5) {
            return "SW";
        }
        if (247.5 < degree && degree <= 292.5) {
            return "W";
        }
        if (292.5 < degree && degree <= 337.5) {
            return "NW";
        }

        return null;
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.fragment_radar;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        viewBinding.imgClickFinishImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fetched here so registerListener in onResume can register satellite callbacks once
        // permissions exist.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // The layout is shown only where the GnssStatus path can fill the satellite list.
        viewBinding.conVisibleLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);

        initSensorManager(); //实例化
        // When isPermissdh192 returns true, location permissions are requested and initLocation
        // runs only on grant; on denial nothing is started and satellite registration keeps
        // returning early.
        if (isPermissdh192()) {
            //请求权限
            PermissionUtil.requestPermission(this, "地图", AppConstants.LOCATION_PERMISSIONS, new PermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    //已经有了权限
                    initLocation();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    private AMapLocationListener mAMapLocationListener = location -> onLocationReceived(location);

    private void showLocation(AMapLocation location) {
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
        }
    }

    private void onLocationReceived(AMapLocation location) {
        // Error code 0 marks a successful AMap result; any other result is dropped.
        if (location != null && location.getErrorCode() == 0) {
            showLocation(location);
        }
    }

    /**
     * Starts the AMap client, then registers the satellite callback, which onResume could not do
     * before the permission was granted.
     */
    public void initLocation() {
        try {
            mLocClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocClient.setLocationListener(mAMapLocationListener);
            //设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Interval in milliseconds: 1000 * 10 = 10000, one request every ten seconds.
            mLocationOption.setInterval(1000 * 10);
            mLocationOption.setSensorEnable(true);
            //设置定位参数
            mLocClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            //启动定位
            mLocClient.startLocation();
        } catch (Exception e) {
            // A failing AMap setup is only printed; the satellite registration below still runs.
            e.printStackTrace();
        }


        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        registerGnssStatusCallback();
    }

    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null)
            compassUtil.unregister();
        unregisterGnssStatusCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops compass readings and satellite callbacks while the screen is not in the
        // foreground.
        unregisterListener();
        // This removes the legacy listener added in onResume by registerGpsStatusListener, which
        // registers it only below API 24; the GnssStatus callback serves from there on.
        removeGpsStatusListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
        registerListener();
        // This runs after registerListener; below API 24 it adds the legacy listener, from there
        // on only the GnssStatus callback is registered.
        registerGpsStatusListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeGpsStatusListener();
        // mLocClient exists only if initLocation ran, that is after the permission was granted.
        if (mLocClient != null) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
    }

    /**
     * Handles only satellite status events; it counts satellites and those used in a fix but
     * leaves satelliteList untouched, so below API 24 the radar view gets no data.
     */
    private void updateGpsStatus(int event, GpsStatus gpsStatus) {
        if (event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            return;
        }

        int maxSatellites = gpsStatus.getMaxSatellites();
        Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
        Iterator<GpsSatellite> sat = satellites.iterator();
        int satCount = 0;
        radarSum = 0;
        radarCalibrationSum = 0;

        // Iteration ends when the satellites run out or satCount exceeds getMaxSatellites.
        while (sat.hasNext() && satCount <= maxSatellites) {
            GpsSatellite gpsSatellite = sat.next();
            if (gpsSatellite.usedInFix()) {
                radarCalibrationSum += 1;
            }
            radarSum += 1;

            satCount++;
        }

        Log.e("卫星个数", "卫星个数：" + radarSum);
    }

    /**
     * Runs only with both permissions and reads the current GpsStatus from the LocationManager,
     * since the legacy event carries only an event code.
     */
    private void onGpsStatusChanged(int event) {
        if (PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // Passing null makes getGpsStatus create a new GpsStatus object to fill.
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            List<String> providers = locationManager.getProviders(true);

            //更新卫星个数
            updateGpsStatus(event, gpsStatus);
        }
    }

}
