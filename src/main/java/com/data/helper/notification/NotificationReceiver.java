/*
 * Concrete push receiver; a null sound makes the default notification sound play.
 */
package com.data.helper.notification;

import android.net.Uri;

import org.json.JSONObject;

public class NotificationReceiver extends PushReceiver {

	@Override
	public void onPushReceived(JSONObject json) {

	}

	@Override
	public Uri getSoundUri(String soundCode) {
		return null;
	}
}
