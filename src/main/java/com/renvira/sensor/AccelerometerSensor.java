/*
 * Keeps the latest reading of the device's default accelerometer and formats it for the screen and
 * for CSV logging. start registers this object with the SensorManager and records whether that
 * worked, and onSensorChanged then overwrites the shared values array on each event. Every getter
 * checks that flag first and returns null or "NA" when registration failed, so callers can tell a
 * missing sensor apart from a reading.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AccelerometerSensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	/**
	 * Result of the last registerListener call; stop leaves it unchanged.
	 */
	private boolean registered = false;
	/**
	 * Updated in place on each event, so readers always see the newest X, Y, Z.
	 */
	public float values[] = new float[3];

	public AccelerometerSensor(SensorManager sm) {
		this.sensorManager = sm;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// nothing to do here
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Copies exactly three floats; an event carrying fewer values would make arraycopy throw.
		System.arraycopy(event.values, 0, values, 0, 3);

	}

	public void start() {
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// registerListener returns false when temp is null (no accelerometer) or the sensor cannot
		// be enabled.
		registered = sensorManager.registerListener(this, temp,
				SensorManager.SENSOR_DELAY_NORMAL);

	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public String[] getValues() {
		if (!registered)
			return null;
		
		// Index 0 holds the three axis lines, index 1 the unit caption.
		String[] temp = new String[2];
		
		temp[1] = "Values in m/s\u00b2";
		temp[0] = " X : " + values[0] + "\n Y : " + values[1] + "\n Z : "
				+ values[2];
		return temp;
	}

	public String[] getSensorInfo() {
		if (!registered)
			return null;
		String[] temp = new String[5];
		Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		temp[0] = "Offcial Name : " + s.getName();
		temp[1] = "Vendor : " + s.getVendor();
		temp[2] = "Max Range : " + s.getMaximumRange();
		temp[3] = "Power Used : " + s.getPower() + " mA";
		temp[4] = "Resolution : " + s.getResolution();
		return temp;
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
			// One row of raw floats ending in a newline, e.g. "0.1,0.2,9.8\n".
			data += values[0] + "," + values[1] + "," + values[2] + "\n";
			return data;
		}	
	}
	
	private static String description = "X : Acceleration minus Gx on the x-axis \n" +
			"Y : Acceleration minus Gy on the y-axis \n" +
			"Z : Acceleration minus Gz on the z-axis\n" +
			"A sensor of this type measures the acceleration applied to the device (Ad). Conceptually, it does so by measuring forces applied to the sensor itself (Fs) using the relation:\n" +
			"Ad = - \u03a3 Fs / mass\n" +
			"In particular, the force of gravity is always influencing the measured acceleration:\n" +
			"Ad = -g - \u03a3 F / mass\n" +
			"For this reason, when the device is sitting on a table (and obviously not accelerating), the accelerometer reads a magnitude of g = 9.81 m/s\u00b2";


}
