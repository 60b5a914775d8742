/*
 * Listens to the default ambient temperature sensor and keeps its latest reading, in degrees
 * Celsius, in temperature. register records whether the listener was accepted, and the getters
 * return null or "NA" when it was not. Otherwise they format the reading or the sensor's details.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class TemperatureSensor implements SensorEventListener 
{

	private static String description = "ambient (room) temperature in degree Celsius. " +
			"\n";
			
	
	private SensorManager sensorManager = null;
	private boolean registered = false;
	/**
	 * Stays 0 until an event arrives, so 0.0 is shown right after registering.
	 */
	public float temperature = 0;
	
	public TemperatureSensor(SensorManager sm)
	{
		sensorManager = sm;
	}
	
	public void register()
	{
		registered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	public void unregister()
	{
		sensorManager.unregisterListener(this);
	}
	
	public String[] getValues()
	{
		// The second entry, which other sensor classes use for a unit or hint line, is left empty
		// here.
		String[] values = {temperature+"",""};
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
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
			values[0] = "Offcial Name : " + s.getName();
			values[1] = "Vendor : " + s.getVendor();
			// Only the range line gets a unit suffix, the degree Celsius sign.
			values[2] = "Max Range : " + s.getMaximumRange() + " \u00B0C";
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
			value = temperature + "\n";

		return value;
	}
	
	@Override
	public void onAccuracyChanged(Sensor s, int a) {

	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		temperature = se.values[0];
	}

}
