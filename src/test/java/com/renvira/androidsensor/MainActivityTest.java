/*
 * Checks MainActivity's start-up layout and how pausing it releases sensor listeners, each test
 * starting after AppHarness.reset has cleared the app's singletons. The first test reads the two
 * pager pages and compares each row's header with the SensorNames arrays. The second collects the
 * listeners held by the activity's own SensorRegistry through reflection and follows them across
 * pause.
 */
package com.renvira.androidsensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.renvira.sensor.SensorRegistry;
import com.renvira.util.SensorNames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void startShowsBothPagesWithTheirRows() {
        MainActivity activity = AppHarness.startMain();

        assertEquals(2, activity.pager.getAdapter().getCount());
        assertEquals("SENSORS", activity.pagerAdapter.getPageTitle(0));
        assertEquals("SYSTEM", activity.pagerAdapter.getPageTitle(1));
        // Keep-screen-on is read from the pager view.
        assertTrue(activity.pager.getKeepScreenOn());
        assertEquals(Arrays.asList(SensorNames.sensorNames), rowTitles(activity, 0, R.id.header));
        assertEquals(Arrays.asList(SensorNames.systemNames), rowTitles(activity, 1, R.id.header_sys));
    }

    @Test
    public void pauseUnregistersTheRegistryThatItMade() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.run(Duration.ofMillis(100));
        SensorManager sensorManager = AppHarness.sensorManager();
        List<SensorEventListener> own = new ArrayList<>();
        // Takes every field of SensorRegistry whose type is a SensorEventListener from the
        // activity's sensorHelper, so the expected 12 depends on how many such fields the class
        // declares.
        for (Field field : SensorRegistry.class.getDeclaredFields()) {
            if (SensorEventListener.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                own.add((SensorEventListener) field.get(controller.get().sensorHelper));
            }
        }
        assertEquals(12, own.size());
        for (SensorEventListener listener : own) {
            assertTrue(shadowOf(sensorManager).hasListener(listener));
        }

        // After pause none of the activity's own listeners stay registered, while the sensor
        // manager still holds other listeners.
        controller.pause();

        for (SensorEventListener listener : own) {
            assertFalse(shadowOf(sensorManager).hasListener(listener));
        }
        // The sensors page reads the shared registry, which stays registered.
        assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
    }

    private static List<String> rowTitles(MainActivity activity, int page, int headerId) {
        List<String> titles = new ArrayList<>();
        // Reads 12 rows on the sensors page and 3 on the system page; getChildAt reaches only
        // laid-out rows, and the 3000dp-tall screen from @Config gives them room.
        for (int row = 0; row < (page == 0 ? 12 : 3); row++) {
            titles.add(((TextView) AppHarness.row(activity, page, row).findViewById(headerId)).getText().toString());
        }
        return titles;
    }
}
