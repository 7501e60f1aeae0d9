/*
 * Starts the app to the home screen and checks its word counts, its ad banner, the screens its
 * buttons open with their click sound, and the exit dialog's review, feedback and exit actions.
 * The stored sound value, written through DB_KeyAdapter, decides whether a button plays its click.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * modifyRow writes the stored sound value; "0" turns sound off for every check made
	 * afterwards.
	 */
	static void setSound(String val) {
		DB_KeyAdapter db = new DB_KeyAdapter(RuntimeEnvironment.getApplication()).open();
		db.modifyRow(val);
		db.close();
	}

	static boolean clicked() {
		// HomeScreen's sound pool is static, so the shadow reports every click played since it was
		// made.
		return shadowOf(HomeScreen.soundPool.pool).wasResourcePlayed(R.raw.click);
	}

	/** Clicks the view and opens the screen it starts. */
	static ActivityController<? extends Activity> open(ActivityController<? extends Activity> from, int id) {
		// AppRunner.next fails if the click started no screen.
		from.get().findViewById(id).performClick();
		return AppRunner.next(from);
	}

	@Test
	public void showsTheCountsAndEachButtonOpensItsScreen() throws InterruptedException, IOException {
		ActivityController<HomeScreen> home = AppRunner.home();
		BufferedReader list = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.multi)));
		// The dictionary count is the number of comma-separated words on the first 131 lines of
		// the raw multi list; a line "tab,at,bat" adds 3.
		int words = 0;
		for (int i = 0; i < 131; i++) {
			words += list.readLine().split(",").length;
		}
		assertEquals(String.valueOf(words), home.get().no_of_words_in_dic.getText().toString());
		// No round is stored yet, so no words made.
		assertEquals("0", home.get().no_of_words_in_voc.getText().toString());
		// The banner is the first child of the ads layout.
		View banner = ((android.view.ViewGroup) home.get().findViewById(R.id.adsLayout)).getChildAt(0);
		assertTrue(banner instanceof AdView);

		int[] buttons = { R.id.imgbtn_help, R.id.imgbtn_about, R.id.imgbtn_setting };
		Class<?>[] screens = { Help.class, Instruction.class, Setting.class };
		for (int i = 0; i < buttons.length; i++) {
			ActivityController<? extends Activity> screen = open(home, buttons[i]);
			assertTrue(clicked());
			assertEquals(screens[i], screen.get().getClass());
			// Back on each screen starts the home screen again, which next opens as the home
			// controller for the following button.
			screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			home = (ActivityController<HomeScreen>) AppRunner.next(screen);
		}
		// Sound off: no click sound.
		setSound("0");
		ActivityController<? extends Activity> replay = open(home, R.id.rply_old_word);
		assertFalse(clicked());
		assertEquals(ReplayAnOldWord.class, replay.get().getClass());
	}

	@Test
	public void storedRoundsCountAsWordsMade() throws InterruptedException {
		ReplayAnOldWordTest.storeTwoRounds();
		// Two stored rounds are expected to show 5 words made.
		assertEquals("5", AppRunner.home().get().no_of_words_in_voc.getText().toString());
	}

	@Test
	public void backShowsTheExitDialogWithReviewFeedbackAndExit() throws InterruptedException {
		ActivityController<HomeScreen> home = AppRunner.home();
		// Back on the home screen plays the pop-up sound and shows the exit dialog.
		home.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(HomeScreen.soundPool.pool).wasResourcePlayed(R.raw.popup));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.btnReview).performClick();
		// Review opens the package's store page through a market view link.
		Intent review = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals("market://details?id=com.games.eightletter", review.getDataString());

		dialog.findViewById(R.id.btnFeedBack).performClick();
		// Feedback offers a chooser wrapping a mail whose subject carries the name and version and
		// whose body starts with the version, device model and pin.
		Intent chooser = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Eight Letters1.0 : Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.startsWith("Version : 1.0 \nDevice : " + android.os.Build.MODEL + " \nPin : "));
		// Without the phone-state permission the device id is refused: the mail is still offered.
		shadowOf((TelephonyManager) home.get().getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		dialog.findViewById(R.id.btnFeedBack).performClick();
		mail = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(" \nPin : Not Found\n\n"));

		dialog.findViewById(R.id.btnExit).performClick();
		// Exit finishes the screen; pausing it then stops the music service.
		assertTrue(home.get().isFinishing());
		home.pause();
		assertEquals(BackgroundSoundService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
