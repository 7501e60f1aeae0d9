/*
 * Exercises the old-word replay screen, reached from the home screen's replay button. The shared
 * state is the rounds that storeTwoRounds writes through DB_KeyAdapter. The list shows those
 * rounds, and a clicked row reopens GameScreen with that round's word, tiles, score, made words
 * and progress. A word submitted there rewrites the same stored row. With nothing stored, a dialog
 * appears whose OK leads home; the back key also leads home.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReplayAnOldWordTest {

	/**
	 * Builds a fresh home screen and presses its replay button, then returns the controller of the
	 * activity that AppRunner.next reports as started from it.
	 */
	static ActivityController<? extends Activity> replay() throws InterruptedException {
		ActivityController<HomeScreen> home = AppRunner.home();
		home.get().replay_an_old_word.performClick();
		return AppRunner.next(home);
	}

	/** Two finished rounds as GameScreen stores them. */
	static void storeTwoRounds() {
		DB_KeyAdapter db = new DB_KeyAdapter(RuntimeEnvironment.getApplication()).open();
		// The arguments are the word, its shuffled letters, the comma-joined made words, the score
		// and a made/total count; the test reads the last three back as cursor columns 2 to 4.
		db.InsertScore("activity", "tivitcya", "act,cat,city", "20", "3/18");
		db.InsertScore("adjutant", "tnajduta", "and,ant", "8", "2/19");
		db.close();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsStoredRoundsAndReopensOneInReplayMode() throws InterruptedException {
		storeTwoRounds();

		ActivityController<? extends Activity> replay = replay();
		ListView list = replay.get().findViewById(R.id.listOldword);
		assertEquals(2, list.getCount());
		// Position 1 holds the second round inserted, the adjutant one.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("tnajduta", text(row, R.id.tvShuffledWord));
		assertEquals("SCORE: 8", text(row, R.id.tvScore));
		assertEquals("2/19", text(row, R.id.tvNoOfWord));

		list.performItemClick(row, 1, 1);
		GameScreen game = (GameScreen) AppRunner.next(replay).get();
		assertEquals("adjutant", game.word);
		StringBuilder tiles = new StringBuilder();
		for (TextView t : game.tvChar) {
			tiles.append(t.getText());
		}
		assertEquals("tnajduta", tiles.toString());
		assertEquals("SCORE: 8", game.tvScore.getText().toString());
		// A comma and a space follow each made word, the last one included.
		assertEquals("and, ant, ", game.tvMadeWords.getText().toString());
		// The expected 10% here and 15% after tan agree with 2/19 and 3/19 rounded down.
		assertEquals("10%", game.tvProgress.getText().toString());

		GameScreenTest.submit(game, "tan");
		assertEquals("15%", game.tvProgress.getText().toString());
		Cursor cur = game.dbkey.open().getOldWord();
		assertTrue(cur.moveToPosition(1));
		// The replayed round's own row is updated in place: tan is appended to its made words and
		// its count goes from 2/19 to 3/19, and moveToNext below shows no third row was added.
		assertEquals("and,ant,tan", cur.getString(2));
		assertEquals(String.valueOf(game.score), cur.getString(3));
		assertEquals("3/19", cur.getString(4));
		assertFalse(cur.moveToNext());
		cur.close();
	}

	@Test
	public void anEmptyListShowsTheEmptyDialogWhoseOkReturnsHome() throws InterruptedException {
		ActivityController<? extends Activity> replay = replay();
		// This test stores nothing, so the replay screen opens on an empty list and shows this
		// dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No Word in old word List", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(HomeScreen.class, AppRunner.next(replay).get().getClass());
	}

	@Test
	public void backReturnsHome() throws InterruptedException {
		storeTwoRounds();
		ActivityController<? extends Activity> replay = replay();
		replay.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HomeScreen.class, AppRunner.next(replay).get().getClass());
	}
}
