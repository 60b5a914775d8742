/*
 * A Runnable bound to a RAMActivity; its run method performs no work.
 */
package com.renvira.system;

class IdleRunnable implements Runnable {

    final RAMActivity activity;

    IdleRunnable(final RAMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
