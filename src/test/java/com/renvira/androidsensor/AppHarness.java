package com.renvira.androidsensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvira.util.ThreadManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the tests: a fresh app state, time passing, and the texts on screen. */
public class AppHarness {

    /** Drops the app's singletons and worker thread, which outlive a test in a shared JVM. */
    public static void reset() throws Exception {
        for (String name : new String[] {"com.renvira.sensor.SensorRegistry:instance",
                "com.renvira.system.InfoProvider:instance", "com.renvira.system.LocationTracker:sInstance",
                "com.renvira.system.BatteryReceiver:instance"}) {
            Field field = Class.forName(name.split(":")[0]).getDeclaredField(name.split(":")[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        if (ThreadManager.thread != null) {
            ThreadManager.thread.quit();
            ThreadManager.thread = null;
        }
    }

    /** Lets time pass on the main looper in small steps, idling the app's worker thread between. */
    public static void run(Duration duration) {
        for (long ms = 0; ms < duration.toMillis(); ms += 50) {
            shadowOf(ThreadManager.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(ThreadManager.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every TextView under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Gives the device a sensor of this type. */
    public static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    /** Sends one reading of sensor to the listeners registered for it. */
    public static void send(Sensor sensor, float... values) {
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /** Starts the app and lets its first tasks run. */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(Duration.ofMillis(100));
        return main;
    }

    /** The row of a page: 0 is the sensors page, 1 the system page. */
    public static View row(MainActivity main, int page, int row) {
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.list);
        return list.getChildAt(row);
    }

    /** The info text of a row on the system page. */
    public static String systemInfo(MainActivity main, int row) {
        return ((TextView) row(main, 1, row).findViewById(R.id.info2_sys)).getText().toString();
    }

    /** Taps a row and starts the screen that it asked for, which must be of the given class. */
    public static <T extends Activity> ActivityController<T> open(MainActivity main, int page, int row, Class<T> screen) {
        row(main, page, row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Sets the GPS provider on or off; the network provider is off. */
    public static ShadowLocationManager locationProviders(boolean gps) {
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return location;
    }
}
