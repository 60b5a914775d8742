/*
 * Runs on the UI thread and writes the memory summary into the activity's ramText, skipping the
 * update once stopped is set.
 */
package com.renvira.system;

class UiUpdateRunnable implements Runnable {

    final MemoryUpdateRunnable parent;

    UiUpdateRunnable(final MemoryUpdateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.activity.stopped) {
            parent.activity.ramText.setText(parent.activity.memoryMonitor.getSummary());
        }
    }
}
