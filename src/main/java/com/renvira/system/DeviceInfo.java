/*
 * Builds text listings of device identity and Android build properties from Build constants and
 * the ANDROID_ID secure setting. getSummary gives four identity lines and a prompt to view more.
 * getFullInfo gives a two-section listing with a blank line after each entry. The context is kept
 * only to reach the content resolver for ANDROID_ID.
 */
package com.renvira.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {

	Context context;
	public DeviceInfo(Context c) 
	{
		context = c;
	}
	public String getSummary()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("MANUFACTURER : " + Build.MANUFACTURER + "\n");
		sb.append("MODEL : " + Build.MODEL + "\n");
		sb.append("SERIAL NO. : " + Build.SERIAL + "\n");
		sb.append("ANDROID ID : " + Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID) + "\n\n");
		sb.append("\nClick To View More Information!!");

		return sb.toString();
	}
	public String getFullInfo()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[ DEVICE INFORMATION ] \n\n");
		sb.append("MANUFACTURER : " + Build.MANUFACTURER + "\n\n");
		sb.append("MODEL : " + Build.MODEL + "\n\n");
		sb.append("SERIAL NO. : " + Build.SERIAL + "\n\n");
		sb.append("ANDROID ID : " + Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID) + "\n\n");
		sb.append("HARDWARE : " + Build.HARDWARE + "\n\n");
		sb.append("BOARD : " + Build.BOARD + "\n\n");
		sb.append("BOOTLOADER : " + Build.BOOTLOADER + "\n\n");
		sb.append("BRAND : " + Build.BRAND + "\n\n");
		// CPU_ABI and CPU_ABI2 give the first two ABIs; CPU_ABI2 is empty when there is no second
		// one.
		sb.append("CPU_ABI : " + Build.CPU_ABI + "\n\n");
		sb.append("CPU_ABI2 : " + Build.CPU_ABI2 + "\n\n");
		sb.append("DEVICE : " + Build.DEVICE + "\n\n");
		sb.append("FINGERPRINT : " + Build.FINGERPRINT + "\n\n");
		sb.append("HOST : " + Build.HOST + "\n\n");
		sb.append("PRODUCT : " + Build.PRODUCT + "\n\n");
		sb.append("USER : " + Build.USER + "\n\n");
		sb.append("BINARY TYPE: " + Build.TYPE + "\n\n");
		// Build.TIME is milliseconds since the epoch and is printed as a raw number.
		sb.append("TIME : " + Build.TIME + "\n\n");
		sb.append("RADIO VERSION : " + Build.getRadioVersion() + "\n\n");
		sb.append("[ ANDROID VERSION INFORMATION ] \n\n");
		sb.append("VERSION : " + Build.VERSION.RELEASE + "\n\n");
		// SDK_INT is the API level as an integer, unlike the release string above.
		sb.append("SDK : " + Build.VERSION.SDK_INT + "\n\n");
		sb.append("CHANGELIST NUMBER : " + Build.VERSION.INCREMENTAL + "\n\n");
		sb.append("CODENAME : " + Build.VERSION.CODENAME + "\n\n");

		return sb.toString();
	}
}
