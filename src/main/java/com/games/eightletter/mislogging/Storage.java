/*
 * Saves and reads String values by key in a private preferences file separate from the default
 * one; setScreen commits synchronously and getScreen returns null for a missing key.
 */
package com.games.eightletter.mislogging;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

	private static final String UID = "SETTING_PREVIOUS SCREEN";


	public static void setScreen(Context context, String key, String value) {
		SharedPreferences sf = context.getSharedPreferences(UID,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sf.edit();
		edit.putString(key, value);
		edit.commit();
	}
	public static String getScreen(Context context, String key) {
		SharedPreferences sf = context.getSharedPreferences(UID,
				Context.MODE_PRIVATE);
		return sf.getString(key, null);
	}

}
