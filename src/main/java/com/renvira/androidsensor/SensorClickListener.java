/*
 * Forwards a row click to the adapter's listener, passing the holder's current adapter position.
 */
package com.renvira.androidsensor;

import android.view.View;

class SensorClickListener implements View.OnClickListener {
    final SensorViewHolder holder;

    SensorClickListener(SensorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so it follows moves; it may be NO_POSITION (-1).
        int position = holder.getAdapterPosition();
        holder.adapter.listener.onSensorItemClick(position);
    }
}
