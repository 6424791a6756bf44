/*
 * Turns accelerometer and magnetometer readings into a compass heading. register subscribes this
 * object at UI rate to whichever of the two default sensors exist, and unregister removes it.
 * Every event overwrites the latest vector for its sensor. Once both vectors have arrived, the
 * rotation matrix and orientation give the azimuth, which is passed to the listener as degrees in
 * [0, 360).
 */
package common.base.app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Heading from the accelerometer and the magnetometer, in degrees clockwise from north. */
public class CompassUtil implements SensorEventListener {
    private final SensorManager sensorManager;
    /**
     * Latest raw vectors, kept across events because each event brings the reading of only one
     * sensor.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Stays false until each sensor's first reading, so no heading is computed from the zeroed
     * starting arrays.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private CompassListener listener;

    public interface CompassListener {
        void onDegreeChanged(float degree);
    }

    public CompassUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setCompassListener(CompassListener listener) {
        this.listener = listener;
    }

    public void register() {
        // Without a sensor service, nothing is registered and no heading is ever reported.
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetometer != null) {
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the platform may reuse the event's values array after this callback
            // returns.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        if (!hasGravity || !hasGeomagnetic || listener == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth arrives in radians from −π to π. Adding 360 before the modulo moves negative
        // values into range; for example, −90° becomes 270°.
        float degree = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        listener.onDegreeChanged(degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
