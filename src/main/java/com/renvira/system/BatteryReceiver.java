/*
 * Holds the latest battery state from ACTION_BATTERY_CHANGED broadcasts in public fields and
 * formats it as text. getInstance creates one shared instance, and its constructor registers it.
 * Because that broadcast is sticky, the current state is delivered soon after registration, and
 * onReceive overwrites every field each time. getStatusText gives a short summary and
 * getDetailText a full listing; until the first broadcast, all numbers read as 0 and technology as
 * null.
 */
package com.renvira.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver 
{

	/**
	 * Created lazily by getInstance and never reset, so it lives for the whole process.
	 */
	private static BatteryReceiver instance;
	
	/**
	 * Set true on the first broadcast; it is the only way to tell real zeros from the defaults.
	 */
	public boolean received = false;
	public int health;
	public int icon;
	public int level;
	public int plugged;
	public boolean present;
	public int scale;
	public int status;
	public String technology;
	public int temperature;
	public int voltage;
	private static boolean registered = false;
	
	private BatteryReceiver(Context c)
	{
		if(!registered)
		{
			c.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		}
	}
	
	/**
	 * synchronized so that two concurrent first calls cannot both build and register a receiver.
	 */
	public static synchronized BatteryReceiver getInstance(Context c)
	{
		if(instance == null)
			instance = new BatteryReceiver(c);
		
		return instance;
	}

	public String getStatusText()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("STATUS : ");
		if(status == BatteryManager.BATTERY_STATUS_CHARGING)
		{
			// Any charging source other than AC, including wireless, is shown as USB.
			sb.append("Battery Charging " + ((plugged==BatteryManager.BATTERY_PLUGGED_AC)?"(Adapter)":"(USB)")+"\n");
		}
		else if(status == BatteryManager.BATTERY_STATUS_FULL)
			sb.append("Battery Full. Remove Charger\n");
		else		
			sb.append("Not Charging \n");
		sb.append("CURRENT CHARGE : "+level+"%\n");
		// temperature is reported in tenths of a degree
		sb.append("TEMPERATURE : "+(float)temperature/10+"\u00B0C\n");
		sb.append("\nClick To View More Information!!");
		return sb.toString();
	}

	public String getDetailText()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("STATUS : ");
		if(status == BatteryManager.BATTERY_STATUS_CHARGING)
			sb.append("Battery Charging " + ((plugged==BatteryManager.BATTERY_PLUGGED_AC)?"(Adapter)":"(USB)")+"\n\n");
		else if(status == BatteryManager.BATTERY_STATUS_FULL)
			sb.append("Battery Full. Remove Charger\n\n");
		else		
			sb.append("Not Charging \n\n");
		sb.append("CURRENT CHARGE : "+level+"%\n\n");
		// Same tenths conversion as the summary, so a value of 312 shows as 31.2°C.
		sb.append("TEMPERATURE : "+(float)temperature/10+"\u00B0C\n\n");
		sb.append("TECHNOLOGY : "+ technology +"\n\n");
		sb.append("VOLTAGE : "+ voltage +" mV\n\n");
		
		// Health codes that match none of these branches, including 0 before any broadcast, add no
		// health line.
		if(health == BatteryManager.BATTERY_HEALTH_UNKNOWN)
			sb.append("BATTERY HEALTH: "+ "UNKNOWN" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_GOOD)
			sb.append("BATTERY HEALTH: "+ "GOOD" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_OVERHEAT)
			sb.append("BATTERY HEALTH: "+ "OVER HEAT" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_DEAD)
			sb.append("BATTERY HEALTH: "+ "DEAD" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
			sb.append("BATTERY HEALTH: "+ "OVER VOLTAGE" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_COLD)
			sb.append("BATTERY HEALTH: "+ "COLD" +" \n\n");
		else if(health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE)
			sb.append("BATTERY HEALTH: "+ "UNSPECIFIED FAILURE" +" \n\n");		
	
		
		sb.append("SCALE (MAX LEVEL) : "+scale+"\n\n");
		return sb.toString();
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		received = true;
		// Missing int extras fall back to 0.
		health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
		icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
		level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
		scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
		status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
		temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		
	}

}
