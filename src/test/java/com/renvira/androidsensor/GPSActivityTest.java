/*
 * Exercises the GPS screen and the GPS row of the system page under Robolectric, with the platform
 * Geocoder replaced by GeocodingService, which builds its answer from the coordinates alone and
 * counts its calls. Each test clears the app's singletons first. It then sets the providers and a
 * last-known or simulated fix through AppHarness, opens the app and runs looper time before
 * reading texts. The address checks rely on the exact strings GeocodingService builds. Its lookup
 * counter is static, so a test compares two counts taken within itself rather than an absolute
 * number.
 */
package com.renvira.androidsensor;

import static org.junit.Assert.assertEquals;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp", shadows = GPSActivityTest.GeocodingService.class)
public class GPSActivityTest {

    /** Plays the geocoding service: a street for any coordinates on land, none at (0, 0), at sea. */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        /**
         * Counts getFromLocation calls for the whole JVM and is never reset, so only differences
         * within one test mean anything.
         */
        static int lookups;

        /**
         * Reporting a geocoder as present lets the app reach its address lookup instead of
         * treating geocoding as unavailable.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookups++;
            List<Address> addresses = new ArrayList<>();
            // (0, 0) gives an empty list, the case of a point with no address; any other point
            // gets one address built from its inputs, so 12.5, 77.25 gives the lines "Street at
            // 12.5" and "Lane at 77.25".
            if (latitude != 0 || longitude != 0) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, "Street at " + latitude);
                address.setAddressLine(1, "Lane at " + longitude);
                address.setLocality("Town");
                address.setCountryName("Land");
                address.setCountryCode("LD");
                addresses.add(address);
            }
            return addresses;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void gpsScreenShowsTheFixAndItsAddress() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setAltitude(900);
        fix.setAccuracy(5);
        // locationProviders also turns the network provider off, so this GPS fix is the only one
        // the screen can show.
        AppHarness.locationProviders(true).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        GPSActivity screen = openGpsScreen().get();
        // The fix text is set as soon as the screen opens, before any looper time runs; accuracy 5
        // is shown as "5.0%".
        assertEquals("LATITUDE : 12.5\n\nLONGITUDE : 77.25\n\nALTITUDE : 900.0\n\nACCURACY : 5.0%\n\n"
                + "PROVIDER : gps\n\n", ((TextView) screen.findViewById(R.id.text_gps_2)).getText().toString());
        // The address appears only after looper time has passed, so three seconds are run before
        // it is checked.
        AppHarness.run(Duration.ofSeconds(3));
        assertEquals("Address : Street at 12.5,\nLane at 77.25\n\nLocality : Town\n\nCountry : Land\n\n"
                + "Country Code : LD\n\n", screen.gpsAddressText.getText().toString());
    }

    @Test
    public void leavingTheGpsScreenEndsItsAddressLookups() {
        AppHarness.locationProviders(true).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.5, 5));
        ActivityController<GPSActivity> screen = openGpsScreen();
        AppHarness.run(Duration.ofSeconds(3));
        // Idling 100 ms after destroy lets any lookup already queued finish before the baseline
        // count is taken.
        screen.pause().stop().destroy();
        AppHarness.run(Duration.ofMillis(100));
        int lookups = GeocodingService.lookups;
        // Five more seconds with an unchanged count shows no lookups were scheduled after the
        // screen was destroyed.
        AppHarness.run(Duration.ofSeconds(5));
        assertEquals(lookups, GeocodingService.lookups);
    }

    @Test
    public void withTheProvidersOffItShowsNoAddress() {
        // With both providers off, the fix text shows the disabled message and the address view
        // stays empty even after three seconds.
        AppHarness.locationProviders(false);
        GPSActivity screen = openGpsScreen().get();
        AppHarness.run(Duration.ofSeconds(3));
        assertEquals("GPS is diabled!!", ((TextView) screen.findViewById(R.id.text_gps_2)).getText().toString());
        assertEquals("", screen.gpsAddressText.getText().toString());
    }

    @Test
    public void gpsRowKeepsTheMoreAccurateFix() {
        ShadowLocationManager device = AppHarness.locationProviders(true);
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.8584, 12));
        MainActivity main = AppHarness.startMain();
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("LATITUDE : 48.8584", AppHarness.systemInfo(main, 2).split("\n")[0]);

        // The clock is moved 31 seconds before each new fix; the fix with accuracy 3 replaces the
        // accuracy-12 fix, so latitude 48.8584 becomes 40.5.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        device.simulateLocation(fix(40.5, 3));
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("LATITUDE : 40.5", AppHarness.systemInfo(main, 2).split("\n")[0]);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        // This later fix has accuracy 300, coarser than the 3 already kept, so the row still shows
        // 40.5 although the fix is newer.
        device.simulateLocation(fix(50.5, 300));
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("LATITUDE : 40.5", AppHarness.systemInfo(main, 2).split("\n")[0]);
    }

    private static Location fix(double latitude, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setAccuracy(accuracy);
        // Both stamps come from Robolectric's clocks, so fixes made after advanceBy carry the
        // later times.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private static ActivityController<GPSActivity> openGpsScreen() {
        // Row 2 of page 1 is the GPS row; open also asserts that the tap started GPSActivity.
        return AppHarness.open(AppHarness.startMain(), 1, 2, GPSActivity.class);
    }
}
