package com.games.eightletter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Plays the user's and the system's part: starts the app from its launch intent and follows each
 * screen change the app asks for, with the lifecycle calls a device makes.
 */
public class AppRunner {

	/** Launches the manifest's launcher activity as the home screen of a device does. */
	public static ActivityController<? extends Activity> launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.games.eightletter");
		return open(launch);
	}

	/** Launches the app and waits for the splash timer to open the home screen. */
	@SuppressWarnings("unchecked")
	public static ActivityController<HomeScreen> home() throws InterruptedException {
		ActivityController<? extends Activity> splash = launch();
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(splash.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		return (ActivityController<HomeScreen>) next(splash);
	}

	/** Opens the screen that the given one started, pausing (and ending, if it finished) the old one. */
	public static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from) {
		idle();
		Intent intent = shadowOf(from.get()).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.get().getClass().getSimpleName() + " started no screen");
		}
		from.pause();
		ActivityController<? extends Activity> to = open(intent);
		if (from.get().isFinishing()) {
			from.stop().destroy();
		}
		return to;
	}

	@SuppressWarnings("unchecked")
	static ActivityController<? extends Activity> open(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
			idle();
			return controller;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what the main thread has queued, and lets 0.5 s of animations and timers pass. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** The visible texts of a view tree, one per line. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
