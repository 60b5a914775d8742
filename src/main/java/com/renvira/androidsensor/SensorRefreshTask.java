/*
 * Each run rebinds every row of its adapter and reposts itself on the adapter's handler after 1000
 * ms.
 */
package com.renvira.androidsensor;

class SensorRefreshTask implements Runnable {
    final SensorAdapter adapter;

    SensorRefreshTask(SensorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        adapter.handler.postDelayed(adapter.refreshTask, 1000);
    }
}
