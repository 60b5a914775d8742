/*
 * RecyclerView adapter with one row per system label; each row shows one string fetched from the
 * InfoProvider singleton when it is bound. The constructor starts a SystemRefreshTask that calls
 * notifyDataSetChanged every second, so rows show current info. Rows are SystemViewHolders, whose
 * clicks reach listener.
 */
package com.renvira.androidsensor;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvira.system.InfoProvider;

public class SystemAdapter extends RecyclerView.Adapter<SystemViewHolder> {
    private final Context context;
    private final String[] labels;
    SystemItemListener listener;

    Handler handler;
    Runnable refreshTask = new SystemRefreshTask(this);

    public SystemAdapter(Context inputContext, String[] inputLabels, SystemItemListener listener) {
        this.context = inputContext;
        this.labels = inputLabels;
        this.listener = listener;
        // Uses the constructing thread's looper, so the refresh loop and rebinds run there.
        handler = new Handler();
        handler.post(refreshTask);
    }

    @Override
    public int getItemCount() {
        // A null label array gives an empty list.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public void onBindViewHolder(SystemViewHolder holder, int position) {
        InfoProvider infoProvider = InfoProvider.getInstance(context);
        // Uses 1-based item numbers: row 0 asks for item 1; a null result shows "NA".
        String info = infoProvider.getInfo(position+1);
        holder.headerText.setText(labels[position]);
        if (info == null) {
            holder.infoText.setText("NA");
        } else {
            holder.infoText.setText(info);
        }
    }

    @Override
    public SystemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_adapter, parent, false);
        return new SystemViewHolder(this, v);
    }

}
