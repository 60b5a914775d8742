/*
 * Holds one sensor row's header, its two info text views and its background layout, looked up once
 * by id so that binding needs no searches. It also keeps the owning adapter, which the click
 * listener attached in the constructor uses to reach the item listener.
 */
package com.renvira.androidsensor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SensorViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;
    public TextView info1Text;
    public TextView info2Text;
    public RelativeLayout container;
    final SensorAdapter adapter;

    public SensorViewHolder(SensorAdapter parentAdapter, View itemView) {

        super(itemView);
        this.adapter =parentAdapter;
        this.headerText = (TextView) itemView.findViewById(R.id.header);
        this.info1Text = (TextView) itemView.findViewById(R.id.info1);
        this.info2Text = (TextView) itemView.findViewById(R.id.info2);
        this.container = (RelativeLayout) itemView.findViewById(R.id.relay);
        itemView.setOnClickListener(new SensorClickListener(this));

    }
}
