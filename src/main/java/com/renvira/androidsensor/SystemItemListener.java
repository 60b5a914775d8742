/*
 * Callback for a tapped system row, given its 0-based adapter position.
 */
package com.renvira.androidsensor;

public interface SystemItemListener {
    void onSystemItemClick(int adapterPosition);
}
