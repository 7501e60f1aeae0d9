/*
 * Plays rounds of GameScreen from the home screen through AppRunner: tapping tiles moves their
 * letters into the answer slots, and Submit checks the word against the drawn word's line from
 * ReadCsv. The tests follow the score, progress and made-words texts, the row each round stores
 * through DB_KeyAdapter, and the finish, exit and hint behaviour. A shadow of ReadCsv fixes which
 * line is drawn, so a test can count on a known word.
 */
package com.games.eightletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Goes to the home screen, taps Play and opens the GameScreen it starts.
	 */
	static ActivityController<GameScreen> play() throws InterruptedException {
		ActivityController<HomeScreen> home = AppRunner.home();
		home.get().play.performClick();
		return (ActivityController<GameScreen>) AppRunner.next(home);
	}

	/** Taps the tiles of the word's letters in order, then Submit. */
	static void submit(GameScreen game, String word) {
		// Idling after Submit lets the word's flight finish, so the next word starts with empty
		// slots.
		place(game, word);
		game.btnSubmit.performClick();
		AppRunner.idle();
	}

	static void place(GameScreen game, String word) {
		// Takes the first still clickable tile showing each letter; a tapped tile stops being
		// clickable, so a repeated letter uses another tile.
		for (char c : word.toCharArray()) {
			TextView tile = null;
			for (TextView t : game.tvChar) {
				if (t.isClickable() && t.getText().toString().equals(String.valueOf(c))) {
					tile = t;
					break;
				}
			}
			tile.performClick();
			// Idles after each tap so the letter reaches its slot before the next tap.
			AppRunner.idle();
		}
	}

	/** The words a round asks for: per length, as many as the line holds up to 10, 8, 6, 3, 1, 1. */
	static List<String> roundWords(GameScreen game) {
		String[] line = new ReadCsv(game).getWordsOfLine(game.word);
		// Indexed by word length; lengths 0 to 2 have no target, so such words are never asked
		// for.
		int[] target = { 0, 0, 0, 10, 8, 6, 3, 1, 1 };
		List<String> words = new ArrayList<String>();
		for (String w : line) {
			// The post-decrement counts each length down: with a target of 10 for three-letter
			// words, the eleventh one reads 0 and is left out, and the kept words stay in the
			// line's order.
			if (target[w.length()]-- > 0) {
				words.add(w);
			}
		}
		return words;
	}

	@Test
	public void playsARoundToTheStoredRowAndTheFinishDialog() throws InterruptedException {
		ActivityController<GameScreen> controller = play();
		GameScreen game = controller.get();
		// Sorting both the tiles and the word's letters and comparing them shows the tiles are the
		// word's eight letters, shuffled.
		char[] tiles = new char[8];
		for (int i = 0; i < 8; i++) {
			tiles[i] = game.tvChar[i].getText().charAt(0);
		}
		char[] letters = game.word.toCharArray();
		Arrays.sort(tiles);
		Arrays.sort(letters);
		assertEquals(new String(letters), new String(tiles));
		assertEquals("Score: 0", game.tvScore.getText().toString());
		assertEquals("0%", game.tvProgress.getText().toString());

		List<String> words = roundWords(game);
		submit(game, words.get(0));
		// An accepted word is added to the made list followed by a comma and a space.
		assertEquals(words.get(0) + ", ", game.tvMadeWords.getText().toString());
		// The expected score is ReadCsv's own scoring of the word against the drawn word's line.
		assertEquals("Score: " + game.csv.score(game.csv.getWordIndexInCsv(game.word), words.get(0)),
				game.tvScore.getText().toString());
		int total = game.csv.getWordCountOfLine(game.word);
		// Progress is an integer percent: with 18 words in the line, one made word shows 100 / 18
		// = 5%.
		assertEquals(100 / total + "%", game.tvProgress.getText().toString());
		for (String w : words.subList(1, words.size())) {
			submit(game, w);
		}

		// Completing all asked-for words stores a single row: the word, its shuffle, the made
		// words joined by commas, the score without its label and made/total.
		Cursor cur = game.dbkey.open().getOldWord();
		assertTrue(cur.moveToFirst());
		assertEquals(game.word, cur.getString(0));
		assertEquals(game.randomWord, cur.getString(1));
		assertEquals(String.join(",", words), cur.getString(2));
		assertEquals(game.tvScore.getText().toString(), "Score: " + cur.getString(3));
		assertEquals(words.size() + "/" + total, cur.getString(4));
		assertFalse(cur.moveToNext());
		cur.close();
		game.dbkey.close();

		// The finish dialog shows the score; Play Again only closes it, while New Word starts
		// another GameScreen.
		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish.isShowing());
		TextView score = finish.findViewById(R.id.tvfinishScoreText);
		assertEquals("Score:- " + game.score, score.getText().toString());
		finish.findViewById(R.id.btnPlayAgain).performClick();
		assertFalse(finish.isShowing());
		finish.findViewById(R.id.btnNewWord).performClick();
		// AppRunner.next pauses this screen and opens the new one, destroying this one only if it
		// is finishing.
		GameScreen next = (GameScreen) AppRunner.next(controller).get();
		// The new word's screen has tiles of its own; this one, still below it, keeps its own.
		assertSame(next.findViewById(R.id.tv1), next.tvChar[0]);
		assertSame(game.findViewById(R.id.tv1), game.tvChar[0]);
	}

	@Test
	@Config(shadows = ShadowDrawsInOrder.class)
	public void wordsBeyondALengthsTargetStillFinishTheRoundAndLaterWordsUpdateIt() throws InterruptedException {
		// Starting the counter at 8 makes the first draw return 8, and the next line checks that
		// this gives aviatrix.
		ShadowDrawsInOrder.next = 8;
		GameScreen game = play().get();
		assertEquals("aviatrix", game.word);
		List<String> words = roundWords(game);
		// The line's words left over after the per-length targets; this line has exactly two.
		List<String> extra = new ArrayList<String>(Arrays.asList(game.csv.getWordsOfLine(game.word)));
		extra.removeAll(words);
		assertEquals(2, extra.size());
		// One extra word goes before the asked-for ones and one after, so the round is finished
		// while a made word is still left.
		List<String> made = new ArrayList<String>();
		made.add(extra.get(0));
		made.addAll(words);
		made.add(extra.get(1));
		// All but the last word; the targets are met by now, so the finish dialog is showing.
		for (String w : made.subList(0, made.size() - 1)) {
			submit(game, w);
		}
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A word submitted after the finish still counts: the same single row then lists every
		// made word, the final score and made/total with both sides equal, since the line holds
		// the asked-for words plus the two extras.
		submit(game, extra.get(1));
		Cursor cur = game.dbkey.open().getOldWord();
		assertTrue(cur.moveToFirst());
		assertEquals(String.join(",", made), cur.getString(2));
		assertEquals(String.valueOf(game.score), cur.getString(3));
		assertEquals(made.size() + "/" + made.size(), cur.getString(4));
		assertFalse(cur.moveToNext());
		cur.close();
		game.dbkey.close();
	}

	/** Draws the word list's lines in order, from the first. */
	@Implements(ReadCsv.class)
	public static class ShadowDrawsInOrder {
		/**
		 * Shared by every instance and test; each test that uses the shadow sets it first.
		 */
		static int next;

		@Implementation
		protected int randomGen() {
			// Returns the current value and then raises it, so draws go through the lines in
			// order.
			return next++;
		}
	}

	@Test
	@Config(shadows = ShadowDrawsInOrder.class)
	public void aStoredDrawIsDrawnAgainAndTheShownWordsRoundFinishes() throws InterruptedException {
		ShadowDrawsInOrder.next = 0;
		// A stored round for activity is written before the game starts, so it is the first row
		// and the new round's row is the second.
		DB_KeyAdapter db = new DB_KeyAdapter(RuntimeEnvironment.getApplication()).open();
		db.InsertScore("activity", "tivitcya", "act,cat,city", "20", "3/18");
		db.close();
		GameScreen game = play().get();
		// With the counter at 0 the drawn word is asserted to be adjutant, not the stored
		// activity.
		assertEquals("adjutant", game.word);
		List<String> words = roundWords(game);
		for (String w : words) {
			submit(game, w);
		}
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Cursor cur = game.dbkey.open().getOldWord();
		assertTrue(cur.moveToPosition(1));
		assertEquals("adjutant", cur.getString(0));
		assertEquals(game.randomWord, cur.getString(1));
		// The line for adjutant is expected to hold 19 words.
		assertEquals(words.size() + "/19", cur.getString(4));
		cur.close();
		game.dbkey.close();
	}

	@Test
	public void refusesShortUnknownAndRepeatedWordsWithAToastAndShake() throws InterruptedException {
		GameScreen game = play().get();
		List<String> line = Arrays.asList(game.csv.getWordsOfLine(game.word));
		String unknown = null;
		// Builds three-letter strings from neighbouring tiles, wrapping past the eighth tile back
		// to the first, and keeps the first one missing from the line.
		for (int i = 0; unknown == null; i++) {
			String w = "" + game.tvChar[i % 8].getText() + game.tvChar[(i + 1) % 8].getText()
					+ game.tvChar[(i + 2) % 8].getText();
			unknown = line.contains(w) ? null : w;
		}
		// Too short, unknown, a valid word, then that same word again; only the valid one expects
		// no toast.
		String[] tries = { unknown.substring(0, 2), unknown, roundWords(game).get(1), roundWords(game).get(1) };
		String[] toasts = { "Word should contain minimum 3 letters.", "Oops! Word Word.Try Again.", null,
				"You have already made this word." };
		for (int i = 0; i < tries.length; i++) {
			// Clears the last shake so the check below sees only this try's animation.
			game.findViewById(R.id.rlTextView).clearAnimation();
			// Reset so a try without a toast reads null.
			ShadowToast.reset();
			place(game, tries[i]);
			game.btnSubmit.performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// The slot row shakes exactly when a toast is shown; an accepted word has neither.
			assertEquals(toasts[i] == null, game.findViewById(R.id.rlTextView).getAnimation() == null);
			AppRunner.idle();
		}
		// The valid word was added once, and the refused tries leave nothing in the slots.
		assertEquals(roundWords(game).get(1) + ", ", game.tvMadeWords.getText().toString());
		assertEquals("", game.et1.getText().toString());

		// A second Submit before the word's flight ends finds the slots empty; the word still counts.
		place(game, roundWords(game).get(2));
		game.btnSubmit.performClick();
		// Clicked twice before idling, so the second click comes while the first word is still in
		// flight.
		game.btnSubmit.performClick();
		AppRunner.idle();
		assertEquals(roundWords(game).get(1) + ", " + roundWords(game).get(2) + ", ", game.tvMadeWords.getText().toString());
	}

	@Test
	public void clearEmptiesTheSlotsAndFreesTheTiles() throws InterruptedException {
		GameScreen game = play().get();
		game.tvChar[0].performClick();
		AppRunner.idle();
		// Tapping a tile plays the letter-flight sound from the shared GameScreen pool.
		assertTrue(shadowOf(GameScreen.soundPool.pool).wasResourcePlayed(R.raw.letter_fly));
		assertEquals(game.tvChar[0].getText().toString(), game.et1.getText().toString());
		// A tile whose letter sits in a slot can't be tapped again until Clear frees it.
		assertFalse(game.tvChar[0].isClickable());
		game.btn_clear.performClick();
		assertEquals("", game.et1.getText().toString());
		assertTrue(game.tvChar[0].isClickable());
	}

	@Test
	public void hintNeedsALetterThenShowsPatternsAndCountsDown() throws InterruptedException {
		GameScreen game = play().get();
		// With no letter in the slots, Hint only shows a toast.
		game.btn_hint.performClick();
		assertEquals("Select Atleast One Letter", ShadowToast.getTextOfLatestToast());

		// The tile with the word's first letter: at least the word itself has it at slot 1.
		place(game, game.word.substring(0, 1));
		game.btn_hint.performClick();
		char c = game.word.charAt(0);
		StringBuilder expected = new StringBuilder();
		// Builds the expected hint: each line word starting with the chosen letter, every other
		// letter written as "_ ", each followed by ", "; with a as the letter, act gives "a_ _ ,
		// ".
		for (String w : game.csv.getWordsOfLine(game.word)) {
			if (w.charAt(0) == c) {
				expected.append(w.replaceAll("[^" + c + "]", "_ ")).append(", ");
			}
		}
		assertEquals(expected.toString(), game.tvHint.getText().toString());
		assertEquals(View.VISIBLE, game.tvHint.getVisibility());
		// Five seconds in, the button reads 00:25 and can't be clicked; after 30 more the
		// countdown is over, the button is free again and the hint hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("00:25", game.btn_hint.getText().toString());
		assertFalse(game.btn_hint.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("", game.btn_hint.getText().toString());
		assertTrue(game.btn_hint.isClickable());
		assertEquals(View.GONE, game.tvHint.getVisibility());
	}

	@Test
	public void backAsksToLeaveAndRequestsAnInterstitial() throws InterruptedException {
		ActivityController<GameScreen> controller = play();
		GameScreen game = controller.get();
		ShadowLog.clear();
		// Back mid-round logs an interstitial request under the Ads tag and asks to leave with the
		// game_exit text; No closes the dialog and keeps the game.
		game.onBackPressed();
		assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("interstitial request"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView heading = dialog.findViewById(R.id.tvGameExitHeading);
		assertEquals(game.getString(R.string.game_exit), heading.getText().toString());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		for (String w : roundWords(game)) {
			submit(game, w);
		}
		// Once the round is done the heading switches to game_exit1; Yes finishes the screen and
		// the home screen opens.
		game.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		heading = dialog.findViewById(R.id.tvGameExitHeading);
		assertEquals(game.getString(R.string.game_exit1), heading.getText().toString());
		dialog.findViewById(R.id.btnYes).performClick();
		assertTrue(game.isFinishing());
		assertEquals(HomeScreen.class, AppRunner.next(controller).get().getClass());
	}

	@Test
	public void scoreWeighsEachLetterByItsRankInTheLine() {
		ReadCsv csv = new ReadCsv(RuntimeEnvironment.getApplication());
		// A one-line list lets the values be worked by hand: score 14 for at and bat, 3 words on
		// the tab line, and matchWord returns only a word that is in the list.
		csv.lines = new ArrayList<String>(Arrays.asList("tab,at,bat"));
		assertEquals(14, csv.score(0, "at,bat"));
		assertEquals(3, csv.getWordCountOfLine("tab"));
		assertEquals("bat", csv.matchWord("bat"));
		assertEquals(null, csv.matchWord("tba"));
	}
}
