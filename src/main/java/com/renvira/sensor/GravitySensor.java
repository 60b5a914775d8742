/*
 * Wraps the default gravity sensor: start registers it, onSensorChanged copies each X, Y, Z vector
 * into values, and the getters turn that state into display text, detail lines and a CSV row. Each
 * getter returns null or "NA" when registration did not succeed.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GravitySensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	private boolean registered = false;
	public float values[] = new float[3];

	public GravitySensor(SensorManager sm) {
		this.sensorManager = sm;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// nothing to do here
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		System.arraycopy(event.values, 0, values, 0, 3);

	}

	public void start() {
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		registered = sensorManager.registerListener(this, temp,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public String[] getValues() {
		if (!registered)
			return null;
		else {
			String[] temp = new String[2];
			// Euclidean length of the gravity vector; a device lying flat reading (0, 0, 9.81)
			// gives 9.81.
			double sum = Math.sqrt(values[0] * values[0] + values[1]
					* values[1] + values[2] * values[2]);
			// Rounds to two decimals: 9.8066 becomes 980.66, Math.round gives the long 981, and
			// the float division yields 9.81.
			temp[1] = ((float) Math.round(sum * 100) / 100) + "  m/s\u00b2";
			temp[0] = " X : " + values[0] + "\n Y : " + values[1] + "\n Z : "
					+ values[2];
			return temp;
		}
	}

	public String[] getSensorInfo() {
		if (!registered)
			return null;
		else {
			String[] temp = new String[5];
			// Looked up again on each call; the registered check above means a default sensor
			// existed when start ran.
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
			temp[0] = "Offcial Name : " + s.getName();
			temp[1] = "Vendor : " + s.getVendor();
			temp[2] = "Max Range : " + s.getMaximumRange() + " m/s\u00b2";
			temp[3] = "Power Used : " + s.getPower() + " mA";
			temp[4] = "Resolution : " + s.getResolution();
			return temp;
		}
	}

	public String getDescription() {
		return description;
	}

	public String getCsvLine() {
		if(!registered)
			return "NA";
		else
		{
			String data = "";
			// Raw, unrounded floats, unlike the display text from getValues.
			data += values[0] + "," + values[1] + "," + values[2] + "\n";
			return data;
		}	
	}

	private static String description = "A three dimensional vector indicating the direction and magnitude of gravity."
			+ "The coordinate system is the same as is used by the acceleration sensor."
			+ "Note: When the device is at rest, the output of the gravity sensor should be identical to that of the accelerometer.";
}
