/*
 * Checks the screen views and game events the app sends, as the analytics library logs them under
 * the GAv4 tag, and the crash handler that GaHelperUtility installs. It also checks that a
 * database upgrade leaves empty tables and that Storage and PermanentStore keep what they are
 * given. Starting the app through AppRunner seeds the stored sound and click rows these tests rely
 * on.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteOpenHelper;

import com.games.eightletter.mislogging.GaHelperUtility;
import com.games.eightletter.mislogging.LogHelper;
import com.games.eightletter.mislogging.PermanentStore;
import com.games.eightletter.mislogging.Storage;
import com.games.eightletter.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndStoredValuesTest {

	/**
	 * Joins every GAv4 log message, one per line, so a test can search the whole text or split it
	 * and check hits by their order.
	 */
	static String hits() {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void screensAndGameEventsReachTheTracker() throws InterruptedException {
		ShadowLog.clear();
		AppRunner.home();
		// The hit text is also the failure message, so a miss shows every hit that was sent.
		assertTrue(hits(), hits().contains("{&cd=Splash, &t=screenview, &tid=UA-00000000-0}"));
		assertTrue(hits(), hits().contains("{&cd=HomeScreen, &t=screenview, &tid=UA-00000000-0}"));

		ShadowLog.clear();
		// The log is cleared just before, so these three events are the first three hits; each
		// carries the HomeScreen screen name, the last screen viewed.
		LogHelper.logClassicWordStart("animals", "activity", "B", true);
		LogHelper.logClassicWordLose("time", "animals", "activity", "B", 420, true, true);
		LogHelper.logReviewClicked("HOME_SCREEN");
		String[] sent = hits().split("\n");
		// Custom values passed to the helper (sound flag, tag, words) appear as named fields
		// beside the category, action and label.
		assertEquals("{&cd=HomeScreen, &ea=START, &ec=CLASSIC, &el=animals, &t=event, &tid=UA-00000000-0, "
				+ "Sound=true, Tag=B, Words=activity}", sent[0]);
		assertEquals("{&cd=HomeScreen, &ea=LOOSE, &ec=CLASSIC, &el=animals, &ev=300, &t=event, "
				+ "&tid=UA-00000000-0, Reason=time, Tag=B, Words=activity}", sent[1]);
		assertEquals("{&cd=HomeScreen, &ea=REVIEW_CLICKED, &ec=EVENT, &el=HOME_SCREEN, &t=event, "
				+ "&tid=UA-00000000-0, DATA=HOME_SCREEN}", sent[2]);
	}

	@Test
	public void anUncaughtExceptionStopsTheMusicIsReportedAndHandedOn() {
		final List<Throwable> handedOn = new ArrayList<Throwable>();
		// Kept so the finally block puts it back and later tests see the usual handler.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		try {
			// Set before init so the handler GaHelperUtility installs wraps this recording one and
			// hands crashes on to it.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
			GaHelperUtility.init(EightlettersApplication.getApp());
			ShadowLog.clear();
			RuntimeException crash = new IllegalStateException("boom");
			// Calls the installed handler directly, so no thread really dies; it stops the music
			// service, sends an exception hit naming the class, and passes the same throwable on
			// exactly once.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertEquals(BackgroundSoundService.class.getName(),
					shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
			assertTrue(hits(), hits().contains("&exd=IllegalStateException"));
			assertEquals(1, handedOn.size());
			assertSame(crash, handedOn.get(0));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void anUpgradeDropsTheTablesAndCreatesThemAgain() throws ReflectiveOperationException {
		// The start seeds the sound and click rows; with a score row, each table has one to drop.
		AppRunner.launch();
		DB_KeyAdapter db = new DB_KeyAdapter(RuntimeEnvironment.getApplication()).open();
		db.InsertScore("activity", "tivitcya", "act,cat,city", "20", "3/18");
		// DBHelper is a private field, so reflection reaches the open helper to call onUpgrade
		// from the current version to the next.
		Field helperField = DB_KeyAdapter.class.getDeclaredField("DBHelper");
		helperField.setAccessible(true);
		SQLiteOpenHelper helper = (SQLiteOpenHelper) helperField.get(db);
		helper.onUpgrade(helper.getWritableDatabase(), DB_KeyAdapter.DATABASE_VERSION, DB_KeyAdapter.DATABASE_VERSION + 1);
		// The queries still run after the upgrade, which shows the tables were made again, and
		// return no rows, which shows the score, sound and click rows were dropped.
		assertEquals(0, db.getOldWord().getCount());
		assertEquals(0, db.getSoundVal().getCount());
		assertEquals(0, db.getClickVal().getCount());
		db.close();
	}

	@Test
	public void storedValuesKeepTheScreenSettingsAndTheVersionsAbTag() {
		ActivityController<? extends Activity> splash = AppRunner.launch();
		Activity activity = splash.get();
		// Storage keeps a screen value under any key and gives the same string back.
		Storage.setScreen(activity, "SETTING_PREVIOUS SCREEN", "GAME SCREEN");
		assertEquals("GAME SCREEN", Storage.getScreen(activity, "SETTING_PREVIOUS SCREEN"));

		PermanentStore store = PermanentStore.getInstance(activity);
		// Before any tag is set for this version the AB tag reads DEFAULT.
		assertEquals("DEFAULT", store.getABTag());
		store.setInteger("level", 3);
		store.setBoolean("sound", true);
		store.setString("1.0_AB_TAG", "B");
		// A second instance reads what the first one wrote.
		PermanentStore again = PermanentStore.getInstance(activity);
		assertEquals(3, again.getInteger("level", 0));
		assertTrue(again.getBoolean("sound", false));
		assertEquals("B", again.getABTag());
		// A tag stored under another version's key leaves this version's tag as it was.
		store.setString("0.9_AB_TAG", "A");
		assertEquals("B", again.getABTag());

		// The shadow of the returned typeface shows which font file it was made from.
		ShadowLegacyTypeface arial = Shadow.extract(Utility.getNormalTf(activity));
		assertEquals("arial.ttf", arial.getFontDescription().getFamilyName());
	}
}
