package com.renvira.androidsensor;

/**
 * Carries finished address text onto the UI thread.
 */
class AddressDisplay implements Runnable {

    final AddressUpdater updater;
    private final String address;

    AddressDisplay(AddressUpdater updater, String text) {
        this.updater = updater;
        this.address = text;
    }

    @Override
    public void run() {
        // Writes to the view of the GPSActivity that started the updater.
        updater.activity.gpsAddressText.setText(address);
    }

}
