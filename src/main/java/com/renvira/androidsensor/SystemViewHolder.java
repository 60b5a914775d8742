/*
 * Holds one system row's header and info text views, found once by id, plus the owning adapter
 * that its click listener uses to reach the item listener.
 */
package com.renvira.androidsensor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class SystemViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;
    public TextView infoText;
    final SystemAdapter adapter;

    public SystemViewHolder(SystemAdapter adapter, View itemView) {

        super(itemView);
        this.adapter=adapter;
        this.headerText = (TextView) itemView.findViewById(R.id.header_sys);
        this.infoText = (TextView) itemView.findViewById(R.id.info2_sys);
        itemView.setOnClickListener(new SystemClickListener(this));

    }
}
