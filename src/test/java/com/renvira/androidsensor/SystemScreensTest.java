/*
 * Tests the system page's three rows, device info, battery and GPS, and the screens they open.
 * Battery state comes from a sticky ACTION_BATTERY_CHANGED broadcast built by charge, and location
 * from AppHarness's provider helpers. The device text expected is taken from DeviceInfo itself, so
 * those checks follow whatever it reports. Pausing the worker looper shows what the rows hold
 * before background work runs.
 */
package com.renvira.androidsensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.renvira.system.BatteryActivity;
import com.renvira.system.BuildActivity;
import com.renvira.system.DeviceInfo;
import com.renvira.util.ThreadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SystemScreensTest {
    /**
     * Shared start of the charging status line; the plug type follows in parentheses.
     */
    private static final String PLUGGED_IN = "STATUS : Battery Charging ";

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void systemPageShowsNaUntilReadyThenTheInfo() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(2.25);
        AppHarness.locationProviders(true).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        charge(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD);
        // With the worker looper paused, only main-thread work runs, so all three rows still show
        // NA.
        shadowOf(ThreadManager.getLooper()).pause();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int row = 0; row < 3; row++) {
            assertEquals("NA", AppHarness.systemInfo(main, row));
        }

        shadowOf(ThreadManager.getLooper()).unPause();
        // After a second with the worker running, each row holds its summary.
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals(new DeviceInfo(RuntimeEnvironment.getApplication()).getSummary(), AppHarness.systemInfo(main, 0));
        // Level 80 of scale 100 gives 80%, and the temperature extra 312, in tenths of a degree,
        // gives 31.2°C.
        assertEquals(PLUGGED_IN + "(Adapter)\nCURRENT CHARGE : 80%\nTEMPERATURE : 31.2\u00B0C\n\n"
                + "Click To View More Information!!", AppHarness.systemInfo(main, 1));
        // The fix has no altitude set, so altitude shows NA; lines end in single newlines here.
        assertEquals("LATITUDE : 48.5\nLONGITUDE : 2.25\nALTITUDE : NA\n", AppHarness.systemInfo(main, 2));
    }

    @Test
    public void batteryRowFollowsTheLatestBroadcast() {
        AppHarness.locationProviders(false);
        MainActivity main = AppHarness.startMain();
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("GPS is diabled!!", AppHarness.systemInfo(main, 2));

        // Each new sticky broadcast replaces the last, and the row's first line follows it: USB
        // charging, then full, then discharging.
        charge(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 0);
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals(PLUGGED_IN + "(USB)", AppHarness.systemInfo(main, 1).split("\n")[0]);
        charge(BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 0);
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("STATUS : Battery Full. Remove Charger", AppHarness.systemInfo(main, 1).split("\n")[0]);
        charge(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 0);
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals("STATUS : Not Charging ", AppHarness.systemInfo(main, 1).split("\n")[0]);
    }

    @Test
    public void buildRowOpensTheFullDeviceReport() {
        // Row 0 opens BuildActivity, whose text must equal DeviceInfo's full report.
        BuildActivity screen = AppHarness.open(AppHarness.startMain(), 1, 0, BuildActivity.class).get();
        assertEquals(new DeviceInfo(RuntimeEnvironment.getApplication()).getFullInfo(), text(screen.findViewById(R.id.build_text2)));
    }

    @Test
    public void batteryRowOpensTheBatteryDetails() {
        charge(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_OVERHEAT);
        BatteryActivity screen = AppHarness.open(AppHarness.startMain(), 1, 1, BatteryActivity.class).get();
        assertEquals("Battery", text(screen.findViewById(R.id.build_text1)));
        String details = text(screen.findViewById(R.id.build_text2));
        // The details screen puts blank lines between fields, unlike the row, and shows health
        // OVERHEAT as OVER HEAT.
        assertTrue(details, details.startsWith(PLUGGED_IN + "(Adapter)\n\nCURRENT CHARGE : 80%\n\n"));
        assertTrue(details, details.contains("TECHNOLOGY : Li-ion\n\nVOLTAGE : 4100 mV\n\nBATTERY HEALTH: OVER HEAT \n\n"
                + "SCALE (MAX LEVEL) : 100\n\n"));
    }

    private static void charge(int status, int plugged, int health) {
        // Being sticky, the broadcast also reaches receivers registered after it was sent; level,
        // scale, temperature, voltage and technology are fixed, so only status, plug and health
        // vary between tests.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        battery.putExtra(BatteryManager.EXTRA_HEALTH, health);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312);
        battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100);
        battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
