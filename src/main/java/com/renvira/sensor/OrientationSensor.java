/*
 * Derives device orientation (azimuth, pitch and roll, in radians) from the accelerometer and
 * magnetic field sensors. register must succeed for both listeners before any reading is shown; if
 * either fails, both are dropped and the getters return null or "NA". onSensorChanged keeps the
 * latest copy of each sensor's values. Once both exist, it rebuilds the rotation matrix and writes
 * into the shared orientation array that the string getters read.
 */
package com.renvira.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener 
{

			
		private static String description = "Azimuth : rotation around the Z axis.\n" +
				"Pitch : rotation around the X axis.\n" +
				"Roll : rotation around the Y axis.\n" +
				"\nThe values are calculated from Accelerometer and Magnetic sensor. " +
				"Computes the device's orientation based on the rotation matrix.\n" +
				"The accuracy greatly depends on the magnetic field arround the phone";
			
		private SensorManager sensorManager = null;
		private boolean ready = false;
		/**
		 * Index 0 is azimuth, 1 is pitch and 2 is roll, in radians; all three stay 0 until the
		 * first usable rotation matrix.
		 */
		public float[] orientation = new float[3]; 
		float[] accelerometerValues = null;	
		float[] magneticValues = null;
		boolean accelerometerRegistered,magnetometerRegistered;
			
		public OrientationSensor(SensorManager sm)
		{
			sensorManager = sm;
		}
		
		public void register()
		{
			accelerometerRegistered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
			magnetometerRegistered = sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
			// The matrix needs both inputs, so a partial success unregisters everything rather
			// than letting one sensor feed a half-filled pair.
			if(accelerometerRegistered && magnetometerRegistered)
				ready = true;
			else
				sensorManager.unregisterListener(this);
		}
		
		public void unregister()
		{
			sensorManager.unregisterListener(this);
		}	
		public String[] getOrientationValues()
		{
			String[] values = new String[2];
			if(!ready)
				values = null;
			else
			{
				values[0] = " Azimuth : " + orientation[0] + "\n Pitch : " 
							+ orientation[1] + "\n Roll : " + orientation[2];		
				values[1] = "Values in radians";
			}
			return values;
		}
		
		public String[] getSensorInfo()
		{
			String[] values = new String[5];
			// Returns null only when the accelerometer listener failed; otherwise it returns five
			// fixed placeholder lines.
			if(!accelerometerRegistered)
				values = null;
			else
			{
				values[0] = "Offcial Name : " + "NA";
				values[1] = "Vendor : " + "NA";
				values[2] = "Max Range : " + "NA";
				values[3] = "Power Used : " + "NA";
				values[4] = "Resolution : " + "NA";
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
			if(ready)
				value = orientation[0]+","+orientation[1]+","+orientation[2] + "\n";

			return value;
		}
				
		@Override
		public void onAccuracyChanged(Sensor s, int a) {
					
		}

		@Override
		public void onSensorChanged(SensorEvent se) {
			
			if(se.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				// Cloned because the framework may reuse the event's values array, and a held
				// reference could change underneath.
				accelerometerValues = se.values.clone();
			}
			if(se.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
			{
				magneticValues = se.values.clone();
			}
			
			if( accelerometerValues != null && magneticValues != null)
			{
				float[] R = new float[9];
				float[] I = new float[9];
				
				// getRotationMatrix returns false when the inputs are unusable, for example near
				// free fall; orientation then keeps its previous values.
				if(SensorManager.getRotationMatrix(R, I, accelerometerValues, magneticValues))
				{
					SensorManager.getOrientation(R, orientation);
				}
			
			}
			
		}

		
		
}
