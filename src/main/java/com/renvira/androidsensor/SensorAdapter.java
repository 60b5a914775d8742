/*
 * RecyclerView adapter with one row per sensor label; each row shows two values read from the
 * SensorRegistry singleton when it is bound. The constructor starts a SensorRefreshTask on its
 * handler, which calls notifyDataSetChanged every second, so visible rows rebind with fresh
 * values. Rows are SensorViewHolders, whose clicks reach listener.
 */
package com.renvira.androidsensor;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvira.sensor.SensorRegistry;

public class SensorAdapter extends RecyclerView.Adapter<SensorViewHolder> {
    private final Context context;
    private final String[] labels;
    SensorItemListener listener;

    Handler handler;
    Runnable refreshTask = new SensorRefreshTask(this);

    public SensorAdapter(Context inputContext, String[] inputLabels, SensorItemListener listener) {
        this.context = inputContext;
        this.labels = inputLabels;
        this.listener = listener;
        // Handler() binds to the looper of the constructing thread, so refreshes and rebinds run
        // on that thread.
        handler = new Handler();
        handler.post(refreshTask);
    }

    @Override
    public int getItemCount() {
        // A null label array gives an empty list rather than an exception.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position) {
        SensorRegistry sensorRegistry = SensorRegistry.getInstance(context);
        // Uses 1-based sensor numbers: row 0 asks for sensor 1, and a null result means the sensor
        // is absent.
        String[] values = sensorRegistry.getValues(position+1);
        // Alternates row backgrounds: even rows use back_g and odd rows back_v.
        if (position % 2 == 0) {
            holder.container.setBackgroundResource(R.drawable.back_g);
        } else {
            holder.container.setBackgroundResource(R.drawable.back_v);
        }
        holder.headerText.setText(labels[position]);
        if (values == null) {
            holder.info1Text.setText("NA");
            holder.info2Text.setText("Sensor not present in your phone");
        } else {
            // A non-null result must hold at least two entries.
            holder.info1Text.setText(values[0]);
            holder.info2Text.setText(values[1]);
        }
    }

    @Override
    public SensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sensor_adapter, parent, false);
        return new SensorViewHolder(this, v);
    }

}
