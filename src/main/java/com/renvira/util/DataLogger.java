/*
 * While enabled, collects key/value pairs in memory and writes them out on request. enable creates
 * a fresh ordered map, addEntry fills it, and saveToCsv writes one "key,value" line per entry into
 * a timestamped file, then shows the path or a failure message in a Toast. disable drops the map
 * and everything collected.
 */
package com.renvira.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Collects key/value pairs in insertion order and writes them as one CSV file in the renviRa
 * folder on external storage.
 */
public class DataLogger {

    Boolean enabled = false;
    /**
     * Null until enable and again after disable; addEntry and saveToCsv then throw
     * NullPointerException, which the IOException handler does not catch.
     */
    LinkedHashMap<String, String> entries;
    Context appContext;

    public DataLogger(Context context) {
        this.appContext = context;
    }


    public void saveToCsv(String name) {
        try {
            StringBuffer buffer = new StringBuffer();
            for(String key: entries.keySet()){
                String value = entries.get(key);
                // Keys and values are written without quoting, so a comma inside either one adds a
                // column.
                buffer.append(key+","+value+"\n");
            }

            Date date = new Date();
            // The timestamp is precise only to the second: two saves with the same name in one
            // second share a file name, and FileWriter without append overwrites the earlier one.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            File dir = new File(Environment.getExternalStorageDirectory().toString() + "/renviRa/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/renviRa/DataSave_" + name + "_" + format.format(date) + ".csv");
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            // The finally closes the writer even if write fails; that IOException then reaches the
            // outer catch.
            try {
                bw.write(buffer.toString());
            } finally {
                bw.close();
            }
            Log.d("AS", file.getAbsolutePath());
            // Let the media scanner index the new file so it shows up right away
            appContext.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(appContext.getApplicationContext(), "Saved :" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(appContext.getApplicationContext(), "Saved Failed", Toast.LENGTH_LONG).show();
        }
    }

    public void addEntry(String key,String value){
        // LinkedHashMap keeps first-insertion order; repeating a key replaces its value but keeps
        // its place.
        entries.put(key,value);
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void disable(){
        enabled=false;
        // Anything not yet saved is discarded.
        entries = null;
    }

    public void enable(){
        entries = new LinkedHashMap<>();
        enabled=true;
    }
}
