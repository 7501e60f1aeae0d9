/*
 * Receives Parse push broadcasts. It parses the JSON in the "com.parse.Data" extra, then on a
 * background thread builds and posts a notification and calls the subclass hook onPushReceived.
 * Subclasses can override getSoundUri and getIconDrawableId to turn codes in the payload into
 * resources: null and -1 mean the defaults are kept. Tapping the notification opens NotifActivity
 * with the whole payload, which that activity reads back from "notif_data". The notification id is
 * fixed, so a newer push replaces the one already shown.
 */
package com.data.helper.notification;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public abstract class PushReceiver extends BroadcastReceiver {
	String TAG = PushReceiver.class.getSimpleName();

	@Override
	public void onReceive(final Context context, Intent intent) {
		try {
			// If the extra is missing or is not JSON, the catch below logs it and nothing is
			// posted.
			final JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
			Log.v(TAG, json.toString());
			// The app's own icon is the default small icon; notif_icon can replace it.
			final int icon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
			// goAsync keeps the broadcast alive after onReceive returns, until result.finish() is
			// called on the worker thread.
			final PendingResult result = goAsync();
			Runnable notifyTask = new Runnable() {
				@Override
				public void run() {
					generateNotification(context, icon, json);
					onPushReceived(json);
					result.finish();
				}
			};

			// Runs off the main thread because building the notification may download a banner
			// image; the broadcast is kept alive until it is done.
			new Thread(notifyTask).start();

		} catch (Exception e) {
			Log.d(TAG, "JSONException: " + e.getMessage());
		}
	}

	/**
	 * Returning null keeps the default notification sound.
	 */
	public Uri getSoundUri(String soundCode) {
		return null;
	}

	/**
	 * Returning -1 keeps the icon that was passed in.
	 */
	public int getIconDrawableId(String iconCode) {
		return -1;
	}

	@SuppressLint("NewApi")
	public void generateNotification(Context context, int icon, JSONObject jsonMsg) {
		NotificationManager mNotificationManager;
		Bitmap banner = null;
		try {

			String notif_type = jsonMsg.getString("notif_type");

			if (notif_type != null && notif_type.length() == 0) {

			}
			// notif_msg and notif_title are required: if either is missing, the outer catch logs
			// it and no notification is shown.
			String message = jsonMsg.getString("notif_msg");
			String title = jsonMsg.getString("notif_title");
			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			try {
				// A missing notif_sound and a null from getSoundUri both end with the default
				// sound.
				String soundCode = jsonMsg.getString("notif_sound");
				soundUri = getSoundUri(soundCode);
				if (soundUri == null) {
					soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				}
			} catch (Exception ex) {
				Log.d(TAG, "Exception occured while setting sound : " + ex.toString());
				soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}

			Log.d(TAG, "Before parsing notif_icon");
			try {
				String iconCode = jsonMsg.getString("notif_icon");
				if (iconCode != null) {
					int iconId = getIconDrawableId(iconCode);

					if (iconId != -1) {
						icon = iconId;
					}
				}
			} catch (Exception ex) {
			}
			Log.d(TAG, "Before parsing building Notification");
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(icon).setContentTitle(title).setContentText(message).setSound(soundUri);
			// BigTextStyle lets a long message expand; a banner that loads replaces this style
			// with a picture style.
			mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
			try {
				String bannerUrl = jsonMsg.getString("notif_bannerUrl");
				Log.d(TAG, "bannerUrl : " + bannerUrl);
				if (bannerUrl != null && bannerUrl.length() > 0) {
					URL newurl = new URL(bannerUrl);
					// The download runs on the worker thread, and try-with-resources closes the
					// stream even when decoding throws.
					try (InputStream in = newurl.openConnection().getInputStream()) {
						banner = BitmapFactory.decodeStream(in);
					}
					mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(banner));
					Log.d(TAG, "banner : style set ");
				}
			} catch (Exception ex) {
				Log.d(TAG, "Exception occured while setting banner notification : " + ex.toString());
			}
			Intent resultIntent = new Intent(context, NotifActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			resultIntent.putExtra("com.parse.Data", jsonMsg.toString());
			// The payload goes in under both keys; NotifActivity reads only notif_data.
			resultIntent.putExtra("notif_data", jsonMsg.toString());
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(NotifActivity.class);
			stackBuilder.addNextIntent(resultIntent);

			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
			// extras with the newest payload.
			PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			mBuilder.setAutoCancel(true);
			mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Id 0 is fixed, so each new push replaces the notification already in the tray.
			mNotificationManager.notify(0, mBuilder.build());

		} catch (Exception e) {

			Log.d(TAG, "Exception occured while generating push: " + e.getMessage());

		}
	}

	/**
	 * Called on the worker thread after the notification has been posted.
	 */
	public abstract void onPushReceived(JSONObject jsonMsg);

}
