package com.renvira.util;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {

    /**
     * Created on the first getLooper() call and shared by every Handler on it.
     */
    public static HandlerThread thread;

    // Lazily starts one shared background thread and hands out its looper
    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("ThreadManager");
            thread.start();
        }

        return thread.getLooper();
    }
}
