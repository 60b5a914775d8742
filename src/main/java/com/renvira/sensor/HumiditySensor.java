/*
 * Follows the default relative-humidity sensor, keeping only the first value of each event in
 * humidity. start registers the listener and remembers whether that worked; getValues,
 * getSensorInfo and getReading return null or "NA" when it failed.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class HumiditySensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	private boolean registered = false;
	/**
	 * Stays 0 until the first event arrives, which getValues shows as "0.0 %".
	 */
	public float humidity = 0;

	public HumiditySensor(SensorManager sm) {
		this.sensorManager = sm;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		humidity = event.values[0];
	}

	public void start() {
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
		// Returns false when the device lacks this sensor.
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
			// Index 0 is the reading with a percent sign, index 1 the caption shown under it.
			temp[0] = humidity + " %";
			temp[1] = "Values in hPa (Ambient air pressure)";
			return temp;
		}
	}

	public String[] getSensorInfo() {
		if (!registered)
			return null;
		else {
			String[] temp = new String[5];
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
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
		{
			String data = "";
			// A single value per line, e.g. "45.5\n", rather than a comma-separated row.
			data += humidity + "\n";
			return data;
		}
	}

	private static String description = "Relative ambient air humidity in percent\n"
			+ "When relative ambient air humidity and ambient temperature are measured,"
			+ " the dew point and absolute humidity can be calculated.";
}
