/*
 * Process-wide holder of text summaries from device, battery and location sources. getInstance
 * creates the single instance, and the constructor posts InitRunnable to a Handler on the
 * ThreadManager looper.
 */
package com.renvira.system;

import android.content.Context;
import android.os.Handler;

import com.renvira.util.ThreadManager;

/**
 * The sources are built on the ThreadManager thread by InitRunnable. getInfo returns null until
 * that finishes.
 */
public class InfoProvider {
    Context context;
    Handler handler;
    /**
     * Written on the ThreadManager thread and read by getInfo callers on other threads; volatile
     * makes the write visible, and InitRunnable sets it only after the sources are assigned.
     */
    volatile boolean ready = false;

    DeviceInfo deviceInfo = null;
    BatteryReceiver batteryReceiver = null;
    LocationTracker locationTracker = null;
    MemoryMonitor memoryMonitor = null;
    Placeholder placeholder = null;

    public InfoProvider(final Context context) {
        this.context = context;
        handler = new Handler(ThreadManager.getLooper());
        handler.post(initTask);
    }

    private static InfoProvider instance;

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized InfoProvider getInstance(final Context context) {
        if (instance == null) {
            instance = new InfoProvider(context);
        }
        return instance;
    }

    /**
     * Instance field initializers run before the constructor body, so initTask is already set when
     * the constructor posts it.
     */
    private Runnable initTask = new InitRunnable(this);


    public String getInfo(final int type) {

        String data = null;

        if (!ready)
            return data;

        // Codes other than 1, 2 and 3 match no case and return null, the same result as before
        // ready.
        switch (type) {
            case 1:
                data = deviceInfo.getSummary();
                break;

            case 2:
                data = batteryReceiver.getStatusText();
                break;

            case 3:
                data = locationTracker.getLocationInfo();
                break;
        }
        return data;
    }


}
