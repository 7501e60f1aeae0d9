/*
 * Holds a set of process-wide screen markers in static fields, each read and written through a
 * static getter and setter pair with no checks, copies or persistence. Int markers read 0 and
 * String markers read null until they are set, and all values are lost when the process ends.
 */
package com.games.eightletter.mislogging;

public class ContainsInformation {
 private static int home_Screen;
 private static int mode_Screen;
 private static String daily_Pack_Screen;
 private static String daily_date_Screen; 
 private static int game_Screen;
 private static int theme_Screen;
 private static int level_Screen;
 
public static int getHomeScreen() {
	return home_Screen;
}
public static void setHomeScreen(int home_Screen) {
	ContainsInformation.home_Screen = home_Screen;
}
public static int getModeScreen() {
	return mode_Screen;
}
public static void setModeScreen(int mode_Screen) {
	ContainsInformation.mode_Screen = mode_Screen;
}
public static String getDailyPackScreen() {
	return daily_Pack_Screen;
}
public static void setDailyPackScreen(String daily_Pack_Screen) {
	ContainsInformation.daily_Pack_Screen = daily_Pack_Screen;
}
public static String getDailydateScreen() {
	return daily_date_Screen;
}
public static void setDailyDateScreen(String daily_date_Screen) {
	ContainsInformation.daily_date_Screen = daily_date_Screen;
}
public static int getGameScreen() {
	return game_Screen;
}
public static void setGameScreen(int game_screen) {
	ContainsInformation.game_Screen = game_screen;
}
public static int getThemeScreen() {
	return theme_Screen;
}
public static void setThemeScreen(int theme_Screen) {
	ContainsInformation.theme_Screen = theme_Screen;
}
/**
 * The challenge getter and setter both use the level_Screen field, so the two names refer to one
 * stored value.
 */
public static int getChallengeScreen() {
	return level_Screen;
}
public static void setChallengeScreen(int challenge_Screen) {
	ContainsInformation.level_Screen = challenge_Screen;
}

}
