package com.games.eightletter.mislogging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 *  Permanent store provides application level, non volatile storage of name value pairs (int, boolean, String)
 *  backed by the default shared preferences.
 */
public class PermanentStore {
	private static PermanentStore instance;
	private SharedPreferences pref;
	private String appVersion;

	private PermanentStore(Context appContext) {
		pref = PreferenceManager.getDefaultSharedPreferences(appContext);
		// Read once per instance; the AB tag key depends on it.
		appVersion=getAppVersion(appContext);
		}
	
	private String getAppVersion(Context appContext) {
		try {
			PackageManager manager = appContext.getPackageManager();
			String packageName = appContext.getPackageName();
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure falls back to "1.0", so tags are then looked up under "1.0_AB_TAG".
			return "1.0";
		}
	}
	
	/**
	 * sets int in storage.
	 * @param key key
	 * @param val value.
	 */

	public void setInteger(String key, int val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, val);
		// commit writes synchronously and blocks the caller until the value is stored.
		editor.commit();
	}
	
	/**
	 * creates a new instance and keeps it as the current one.
	 * @param context Context of calling activity of appliation.
	 * @return PermanentStore object.
	 */

	public static PermanentStore getInstance(Context context) {
		// Builds a fresh instance on every call and replaces the previous one, so preferences and
		// version are reread each time.
		instance = new PermanentStore(context );
		return instance;
	}
	
	/**
	 * gets int from storage.
	 * @param key key
	 * @param defVal default value.
	 */

	public int getInteger(String key, int defVal) {
		return pref.getInt(key, defVal);
	}
	/**
	 * sets boolean in storage.
	 * @param key key
	 * @param val value.
	 */

	public void setBoolean(String key, boolean val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, val);
		editor.commit();
	}
	
	/**
	 * gets boolean from storage. 
	 * @param key key
	 * @param defVal default value.
	 */

	public boolean getBoolean(String key, boolean defVal) {
		return pref.getBoolean(key, defVal);
	}
	
	/**
	 * sets String in storage.
	 * @param key key
	 * @param val value.
	 */
	public void setString(String key, String val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, val);
		editor.commit();
	}
	
	/**
	 * gets String from storage. 
	 * @param key key
	 * @return null if not found.
	 */
	public String getString(String key) {
		return pref.getString(key, null);
	}
	
	/**
	 * gets ABTag stored for the current app version.
	 * @return stored ABTag, or "DEFAULT" if none is stored.
	 */
	public String getABTag(){
		// The key is version-prefixed, e.g. version "2.3" reads "2.3_AB_TAG". After an update, a
		// tag saved under the old version is not found and "DEFAULT" is returned.
		String tag=getString(appVersion+"_AB_TAG");
		if(tag==null){
			tag="DEFAULT";
		}
		return tag;
	}
	
}
