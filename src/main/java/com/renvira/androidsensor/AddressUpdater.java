/*
 * Runnable that runs on a handler's background looper: it starts a geocode lookup for the
 * tracker's current latitude and longitude, then waits for the result. It formats the first
 * address into text and passes it to AddressDisplay on the UI thread. Each run reposts
 * activity.updateTask, which GPSActivity sets to an AddressUpdater, so lookups repeat every two
 * seconds until that callback is removed.
 */
package com.renvira.androidsensor;

import android.location.Address;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

class AddressUpdater implements Runnable {
    final GPSActivity activity;

    AddressUpdater(GPSActivity gpsActivity) {
        this.activity = gpsActivity;
    }

    @Override
    public void run() {
        // If locationTracker is null this throws, and the run ends before the reschedule below.
        activity.geocodeTask = new com.renvira.system.GeocodeTask(Objects.requireNonNull(activity.locationTracker), activity.getApplicationContext(), activity.locationTracker.getLatitude(), activity.locationTracker.getLongitude());
        activity.geocodeTask.execute();
        try {
            // get() blocks this background thread until the task finishes; both exceptions are
            // only printed, so the run still reaches the reschedule.
            List<Address> addresses = activity.geocodeTask.get();
            if (addresses != null)
                if (addresses.size() > 0) {
                    // Only the first address is used; a missing second line becomes an empty
                    // string, while null fields in concatenation print as "null".
                    String text = "Address : " + addresses.get(0).getAddressLine(0) + ",\n" +
                            Objects.toString(addresses.get(0).getAddressLine(1), "") + "\n\n" +
                            "Locality : " + addresses.get(0).getLocality() + "\n\n" +
                            "Country : " + addresses.get(0).getCountryName() + "\n\n" +
                            "Country Code : " + addresses.get(0).getCountryCode() + "\n\n";

                    // Views may only be changed on the UI thread, so the text is handed over
                    // through runOnUiThread.
                    activity.runOnUiThread(new AddressDisplay(this, text));
                }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // Look the address up again in two seconds
        if (activity.handler != null) {
            activity.handler.postDelayed(activity.updateTask, 2000);
        }
    }
}
