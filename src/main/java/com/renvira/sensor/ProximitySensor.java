/*
 * Listens to the default proximity sensor at UI rate and keeps the latest distance in centimetres.
 * register stores whether the listener was accepted, and each getter returns null or "NA" when it
 * was not. Otherwise the getters format the distance with a near or far verdict, or the sensor's
 * name, vendor, range, power and resolution.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ProximitySensor implements SensorEventListener {

	private static String description = "Proximity sensor distance measured in centimeters \n"+
			"Note: Some proximity sensors only support a binary near or far measurement. " +
			"In this case, the sensor should report its maximum range value in the far " +
			"state and a lesser value in the near state.";
	private SensorManager sensorManager = null;
	private boolean registered = false;
	/**
	 * Starts at 1, so before any event getValues reports far rather than near.
	 */
	public float distance = 1;
	
	public ProximitySensor(SensorManager sm)
	{
		sensorManager = sm;
	}
	
	public void register()
	{
		registered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),SensorManager.SENSOR_DELAY_UI);
	}
	
	public void unregister()
	{
		sensorManager.unregisterListener(this);
	}
	
	public String[] getValues()
	{
		String[] values = new String[2];
		if(!registered)
			values = null;
		else
		{
			values[0] = distance + " cm";
			// Any positive reading counts as far and only 0 or below as near; for example, a
			// binary sensor reporting 5.0 and 0.0 shows Far and Near.
			if(distance > 0)
				values[1] = "Object is Far!";
			else
				values[1] = "Object is Near!";
		}
		return values;
	}
	
	public String[] getSensorInfo()
	{
		String[] values = new String[5];
		if(!registered)
			values = null;
		else
		{
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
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
			value = distance + "\n";

		return value;
	}
	
	@Override
	public void onAccuracyChanged(Sensor s, int a) {

	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		// Logs each raw reading at debug level under the tag "Pro".
		Log.d("Pro",se.values[0] +"");
		distance = se.values[0];
	}
	
	

}
