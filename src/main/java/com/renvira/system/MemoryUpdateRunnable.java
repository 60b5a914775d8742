/*
 * Periodic memory sampler for RAMActivity. Each run plots used MB (total minus free), queues a
 * text refresh on the UI thread, then reposts refreshTask after 500 ms.
 */
package com.renvira.system;

import android.util.Log;

class MemoryUpdateRunnable implements Runnable {

    final RAMActivity activity;

    MemoryUpdateRunnable(final RAMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Log.e("TAG", "Here");
        // onPause drops the chart under the same lock once stopped is set.
        synchronized (RAMActivity.class) {
            if (!activity.stopped)
                activity.updateChart(Math.round(activity.memoryMonitor.getTotalMemory() - activity.memoryMonitor.getFreeMemory()));
        }
        activity.runOnUiThread(new UiUpdateRunnable(this));

        // Rechecking stopped under the lock keeps a stopped activity from being rescheduled.
        synchronized (RAMActivity.class) {
            if (!activity.stopped) {
                activity.handler.postDelayed(activity.refreshTask, 500L);
            }
        }
    }
}
