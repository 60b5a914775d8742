/*
 * Holds the latest ambient light level from the default light sensor and formats it as text,
 * sensor details and a log reading. start registers the listener; every getter returns null or
 * "NA" if that registration failed.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	private boolean registered = false;
	public float lux = 0;

	public LightSensor(SensorManager sm) {
		this.sensorManager = sm;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only the first event value carries the light level; lux keeps 0 until an event arrives.
		lux = event.values[0];
	}

	public void start() {
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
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
			temp[0] = lux + " lx";
			temp[1] = "Values in lx (Illuminance)";
			return temp;
		}
	}

	public String[] getSensorInfo() {
		if (!registered)
			return null;
		else {
			String[] temp = new String[5];
			// Looked up again on each call rather than stored at start.
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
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

	public String getReading() {
		if(!registered)
			return "NA";
		else
			return lux + "\n";
	}

	private static String description = "Ambient light level in SI lux units \n";
}
