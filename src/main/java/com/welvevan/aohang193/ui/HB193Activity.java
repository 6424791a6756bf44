/*
 * Shows the stored address, altitude, latitude and longitude from the shared position in
 * MyApplication, and adds live air pressure from the device's pressure sensor. The sensor listener
 * is registered in init and removed only in onDestroy. Each value row is filled only when its data
 * is present, so missing data leaves that row as the layout defines it.
 */
package com.welvevan.aohang193.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.util.PermissionChecker;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.databinding.ActivityHbjwdBinding;

import java.util.List;

public class HB193Activity extends BaseActivity<ActivityHbjwdBinding> {
    private SensorManager mSensorManager = null;
    private Sensor mSensor = null;
    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_hbjwd;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }
    /**
     * Registered at the fastest rate, so the pressure text is rewritten on every reading. A
     * reading of exactly 0 is skipped, so the row is made visible only after the first non-zero
     * value. Android reports this sensor in hPa.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float value = event.values[0]; // 获取到的气压值
                // 在这里处理气压值
                if (value != 0) {
                    viewBinding.tvPressure.setText(value + "hPa");
                    viewBinding.layoutPressure.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 当传感器精度发生变化时调用该方法
        }
    };
    /**
     * Registration happens once per init; the same listener and sensor are passed to
     * unregisterListener in onDestroy.
     */
    private void initSensorManager(){
        //获取sensor服务
        mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        //获取气压传感器
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        //注册
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);

        List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        if ( sensorList != null ) {
            int size = sensorList.size();
        }
    }

    public void s2l25s() {

    }

    public void s2l5s() {

    }

    public void s2l6s() {

    }

    public void s2ls() {

    }

    public void sl4s() {

    }

    public void sl4s1() {

    }

    public void sl4s7() {

    }

    public void sls() {

    }

    @Override
    public void init() {
        getCustomTitle("经纬海拔");

        // 注册气压传感器
        initSensorManager();
        // The address row is filled only when a non-empty address has been stored.
        if(MyApplication.getInstance().getPoiBean()!=null&&!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())){
            viewBinding.tvAddress.setText(MyApplication.getInstance().getPoiBean().getAddress());
        }
        // An altitude of exactly 0 is treated as unknown, so the row is left as the layout has it.
        // For example, 52.3 becomes "52.3" followed by the metres unit.
        if(MyApplication.getInstance().getPoiBean()!=null&&MyApplication.getInstance().getPoiBean().getAltitude()!=0){
            viewBinding.tvAltitude.setText(MyApplication.getInstance().getPoiBean().getAltitude()+"米");
            viewBinding.layoutAltitude.setVisibility(View.VISIBLE);
        }
        // Coordinates pass through PermissionChecker.formatCoordinate before display rather than
        // being shown as raw doubles.
        if(MyApplication.getInstance().getPoiBean()!=null){
            String lat=PermissionChecker.formatCoordinate(MyApplication.getInstance().getPoiBean().getLatitude());
            String lon=PermissionChecker.formatCoordinate(MyApplication.getInstance().getPoiBean().getLongitude());
            viewBinding.tvLatitude.setText(lat);
            viewBinding.tvLongitude.setText(lon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销传感器监听器
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(mSensorEventListener, mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }
}
