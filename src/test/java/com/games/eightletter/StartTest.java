/*
 * Checks the launcher splash screen: on launch it starts BackgroundSoundService and stores "1" for
 * both the sound and click settings. It opens the home screen no sooner than three seconds later.
 * If it is paused early it finishes and stops the music, and its delay then opens nothing.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Asserts that the cursor has a first row, so an empty table fails here, and closes the cursor
	 * before returning that row's first column.
	 */
	static String stored(Cursor cur) {
		assertTrue(cur.moveToFirst());
		String val = cur.getString(0);
		cur.close();
		return val;
	}

	@Test
	public void splashSeedsSettingsStartsMusicAndOpensHomeAfterTheDelay() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Taken before launch, so the 3000 ms check covers the whole splash delay.
		long start = System.currentTimeMillis();
		ActivityController<? extends Activity> splash = AppRunner.launch();
		assertTrue(splash.get() instanceof Splash);
		assertEquals(BackgroundSoundService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		DB_KeyAdapter db = new DB_KeyAdapter(app).open();
		assertEquals("1", stored(db.getSoundVal()));
		assertEquals("1", stored(db.getClickVal()));
		db.close();

		ActivityController<HomeScreen> home = AppRunner.home();
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(home.get() instanceof HomeScreen);
	}

	@Test
	public void leavingTheSplashEarlyStopsTheMusicAndClosesIt() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<? extends Activity> splash = AppRunner.launch();
		splash.pause();
		assertTrue(splash.get().isFinishing());
		Intent stopped = shadowOf(app).getNextStoppedService();
		assertEquals(BackgroundSoundService.class.getName(), stopped.getComponent().getClassName());
		// Once closed, the splash's delay no longer opens the home screen.
		splash.stop().destroy();
		// Sleeps half a second past the 3000 ms delay that the other test measures.
		Thread.sleep(3500);
		assertNull(shadowOf(splash.get()).peekNextStartedActivity());
	}
}
