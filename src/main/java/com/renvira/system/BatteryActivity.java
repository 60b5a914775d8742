/*
 * Shows battery details in the shared build layout. onCreate sets the title and loads a banner ad,
 * and each onResume fetches the process-wide BatteryReceiver and writes its detail text. The text
 * is a snapshot taken on resume and does not change while the screen stays open.
 */
package com.renvira.system;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvira.androidsensor.R;

public class BatteryActivity extends android.support.v7.app.AppCompatActivity {
	
	private TextView titleText,statusText;
	BatteryReceiver batteryReceiver;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_build);
		

		titleText = (TextView)findViewById(R.id.build_text1);
		titleText.setText(R.string.title_activity_battery);

		
		statusText = (TextView)findViewById(R.id.build_text2);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView)	findViewById(R.id.adView);
		adView.loadAd(adRequest);

		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.build, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return false;
	}

    @Override
    public void onResume() 
    {
    	super.onResume();

		// Passing the application context ties the receiver's registration to the app rather than
		// to this activity.
		batteryReceiver = BatteryReceiver.getInstance(getApplicationContext());
		statusText.setText(batteryReceiver.getDetailText());
    }

}
