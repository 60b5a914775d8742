/*
 * Shows the full device and Android build listing from DeviceInfo in the shared build layout,
 * below a banner ad. The text is rebuilt with a fresh DeviceInfo on every onResume, so it is read
 * again each time the screen returns.
 */
package com.renvira.system;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvira.androidsensor.R;

public class BuildActivity extends android.support.v7.app.AppCompatActivity {
	
	private TextView infoText;
	DeviceInfo deviceInfo;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_build);
		
		infoText = (TextView)findViewById(R.id.build_text2);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView)	findViewById(R.id.adView);
		adView.loadAd(adRequest);


		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.build, menu);
		// Returning false keeps the menu hidden even though it is inflated.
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

    	deviceInfo = new DeviceInfo(getApplicationContext());
    	infoText.setText(deviceInfo.getFullInfo());
    }

}
