/*
 * Reverse-geocodes one latitude/longitude pair off the UI thread. The constructor captures the
 * coordinates and the Context, and doInBackground asks the platform Geocoder for addresses in the
 * default locale. The arguments passed to execute are ignored.
 */
package com.renvira.system;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeTask extends AsyncTask<String, Void, List<Address>> {

    double latitude;
    double longitude;

    Context context;
    final LocationTracker tracker;

    public GeocodeTask(final LocationTracker tracker, final Context context, final double latitude, final double longitude) {
        this.tracker = tracker;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    protected List<Address> doInBackground(final String... params) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;

        try {
            // A maxResults of 1 means the list holds at most one address; it may also be empty
            // when nothing matches.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stays null when getFromLocation threw IOException, so the caller must handle both null
        // and empty.
        return addresses;
    }
}
