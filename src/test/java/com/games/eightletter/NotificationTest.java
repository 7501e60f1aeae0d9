/*
 * Sends a push broadcast and checks the notification it posts and the NotifActivity it opens,
 * which passes the payload on to Splash. Payloads are JSON with notif_type, notif_title and
 * notif_msg fields.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.data.helper.notification.NotifActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	static final String PAYLOAD = "{\"notif_type\":\"NOTIF_UPDATE\",\"notif_title\":\"New words\",\"notif_msg\":\"Play the new list\"}";

	/** Sends the push broadcast as the push service would, and waits up to 5 s for a notification. */
	static List<Notification> push(String json) throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Addressed to the app's own package with the payload under com.parse.Data, as the push
		// service sends it.
		app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("com.parse.Data", json));
		// Runs the receiver's queued main-thread work, then polls up to 50 times at 100 ms while
		// no notification is posted.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < 50 && shadowOf(manager).size() == 0; i++) {
			Thread.sleep(100);
		}
		return shadowOf(manager).getAllNotifications();
	}

	@Test
	public void aPushPostsANotificationThatOpensNotifActivity() throws InterruptedException {
		List<Notification> posted = push(PAYLOAD);
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals("New words", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Play the new list", n.extras.getString(Notification.EXTRA_TEXT));
		// The content intent opens NotifActivity carrying the payload as notif_data; spaces are
		// stripped before comparing so a payload written back with other spacing still matches.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(NotifActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(PAYLOAD.replace(" ", ""), open.getStringExtra("notif_data").replace(" ", ""));
	}

	@Test
	public void aPayloadWithoutAMessagePostsNone() throws InterruptedException {
		// A payload without notif_msg posts no notification.
		assertTrue(push("{\"notif_type\":\"NOTIF_INFO\",\"notif_title\":\"No text\"}").isEmpty());
	}

	@Test
	public void notifActivityForwardsThePayloadToTheLaunchScreenOnce() {
		ActivityController<NotifActivity> notif = Robolectric.buildActivity(NotifActivity.class,
				new Intent().putExtra("notif_data", PAYLOAD)).setup();
		// NotifActivity finishes itself after starting Splash.
		assertTrue(notif.get().isFinishing());
		Intent launch = shadowOf(notif.get()).getNextStartedActivity();
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		// The action is the package name, a dot and the payload's notif_type.
		assertEquals("com.games.eightletter.NOTIF_UPDATE", launch.getAction());
		assertEquals("New words", launch.getStringExtra(NotifActivity.NOTIF_TITLE));
		assertEquals("Play the new list", launch.getStringExtra(NotifActivity.NOTIF_MESSAGE));
		// For this payload the additional message is expected to repeat notif_msg.
		assertEquals("Play the new list", launch.getStringExtra(NotifActivity.NOTIF_ADDITIONAL_MESSAGE));
		// The payload is handed out once: the first read returns it, the second null.
		assertEquals(PAYLOAD, NotifActivity.getNotificationData());
		assertNull(NotifActivity.getNotificationData());
	}

	@Test
	public void malformedPayloadStillOpensTheApp() {
		ActivityController<NotifActivity> notif = Robolectric.buildActivity(NotifActivity.class,
				new Intent().putExtra("notif_data", "{not json")).setup();
		Intent launch = shadowOf(notif.get()).getNextStartedActivity();
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		// Malformed JSON still opens Splash, only without the title extra.
		assertNull(launch.getStringExtra(NotifActivity.NOTIF_TITLE));
	}
}
