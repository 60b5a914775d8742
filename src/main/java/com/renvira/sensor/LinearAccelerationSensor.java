/*
 * Reports the default linear-acceleration sensor's latest X, Y, Z vector, its magnitude, the
 * sensor's details and a CSV row. start registers this listener and keeps the success flag,
 * onSensorChanged overwrites values in place, and the getters read that array and fall back to
 * null or "NA" when registration failed.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LinearAccelerationSensor implements SensorEventListener {
	private SensorManager sensorManager = null;
	private boolean registered = false;
	public float values[] = new float[3];

	public LinearAccelerationSensor(SensorManager sm) {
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
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		// False when the sensor is absent.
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
			
			// Vector length: a reading of (3, 4, 0) gives 5.0.
			double sum = Math.sqrt(values[0]*values[0] + values[1]*values[1] + values[2]*values[2]);
			// Two-decimal rounding of the magnitude: 1.23456 becomes 123.456, then 123, then 1.23.
			temp[1] = ((float)Math.round(sum*100)/100)
					+ " m/s\u00b2";
			// Axes are rounded to six decimals via Math.round(float), which returns an int, so
			// components beyond about 2147 m/s² saturate at the int limits.
			temp[0] = " X : " + Math.round(values[0] * 1000000) / (float) 1000000 + "\n Y : " +
					Math.round(values[1] * 1000000) / (float) 1000000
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
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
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
			// Raw floats without the rounding used for display.
			data += values[0] + "," + values[1] + "," + values[2] + "\n";
			return data;
		}
	}
	
	private static String description = "A three dimensional vector indicating acceleration along each device axis, not including gravity."
			+ " All values have units of m/s\u00b2. The coordinate system is the same as is used by the acceleration sensor.\n"
			+ "The output of the accelerometer, gravity and linear-acceleration sensors must obey the following relation:\n" +
			"acceleration = gravity + linear-acceleration";
}
