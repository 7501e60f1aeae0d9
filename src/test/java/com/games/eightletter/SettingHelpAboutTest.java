/*
 * Opens the setting, help and about screens from the home screen and checks what each shows and
 * where it leads. One press of the sound button turns sound off, plays the click, stops
 * BackgroundSoundService and swaps the icon. After going home and reopening the screen, the off
 * state still shows, and a second press turns sound back on. Help and about must show their string
 * resources in the Boopee.ttf font. The back key or the about screen's Continue button returns
 * home without stopping the music.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class SettingHelpAboutTest {

	static ActivityController<? extends Activity> open(int button) throws InterruptedException {
		return HomeScreenTest.open(AppRunner.home(), button);
	}

	/**
	 * Sends the back key straight to the activity's onKeyDown rather than through its window, then
	 * returns the screen that key leads to.
	 */
	static ActivityController<? extends Activity> back(ActivityController<? extends Activity> screen) {
		screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return AppRunner.next(screen);
	}

	/**
	 * Icons are compared by the drawable resource id the background was created from.
	 */
	static int background(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	/**
	 * Gives the family name Robolectric recorded for the view's typeface, which these tests expect
	 * to be the font's file name.
	 */
	static String font(TextView view) {
		return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}

	@Test
	public void soundButtonStoresTheSettingAndStopsOrStartsTheMusic() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<? extends Activity> setting = open(R.id.imgbtn_setting);
		Button sound = setting.get().findViewById(R.id.soundOnOff);
		assertEquals(R.drawable.soundon_icon, background(sound));

		sound.performClick();
		assertEquals(0, Setting.soundPool.soundCheck());
		// The click sound plays on this press even though the press turns sound off.
		assertTrue(shadowOf(Setting.soundPool.pool).wasResourcePlayed(R.raw.click));
		assertEquals(BackgroundSoundService.class.getName(), MusicTest.music(shadowOf(app).getNextStoppedService()));
		assertEquals(R.drawable.soundoff_icon, background(sound));

		ActivityController<? extends Activity> home = back(setting);
		assertEquals(HomeScreen.class, home.get().getClass());
		setting = HomeScreenTest.open(home, R.id.imgbtn_setting);
		sound = setting.get().findViewById(R.id.soundOnOff);
		// The off state still shows after leaving and reopening the screen, so it outlives the
		// first setting activity.
		assertEquals(R.drawable.soundoff_icon, background(sound));

		// Drains every started-service intent queued so far, so the check below sees only the one
		// that the second press starts.
		while (shadowOf(app).getNextStartedService() != null) {
		}
		sound.performClick();
		assertEquals(1, Setting.soundPool.soundCheck());
		assertEquals(BackgroundSoundService.class.getName(), MusicTest.music(shadowOf(app).getNextStartedService()));
		assertEquals(R.drawable.soundon_icon, background(sound));
	}

	@Test
	public void helpShowsItsTextsInTheGameFontAndBackReturnsHome() throws InterruptedException {
		ActivityController<? extends Activity> help = open(R.id.imgbtn_help);
		TextView title = help.get().findViewById(R.id.how_to_play);
		assertEquals(help.get().getString(R.string.how_to_play), title.getText().toString());
		assertEquals("Boopee.ttf", font(title));
		assertEquals(HomeScreen.class, back(help).get().getClass());
	}

	@Test
	public void aboutShowsTheInstructionsAndContinueOrBackReturnHome() throws InterruptedException {
		ActivityController<? extends Activity> about = open(R.id.imgbtn_about);
		TextView summary = about.get().findViewById(R.id.instruction_summary);
		assertEquals(about.get().getString(R.string.instruction_summary), summary.getText().toString());
		assertEquals("Boopee.ttf", font(summary));
		ActivityController<? extends Activity> home = back(about);
		assertEquals(HomeScreen.class, home.get().getClass());

		about = HomeScreenTest.open(home, R.id.imgbtn_about);
		about.get().findViewById(R.id.btnContinue).performClick();
		assertEquals(HomeScreen.class, AppRunner.next(about).get().getClass());
		// Continue leaves the music running: no stop request is queued.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
	}
}
