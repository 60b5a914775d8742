/*
 * Page fragment that builds one of two lists, chosen by its section number. Section 1 lists sensor
 * labels through SensorAdapter and section 2 lists system items through SystemAdapter, each in a
 * vertical RecyclerView. The fragment is the click listener for both adapters: a sensor click
 * starts SensorActivity with a 1-based sensor number, and a system click starts the build, battery
 * or GPS screen. The number must be supplied through newInstance, because onCreateView reads it
 * from the arguments.
 */
package com.renvira.androidsensor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvira.sensor.SensorActivity;
import com.renvira.system.BatteryActivity;
import com.renvira.system.BuildActivity;

public class SectionFragment extends Fragment implements SensorItemListener, SystemItemListener {

    /**
     * Empty public constructor the framework uses to recreate the fragment; create instances
     * through newInstance so the section is set.
     */
    public SectionFragment() {
    }

    public static SectionFragment newInstance(int sectionNumber) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework restores on recreation, rather than in
        // a field.
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // getArguments() is null for a fragment not built by newInstance, so this call would
        // throw.
        int section = getArguments().getInt("section_number");
        // Any section other than 1 or 2 returns the layout with its list left empty.
        if (section == 1) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Passing this as listener routes row clicks back to onSensorItemClick.
            SensorAdapter adapter = new SensorAdapter(getActivity().getApplicationContext(), com.renvira.util.SensorNames.sensorNames, this);
            recyclerView.setAdapter(adapter);
        } else if (section == 2) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            SystemAdapter adapter = new SystemAdapter(getActivity().getApplicationContext(), com.renvira.util.SensorNames.systemNames, this);
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onSensorItemClick(int position) {
        Intent sensorActivity = new Intent(getActivity().getApplicationContext(), SensorActivity.class);
        // Converts the 0-based position to the same 1-based number SensorAdapter passes to
        // getValues; for example, the first row, position 0, sends SENSOR=1.
        sensorActivity.putExtra("SENSOR", position + 1);
        startActivityForResult(sensorActivity, 1);
    }

    @Override
    public void onSystemItemClick(int position) {
        // Rows follow SensorNames.systemNames: build information, battery, GPS
        switch (position + 1) {
            // For example, position 2 becomes case 3 and opens GPSActivity;
            // RecyclerView.NO_POSITION (-1) becomes 0 and matches no case, so nothing starts.
            case 1:
                Intent buildActivity = new Intent(getActivity().getApplicationContext(), BuildActivity.class);
                startActivityForResult(buildActivity, 1);
                break;
            case 2:
                Intent batteryActivity = new Intent(getActivity().getApplicationContext(), BatteryActivity.class);
                startActivityForResult(batteryActivity, 1);
                break;
            case 3:

                Intent gpsActivity = new Intent(getActivity().getApplicationContext(), GPSActivity.class);
                startActivityForResult(gpsActivity, 1);
                break;
        }
    }

}
