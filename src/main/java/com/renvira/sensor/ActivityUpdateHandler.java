/*
 * Refreshes a SensorActivity display in a loop: a message whose what equals updateWhat shows
 * sensor arg1 and, while the activity is resumed, reschedules itself 200 ms later.
 */
package com.renvira.sensor;

import android.os.Handler;
import android.os.Message;

class ActivityUpdateHandler extends Handler{

	final SensorActivity activity;
	
	ActivityUpdateHandler(SensorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(msg.what == activity.updateWhat){
			activity.showSensor(msg.arg1);
			Message msgNext = activity.handler.obtainMessage(activity.updateWhat, msg.arg1, 0);
			if(activity.resumed)
				sendMessageDelayed(msgNext,200);
		}
	}
}
