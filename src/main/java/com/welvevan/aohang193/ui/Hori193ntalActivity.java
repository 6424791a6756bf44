/*
 * Acts as a spirit level. Accelerometer and magnetometer readings are combined into a rotation
 * matrix, turned into orientation angles, and passed to a HorizonView bubble and a degree label.
 * The listeners are registered in onResume and removed in onPause, so both sensors run only while
 * the screen is in front. The sensorManager they use is fetched once in onCreate.
 */
package com.welvevan.aohang193.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.kevin.viewtools.HorizonView;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityHorizontalBinding;

public class Hori193ntalActivity extends BaseActivity<ActivityHorizontalBinding> implements SensorEventListener {

    private Sensor acc_sensor;
    private Sensor mag_sensor;
    private SensorManager sensorManager;

    /**
     * Each event carries one sensor's values, so the latest reading of each sensor is kept here
     * for combining. The arrays are copied because the system may reuse an event's values array.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float rotationMatrix[] = new float[9];
    private float orientation[] = new float[3];
    private HorizonView levelView;

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_horizontal;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    private void finishActivity(View v) {
        finish();
    }
    /**
     * Angles arrive in radians and are truncated to whole degrees. For example, roll 0.05 rad
     * (2.86°) and pitch -0.1 rad (-5.73°) give x=2 and y=-5, so the label shows "5°". setCenter
     * receives true only when both values truncate to 0, meaning each is under one degree in size.
     */
    private void onAngleChanged(float roll, float pitch, float azimuth) {
        int x = (int) Math.toDegrees(roll);
        int y = (int) Math.toDegrees(pitch);

        levelView.setCenter(x == 0 && y == 0);
        levelView.setAngle(roll, pitch);
        viewBinding.tvAngle.setText(Math.max(Math.abs(x), Math.abs(y)) + "°");
    }
    @Override
    public void init() {
        levelView = findViewById(R.id.gv_hv);
        findViewById(R.id.imgClickFinish).setOnClickListener(this::finishActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        // Unregistering all sensors here stops updates while the screen is hidden; onResume
        // registers them again.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
        // Sensors are looked up again on each resume and registered at the normal rate.
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
            default:
                break;
        }
        // Without both readings there is no rotation matrix, and the level keeps what it shows.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)) {
            return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // getOrientation fills azimuth, pitch and roll at indices 0, 1 and 2. Roll is negated
        // before it reaches the level, so the view gets it with the opposite sign.
        onAngleChanged(-orientation[2], orientation[1], orientation[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
