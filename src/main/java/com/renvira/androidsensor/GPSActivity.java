/*
 * Screen that shows the location tracker's detailed info once, and an address that refreshes off
 * the UI thread. onCreate fills gpsText, then creates handler on ThreadManager's shared looper and
 * posts updateTask. That AddressUpdater reads locationTracker, stores geocodeTask and reposts
 * itself through handler, and AddressDisplay later writes gpsAddressText on the UI thread.
 * onDestroy ends the cycle.
 */
package com.renvira.androidsensor;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GPSActivity extends android.support.v7.app.AppCompatActivity {
    private TextView gpsText;
    /**
     * AddressDisplay reaches it through its updater's activity.
     */
    TextView gpsAddressText;
    protected AdView adView;
    /**
     * Set in onCreate before the first post of updateTask, since AddressUpdater requires it to be
     * non-null.
     */
    com.renvira.system.LocationTracker locationTracker = null;
    com.renvira.system.GeocodeTask geocodeTask;
    Handler handler;
    /**
     * Created in the field initializer with this activity; it does not run until onCreate posts
     * it.
     */
    Runnable updateTask = new AddressUpdater(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gps);
        locationTracker = com.renvira.system.LocationTracker.getInstance(getApplicationContext());
        gpsText = (TextView) findViewById(R.id.text_gps_2);
        gpsAddressText = (TextView) findViewById(R.id.text_gps_add);
        gpsText.setText(locationTracker.getDetailedInfo());

        // A HandlerThread looper, so the lookup and its blocking get() never run on the UI thread.
        handler = new Handler(com.renvira.util.ThreadManager.getLooper());
        handler.post(updateTask);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.g, menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no further action; other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued behind a lookup that may be running, so the repost that it makes is removed too.
        handler.post(() -> handler.removeCallbacks(updateTask));
    }

}
