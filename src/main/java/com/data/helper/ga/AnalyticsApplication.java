package com.data.helper.ga;

import android.app.Application;

import com.data.helper.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;

/**
 * Base Application: sets up Parse for push and analytics, and keeps the one analytics tracker.
 */
public class AnalyticsApplication extends Application {
	private Tracker mTracker;

	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(this, getString(R.string.parse_app_id), getString(R.string.parse_client_key));
	}

	/**
	 * Built once from the global_tracker configuration.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}
}
