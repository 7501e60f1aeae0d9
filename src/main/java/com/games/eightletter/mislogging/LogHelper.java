/*
 * Turns game, screen and button events into calls on GaHelperUtility, filling the fields a game
 * mode does not use with fixed values. Daily, challenge and classic words each get a start, win
 * and lose method that tag the event with the mode name, and the win and lose methods cap the
 * reported time at MAX_WORD_DURATION. onStart and onPause form a separate timer that adds elapsed
 * whole seconds to the public duration field. All state is static and shared by every caller.
 */
package com.games.eightletter.mislogging;

import android.app.Activity;

public class LogHelper {

	/**
	 * Screen name constants, public for callers; none of them is read within this class.
	 */
	public static final String SCREEN_NAME_SPLASH_SCREEN = "SPLASH_SCREEN";
	public static final String SCREEN_NAME_HOME_SCREEN = "HOME_SCREEN";
	public static final String SCREEN_NAME_CLASSIC_LANDING_SCREEN = "CLASSIC_LANDING_SCREEN";
	public static final String SCREEN_NAME_CLASSIC_GAME_SCREEN = "CLASSIC_GAME_SCREEN";
	public static final String SCREEN_NAME_HANGMAN_SCREEN = "HANGMAN_SCREEN";
	public static final String SCREEN_NAME_GAME_OVER_SCREEN = "GANE_OVER_SCREEN";
	public static final String SCREEN_NAME_SETTINGS_SCREEN = "SETTINGS_SCREEN";
	public static final String SCREEN_NAME_DISCLAIMER_SCREEN = "DISCLAIMER_SCREEN";
	public static final String SCREEN_NAME_DAILY_SCORE_SCREEN = "DAILY_SCORE_SCREEN";
	public static final String SCREEN_NAME_DAILY_GAME_SCREEN = "DAILY_GAME_SCREEN";
	public static final String SCREEN_NAME_HELP_SCREEN = "HELP_SCREEN";
	public static final String SCREEN_NAME_STATS_SCREEN = "STATS_SCREEN";
	public static final String SCREEN_NAME_POPUP_SCREEN = "POPUP_SCREEN";
	public static final String SCREEN_NAME_DAILY_START_POPUP = "DAILY_START_POPUP";
	public static final String SCREEN_NAME_DAILY_END_POPUP = "DAILY_END_POPUP";
	public static final String SCREEN_NAME_DAILY_EXIT_POPUP = "DAILY_EXIT_POPUP";
	public static final String SCREEN_NAME_SERVER_POPUP = "SERVER_POPUP";
	public static final String SCREEN_NAME_FACEBOOK_WEB_SCREEN = "FACEBOOK_WEB_SCREEN";
	public static final String SCREEN_NAME_ULTRA_DESCRIPTION_SCREEN = "ULTRA_DESCRIPTION_SCREEN";

	/**
	 * Event categories for logCustomEvent; the screen name passed by the caller becomes the
	 * action.
	 */
	private static final String EVENT_FB_LOGIN_CLICKED = "FB_LOGIN_CLICKED";
	private static final String EVENT_FB_LOGIN_DONE = "FB_LOGIN_DONE";
	private static final String EVENT_FB_LOGIN_FAILED = "FB_LOGIN_FAILED";
	private static final String EVENT_SHARE_WTH_FRIENDS = "SHARE_WITH_FRIENDS";
	private static final String EVENT_REVIEW_CLICKED = "REVIEW_CLICKED";
	private static final String EVENT_RATE_CLICKED = "RATE_CLICKED";
	private static final String EVENT_FEEDBACK_CLICKED = "FEEDBACK_CLICKED";
	private static final String EVENT_SESSIONM_CLICKED = "SESSIONM_CLICKED";

	/**
	 * Public daily pack labels; this class does not read them itself.
	 */
	public static final String DAILY_PACK_REGULAR = "MIXED";
	public static final String DAILY_PACK_VOCAB = "VOCAB";

	/**
	 * Upper bound in seconds on the duration sent with any win or lose event.
	 */
	private static int MAX_WORD_DURATION = 300; // 5 minutes
	/**
	 * Millisecond clock reading, cut to int, taken by onStart and read by onPause.
	 */
	static int start_Time = 0;
	/**
	 * Running total of whole seconds across onStart and onPause pairs; this class only ever adds
	 * to it.
	 */
	public static int duration = 0;

	public static void logSettings(boolean notifStatus, boolean soundStatus,
			boolean pushStatus) {
		GaHelperUtility.logSettings(notifStatus, soundStatus, pushStatus);
	}

	public static void appLaunched() {
		GaHelperUtility.appLaunched();
	}

	public static void onStart() {
		start_Time = (int) (System.currentTimeMillis());
	}

	public static void onPause() {
		// both values are truncated to int, so their int difference is the elapsed time
		int elapsed = (int) (System.currentTimeMillis()) - start_Time;
		// Integer division drops the sub-second part of each interval, so a 2500 ms interval adds
		// 2 and loses 500 ms, and an interval under one second adds nothing.
		duration = duration + elapsed / 1000;

	}

