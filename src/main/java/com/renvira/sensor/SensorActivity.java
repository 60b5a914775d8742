/*
 * Shows one sensor's name, current values, hardware details and description, and can record its
 * readings to a CSV file. onResume creates a fresh DataLogger and sends the handler a message
 * whose arg1 is the "SENSOR" intent extra (0 if absent); onPause drops pending messages of that
 * kind and saves any active recording. The action_save menu item toggles recording, and while it
 * is on each showSensor call appends a timestamped reading.
 */
package com.renvira.sensor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.renvira.androidsensor.R;
import com.renvira.util.DataLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SensorActivity extends android.support.v7.app.AppCompatActivity {

	public void showSensor(int sensorId)
	{
		// Both arrays are null when the registry is not ready, the id is outside 1–12, or the
		// sensor failed to register.
		String[] values = sensorRegistry.getValues(sensorId);
		String[] info = sensorRegistry.getSensorInfo(sensorId);
		
		nameText.setText(sensorRegistry.getSensorName(sensorId));
		currentSensorName = sensorRegistry.getSensorName(sensorId);
		
		if(values == null)
		{
			info1Text.setText("NA");
			info2Text.setText("Sensor not present in your phone");
		}
		else
		{
			info1Text.setText(values[0]);
			info2Text.setText(values[1]);
		}
		
		
		if(info == null)
			info3Text.setText("Sensor Not Present!!!");
		else
		{
			String sensorDetails = info[0] + "\n" +
					info[1] + "\n" +
					info[2] + "\n" +
					info [3] + "\n" +
					info [4] + "\n";
			
			info3Text.setText(sensorDetails);
		}
		info4Text.setText(sensorRegistry.getDescription(sensorId));
		
		
		if(recorder.isEnabled())
		{
			Date date = new Date();
			// hh counts hours on a 12-hour clock, and the pattern has no AM/PM field.
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss:SSS");
			recorder.addEntry(sdf.format(date), sensorRegistry.getReading(sensorId));
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensor);
		
		nameText = (TextView)findViewById(R.id.sensor_name);
		info1Text = (TextView)findViewById(R.id.sensor_info1);
		info2Text = (TextView)findViewById(R.id.sensor_info2);
		info3Text = (TextView)findViewById(R.id.sensor_info3);
		info4Text = (TextView)findViewById(R.id.sensor_info4);
		
		// The registry keeps the context it is first given for as long as the static instance
		// lives, so the application context is passed instead of this activity.
		sensorRegistry = SensorRegistry.getInstance(this.getApplicationContext());
		
		AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sensor, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		
		if (item.getItemId() == R.id.action_save) {
			// The first tap starts recording and retitles the item; the next saves under the
			// current sensor name and turns recording off.
			if(!recorder.isEnabled())
			{
				item.setTitle("Stop");
				recorder.enable();
			}
			else
			{
				recorder.saveToCsv(currentSensorName);
				item.setTitle("Save");
				recorder.disable();
			}
		}
		else
			flag = super.onOptionsItemSelected(item);
			
		return flag;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		handler.removeMessages(updateWhat);
		
		if(recorder.isEnabled())
		{
			recorder.saveToCsv(currentSensorName);
			recorder.disable();
			// Rebuilds the menu from its resource, so the item no longer reads "Stop" once
			// recording ends here.
			invalidateOptionsMenu();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		resumed = true;
		// A new logger on each resume; recorder stays null until the first onResume, and
		// showSensor and the menu code dereference it.
		recorder = new DataLogger(this.getApplicationContext());
		Message msg = handler.obtainMessage(updateWhat, getIntent().getIntExtra("SENSOR", 0), 0);
		handler.sendMessage(msg);
	}
	
	boolean resumed;
	AdView adView;
	/**
	 * Message code shared by the update message sent in onResume and the removal in onPause.
	 */
	int updateWhat = 201;
	private TextView nameText, info1Text, info2Text, info3Text, info4Text;
	String currentSensorName = "Default";
	SensorRegistry sensorRegistry;
	Handler handler = new ActivityUpdateHandler(this);
	private DataLogger recorder;

}
