/*
 * Main screen: a ViewPager filled by SectionsPagerAdapter with two sections, kept awake while
 * shown, plus a banner ad. It creates a SensorRegistry in onCreate and calls stopAll on it in
 * every onPause.
 */
package com.renvira.androidsensor;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    com.renvira.sensor.SensorRegistry sensorHelper;
    protected AdView adView;
    SectionsPagerAdapter pagerAdapter;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A new instance per onCreate, held so that onPause can reach it.
        sensorHelper = new com.renvira.sensor.SensorRegistry(getApplicationContext());
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),getApplicationContext());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Keeps the display from sleeping while the pager is on screen.
        pager.setKeepScreenOn(true);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs on each pause; onResume below only calls super, so nothing here undoes this when
        // the screen returns.
        sensorHelper.stopAll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