	/**
	 * Daily start: gameDate fills the game slot, packName the theme slot and wordIndex the level
	 * slot, with Default as the contributer action.
	 */
	public static void logDailyWordStart(String gameDate, String packName,
			String word, String ABTag, int wordIndex, boolean soundStatus) {
		GaHelperUtility.logGameStart("START", "DAILY", gameDate, packName,
				wordIndex, "", soundStatus, "Default", word, ABTag);
	}

	/**
	 * Challenge start: contributerGenre fills the level slot while game and theme stay empty.
	 */
	public static void logChallengeWordStart(String word, String ABTag,
			int contributerGenre, boolean soundStatus) {
		GaHelperUtility.logGameStart("START", "CHALLENGE", "", "",
				contributerGenre, "", soundStatus, "", word, ABTag);
	}

	/**
	 * Classic start sends level 0 and an empty game, keeping the theme.
	 */
	public static void logClassicWordStart(String theme, String word,
			String ABTag, boolean soundStatus) {
		GaHelperUtility.logGameStart("START", "CLASSIC", "", theme, 0, "",
				soundStatus, "", word, ABTag);
	}

	/**
	 * The duration parameter shadows the static duration field, so the cap applies to the caller's
	 * value, not to the onStart/onPause total.
	 */
	public static void logDailyWordWin(String gameDate, String packName,
			String word, String ABTag, int scoreObtained, int wordIndex,
			int duration, boolean hintUsed, boolean soundStatus) {

		// Wins send no contributer action and a null hint array; a duration of 420 is reported as
		// 300.
		GaHelperUtility.logGameEnd(GaHelperUtility.Action.WIN, null, "DAILY", gameDate,
				packName, wordIndex, "",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration,
				scoreObtained, null, word, ABTag);
	}

	/**
	 * Losses report score 0 and carry loseReason as the contributer action.
	 */
	public static void logDailyWordLose(String gameDate, String loseReason,
			String packName, String word, String ABTag, int wordIndex,
			int duration, boolean hintUsed, boolean soundStatus) {

		// hintUsed becomes a one-element hint count array, {1} when a hint was used and {0}
		// otherwise.
		GaHelperUtility.logGameEnd(GaHelperUtility.Action.LOOSE, loseReason, "DAILY", gameDate,
				packName, wordIndex, "",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration, 0,
				new int[] { hintUsed ? 1 : 0 }, word, ABTag);
	}

	/**
	 * Challenge win, using challengeId as the level with empty game and theme.
	 */
	public static void logChallengeWordWin(String word, String ABTag,
			int scoreObtained, int challengeId, int duration, boolean hintUsed,
			boolean soundStatus) {
		GaHelperUtility.logGameEnd(GaHelperUtility.Action.WIN, null, "CHALLENGE", "", "",
				challengeId, "",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration,
				scoreObtained, null, word, ABTag);
	}

	/**
	 * Same shape as the daily loss, with challengeId as the level and no date or pack.
	 */
	public static void logChallengeWordLose(String loseReason, String word,
			String ABTag, int challengeId, int duration, boolean hintUsed,
			boolean soundStatus) {

		GaHelperUtility.logGameEnd(GaHelperUtility.Action.LOOSE, loseReason, "CHALLENGE", "",
				"", challengeId, "",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration, 0,
				new int[] { hintUsed ? 1 : 0 }, word, ABTag);
	}

	public static void logClassicWordWin(String theme, String word,
			String ABTag, int scoreObtained, int duration, boolean hintUsed,
			boolean soundStatus) {

		GaHelperUtility.logGameEnd(GaHelperUtility.Action.WIN, null, "CLASSIC", "", theme, 0,
				"",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration,
				scoreObtained, null, word, ABTag);
	}

	/**
	 * Classic loss, again with level 0, capped time, score 0 and the one-element hint array.
	 */
	public static void logClassicWordLose(String loseReason, String theme,
			String word, String ABTag, int duration, boolean hintUsed,
			boolean soundStatus) {

		GaHelperUtility.logGameEnd(GaHelperUtility.Action.LOOSE, loseReason, "CLASSIC", "",
				theme, 0, "",
				duration > MAX_WORD_DURATION ? MAX_WORD_DURATION : duration, 0,
				new int[] { hintUsed ? 1 : 0 }, word, ABTag);
	}

	/**
	 * Passes the activity itself; none of the screen name constants is sent here.
	 */
	public static void logScreenChange(Activity activity) {
		GaHelperUtility.logScreenEvent(activity);
	}

	/**
	 * Each click helper sends its fixed event category with the caller's screen name as the
	 * action.
	 */
	public static void logSessionMClicked(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_SESSIONM_CLICKED, screeName);
	}

	public static void logFeedBackClicked(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_FEEDBACK_CLICKED, screeName);
	}

	public static void logRateClicked(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_RATE_CLICKED, screeName);
	}

	public static void logReviewClicked(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_REVIEW_CLICKED, screeName);
	}

	public static void logFbLoginClicked(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_FB_LOGIN_CLICKED, screeName);
	}

	public static void logFbLoginDone(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_FB_LOGIN_DONE, screeName);
	}

	public static void logFbLoginFailed(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_FB_LOGIN_FAILED, screeName);
	}

	public static void logShareWithFriends(String screeName) {
		GaHelperUtility.logCustomEvent(EVENT_SHARE_WTH_FRIENDS, screeName);
	}
}
