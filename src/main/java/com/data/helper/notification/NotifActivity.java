/*
 * Acts as a pass-through screen opened from a notification. It records the app open with Parse
 * analytics, then reads the JSON in the "notif_data" extra. It copies the title, the message and
 * an additional message into the package's launch intent, and for the update and info types it
 * also sets an action. It then starts that intent and finishes itself. The raw JSON is kept in a
 * static field that getNotificationData hands out once.
 */
package com.data.helper.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.parse.ParseAnalytics;

import org.json.JSONObject;

public class NotifActivity extends Activity {
	public static final String NOTIF_UPDATE = "NOTIF_UPDATE";
	public static final String NOTIF_INFO = "NOTIF_INFO";
	public static final String NOTIF_TITLE = "NOTIF_TITLE";
	public static final String NOTIF_MESSAGE = "NOTIF_MSG";
	public static final String NOTIF_ADDITIONAL_MESSAGE = "NOTIF_ADDITIONAL_MESSAGE";
	private static String notifDataString = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ParseAnalytics.trackAppOpenedInBackground(getIntent());

		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		String pkgName = this.getPackageName();

		// CLEAR_TOP with SINGLE_TOP makes an existing launch activity come forward with the new
		// extras rather than being stacked again.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (getIntent().getExtras() != null && getIntent().getExtras().getString("notif_data") != null && getIntent().getExtras().getString("notif_data").length() != 0) {
			try {
				notifDataString = getIntent().getExtras().getString("notif_data");
				JSONObject jsonMsg = new JSONObject(notifDataString);
				String notif_type = jsonMsg.getString("notif_type");
				launchIntent.putExtra(NOTIF_TITLE, jsonMsg.getString("notif_title"));
				launchIntent.putExtra(NOTIF_MESSAGE, jsonMsg.getString("notif_msg"));
				if (jsonMsg.has("notif_additional_message")) {
					launchIntent.putExtra(NOTIF_ADDITIONAL_MESSAGE, jsonMsg.getString("notif_additional_message"));
				} else {
					// With no additional message, the main message is copied into that extra as
					// well.
					launchIntent.putExtra(NOTIF_ADDITIONAL_MESSAGE, jsonMsg.getString("notif_msg"));

				}
				if (notif_type.equalsIgnoreCase(NotifActivity.NOTIF_UPDATE) || notif_type.equalsIgnoreCase(NotifActivity.NOTIF_INFO)) {
					// For package "a.b" and type "notif_info", the action becomes
					// "a.b.notif_info"; the type keeps the case in which it was received.
					launchIntent.setAction(pkgName + "." + notif_type);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		startActivity(launchIntent);
		finish();
	}

	/**
	 * Returns the stored JSON and clears it, so a second call returns null until another
	 * notification opens this activity.
	 */
	public static String getNotificationData() {
		String ret = notifDataString;
		notifDataString = null;
		return ret;
	}
}
