/*
 * Wraps a Google Analytics tracker, taken from the application, to send screen-view and event
 * hits, and installs a process-wide crash handler. The constructor must run first, because it is
 * the only place mTracker is set. Events are built field by field: empty strings and zero numbers
 * are left out, so a hit carries only the values that were given. The installed handler calls
 * onAppCrashed first and then hands the crash to ExceptionReporter, which reports it and passes it
 * on to the handler that was the default before.
 */
package com.data.helper.ga;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GALogUtility {
	private Tracker mTracker;
	private AnalyticsApplication application;

	public GALogUtility(AnalyticsApplication application) {
		this.application = application;
		if (mTracker == null) {
			mTracker = application.getDefaultTracker();
		}
		// Each construction installs a new default handler, and its reporter keeps whatever
		// handler was the default just before, so building this twice chains two reporters.
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(mTracker));
	}

	public void onAppCrashed(Throwable e) {

	}

	public void screenChange(Activity obj) {
		// The screen name is the activity's simple class name (Help gives "Help"), and the tracker
		// keeps it for later hits.
		mTracker.setScreenName(obj.getClass().getSimpleName());
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	private boolean isValid(String s) {
		return s!=null && !s.isEmpty();
	}
	
	// EVENT functions
	public void end(String action, String reason, String category, String game, String theme, int wordIndex,
			String wordFinder, int duration_second, int score, int[] hintCount, String word,String abTag) {

		// Strings are added only when non-null and non-empty, and ints only when non-zero, so a
		// score of 0 is left out rather than sent as "0".
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

		if (isValid(action)) 
			builder.setAction(action);
		if (isValid(category)) 
			builder.setCategory(category);
		if (isValid(theme)) 
			builder.setLabel(theme);
		if (isValid(word)) 
			builder.set("Words", word);
		if (isValid(abTag)) 
			builder.set("Tag", abTag);
		if (wordIndex != 0) 
			builder.set("WordIndex", String.valueOf(wordIndex));
		// The reason is set without the validity check the other strings get.
		builder.set("Reason", reason);
		if (score != 0)
			builder.set("Score", String.valueOf(score));

		// The event value is the duration in seconds and is sent even when it is 0.
		builder.setValue(duration_second);
		mTracker.send(builder.build());
	}

	public void start(String action, String category, String game, String theme, int wordIndex, String wordFinder,
			boolean soundStatus, String contributerAction, String word, String abTag) {

		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

		if (isValid(action)) 
			builder.setAction(action);
		if (isValid(category)) 
			builder.setCategory(category);
		if (isValid(theme)) 
			builder.setLabel(theme);
		if (isValid(word)) 
			builder.set("Words", word);
		if (isValid(abTag)) 
			builder.set("Tag", abTag);
		if (wordIndex != 0) 
			builder.set("WordIndex", String.valueOf(wordIndex));
		// Unlike the other fields, Sound is always sent, as "true" or "false".
		builder.set("Sound", String.valueOf(soundStatus));

		mTracker.send(builder.build());
	}
	public void eventData(String action, String data) {
		// The category is always EVENT, and data is sent twice: as the label and as the custom
		// DATA field.
		mTracker.send(new HitBuilders.EventBuilder().setCategory("EVENT").setAction(action).setLabel(data).set("DATA", data).build());
	}
	
	public void makeToast(String msg) {
		// Uses the application as the context, so showing a toast does not depend on any activity
		// being alive.
		Toast.makeText(application, msg, Toast.LENGTH_LONG).show();
	}
	
	// CUSTOM UNCAUGHT EXCEPTION LISTENER 
	class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
		private ExceptionReporter myHandler;

		public MyUncaughtExceptionHandler(Tracker tracker) {
			// The constructor runs before the default handler is replaced, so this captures the
			// previous default handler as the one the reporter chains to.
			myHandler = new ExceptionReporter(tracker, Thread.getDefaultUncaughtExceptionHandler(), application);
		}

		@Override
		public void uncaughtException(Thread t, Throwable e) {
			// A failure inside onAppCrashed is swallowed so that the reporter below still runs.
			try {
				onAppCrashed(e);				
			} catch (Throwable w) {

			}
			myHandler.uncaughtException(t, e);
		}
	}
}
