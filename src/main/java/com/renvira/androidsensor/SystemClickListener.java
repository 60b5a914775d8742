/*
 * Forwards a row click to the adapter's listener, passing the holder's current adapter position.
 */
package com.renvira.androidsensor;

import android.view.View;

class SystemClickListener implements View.OnClickListener {
    final SystemViewHolder holder;

    SystemClickListener(SystemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time; it may be NO_POSITION (-1).
        int position = holder.getAdapterPosition();
        holder.adapter.listener.onSystemItemClick(position);
    }
}
