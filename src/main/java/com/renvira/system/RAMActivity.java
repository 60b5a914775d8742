/*
 * Shows a chart fed through updateChart, with work posted to a handler on the ThreadManager
 * looper. onResume rebuilds the chart objects, adds a new chart view to chartLayout and posts
 * refreshTask after 500 ms. onPause, onStop and onDestroy mark the activity stopped and remove
 * refreshTask under the RAMActivity class lock. The chart objects are static, so they belong to
 * the class rather than to one activity instance.
 */
package com.renvira.system;

import a.a.b_2;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvira.androidsensor.R;
import com.renvira.util.ThreadManager;

public class RAMActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Shared counter used by initChart, onResume and updateChart; it is never reset, so a resumed
	 * chart continues from the last count rather than 0.
	 */
	int tick = 0;
	TextView ramText;
	boolean stopped = false;
	Handler handler;
	LinearLayout chartLayout;
	MemoryMonitor memoryMonitor;

	Runnable refreshTask = new MemoryUpdateRunnable(this);

	Runnable sampler = new IdleRunnable(this);

	private b_2 chartView;

	/**
	 * onPause nulls dataset and series but leaves renderer; initChart in onResume replaces all
	 * four static chart objects.
	 */
	private static a.a.b.d dataset;
	private static a.a.b.c[] series;
	private static a.a.c.d renderer;
	private static a.a.c.f seriesRenderer;

	void updateChart(int y){

		tick++;

		// Keep a 30-point window scrolling along the x axis
		if(tick < 30){
			renderer.a(0.0);
			renderer.b(30.0);
		}else{
			// From tick 30 onward the two bounds are tick-30 and tick; for example, tick 45 gives
			// 15 and 45.
			renderer.a((double)(tick-30));
			renderer.b((double)(tick-30+30));
		}

		series[0].a(tick, y);

		chartView.d();
	}

	/**
	 * Rebuilds every chart object from scratch; onResume calls it before creating the view, which
	 * reads dataset, series and renderer.
	 */
	private void initChart() {
		dataset = new a.a.b.d();
		renderer = new a.a.c.d();
		renderer.c(Color.parseColor("#380B61"));
		renderer.a("RAM Information");
		renderer.a(30f);
		renderer.f(true);
		renderer.t(Color.parseColor("#380B61"));
		renderer.s(Color.WHITE);
		renderer.a(true);
		renderer.b(Color.WHITE);
		renderer.e(30f);
		renderer.r(4);
		renderer.p(0);
		renderer.d(20f);
		renderer.c(2000d);
		renderer.b(20f);
		renderer.x(Color.BLACK);
		renderer.d(Color.BLACK);

		renderer.a(Paint.Align.RIGHT, 0);
		renderer.a(0.0, "0");
		renderer.a(500.0, "500");
		renderer.a(1000.0, "1000");
		renderer.a(1500.0, "1500");
		renderer.a(2000.0, "2000");

		renderer.a(new int[] { 50, 50, 0, 0 });
		renderer.d(true);
		renderer.b(false, false);
		renderer.a(false, false);
		renderer.d(true);
		renderer.e(false);



		seriesRenderer = new a.a.c.f();
		seriesRenderer.a(Color.parseColor("#9A2EFE"));
		seriesRenderer
		.a(3f);
		seriesRenderer.b(true);
		seriesRenderer.a(true);
		seriesRenderer.b(Color.parseColor("#BCA9F5"));
		seriesRenderer.a(a.a.a.d.POINT);
		renderer.a(seriesRenderer);

		series = new a.a.b.c[1];
		series[0] = new a.a.b.c("Random 0");
		// Called with the current tick, which carries over from earlier resumes.
		series[0].a( tick,0.0);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ram);
		
		ramText = (TextView)findViewById(R.id.text_ram);
        
        chartLayout = (LinearLayout)findViewById(R.id.ram_chart);
        memoryMonitor = new MemoryMonitor(getApplicationContext());
        
    	// Every post and removal of refreshTask goes through this handler, so the removeCallbacks
    	// calls in onPause, onStop and onDestroy reach it.
    	handler = new Handler(ThreadManager.getLooper());
    	

        
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ram, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		chartLayout.removeAllViews();
		// stopped is set and refreshTask removed under the RAMActivity class lock. onResume posts
		// under the same lock, so a post and a removal never interleave.
		synchronized (RAMActivity.class) 
		{
			stopped = true;
			handler.removeCallbacks(refreshTask);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
    @Override
    protected void onPause() 
    {
    	super.onPause();
    	
    	chartLayout.removeAllViews();
    	
    	synchronized (RAMActivity.class) {
			stopped = true;
			handler.removeCallbacks(refreshTask);
			// Nulled under the same lock that removes refreshTask; onResume recreates them before
			// posting again.
			chartView = null;
			series = null;
			dataset = null;
		}
    }

    @Override
    protected void onResume()
    {
    	super.onResume();
    	
    	stopped = false;
    	initChart();

    	// chartView has just been set to null, so the branch below always runs and each resume
    	// builds a new view.
    	chartView =  null;
    	if(chartView == null){
			dataset.a(series[0]);
			chartView = a.a.a_2.a(this, dataset, renderer, "RAM View");
			chartView.refreshDrawableState();
			chartView.d();
			// Advances tick once more, so the first updateChart call passes a tick two above the
			// value initChart used.
			tick++;

			chartLayout.addView(chartView);
    	}
    	
    	synchronized (RAMActivity.class) {
    		handler.postDelayed(refreshTask,500);
		}
    	
    	
    }

	@Override
	protected void onStop() {
		super.onStop();
		chartLayout.removeAllViews();
		synchronized (RAMActivity.class) {
			stopped = true;
			handler.removeCallbacks(refreshTask);
		}
	}
	
}
