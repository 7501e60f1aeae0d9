/*
 * Forwards game start, game end, screen change and custom events to a single static GALogUtility
 * created by init. init must run before any forwarding method, because until then gaUtility is
 * null and those calls throw NullPointerException. appLaunched and logSettings have empty bodies
 * and so need no setup.
 */
package com.games.eightletter.mislogging;

import android.app.Activity;

import com.data.helper.ga.AnalyticsApplication;
import com.data.helper.ga.GALogUtility;

public class GaHelperUtility {

	/**
	 * Action values passed as the first argument of end events.
	 */
	interface Action {
		static final String START = "START";
		static final String LOOSE = "LOOSE";
		static final String WIN = "WIN";
	}

	private static GALogUtility gaUtility;

	public static void appLaunched() {
	}

	public static void logSettings(boolean notifStatus, boolean soundStatus,
			boolean pushStatus) {
	}

	public static void logGameEnd(String action, String contributerGameAction,
			String gameType, String game, String theme, int level,
			String wordFinder, int timeInSeconds, int scoreObtained,
			int[] hintCount,
			String finalWord, String ABTag) {
		gaUtility.end(action, contributerGameAction, gameType, game,
				theme, level, wordFinder, timeInSeconds, scoreObtained,
				hintCount, finalWord, ABTag);

	}

	public static void logGameStart(String action,
			String gameType, String game, String theme, int level,
			String wordFinder, boolean soundStatus, String contributerAction,
			String finalword, String ABTag) {

		gaUtility.start(action, gameType, game, theme, level,
				wordFinder, soundStatus, contributerAction, finalword, ABTag);
	}

	public static void logScreenEvent(Activity activity) {
		gaUtility.screenChange(activity);
	}

	public static void logCustomEvent(String category, String action) {
		gaUtility.eventData(category, action);
	}

	/**
	 * Calling init again replaces the instance; the anonymous subclass routes a reported crash to
	 * the application's onTerminate.
	 */
	public static void init(final AnalyticsApplication eightlettersApplication) {
		gaUtility = new GALogUtility(eightlettersApplication) {
			@Override
			public void onAppCrashed(Throwable throwable) {
				eightlettersApplication.onTerminate();
			}

		};

	}

}
