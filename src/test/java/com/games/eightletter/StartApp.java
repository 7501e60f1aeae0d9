package com.games.eightletter;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: runs the app in Robolectric from its launcher activity and prints
 * each screen it reaches with its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		ActivityController<? extends Activity> splash = AppRunner.launch();
		print(splash.get());
		print(AppRunner.home().get());
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		System.out.print(AppRunner.texts(activity.getWindow().getDecorView()));
	}
}
