/*
 * Listens to the default rotation vector sensor and keeps its first three components, each an axis
 * component scaled by sin(θ/2), in vectorValues. Each event copies them over in place. The getters
 * format them or, when register failed, return null or "NA". getSensorInfo reads the name, vendor,
 * range, power and resolution from the same default sensor.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class RotationVectorSensor implements SensorEventListener 
{
	
	private static String description = "The rotation vector represents the orientation of the device as a " +
			"combination of an angle and an axis, in which the device has rotated through an " +
			"angle θ around an axis <x, y, z>.The three elements of the rotation vector are " +
			"<x*sin(θ/2), y*sin(θ/2), z*sin(θ/2)>, such that the magnitude of the rotation vector is " +
			"equal to sin(θ/2), and the direction of the rotation vector is equal to the " +
			"direction of the axis of rotation. \n\n" +
			"X is defined as the vector product Y.Z (It is tangential to the " +
			"ground at the device's current location and roughly points East).\n" +
			"Y is tangential to the ground at the device's current location " +
			"and points towards magnetic north.\n" +
			"Z points towards the sky and is perpendicular to the ground.";
			
	
	private SensorManager sensorManager = null;
	private boolean registered = false;
	/**
	 * Indices 0 to 2 hold the x, y and z components; they stay 0 until the first event.
	 */
	public float[] vectorValues = new float[5];
	
	public RotationVectorSensor(SensorManager sm)
	{
		sensorManager = sm;
	}
	
	public void register()
	{
		// The boolean result is the only record of whether registration succeeded, and every
		// getter checks it.
		registered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	public void unregister()
	{
		sensorManager.unregisterListener(this);
	}
	
	public String[] getValues()
	{
		String[] values = {" Value 1 : " + vectorValues[0] + "\n Value 2 : " 
							+ vectorValues[1] + "\n Value 3 : " + vectorValues[2]
							,"Vectors are x*sin(θ/2), y*sin(θ/2), z*sin(θ/2) ."};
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
			Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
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
		// One comma-separated line, for example "0.1,0.2,0.3" followed by a newline.
		if(registered)
			value = vectorValues[0]+","+vectorValues[1]+","+vectorValues[2] + "\n";

		return value;
	}
	
	@Override
	public void onAccuracyChanged(Sensor s, int a) {

	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		// Copies exactly three floats in place, so readers keep the same array reference. Any
		// further elements the event carries, such as a scalar part, are ignored.
		System.arraycopy(se.values,0,vectorValues,0,3);
	}

}
