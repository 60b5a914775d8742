/*
 * Tests the sensors page, the per-sensor screen and SensorRegistry's text formatting, with
 * readings injected through Robolectric's SensorManager. Setup resets the singletons and gives the
 * device an accelerometer; tests that need other sensors add them before building the registry.
 * Screens are read after looper time has run, while registry tests read getValues, getReading and
 * getSensorInfo, indexed by sensor number, right after a send. The recording tests drive the
 * toolbar's save item and read back the CSV file written under external storage.
 */
package com.renvira.androidsensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Environment;
import android.support.v7.appcompat.R.id;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.renvira.sensor.SensorActivity;
import com.renvira.sensor.SensorRegistry;
import com.renvira.util.SensorNames;
import com.renvira.util.ThreadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class SensorScreensTest {
    /**
     * Row 1 of the sensors page; the screen it opens gets row + 1 as its SENSOR extra, which
     * openSensorScreen checks.
     */
    private static final int ACCELEROMETER_ROW = 1;

    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
        // Every test starts with only this sensor on the device, added before any screen or
        // registry is created.
        accelerometer = AppHarness.addSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Test
    public void sensorsPageShowsLiveReadings() {
        MainActivity main = AppHarness.startMain();
        AppHarness.send(accelerometer, 0.5f, 1.5f, 9.5f);
        AppHarness.run(Duration.ofSeconds(1));
        // Each value is shown with one decimal, so 0.5f appears as "0.5" and 9.5f as "9.5".
        assertEquals(" X : 0.5\n Y : 1.5\n Z : 9.5", rowText(main, ACCELEROMETER_ROW, R.id.info1));
        assertEquals("Values in m/s\u00b2", rowText(main, ACCELEROMETER_ROW, R.id.info2));

        AppHarness.send(accelerometer, 2f, 0f, 9f);
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals(" X : 2.0\n Y : 0.0\n Z : 9.0", rowText(main, ACCELEROMETER_ROW, R.id.info1));
        // After a second reading has been shown, the row's background is the back_v drawable.
        assertEquals(R.drawable.back_v, shadowOf(AppHarness.row(main, 0, ACCELEROMETER_ROW).findViewById(R.id.relay)
                .getBackground()).getCreatedFromResId());
    }

    @Test
    public void sensorsPageShowsMissingSensorsAsNotPresent() {
        // With listener registration forced to fail, all 12 rows show the not-present texts, even
        // the accelerometer that was added.
        shadowOf(AppHarness.sensorManager()).setForceListenersToFail(true);
        MainActivity main = AppHarness.startMain();
        for (int row = 0; row < 12; row++) {
            assertEquals("NA", rowText(main, row, R.id.info1));
            assertEquals("Sensor not present in your phone", rowText(main, row, R.id.info2));
        }
    }

    @Test
    public void tappingARowOpensThatSensorsScreen() {
        SensorActivity screen = openSensorScreen(ACCELEROMETER_ROW).get();
        AppHarness.send(accelerometer, 0.5f, 1.5f, 9.5f);
        // 400 ms of looper time passes so the sent reading reaches the screen's views.
        AppHarness.run(Duration.ofMillis(400));

        assertEquals(SensorNames.sensorNames[ACCELEROMETER_ROW], text(screen, R.id.sensor_name));
        assertEquals(" X : 0.5\n Y : 1.5\n Z : 9.5", text(screen, R.id.sensor_info1));
        assertEquals("Values in m/s\u00b2", text(screen, R.id.sensor_info2));
        String[] info = text(screen, R.id.sensor_info3).split("\n");
        // The info block has five lines, beginning with the name line and ending with the
        // resolution line.
        assertEquals(5, info.length);
        assertTrue(info[0].startsWith("Offcial Name : ") && info[4].startsWith("Resolution : "));
        assertTrue(text(screen, R.id.sensor_info4).startsWith("X : Acceleration minus Gx"));
    }

    @Test
    public void sensorScreenWithoutTheExtraShowsNotPresent() {
        // Built with no intent at all, the screen shows the not-available texts on all four views.
        SensorActivity screen = Robolectric.buildActivity(SensorActivity.class).setup().get();
        AppHarness.run(Duration.ofMillis(400));
        assertEquals("Not Available", text(screen, R.id.sensor_name));
        assertEquals("NA", text(screen, R.id.sensor_info1));
        assertEquals("Sensor not present in your phone", text(screen, R.id.sensor_info2));
        assertEquals("Sensor Not Present!!!", text(screen, R.id.sensor_info3));
    }

    @Test
    public void saveRecordsTheReadingsUntilStop() throws Exception {
        ActivityController<SensorActivity> controller = openSensorScreen(ACCELEROMETER_ROW);
        AppHarness.send(accelerometer, 0.5f, 1.5f, 9.5f);
        Menu menu = ((Toolbar) controller.get().findViewById(id.action_bar)).getMenu();
        MenuItem save = menu.findItem(R.id.action_save);
        assertEquals("Save", save.getTitle());

        // The first tap starts recording and renames the item Stop; the second tap, a second
        // later, stops it, writes the file and renames it Save.
        assertTrue(menu.performIdentifierAction(R.id.action_save, 0));
        assertEquals("Stop", save.getTitle());
        AppHarness.run(Duration.ofMillis(1000));
        menu.performIdentifierAction(R.id.action_save, 0);

        assertEquals("Save", save.getTitle());
        List<String> lines = savedLines();
        // Only one reading was sent, yet at least four lines follow, so lines are written as time
        // passes, each a four-part timestamp followed by that reading.
        assertTrue(lines.size() >= 4);
        for (String line : lines) {
            assertTrue(line, line.matches("\\d\\d:\\d\\d:\\d\\d:\\d\\d\\d,0.5,1.5,9.5"));
        }
    }

    @Test
    public void leavingTheScreenWhileRecordingSaves() throws Exception {
        ActivityController<SensorActivity> controller = openSensorScreen(ACCELEROMETER_ROW);
        AppHarness.send(accelerometer, 0.5f, 1.5f, 9.5f);
        ((Toolbar) controller.get().findViewById(id.action_bar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        AppHarness.run(Duration.ofMillis(400));
        // Pausing while recording writes the file, which holds at least one line after 400 ms.
        controller.pause();
        assertTrue(savedLines().size() >= 1);
    }

    @Test
    public void orientationComesFromAccelerometerAndMagneticField() {
        Sensor magnetic = AppHarness.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        SensorRegistry registry = readyRegistry();
        AppHarness.send(accelerometer, 0f, 0f, 9.81f);
        // Index 7 holds orientation; with gravity along z and no magnetic reading yet, all three
        // angles are zero.
        assertEquals(" Azimuth : 0.0\n Pitch : 0.0\n Roll : 0.0", registry.getValues(7)[0]);

        // Flat on the table, its right side towards the magnetic north: the top points west.
        AppHarness.send(magnetic, 20f, 0f, -40f);
        String[] lines = registry.getValues(7)[0].split("\n");
        // Angles are parsed back from the text, so only the printed precision is compared.
        assertEquals(-Math.PI / 2, Float.parseFloat(lines[0].split(" : ")[1]), 1e-5);
        assertEquals(0, Float.parseFloat(lines[1].split(" : ")[1]), 1e-5);
        assertEquals("Values in radians", registry.getValues(7)[1]);
        // The orientation entry's info has NA where the other sensors show an official name.
        assertEquals("Offcial Name : NA", registry.getSensorInfo(7)[0]);
    }

    @Test
    public void magnitudeLinesRoundToTwoDecimals() {
        Sensor magnetic = AppHarness.addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor gravity = AppHarness.addSensor(Sensor.TYPE_GRAVITY);
        Sensor linear = AppHarness.addSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        SensorRegistry registry = readyRegistry();
        AppHarness.send(magnetic, 30f, 0f, 40f);
        AppHarness.send(gravity, 0f, 0.1f, 9.8066f);
        AppHarness.send(linear, 0.3f, 0.3f, 0.2f);
        // (30, 0, 40) has magnitude 50, printed 50.0 µT; gravity (0, 0.1, 9.8066) gives √96.1794 ≈
        // 9.8071, printed 9.81; linear (0.3, 0.3, 0.2) gives √0.22 ≈ 0.469, printed 0.47.
        assertEquals("\u03A3 = 50.0  \u00B5T", registry.getValues(1)[1]);
        assertEquals("9.81  m/s\u00b2", registry.getValues(4)[1]);
        assertEquals("0.47 m/s\u00b2", registry.getValues(11)[1]);
        // getReading gives the raw values joined by commas with a trailing newline, the form the
        // CSV recording uses.
        assertEquals("30.0,0.0,40.0\n", registry.getReading(1));
    }

    @Test
    public void proximityReadsNearOnlyAtZero() {
        Sensor proximity = AppHarness.addSensor(Sensor.TYPE_PROXIMITY);
        SensorRegistry registry = readyRegistry();
        // Distance 0 reads Near and distance 3 reads Far.
        AppHarness.send(proximity, 0f);
        assertEquals("0.0 cm", registry.getValues(9)[0]);
        assertEquals("Object is Near!", registry.getValues(9)[1]);
        AppHarness.send(proximity, 3f);
        assertEquals("Object is Far!", registry.getValues(9)[1]);
    }

    @Test
    public void beforeAReadingSensorsGiveTheirStartValues() {
        AppHarness.addSensor(Sensor.TYPE_PROXIMITY);
        AppHarness.addSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        // Pausing the worker looper keeps the registry's queued setup from running, so the first
        // reads see the registry before setup.
        shadowOf(ThreadManager.getLooper()).pause();
        SensorRegistry registry = SensorRegistry.getInstance(RuntimeEnvironment.getApplication());
        // Before setup runs, getValues returns null and the sensor name is Not Available.
        assertNull(registry.getValues(2));
        assertEquals("Not Available", registry.getSensorName(2));

        shadowOf(ThreadManager.getLooper()).unPause();
        AppHarness.run(Duration.ZERO);
        // After the worker idles, present sensors hold start values: proximity 1.0 cm and Far,
        // temperature 0.0, accelerometer zeros; index 13 stays null.
        assertEquals("1.0 cm", registry.getValues(9)[0]);
        assertEquals("Object is Far!", registry.getValues(9)[1]);
        assertEquals("0.0", registry.getValues(3)[0]);
        assertEquals(" X : 0.0\n Y : 0.0\n Z : 0.0", registry.getValues(2)[0]);
        assertEquals("1.0\n", registry.getReading(9));
        assertNull(registry.getValues(13));
    }

    private static SensorRegistry readyRegistry() {
        SensorRegistry registry = SensorRegistry.getInstance(RuntimeEnvironment.getApplication());
        // Runs the queued worker and main-looper tasks so the registry has finished setup before
        // readings are sent.
        AppHarness.run(Duration.ZERO);
        return registry;
    }

    private static ActivityController<SensorActivity> openSensorScreen(int row) {
        ActivityController<SensorActivity> controller = AppHarness.open(AppHarness.startMain(), 0, row, SensorActivity.class);
        // The extra is the row plus one, so accelerometer row 1 carries 2, the same index
        // getValues(2) uses.
        assertEquals(row + 1, controller.get().getIntent().getIntExtra("SENSOR", 0));
        AppHarness.run(Duration.ZERO);
        return controller;
    }

    private static String rowText(MainActivity main, int row, int viewId) {
        return ((TextView) AppHarness.row(main, 0, row).findViewById(viewId)).getText().toString();
    }

    private static String text(SensorActivity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** The lines of the one recording, checking its name and the toast that gave its path. */
    private static List<String> savedLines() throws Exception {
        // Recordings are written to a renviRa folder in external storage, and this test expects
        // exactly one file there.
        File[] files = new File(Environment.getExternalStorageDirectory(), "renviRa").listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // The file name holds the sensor name and a date-time stamp, and the latest toast must
        // give the file's absolute path.
        assertTrue(files[0].getName(), files[0].getName().matches(
                "DataSave_Accelerometer_\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.csv"));
        assertEquals("Saved :" + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Blank lines are removed before the format checks.
        lines.removeIf(String::isEmpty);
        return lines;
    }
}
