/*
 * Reports device RAM in whole megabytes from ActivityManager.MemoryInfo. The constructor fetches
 * the service and stores one snapshot in freeMb and totalMb. Each getter refills memoryInfo first,
 * so it returns current values rather than that snapshot.
 */
package com.renvira.system;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryMonitor {
    Context context = null;
    long freeMb = 0;
    long totalMb = 0;

    /**
     * Static, so all instances share the service handle set by the most recently constructed
     * monitor.
     */
    private static ActivityManager activityManager;
    ActivityManager.MemoryInfo memoryInfo;

    public MemoryMonitor(final Context context) {
        this.context = context;
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        // 0x100000 is 1048576 bytes per MB, and the integer division truncates; for example,
        // 1610612736 bytes gives 1536.
        freeMb = memoryInfo.availMem / 0x100000L;
        totalMb = memoryInfo.totalMem / 0x100000L;
    }

    public String getSummary() {
        activityManager.getMemoryInfo(memoryInfo);
        // Usage is computed in bytes with integer division: 1536 MB free of 4096 gives 100 - 37 =
        // 63 %.
        return "TOTAL : " + (memoryInfo.totalMem / 1048576L) + " MB   FREE   : " + (memoryInfo.availMem / 1048576L) + " MB\n" +
               "USED   : " + ((memoryInfo.totalMem / 1048576L) - (memoryInfo.availMem / 1048576L)) + " MB  " +
               "USAGE : " + (100 - ((memoryInfo.availMem * 100) / memoryInfo.totalMem)) + " %";
    }

    public float getTotalMemory() {
        activityManager.getMemoryInfo(memoryInfo);
        // The long quotient is truncated before it is widened to float.
        return (memoryInfo.totalMem / 1048576L);
    }

    public float getFreeMemory() {
        activityManager.getMemoryInfo(memoryInfo);
        return (memoryInfo.availMem / 1048576L);
    }

}
