package com.renvira.androidsensor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): MainActivity under Robolectric, the device played by this class. It
 * adds an accelerometer and a light sensor with one reading each, lets two seconds pass, prints
 * every TextView of both pages and writes the window to target/screen.png. The plain test command
 * leaves it out; run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Sensor accelerometer = AppHarness.addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor light = AppHarness.addSensor(Sensor.TYPE_LIGHT);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.run(Duration.ofMillis(100));
        AppHarness.send(accelerometer, 0.1f, 0.2f, 9.8f);
        AppHarness.send(light, 320f);
        AppHarness.run(Duration.ofSeconds(2));

        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("=== " + activity.pagerAdapter.getPageTitle(page.getArguments().getInt("section_number") - 1));
            AppHarness.texts(page.getView()).forEach(System.out::println);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== window written to target/screen.png");
    }
}
