/*
 * Tests RAMActivity's memory text and chart data, with memory reported as MemoryInfo set on
 * Robolectric's ActivityManager. The screen updates on a timer, so the test changes the reported
 * memory and runs looper time in between. It then reads ramText and, through reflection, the
 * activity's static series and renderer fields.
 */
package com.renvira.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.renvira.androidsensor.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RAMActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void screenShowsTheMemoryEveryHalfSecondUntilItPauses() {
        reportMemory(4096, 1024);
        ActivityController<RAMActivity> screen = start();
        // 550 ms covers the first half-second update: 4096 MB total with 1024 free gives 3072
        // used, 75%.
        AppHarness.run(Duration.ofMillis(550));
        assertEquals("TOTAL : 4096 MB   FREE   : 1024 MB\nUSED   : 3072 MB  USAGE : 75 %",
                screen.get().ramText.getText().toString());

        reportMemory(4096, 3072);
        // Another 500 ms picks up the new free value: 1024 used of 4096, 25%.
        AppHarness.run(Duration.ofMillis(500));
        String shown = "TOTAL : 4096 MB   FREE   : 3072 MB\nUSED   : 1024 MB  USAGE : 25 %";
        assertEquals(shown, screen.get().ramText.getText().toString());

        // After pause the text keeps the last value, though memory changed and a full second
        // passed.
        screen.pause();
        reportMemory(4096, 2048);
        AppHarness.run(Duration.ofSeconds(1));
        assertEquals(shown, screen.get().ramText.getText().toString());
    }

    @Test
    public void chartGetsTheUsedMemoryAndItsWindowFollowsTheNewestPoint() throws Exception {
        reportMemory(2048, 512);
        start();
        AppHarness.run(Duration.ofMillis(550));
        a.a.c.d renderer = (a.a.c.d) staticField("renderer");
        List<double[]> points = ((a.a.b.c[]) staticField("series"))[0].points;
        // The newest point's second value is used memory in MB: 2048 − 512 = 1536.
        assertEquals(1536, points.get(points.size() - 1)[1], 0);
        // While the points have not passed 30, the x window stays at 0 to 30.
        assertEquals(0, renderer.xMin, 0);
        assertEquals(30, renderer.xMax, 0);

        AppHarness.run(Duration.ofSeconds(15));
        double newest = points.get(points.size() - 1)[0];
        // After 15 more seconds the newest x is past 30, and the window slides to end at it while
        // keeping its width of 30.
        assertTrue(newest > 30);
        assertEquals(newest, renderer.xMax, 0);
        assertEquals(newest - 30, renderer.xMin, 0);
    }

    private static ActivityController<RAMActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RAMActivity.class, new Intent(app, RAMActivity.class)).setup();
    }

    private static void reportMemory(long totalMb, long freeMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Megabytes are multiplied by 1048576 (2^20) to give the bytes that MemoryInfo holds.
        info.totalMem = totalMb * 1048576L;
        info.availMem = freeMb * 1048576L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private static Object staticField(String name) throws Exception {
        Field field = RAMActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
