/*
 * Callback for a tapped sensor row, given its 0-based adapter position.
 */
package com.renvira.androidsensor;

public interface SensorItemListener {
    void onSensorItemClick(int position);
}
