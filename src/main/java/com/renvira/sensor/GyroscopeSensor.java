/*
 * Tracks the default gyroscope's latest angular rates around X, Y and Z and presents them as
 * screen text, sensor details and a CSV row. start registers the listener and stores whether that
 * succeeded, onSensorChanged refreshes the values array in place, and each getter returns null or
 * "NA" unless registration succeeded.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class GyroscopeSensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	private boolean registered = false;
	public float values[] = new float[3];

	public GyroscopeSensor(SensorManager sm) {
		this.sensorManager = sm;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// nothing to do here
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Keeps only the first three event values, one rate per axis.
		System.arraycopy(event.values, 0, values, 0, 3);

	}

	public void start() {
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		// False when the device has no gyroscope, which sends every getter into its null or "NA"
		// branch.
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
			temp[1] = "Values in rad/s";
			// Each axis is rounded to six decimals through Math.round(float), which returns an
			// int: 0.1234567 becomes 123456.7, then 123457, then 0.123457 after the float
			// division. Rates beyond about 2147 rad/s saturate at the int limits.
			temp[0] = " X : " + Math.round(values[0] * 1000000)
					/ (float) 1000000
					+ "\n Y : "
					+ Math.round(values[1] * 1000000)
					/ (float) 1000000
					+ "\n Z : "
					+ Math.round(values[2] * 1000000) / (float) 1000000;
			return temp;
		}
	}

	public String[] getSensorInfo() {
		if (!registered)
			return null;
		else {
			String[] temp = new String[5];
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			temp[0] = "Offcial Name : " + s.getName();
			temp[1] = "Vendor : " + s.getVendor();
			temp[2] = "Max Range : " + s.getMaximumRange();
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
			// Keeps full float precision, not the six-decimal rounding shown on screen.
			data += values[0] + "," + values[1] + "," + values[2] + "\n";
			return data;
		}
		
	}

	private static String description = "All values are in radians/second and measure the rate of rotation around the device's local X, Y and Z axis."
			+ " The coordinate system is the same"
			+ " as is used for the acceleration sensor."
			+ " Rotation is positive in the counter-clockwise direction."
			+ " That is, an observer looking from some positive location on the x, y or z axis at a device positioned on the origin"
			+ " would report positive rotation if the device appeared to be rotating counter clockwise."
			+ " Note that this is the standard mathematical definition of positive rotation and does not agree with the definition of roll given earlier.\n"
			+ "X : Angular speed around the x-axis\n"
			+ "Y : Angular speed around the y-axis\n"
			+ "Z : Angular speed around the z-axis";
}
