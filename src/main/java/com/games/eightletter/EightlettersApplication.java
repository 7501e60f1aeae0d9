/*
 * Application subclass that stores itself in a static field, sets up analytics logging through
 * GaHelperUtility, and stops the background music service when memory runs low or the process
 * terminates.
 */
package com.games.eightletter;

import android.content.Intent;

import com.data.helper.ga.AnalyticsApplication;
import com.games.eightletter.mislogging.GaHelperUtility;

public class EightlettersApplication extends AnalyticsApplication {

	@Override
	public void onCreate() {
		// Set before super.onCreate, so anything called during the base class setup already gets a
		// non-null getApp().
		EightlettersApplication.appInstance = this;
		super.onCreate();
		initializeLogger();
	}

	public static EightlettersApplication appInstance;

	public static EightlettersApplication getApp() {
		return EightlettersApplication.appInstance;
	}

	public void initializeLogger() {
		GaHelperUtility.init(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Intent background_sound = new Intent(this,
				BackgroundSoundService.class);
		stopService(background_sound);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Intent background_sound = new Intent(this,
				BackgroundSoundService.class);
		stopService(background_sound);
	}
}
