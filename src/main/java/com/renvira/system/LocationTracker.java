/*
 * Singleton LocationListener that keeps the best known fix in location. updateLocation checks
 * which providers are enabled, registers this object for updates and seeds location from a last
 * known fix, trying network before GPS. onLocationChanged later swaps in more accurate fixes. The
 * getters and text formatters read location, and several call refresh when it is null, which
 * re-runs the whole registration.
 */
package com.renvira.system;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationTracker implements LocationListener {

    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean providerAvailable = false;
    boolean locationReady = false;

    /**
     * Cached coordinates from the last read; they keep their previous value, initially 0, whenever
     * location is null.
     */
    double latitude = 0;
    double longitude = 0;
    double altitude = 0;

    Location location;

    private final Context context;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed tracker
     * to other threads.
     */
    private static volatile LocationTracker sInstance = null;

    protected LocationManager locationManager;

    private LocationTracker(final Context context) {
        this.context = context;
        updateLocation();
    }

    /**
     * The first caller's context is kept for good, and construction runs updateLocation
     * immediately.
     */
    public static LocationTracker getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (LocationTracker.class) {
                if (sInstance == null) {
                    sInstance = new LocationTracker(context);
                }
            }
        }
        return sInstance;
    }

    public void refresh() {
        updateLocation();
    }

    public Location updateLocation() {
        Log.d("Here", "Loc");
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider enabled nothing is registered and location keeps its previous
            // value; providerAvailable is only ever set to true, never reset.
            if (!gpsEnabled && !networkEnabled) {

            } else {
                providerAvailable = true;

                if (networkEnabled) {
                    // Minimum 30000 ms and 5 m between updates; the platform delivers them to
                    // onLocationChanged on the calling thread's Looper.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            30000,
                            5,
                            this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        // Null when the network provider has no cached fix yet.
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (location != null) {
                            location.getAltitude();
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                if (gpsEnabled) {
                    // GPS is requested only if the network step left location null, so with a
                    // cached network fix GPS updates are not registered.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                30000,
                                5,
                                this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                altitude = location.getAltitude();
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // May be null if no provider has produced a fix.
        return location;
    }


    /**
     * With no fix it refreshes once; if location is still null, it returns the cached latitude,
     * which is 0 if none was ever read.
     */
    public double getLatitude() {
        if (location != null)
            latitude = location.getLatitude();
        else {
            Log.d("Here", "ssa");
            refresh();
            if (location != null)
                latitude = location.getLatitude();
        }
        return latitude;
    }


    /**
     * Unlike getLatitude this never refreshes, so a missing fix returns the cached longitude.
     */
    public double getLongitude() {
        if (location != null)
            longitude = location.getLongitude();
        return longitude;
    }


    /**
     * An altitude of exactly 0 is shown as NA. With no fix it calls refresh but still returns the
     * disabled message, because location is not checked again after the refresh.
     */
    public String getLocationInfo() {
        String locationInfo = "";

        if (location != null) {
            locationInfo += "LATITUDE : " + location.getLatitude() + "\n" +
                    "LONGITUDE : " + location.getLongitude() + "\n" +
                    "ALTITUDE : " + (location.getAltitude() == 0 ? "NA" : location.getAltitude()) + "\n";
        } else {
            refresh();
            locationInfo = "GPS is diabled!!";
        }
        return locationInfo;
    }

    /**
     * Same handling as getLocationInfo with blank-line spacing, plus accuracy (NA when hasAccuracy
     * is false) and the provider name.
     */
    public String getDetailedInfo() {
        String detailedInfo = "";
        if (location != null) {
            detailedInfo += "LATITUDE : " + location.getLatitude() + "\n\n" +
                    "LONGITUDE : " + location.getLongitude() + "\n\n" +
                    "ALTITUDE : " + (location.getAltitude() == 0 ? "NA" : location.getAltitude()) + "\n\n" +
                    "ACCURACY : " + (location.hasAccuracy() ? location.getAccuracy() : "NA") + "%\n\n" +
                    "PROVIDER : " + location.getProvider() + "\n\n";
        } else {
            refresh();
            detailedInfo = "GPS is diabled!!";
        }

        return detailedInfo;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The stored fix is replaced only when none exists or the incoming getAccuracy() radius is
        // smaller (more accurate) than the stored one. Otherwise the update is dropped.
        if (this.location == null || location.getAccuracy() < this.location.getAccuracy()) {
            this.location = location;
        }
    }

    /**
     * Provider state changes are ignored; gpsEnabled and networkEnabled change only on the next
     * updateLocation.
     */
    @Override
    public void onProviderDisabled(String provider) {
        return;
    }

    @Override
    public void onProviderEnabled(String provider) {
        return;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        return;
    }

}
