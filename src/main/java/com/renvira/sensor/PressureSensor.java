/*
 * Listens to the default pressure sensor and keeps its latest reading in pressure, in hPa.
 * register records whether the listener was accepted, and every getter returns null or "NA" when
 * it was not. Otherwise the getters format the current reading, or the sensor's name, vendor,
 * range, power and resolution.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class PressureSensor implements SensorEventListener {

	private static String description = "Atmospheric pressure in hPa (millibar) \n";
	private SensorManager sensorManager = null;
	private boolean registered = false;
	/**
	 * Stays 0 until the first event arrives, so a fresh registration shows 0.0 hPa.
	 */
	public float pressure = 0;
	
	public PressureSensor(SensorManager sm)
	{
		sensorManager = sm;
	}
	
	public void register()
	{
		registered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	public void unregister()
	{
		sensorManager.unregisterListener(this);
	}
	
	public String[] getValues()
	{
		String[] values = {pressure + " hPa","Values in hPa (Ambient air pressure)"};
		if(!registered)
			values = null;		

		return values;
	}
	
	public String[] getSensorInfo()
	{
		String[] values = new String[5];
		if(!registered)
			values = null;
		else
		{
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
			values[0] = "Offcial Name : " + s.getName();
			values[1] = "Vendor : " + s.getVendor();
			values[2] = "Max Range : " + s.getMaximumRange();
			values[3] = "Power Used : " + s.getPower() + " mA";
			values[4] = "Resolution : " + s.getResolution();
		}
		return values;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public String getValueString()
	{
		String value = "NA";
		if(registered)
			value = pressure + "\n";

		return value;
	}
	
	@Override
	public void onAccuracyChanged(Sensor s, int a) {

	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		// Only values[0] is read, because the pressure sensor reports a single value.
		pressure = se.values[0];

	}

}
