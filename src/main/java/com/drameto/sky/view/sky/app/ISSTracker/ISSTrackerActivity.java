/*
 * Sets up a full-screen orbit view with its render thread, then branches on connectivity. Without
 * an active connection it shows a dialog offering network settings; with one it starts a TLE
 * download task without forcing a refresh. The view is made its own surface-holder callback before
 * the render thread is attached to it. onPause clears the static RenderThread.running flag, which
 * every RenderThread shares rather than this instance alone.
 */
package com.drameto.sky.view.sky.app.ISSTracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import app.iss.tracker.DialogClickListener;
import app.iss.tracker.IssOrbitView;
import app.iss.tracker.NoResultsDialogListener;
import app.iss.tracker.RenderThread;
import app.iss.tracker.TleDownloadTask;

public class ISSTrackerActivity extends Activity{

	/**
	 * Holds the same reference as this, so the dialog listeners built below receive the activity
	 * itself.
	 */
	public final ISSTrackerActivity activity = this;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		IssOrbitView view = new IssOrbitView(this);
		view.active = true;
		view.getHolder().addCallback(view);
		view.renderThread = new RenderThread(view.getHolder(), view);
		view.setFocusable(true);
		setContentView(view);
		Log.d("ISSTrackerActivity", "View added");
		
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// A null active network means none exists, so both a missing network and a present but
		// unconnected one lead to the dialog.
		boolean isConnected = activeNetwork != null &&
		                      activeNetwork.isConnected();
		if(!isConnected)
		{
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Network settings");
				builder.setMessage("Position Data is out of date. Internet connectivity is not enabled. Do you want to go to settings menu?.");
				builder.setPositiveButton("Settings", new DialogClickListener(activity, 0));
				builder.setNegativeButton("Cancel", new NoResultsDialogListener(0));
				builder.show();
		}else
		{
			TleDownloadTask tleDownloadTask = new TleDownloadTask();
			tleDownloadTask.forceRefresh = false;
			tleDownloadTask.execute();
		}
	}
	
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
	}
	
    @Override
    public final void onPause() {
    	Log.d("ISSTrackerActivity", "Pausing...");
        // Because the flag is static, pausing stops any render loop that checks it, not only the
        // thread created in onCreate.
        RenderThread.running = false;
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
