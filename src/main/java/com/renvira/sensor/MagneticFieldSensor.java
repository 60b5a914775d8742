/*
 * Tracks the ambient magnetic field from the default magnetometer: start registers the listener,
 * onSensorChanged copies each X, Y, Z reading into values, and the getters build display text,
 * sensor details and a CSV row from it. They return null or "NA" when registration did not
 * succeed.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MagneticFieldSensor implements SensorEventListener{
	private SensorManager sensorManager = null;
	private boolean registered = false;
	public float values[] = new float[3];
	
	public MagneticFieldSensor(SensorManager sm){
		this.sensorManager = sm;		
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		//nothing to do here
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		System.arraycopy(event.values, 0, values, 0, 3);
		
	}

	public void start()
	{
		Sensor temp = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		registered = sensorManager.registerListener(this, temp,
				SensorManager.SENSOR_DELAY_NORMAL);	
	}
	
	public void stop()
	{
		sensorManager.unregisterListener(this);
	}
	
	public String[] getValues() { 
		if(!registered)
			return null;
		
		String[] temp = new String[2];
		// Field strength as vector length; (30, 0, 40) gives 50.0.
		double sum = Math.sqrt(values[0]*values[0] + values[1]*values[1] + values[2]*values[2]);
		// Rounded to two decimals and prefixed with Σ, so 50.0 shows as "Σ = 50.0  µT".
		temp[1] = "\u03A3 = "+ ((float)Math.round(sum*100))/100 + "  \u00B5T";
		// Raw floats, no rounding, one axis per line.
		temp[0] = "X : " + values[0] + "\nY : " + values[1] + "\nZ : " + values[2];
		return temp;
	}

	public String[] getSensorInfo()
	{
		if(!registered)
			return null;
		String[] temp = new String[5];
		Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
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
			// The same raw floats as one comma-separated row ending in a newline.
			data += values[0] + "," + values[1] + "," + values[2] + "\n";
			return data;
		}
	}
	
	private static String description = "All values are in micro-Tesla (" +
			"\u00B5T" +
			") and measure the ambient magnetic field in the X, Y and Z axis.";

}
