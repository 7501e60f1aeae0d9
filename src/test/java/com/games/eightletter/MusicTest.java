/*
 * Checks when screens start and stop BackgroundSoundService and how the service plays: pause stops
 * it, resume starts it, moving on to another screen keeps it, and low memory or terminate on the
 * application stop it. The service itself plays and loops only while the stored sound value is on.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	/**
	 * Null when no start or stop was recorded, otherwise the service's class name.
	 */
	static String music(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void screensStartTheMusicOnResumeAndStopItOnPauseUnlessMovingOn() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<HomeScreen> home = AppRunner.home();
		// Drains the service starts made during launch so the checks below see only new ones.
		while (shadowOf(app).getNextStartedService() != null) {
		}
		home.pause();
		assertEquals(BackgroundSoundService.class.getName(), music(shadowOf(app).getNextStoppedService()));
		home.resume();
		assertEquals(BackgroundSoundService.class.getName(), music(shadowOf(app).getNextStartedService()));

		HomeScreenTest.open(home, R.id.imgbtn_help);
		// Opening Help leaves the music running.
		assertNull(shadowOf(app).getNextStoppedService());

		app.onLowMemory();
		assertEquals(BackgroundSoundService.class.getName(), music(shadowOf(app).getNextStoppedService()));
		app.onTerminate();
		assertEquals(BackgroundSoundService.class.getName(), music(shadowOf(app).getNextStoppedService()));
	}

	@Test
	public void serviceLoopsTheMusicWhileSoundIsOnAndReleasesItWhenStopped() {
		// Launching first seeds the stored sound value the service reads.
		AppRunner.launch();
		ServiceController<BackgroundSoundService> on = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
		assertTrue(on.get().player.isPlaying());
		assertTrue(on.get().player.isLooping());
		on.destroy();
		// Destroy stops and releases the player, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(on.get().player).getState());

		HomeScreenTest.setSound("0");
		ServiceController<BackgroundSoundService> off = Robolectric.buildService(BackgroundSoundService.class).create().startCommand(0, 1);
		assertFalse(off.get().player.isPlaying());
	}
}
