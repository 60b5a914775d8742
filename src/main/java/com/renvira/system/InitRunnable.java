/*
 * Fills the owner's device, battery and location sources on the handler thread, then sets ready
 * last so readers seeing ready also see those sources.
 */
package com.renvira.system;

class InitRunnable implements Runnable {
    final InfoProvider owner;

    InitRunnable(final InfoProvider owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.deviceInfo = new DeviceInfo(owner.context);
        owner.batteryReceiver = BatteryReceiver.getInstance(owner.context);
        owner.locationTracker = LocationTracker.getInstance(owner.context);
        owner.ready = true;
    }
}
