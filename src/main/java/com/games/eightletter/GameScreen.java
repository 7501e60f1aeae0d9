/*
 * Runs one round of an eight-letter word game: onCreate binds the views and calls setRandomWord,
 * which either restores a replayed word from the intent extras or draws a new shuffled word from
 * ReadCsv and shows its letters on eight tiles. Tapping a tile animates it toward the first empty
 * slot (et1 to et8), and the letter lands when the flight ends. Submit joins the slots into Result
 * and checks it in checkSubmittedWord; an accepted word is animated and then recorded by
 * addMadeWord, which rescores, moves the progress bar, writes the database row and may open the
 * finish dialog. The fields dest, pos and str carry the latest placement between the tile
 * listener, the animation end listener and showHint. The field i also decides in onPause whether
 * the background music service is stopped.
 */
package com.games.eightletter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.games.eightletter.mislogging.LogHelper;
import com.games.eightletter.mislogging.Storage;
import com.games.eightletter.utils.AdHandler;
import com.games.eightletter.utils.AndroidAdsHandler;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class GameScreen extends Activity {
	TextView[] tv;
	String str_to_add = "";

	/**
	 * Opened and closed around each query or write, so no connection stays open between calls.
	 */
	DB_KeyAdapter dbkey = new DB_KeyAdapter(this);
	Cursor cur;

	ArrayList<String> word3;
	ArrayList<String> word4;
	ArrayList<String> word5;
	ArrayList<String> word6;
	ArrayList<String> word7;
	ArrayList<String> word8;

	ReadCsv csv;

	public static TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
	/**
	 * Built from the static fields' values when the instance is created; onCreate then overwrites
	 * all eight entries with the layout's tiles before any listener can read them.
	 */
	public TextView[] tvChar = { tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8 };
	Button btn_clear, btnSubmit, btn_hint;
	EditText et1, et2, et3, et4, et5, et6, et7, et8;
	RelativeLayout rlScroll;
	TextView tvMadeWords, tvProgress, tvScore, tvScroll, tvHint;
	ProgressBar gameProgress;

	String[] strListItem;
	Intent i;

	CountDownTimer cdHint;
	Timer t = new Timer();
	/**
	 * Shared sound helper: soundCheck() == 1 gates every effect and the music service, and
	 * checkClick() chooses between the replay path and the new-word path in setRandomWord and
	 * addMadeWord.
	 */
	public static SoundPool soundPool;
	/**
	 * roundUnfinished stays true until the round's targets are met. It then picks the after-finish
	 * exit dialog.
	 */
	boolean flag = true, roundUnfinished = true;
	public int hintTime = 30;
	String shuffledWord, word, randomWord;
	float res;
	String[] wordMadeFromRply;
	Typeface font;
	
	/**
	 * wordCount is the number of words in the csv line of the current word; it divides in
	 * updateProgressBar and forms the "made/total" text stored with the score.
	 */
	int wordMatch = 0, wordCount = 0;
	int score = 0;
	/**
	 * Number of words of each length (3 to 8) in the current line, filled only on the new-word
	 * path of setRandomWord; addMadeWord uses them to lower its per-length finish targets.
	 */
	int w3 = 0, w4 = 0, w5 = 0, w6 = 0, w7 = 0, w8 = 0;
	
	TextView tvAnimationSource;
	TextView tvSource;
	String Result, wordMade, oldScore,iposition,str;
	/**
	 * 1-based slot number of the most recent tile placement, matched by showHint against letter
	 * positions.
	 */
	int pos;
	public int scoreforOldWord;
	/**
	 * Kept as a float so the percentage divisions below are not integer divisions.
	 */
	float wordsMadeCount;
	AndroidAdsHandler ads;

	int screen_width, sc_wid, sc_hei;

	Bundle extras;
	Animation shake, animdemo;
	/**
	 * Slot receiving the letter in flight; read by KeyBoardButtonMoveOutListener when the flight
	 * ends and by showHint for the last placed letter.
	 */
	EditText dest;
	Random random = new Random();
	/**
	 * Tiles used since the last Submit or Clear; clickStat keeps these disabled so each tile is
	 * spent once per attempt.
	 */
	ArrayList<TextView> txt_clicked = new ArrayList<TextView>();

	int tvWidth = 0, tvWidth1 = 0;

	/**
	 * Accepted words in the order they were made; its comma-joined form is what gets scored and
	 * stored.
	 */
	ArrayList<String> rightWordList = new ArrayList<String>();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView adds the content, so this
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game_screen);

		// Raw pixel width, later mapped to a text size by textSizeForScreen.
		sc_wid = getWindowManager().getDefaultDisplay().getWidth();
		sc_hei = getWindowManager().getDefaultDisplay().getHeight();

		shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		animdemo = AnimationUtils.loadAnimation(this, R.anim.translate);

		LogHelper.logScreenChange(this);
		ads = AdHandler
				.initMediation_AppQuitPopup_Middle_Banner(
						this,
						R.id.adsLayout_gamescreen);

		// Custom font
		font = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"EraserRegular.ttf");

		// Initialise EditText
		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		et3 = (EditText) findViewById(R.id.et3);
		et4 = (EditText) findViewById(R.id.et4);
		et5 = (EditText) findViewById(R.id.et5);
		et6 = (EditText) findViewById(R.id.et6);
		et7 = (EditText) findViewById(R.id.et7);
		et8 = (EditText) findViewById(R.id.et8);

		// Initialise Textview
		tvChar[0] = (TextView) findViewById(R.id.tv1);
		tvChar[1] = (TextView) findViewById(R.id.tv2);
		tvChar[2] = (TextView) findViewById(R.id.tv3);
		tvChar[3] = (TextView) findViewById(R.id.tv4);
		tvChar[4] = (TextView) findViewById(R.id.tv5);
		tvChar[5] = (TextView) findViewById(R.id.tv6);
		tvChar[6] = (TextView) findViewById(R.id.tv7);
		tvChar[7] = (TextView) findViewById(R.id.tv8);

		final EditText[] etChar = { et1, et2, et3, et4, et5, et6, et7, et8 };

		tvScroll = (TextView) findViewById(R.id.tvscrollWord);
		tvScroll.setTypeface(font);
		tvScroll.setTextColor(getResources().getColor(R.color.black));
		tvProgress = (TextView) findViewById(R.id.tvProgress);
		tvProgress.setTextColor(getResources().getColor(R.color.white));
		tvProgress.setText("0%");
		tvScore = (TextView) findViewById(R.id.score);
		tvScore.setTypeface(font);
		tvScore.setTextColor(getResources().getColor(R.color.white));
		tvScore.setText("Score: 0");
		rlScroll = (RelativeLayout) findViewById(R.id.rlScroll);
		tvMadeWords = (TextView) findViewById(R.id.rlView1);
		tvHint = (TextView) findViewById(R.id.rlView11);
		tvAnimationSource = (TextView) findViewById(R.id.tvAnimateSource);

		gameProgress = (ProgressBar) findViewById(R.id.progressBar1);

		btn_hint = (Button) findViewById(R.id.btn_hint);
		btn_hint.setTypeface(font);
		btn_hint.setTextColor(getResources().getColor(R.color.black));

		btn_clear = (Button) findViewById(R.id.clear);
		btn_clear.setBackgroundResource(R.drawable.clear_inactive);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setTypeface(font);
		btnSubmit.setTextColor(getResources().getColor(R.color.black));

		// Create ReadCsv Object
		csv = new ReadCsv(this);

		soundPool = new SoundPool(getApplicationContext());

		extras = getIntent().getExtras();

		// etChar and tvChar both hold eight entries, so one index styles a slot and its tile
		// together.
		for (int i = 0; i < etChar.length; i++) {
			etChar[i].setTypeface(font);
			etChar[i].setTextColor(getResources().getColor(R.color.black));
			tvChar[i].setTypeface(font);
			tvChar[i].setTextColor(getResources().getColor(R.color.black));

		}

		// Needs csv, soundPool and extras set and the views found, all done above; it also sets
		// word, which the next line reads.
		setRandomWord();
		// The bar's maximum is the number of words in the line, so updateProgressBar's steps of
		// one move it about one unit per word.
		gameProgress.setMax(csv.getWordCountOfLine(word));

		for (int i = 0; i < tvChar.length; i++) {
			// Copied into a final local so the listener can capture it.
			final int index = i;
			tvChar[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (soundPool.soundCheck() == 1) {
						soundPool.letterFlySound();
					}
					if (v == tvChar[index]) {

						tvChar[index].setBackgroundResource(R.drawable.block_active);
						txt_clicked.add(tvChar[index]);

						// Fills the first slot whose trimmed text is empty, checked from et1 to
						// et8; a slot holding only spaces counts as empty. With all eight filled
						// no letter moves, yet the tile above is still marked active and added to
						// txt_clicked. Because animateKeyBoardButton disables every tile during
						// the flight, dest and str cannot be overwritten before the end listener
						// reads them.
						if (et1.getText().toString().trim().equals("")) {
							pos = 1;
							dest = et1;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et2.getText().toString().trim().equals("")) {
							pos = 2;
							dest = et2;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et3.getText().toString().trim().equals("")) {
							pos = 3;
							dest = et3;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et4.getText().toString().trim().equals("")) {
							pos = 4;
							dest = et4;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et5.getText().toString().trim().equals("")) {
							pos = 5;
							dest = et5;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et6.getText().toString().trim().equals("")) {
							pos = 6;
							dest = et6;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et7.getText().toString().trim().equals("")) {
							pos = 7;
							dest = et7;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						} else if (et8.getText().toString().trim().equals("")) {
							pos = 8;
							dest = et8;
							str = tvChar[index].getText().toString();
							animateKeyBoardButton(tvChar[index], dest, true);
						}
					} else {
						tvChar[index].setBackgroundResource(R.drawable.button_inactive);
					}
				}
			});
		}

		/**
		 * Button : To submit the word from EditText
		 * **/
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnSubmit) {
					// cdHint is non-null once a hint has been shown; cancelling it stops the
					// countdown and hands the hint button back.
					if (cdHint != null) {
						cdHint.cancel();
						btn_hint.setText("");
						btn_hint.setBackgroundResource(R.drawable.hint);
						btn_hint.setClickable(true);
						// The made-word list comes back and the hint text goes away.
						tvMadeWords.setVisibility(View.VISIBLE);
						tvHint.setVisibility(View.GONE);
					}
					// Empty slots add nothing, so slots "c", "a", "t" followed by five empty ones
					// give "cat".
					Result = et1.getText().toString() + et2.getText().toString()
							+ et3.getText().toString() + et4.getText().toString()
							+ et5.getText().toString() + et6.getText().toString()
							+ et7.getText().toString() + et8.getText().toString();

					txt_clicked.clear();
					btn_clear.setBackgroundResource(R.drawable.clear_inactive);
					btnSubmit.setBackgroundResource(R.drawable.enter_active);
					btn_hint.setBackgroundResource(R.drawable.hint);

					// Every tile is enabled again for the next attempt, matching the cleared
					// txt_clicked.
					for (int i = 0; i < tvChar.length; i++) {
						tvChar[i].setClickable(true);
						tvChar[i].setBackgroundResource(R.drawable.timer);

					}
					if (soundPool.soundCheck() == 1) {
						soundPool.clickSound();
					}
					// Result is already captured, so clearing the slots afterwards does not affect
					// the check.
					checkSubmittedWord();
					et1.setText("");
					et2.setText("");
					et3.setText("");
					et4.setText("");
					et5.setText("");
					et6.setText("");
					et7.setText("");
					et8.setText("");
				}
			}
		});

		btn_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (v == btn_clear) {
					txt_clicked.clear();
					for (int i = 0; i < tvChar.length; i++) {
						tvChar[i].setClickable(true);
						tvChar[i].setBackgroundResource(R.drawable.timer);
					}
					btn_clear.setBackgroundResource(R.drawable.clear_active);
					btnSubmit.setBackgroundResource(R.drawable.enter_inactive);
					btn_hint.setBackgroundResource(R.drawable.hint);

					if (soundPool.soundCheck() == 1) {

						soundPool.clickSound();
					}
				}

				// These resets run outside the btn_clear check, so the slots empty and the
				// made-word list comes back on any call.
				et1.setText("");
				et2.setText("");
				et3.setText("");
				et4.setText("");
				et5.setText("");
				et6.setText("");
				et7.setText("");
				et8.setText("");
				tvHint.setVisibility(View.GONE);
				tvMadeWords.setVisibility(View.VISIBLE);

				if (cdHint != null) {
					btn_hint.setText("");
					cdHint.cancel();
					btn_hint.setBackgroundResource(R.drawable.hint);
					btn_hint.setClickable(true);
				}
			}
		});
		btn_hint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btn_hint) {

					btn_clear.setBackgroundResource(R.drawable.clear_inactive);
					btnSubmit.setBackgroundResource(R.drawable.enter_inactive);
					btn_hint.setBackgroundResource(R.drawable.button_active);

					if (soundPool.soundCheck() == 1) {
						soundPool.clickSound();
					}
					
					showHint();
				}

			}
		});

	}

	/**
	 * Two paths, chosen by soundPool.checkClick(): the replay path restores word, tiles, score and
	 * made words from the intent extras; the other draws a new line from csv and counts its words
	 * by length into w3 to w8.
	 */
	public void setRandomWord() {

		/***
		 * Restores a previously played word passed in the intent extras
		 * */

		if (soundPool.checkClick()) {
			rlScroll.setVisibility(View.VISIBLE);

			// The replay path expects the extras to exist and to carry every key read here.
			word = extras.getString("clickedWord");
			wordCount = csv.getWordCountOfLine(word);
			shuffledWord = extras.getString("shuffled_word");
			oldScore = extras.getString("score");
			wordMade = extras.getString("wordMade");
			iposition = extras.getString("clickedId");

			// wordMade has the comma-joined form that returnStringFromList writes, so splitting on
			// "," gives back the word list.
			wordMadeFromRply = wordMade.split(",");
			

			// addMadeWord also sets wordsMadeCount, which updateProgressPercent below reads. This
			// loop must run first.
			for (int i = 0; i < wordMadeFromRply.length; i++) {
				addMadeWord(wordMadeFromRply[i]);
			}

			tvScore.setText(oldScore);
			tvScroll.setText(wordMade);
			tvProgress.setText(updateProgressPercent(word) + "%");
			
			for (int i = 0; i < tvChar.length; i++) {
				// shuffledWord must have at least eight characters, one per tile.
				tvChar[i].setText(Character.toString(shuffledWord.charAt(i)));
			}
			
		} else {
			// The scroll of earlier words stays hidden for a fresh word.
			rlScroll.setVisibility(View.INVISIBLE);
			rlScroll.invalidate();
			// After each shuffle the round word is read from csv.words[0], so the tiles and word
			// come from the same draw.
			randomWord = csv.shuffleChar();
			word = csv.words[0];
			// When the word is already stored, shuffleChar is called again and word is reread from
			// csv.words[0] before the tiles are filled and the line's words are counted.
			if (MatchCsvToDB(word) != null) {

				// Only one redraw is made; the second draw is not checked against the database.
				randomWord = csv.shuffleChar();
				word = csv.words[0];
				for (int i = 0; i < tvChar.length; i++) {
					tvChar[i].setText(Character.toString(randomWord.charAt(i)));
				}

			} else {
				for (int i = 0; i < tvChar.length; i++) {
					tvChar[i].setText(Character.toString(randomWord.charAt(i)));
				}
			}

			// Counted after any redraw, so wordCount belongs to the final word.
			wordCount = csv.getWordCountOfLine(word);

			// Words outside lengths 3 to 8 are not counted. A line of "tea", "team" and "steam"
			// gives w3 = 1, w4 = 1, w5 = 1.
			String[] wordInLine = csv.getWordsOfLine(word);
			for (int k = 0; k < wordInLine.length; k++) {

				if (wordInLine[k].length() == 3) {
					w3++;
				}
				if (wordInLine[k].length() == 4) {
					w4++;
				}
				if (wordInLine[k].length() == 5) {
					w5++;
				}
				if (wordInLine[k].length() == 6) {
					w6++;
				}
				if (wordInLine[k].length() == 7) {
					w7++;
				}
				if (wordInLine[k].length() == 8) {
					w8++;
				}
			}
		}

	}

	/**
	 * Returns the round word when the database already has a matching first row, or null when it
	 * does not, when the cursor is null or when reading the row throws.
	 */
	public String MatchCsvToDB(String Word) {

		String wordMatch = null;
		dbkey.open();

		// Queries with the word field, the current round word.
		cur = dbkey.MatchCsvDb(word);
		if (cur != null) {
			if (cur.moveToNext()) {
				try {
					// Only the first row is compared, and the match must be exact and
					// case-sensitive.
					if (word != null && word.equals(cur.getString(0))) {
						wordMatch = cur.getString(0);
					}

				} catch (Exception e) {
					System.out.println("Helloooo .." + e.toString());
				}

			}
		} else {
			System.out.println("Word Not Founddddddddddd..");
		}
		// The cursor is closed before the database, on every path.
		if (cur != null) {
			cur.close();
		}
		dbkey.close();
		return wordMatch;

	}

	/**
	 * Rejects words under three letters, words csv.matchWord does not return as this same string,
	 * and words already in rightWordList; each rejection shakes the slot row. An accepted word is
	 * not recorded here but when animateTarget's animation ends.
	 */
	public void checkSubmittedWord() {
		if (Result.length() >= 3) {
			if (csv.matchWord(Result) == Result) {
				// The duplicate check ignores case, so "Cat" counts as made when "cat" is in the
				// list.
				if (checkNotExists(rightWordList, Result)) {

					tvMadeWords.setVisibility(View.VISIBLE);
					tvAnimationSource.setText(Result);
					tvAnimationSource.setTypeface(font);
					tvAnimationSource.setTextSize(textSizeForScreen());
					tvAnimationSource.setTextColor(Color.BLACK);
					// The word is hidden here and is added through addMadeWord only when
					// animateTarget's animation ends.
					tvAnimationSource.setVisibility(View.GONE);
					animateTarget(tvAnimationSource);
				} else {
					findViewById(R.id.rlTextView).startAnimation(shake);
					Toast.makeText(this, "You have already made this word.", Toast.LENGTH_SHORT)
							.show();
				}
			} else {

				findViewById(R.id.rlTextView).startAnimation(shake);
				Toast.makeText(this, "Oops! Word Word.Try Again.", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "Word should contain minimum 3 letters.", Toast.LENGTH_LONG)
					.show();
			findViewById(R.id.rlTextView).startAnimation(shake);

		}

		// Runs on every outcome, including acceptance.
		btnSubmit.setBackgroundResource(R.drawable.enter_inactive);
	}

	/****
	 * Check if word already made or not * return true, if word does not exists
	 * return false, if word already exists
	 * **/
	public boolean checkNotExists(ArrayList<String> lst, String word) {

		// Scans the whole list without stopping early; an empty list gives true.
		boolean valid = true;

		for (int i = 0; i < lst.size(); i++) {
			if (lst.get(i).equalsIgnoreCase(word)) {

				valid = false;
			}
		}

		return valid;
	}

	/******
	 * Check if word already exists or not in right_word_list return true, if
	 * exists
	 */
	public boolean checkWordExists(String word) {
		// The inverse of checkNotExists, fixed to rightWordList.
		boolean valid = false;

		for (int i = 0; i < rightWordList.size(); i++) {
			if (rightWordList.get(i).equalsIgnoreCase(word)) {

				valid = true;
			}
		}

		return valid;
	}

	/**
	 * Show Finish Dialog box
	 * **/
	public void showMyFinishDialog() {

		// Passes the main bar's current progress so the dialog's own bar starts at the same
		// position.
		initFinishDialog(gameProgress.getProgress());
	}

	/**
	 * OK closes the database, finishes this screen and opens HomeScreen. Setting i first makes
	 * onPause leave the music service running.
	 */
	public void timerDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(GameScreen.this).create();
		dialog.setMessage("Your Time is Over..");
		dialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dbkey.close();
				i = new Intent(GameScreen.this, HomeScreen.class);
				finish();
				startActivity(i);
			}
		});

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Hint Timer
	 * **/
	public void HintTimer() {

		// Counts down 30 seconds in one-second ticks, keeping the hint button unclickable and
		// showing the time left on it.
		cdHint = new CountDownTimer(30000L, 1000L) {

			@Override
			public void onTick(long leftTimeInMilliseconds) {
				btn_hint.setClickable(false);
				// 25000 ms left gives 25 seconds, shown as "00:25" by the two %02d fields.
				long seconds = leftTimeInMilliseconds / 1000;

				btn_hint.setText(String.format("%02d", seconds
						/ 60)
						+ ":" + String.format("%02d", seconds % 60));
			}

			@Override
			public void onFinish() {

				// When the time runs out the button becomes a hint button again and the made-word
				// list replaces the hint text.
				btn_hint.setText("");
				btn_hint.setBackgroundResource(R.drawable.hint);
				tvMadeWords.setVisibility(View.VISIBLE);
				tvHint.setVisibility(View.GONE);
				btn_hint.setClickable(true);

			}
		}.start();

	}

	/* Update Score */
	public int updateScore(int index, String text) {
		// The score is recomputed from the full comma-joined list each time rather than added to.
		return csv.score(index, text);
	}

	/**
	 * Advances the main bar and returns the step. wordCount must be non-zero because the first
	 * division is on ints.
	 */
	public int updateProgressBar(String word, ArrayList<String> wordsMade) {
		int increment = 1;
		int countWordMade = wordsMade.size();
		// Integer division, so 3 made of 12 gives 0 and a step of 1; only when the made count
		// reaches wordCount does it give 1 and a step of 2.
		res = (countWordMade / wordCount) * increment;
		increment = (int) (increment + res);
		gameProgress.incrementProgressBy(increment);
		return increment;

	}

	/**
	 * Used on the replay path after the restored words are added; it reads wordsMadeCount, which
	 * addMadeWord has set by then, and also pushes the bar forward by the percentage.
	 */
	public int updateProgressPercent(String word) {
		float wordCountInLine = csv.getWordCountOfLine(word);
		// Float division: 3 made of 12 gives 25.0, cast to 25.
		float percentFloat = (wordsMadeCount / wordCountInLine) * 100;
		int percent = (int) percentFloat;

		gameProgress.incrementProgressBy(percent);
		return percent;
	}

	/**
	 * Sets wordsMadeCount from the list and returns the whole-number percentage without touching
	 * the bar; 1 of 3 gives 33.33, truncated to 33.
	 */
	public int updateProgressPercentNewWord(String word,
			ArrayList<String> wordsMade) {
		float wordCountInLine = csv.getWordCountOfLine(word);
		wordsMadeCount = wordsMade.size();
		float percentFloat = (wordsMadeCount / wordCountInLine) * 100;
		return (int) percentFloat;

	}

	/**
	 * Starts the background music service whenever the screen returns with sound on.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (soundPool.soundCheck() == 1) {
			Intent music = new Intent();
			music.setClass(this, BackgroundSoundService.class);
			startService(music);
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// i is set only just before leaving for another screen, so music stops when the app is
		// left but continues into screens this one opens.
		if (i == null) {

			Intent music = new Intent();
			music.setClass(this, BackgroundSoundService.class);
			stopService(music);
		}
	}

	/**
	 * Releases the ad view and the Timer; finish() is called here as well.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(ads != null){
			ads.destroy();
		}
		t.cancel();
		finish();
	}

	/**
	 * Records an accepted or restored word, rescores, moves the bar, writes the database and
	 * refreshes the score, percentage and word list. A new round (checkClick false) inserts a row
	 * the first time the targets are met and updates it after that; a replayed round always
	 * updates its existing row.
	 */
	public void addMadeWord(String madeWord) {
		rightWordList.add(madeWord);

		if (rightWordList.size() > 0 && soundPool.checkClick() == false) {

			// Made words counted by length; words outside 3 to 8 letters count toward no target.
			int count3 = 0, count4 = 0, count5 = 0, count6 = 0, count7 = 0, count8 = 0;
			for (int k = 0; k < rightWordList.size(); k++) {

				if (rightWordList.get(k).length() == 3) {
					count3++;
				}
				if (rightWordList.get(k).length() == 4) {
					count4++;
				}
				if (rightWordList.get(k).length() == 5) {
					count5++;
				}
				if (rightWordList.get(k).length() == 6) {
					count6++;
				}
				if (rightWordList.get(k).length() == 7) {
					count7++;
				}
				if (rightWordList.get(k).length() == 8) {
					count8++;
				}
			}
			System.out.println("Count8" + count8 + ",RightwordList"
					+ rightWordList.size());

			// Default targets per length, lowered to what the line holds. A line with four
			// 3-letter words and no 8-letter word gives c3 = 4 and c8 = 0, so no 8-letter word is
			// needed.
			int c3 = 10, c4 = 8, c5 = 6, c6 = 3, c7 = 1, c8 = 1;
			if (w3 < c3) {
				c3 = w3;
			}
			if (w4 < c4) {
				c4 = w4;
			}
			if (w5 < c5) {
				c5 = w5;
			}
			if (w6 < c6) {
				c6 = w6;
			}
			if (w7 < c7) {
				c7 = w7;
			}
			if (w8 < c8) {
				c8 = w8;
			}
			// The index of the round word in the csv and the comma-joined list together give the
			// score.
			int index = csv.getWordIndexInCsv(word);
			score = updateScore(index, returnStringFromList(rightWordList));
			updateProgressBar(word, rightWordList);
			// The round finishes once every length count reaches its target. A new row is inserted
			// and roundUnfinished is cleared, so the back key then shows the after-finish exit
			// dialog, and each later word updates that row.
			if (roundUnfinished && count3 >= c3 && count4 >= c4 && count5 >= c5 && count6 >= c6
					&& count7 >= c7 && count8 >= c8) {
				dbkey.open();

				dbkey.InsertScore(word, randomWord,
						returnStringFromList(rightWordList),
						String.valueOf(score), rightWordList.size() + "/" + wordCount);
				dbkey.close();
				roundUnfinished = false;
				showMyFinishDialog();
			} else if (!roundUnfinished) {
				dbkey.open();

				dbkey.modifyWordMadeRow(word,
						returnStringFromList(rightWordList),
						String.valueOf(score), rightWordList.size() + "/" + wordCount);
				dbkey.close();
			}
			tvScore.setText("Score: " + score);
			tvProgress.setText(updateProgressPercentNewWord(word, rightWordList) + "%");
		} else {

			// Replay path: no target check, the existing row gets the new list, score and count.
			int index = csv.getWordIndexInCsv(word);
			score = updateScore(index, returnStringFromList(rightWordList));
			updateProgressBar(word, rightWordList);
			dbkey.open();
			dbkey.modifyWordMadeRow(word, returnStringFromList(rightWordList),
					String.valueOf(score), rightWordList.size() + "/" + wordCount);
			tvScore.setText("Score: " + score);
			tvProgress.setText(updateProgressPercentNewWord(word, rightWordList) + "%");
			dbkey.close();

		}

		// Refreshes the visible list after the score and database work above.
		AddRightWord(rightWordList);

	}

	/******
	 * Add Right word to view
	 */
	public void AddRightWord(final ArrayList<String> resultList) {

		// Cancels any running hint countdown, since the made-word list takes the hint's place.
		tvMadeWords.setVisibility(View.VISIBLE);
		tvHint.setVisibility(View.GONE);
		if (cdHint != null) {
			cdHint.cancel();
			btn_hint.setClickable(true);
		}

		// Each word is followed by ", ", so ["cat", "act"] shows as "cat, act, ".
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < resultList.size(); i++) {
			sb.append(resultList.get(i) + ", ");
		}

		tvMadeWords.setTypeface(font);
		tvMadeWords.setTextSize(textSizeForScreen());
		tvMadeWords.setTextColor(Color.BLACK);
		tvMadeWords.setText(sb.toString());

	}

	
	/**
	 * false locks every tile while a letter flies; true unlocks all tiles except those used in the
	 * current attempt.
	 */
	public void clickStat(boolean stat) {
		
		if (!stat) {

			for (int i = 0; i < tvChar.length; i++) {
				tvChar[i].setClickable(false);
			}
			return;
		}

		for (int i = 0; i < tvChar.length; i++) {

			if (checkInClickedTextView(tvChar[i])) {
				tvChar[i].setClickable(false);

			} else {

				tvChar[i].setClickable(true);
			}
		}

	}

	/**
	 * Compares the views by equality, so only the same tile object matches.
	 */
	public boolean checkInClickedTextView(TextView t_v) {
		boolean valid_param = false;

		for (int temp = 0; temp < txt_clicked.size(); temp++) {
			if (t_v.equals(txt_clicked.get(temp))) {
				valid_param = true;
			break;
			}
		}
		return valid_param;
	}

	/****
	 * Show hints for words having the last placed letter at its position
	 */
	@SuppressLint("NewApi")
	public void showHint() {
		// Needs at least one placed letter, checked through the first slot.
		if (et1.getText().toString().isEmpty()) {
			Toast.makeText(getApplicationContext(),
					"Select Atleast One Letter", Toast.LENGTH_SHORT).show();
			btn_hint.setBackgroundResource(R.drawable.hint);
		} else {

			// The countdown starts before the hint is built, so the hint button stays locked for
			// 30 seconds even when no hint is found.
			HintTimer();
			tvMadeWords.setVisibility(View.GONE);
			tvHint.setVisibility(View.VISIBLE);
			tvHint.setTypeface(font);
			tvHint.setTextSize(textSizeForScreen());
			tvHint.setPadding(5, 5, 5, 5);

			if (dest.getText().length() > 0) {
				// Lowercased before matching, so only lowercase characters in csv.words can match.
				char letter = dest.getText().toString().toLowerCase().charAt(0);
				// Words from the current line with the last placed letter at the last slot's
				// position.
				ArrayList<String> hintWords = wordsWithLetterAt(pos, letter, csv.words);

				StringBuilder sb = new StringBuilder();

				// Each occurrence of the letter is shown, not only the one at pos. With letter
				// 'a', "cat" becomes "_ a_ " followed by ", ".
				for (int i = 0; i < hintWords.size(); i++) {
					String curString = hintWords.get(i);
					for (int j = 0; j < curString.length(); j++) {
						if (curString.charAt(j) == letter) {

							sb.append(letter);

						} else {

							sb.append('_');
							sb.append(' ');
						}
					}
					sb.append(", ");

					tvHint.setText(sb.toString());
				}
				// When nothing matches, tvHint keeps its earlier text and only a toast appears.
				if (sb.toString().length() < 1) {
					Toast.makeText(getApplicationContext(), "No Hint", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}

	}

	/*** Set Textsize according to screen width */
	public int textSizeForScreen() {

		// Widths below 240 fall through to the last branch and get 22; a 480-pixel width gives 15.
		if (sc_wid >= 240 && sc_wid < 320) {
			return 12;
		} else if (sc_wid >= 320 && sc_wid < 500) {
			return 15;
		} else if (sc_wid >= 500 && sc_wid < 600) {
			return 18;
		} else if (sc_wid >= 600 && sc_wid <= 700) {
			return 20;
		} else {
			return 22;
		}
	}

	/**
	 * position is 1-based; a word qualifies when its character at position - 1 equals c. Words
	 * shorter than position, and positions of 0 or less, give no match.
	 */
	public ArrayList<String> wordsWithLetterAt(int position, char c,
			String[] wordList) {

		ArrayList<String> arr = new ArrayList<String>();
		for (int i = 0; i < wordList.length; i++) {

			String strCurrent = wordList[i];
			for (int j = 0; j < strCurrent.length(); j++) {

				if (j == (position - 1)) {

					if (strCurrent.charAt(j) == c) {
						arr.add(strCurrent);

					}
				}
			}
		}
		return arr;

	}

	/**
	 * Slides the tapped tile over the target slot; the end listener then writes the letter into
	 * dest and unlocks the tiles.
	 */
	public void animateKeyBoardButton(TextView view, EditText destination,boolean animate) {
		try {

			// Tiles stay locked until KeyBoardButtonMoveOutListener calls clickStat(true), so
			// dest, pos and str keep this placement during the flight.
			clickStat(false);
			
			// Centres the tile over the slot. A tile at left 100 and width 60 moving to a slot at
			// left 300 and width 40 gives halfWidthDiff 10 and dx 300 - 110 = 190.
			int halfWidthDiff = (view.getWidth() - destination.getWidth()) / 2;
			int halfHeightDiff = (view.getHeight() - destination.getHeight()) / 2;

			int dx = (destination.getLeft() - (view.getLeft() + halfWidthDiff));
			int dy = (destination.getTop() - (view
					.getTop() + halfHeightDiff));

			AnimationSet animationSet = new AnimationSet(true);
			ScaleAnimation growAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
					1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			growAnimation.setDuration(100);

			ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.8f,
					1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			shrinkAnimation.setDuration(100);
			shrinkAnimation.setStartOffset(100);

			// Of the animations built here only this translation goes into the set; it waits 200
			// ms and then moves for 200 ms.
			TranslateAnimation translateAnimation = new TranslateAnimation(0, dx, 0, dy);
			translateAnimation.setDuration(200);
			translateAnimation.setStartOffset(200);

			animationSet.addAnimation(translateAnimation);
			animationSet.setFillEnabled(true);

			view.startAnimation(animationSet);
			
			animationSet.setAnimationListener(new KeyBoardButtonMoveOutListener(view));
		

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finishes a tile flight: pulses the target slot, puts the tapped letter into it and unlocks
	 * the unused tiles.
	 */
	class KeyBoardButtonMoveOutListener implements Animation.AnimationListener {

    	TextView myView;
    	public KeyBoardButtonMoveOutListener(TextView view){
    		
    		this.myView = view;
    		
    	}
    	
		@Override
		public void onAnimationEnd(Animation animation) {
			AnimationSet animationSet = new AnimationSet(true);
			
			int scaleFactor= (random.nextInt(3));
			int startX = 0;
			int startY = 0;
			
			// A translation from 0 to 0 gives the slot animation a 200 ms lead-in before the grow
			// at 200 ms and the shrink at 300 ms.
			TranslateAnimation translateAnimation	= new TranslateAnimation(startX, 0, startY, 0);
			translateAnimation.setDuration(200);
	
			
			ScaleAnimation growAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f,
					1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			growAnimation.setDuration(100);
			growAnimation.setStartOffset(200);
			
			ScaleAnimation shrinkAnimation = new ScaleAnimation(1.0f, 0.8f,
					1.0f, .8f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			shrinkAnimation.setDuration(100);
			shrinkAnimation.setStartOffset(300);
			
			animationSet.addAnimation(growAnimation);
			animationSet.addAnimation(shrinkAnimation);
			animationSet.addAnimation(translateAnimation);
			animationSet.setFillEnabled(true);
			dest.startAnimation(animationSet);
			// str was set at tap time to the tile's letter; the tiles are still locked here, so it
			// is the letter of this flight.
			dest.setText(str);
			// Unlocks only after the letter is in place, so the next tap sees this slot as filled.
			clickStat(true);

		}
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
    	
    }
	
	
	
	
	/*** Init Dialog for game exit */
	public void initGameExitDialog() {
		// Back-key dialog while the round is unfinished: Yes leaves for HomeScreen, No only closes
		// the dialog.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gameexitpopup);

		Typeface font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "EraserRegular.ttf");

		TextView tvGameExitHeading = (TextView) dialog
				.findViewById(R.id.tvGameExitHeading);
		tvGameExitHeading.setTypeface(font);
		tvGameExitHeading.setTextColor(getResources()
				.getColor(R.color.black));
		tvGameExitHeading.setText(R.string.game_exit);

		TextView tvGameExitSubHeading = (TextView) dialog
				.findViewById(R.id.tvGameExitSubHeading);
		tvGameExitSubHeading.setTypeface(font);
		tvGameExitSubHeading.setTextColor(getResources().getColor(
				R.color.black));
		tvGameExitSubHeading.setText(R.string.game_exit_text);

		Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
		btnYes.setTypeface(font);
		btnYes.setTextColor(getResources().getColor(R.color.black));
		btnYes.setBackgroundResource(R.drawable.button_inactive);
		btnYes.setText(R.string.btn_yes);

		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
		btnNo.setTypeface(font);
		btnNo.setTextColor(getResources().getColor(R.color.black));
		btnNo.setBackgroundResource(R.drawable.button_inactive);
		btnNo.setText(R.string.btn_no);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		// Anchors the dialog to the bottom of the screen and drops the dimming behind it.
		wlp.gravity = Gravity.BOTTOM;
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnYes) {
					btnYes.setBackgroundResource(R.drawable.button_active);

					if (soundPool.soundCheck() == 1) {

						soundPool.clickSound();
					}
				
					// i is set before finish() so onPause keeps the music playing across the move.
					i = new Intent(GameScreen.this, HomeScreen.class);
					dialog.dismiss();
					finish();
					startActivity(i);
					// Records this screen as the previous one after the home screen has been
					// started.
					Storage.setScreen(GameScreen.this, "SETTING_PREVIOUS SCREEN", "GAME SCREEN");
				}
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnNo) {
					btnYes.setBackgroundResource(R.drawable.button_inactive);
					btnNo.setBackgroundResource(R.drawable.button_active);

					if (soundPool.soundCheck() == 1) {

						soundPool.clickSound();
					}
					dialog.dismiss();

				}
			}
		});

	}

	/*** Init Dialog for game exit after the word is finished */
	public void initFinishedGameExitDialog() {
		// Back-key dialog once the round's targets are met, shown because roundUnfinished is
		// false; Yes goes to HomeScreen and No closes the dialog.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.gameexitpopup1);

		Typeface font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "EraserRegular.ttf");

		TextView tvGameExitHeading = (TextView) dialog
				.findViewById(R.id.tvGameExitHeading);
		tvGameExitHeading.setTypeface(font);
		tvGameExitHeading.setTextColor(getResources()
				.getColor(R.color.black));
		tvGameExitHeading.setText(R.string.game_exit1);

		TextView tvGameExitSubHeading = (TextView) dialog
				.findViewById(R.id.tvGameExitSubHeading);
		tvGameExitSubHeading.setTypeface(font);
		tvGameExitSubHeading.setTextColor(getResources().getColor(
				R.color.black));
		tvGameExitSubHeading.setText(R.string.game_exit_text1);

		Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
		btnYes.setTypeface(font);
		btnYes.setTextColor(getResources().getColor(R.color.black));
		btnYes.setBackgroundResource(R.drawable.button_inactive);
		btnYes.setText(R.string.btn_yes);

		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
		btnNo.setTypeface(font);
		btnNo.setTextColor(getResources().getColor(R.color.black));
		btnNo.setBackgroundResource(R.drawable.button_inactive);
		btnNo.setText(R.string.btn_no);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.BOTTOM;
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnYes) {
					btnYes.setBackgroundResource(R.drawable.button_active);

					if (soundPool.soundCheck() == 1) {

						soundPool.clickSound();
					}
				
					// As in the other exit dialog, setting i first keeps the music service
					// running.
					i = new Intent(GameScreen.this, HomeScreen.class);
					dialog.dismiss();
					finish();
					startActivity(i);
				}
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnNo) {
					btnYes.setBackgroundResource(R.drawable.button_inactive);
					btnNo.setBackgroundResource(R.drawable.button_active);

					if (soundPool.soundCheck() == 1) {

						soundPool.clickSound();
					}
					dialog.dismiss();

				}
			}
		});

	}

	/*** Init Dialog for Finish option */
	public void initFinishDialog(int progressVal) {
		// Shows the score, the made-word percentage and a copy of the progress bar after the
		// targets are met. New Word starts another GameScreen; Play Again only closes the dialog
		// and keeps this round going.
		Typeface font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "EraserRegular.ttf");
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.finishpopup);

		TextView tvfinishHeading = (TextView) dialog
				.findViewById(R.id.tvfinishHeading);
		tvfinishHeading.setTypeface(font);
		tvfinishHeading.setTextColor(getResources()
				.getColor(R.color.black));
		tvfinishHeading.setText(R.string.heading);

		TextView tvfinishContent = (TextView) dialog
				.findViewById(R.id.tvfinishContent);
		tvfinishContent.setTypeface(font);
		tvfinishContent.setTextColor(getResources()
				.getColor(R.color.black));
		tvfinishContent.setText(R.string.sub_str);

		// Score..
		TextView tvfinishScoreText = (TextView) dialog
				.findViewById(R.id.tvfinishScoreText);
		tvfinishScoreText.setTypeface(font);
		tvfinishScoreText.setTextColor(getResources().getColor(R.color.black));
		tvfinishScoreText.setText("Score:- " + score);

		// Word made-percent
		TextView tvWordMade = (TextView) dialog.findViewById(R.id.tvWordMade);
		tvWordMade.setTypeface(font);
		tvWordMade.setTextColor(getResources().getColor(R.color.black));
		tvWordMade.setText(R.string.wordmade);
		TextView tvWordPercent = (TextView) dialog
				.findViewById(R.id.tvWordPercent);
		tvWordPercent.setTextColor(getResources().getColor(R.color.black));
		// Also refreshes wordsMadeCount from rightWordList.
		tvWordPercent.setText(updateProgressPercentNewWord(word, rightWordList)
				+ "%");

		// ProgressBar
		ProgressBar process = (ProgressBar) dialog
				.findViewById(R.id.progressBar2);
		// Same maximum as the main bar, so progressVal puts both bars at the same position.
		process.setMax(csv.getWordCountOfLine(word));
		process.incrementProgressBy(progressVal);

		// Button New word
		Button btnNewWord = (Button) dialog.findViewById(R.id.btnNewWord);
		btnNewWord.setTypeface(font);
		btnNewWord.setTextColor(getResources().getColor(R.color.black));
		btnNewWord.setBackgroundResource(R.drawable.button_inactive);
		btnNewWord.setText(R.string.btn_new_word);

		// Button play again
		Button btnPlayAgain = (Button) dialog.findViewById(R.id.btnPlayAgain);
		btnPlayAgain.setTypeface(font);
		btnPlayAgain.setTextColor(getResources().getColor(R.color.black));
		btnPlayAgain.setText(R.string.btn_play_again);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.BOTTOM;
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		btnNewWord.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnNewWord) {
					btnNewWord.setBackgroundResource(R.drawable.button_active);
					// Starts a new GameScreen without finishing this one or closing the dialog.
					i = new Intent(getApplicationContext(), GameScreen.class);
					startActivity(i);
				}
			}
		});

		btnPlayAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnPlayAgain) {
					btnNewWord
							.setBackgroundResource(R.drawable.button_inactive);
					btnPlayAgain
							.setBackgroundResource(R.drawable.button_active);
					dialog.dismiss();

				}
			}
		});

	}

	/**
	 * Offers a new game or the replay screen; both buttons start the next screen without finishing
	 * this one.
	 */
	public void CompleteAllWordDialog() {

		Typeface font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "EraserRegular.ttf");

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);

		TextView tvHeading = (TextView) dialog.findViewById(R.id.tvHeading);
		tvHeading.setTypeface(font);
		// Sizes here are in raw pixels, not scaled by screen density.
		tvHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
		tvHeading.setTextColor(getResources().getColor(R.color.black));
		tvHeading.setText("!!!");

		TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
		tvTitle.setTypeface(font);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
		tvTitle.setTextColor(getResources().getColor(R.color.black));
		tvTitle.setText(R.string.possible_letters);

		Button btnNew = (Button) dialog.findViewById(R.id.btnNewGame);
		btnNew.setTypeface(font);
		btnNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		btnNew.setTextColor(getResources().getColor(R.color.black));
		btnNew.setBackgroundResource(R.drawable.button_inactive);
		btnNew.setText(R.string.btn_new);

		Button btnOld = (Button) dialog.findViewById(R.id.btnOldWord);
		btnOld.setTypeface(font);
		btnOld.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		btnOld.setTextColor(getResources().getColor(R.color.black));
		btnOld.setText(R.string.btn_old);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.BOTTOM;
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		dialog.setCanceledOnTouchOutside(false);

		btnNew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnNew) {
					btnNew.setBackgroundResource(R.drawable.button_active);
					i = new Intent(getApplicationContext(), GameScreen.class);
					startActivity(i);
				}
			}
		});

		btnOld.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == btnOld) {
					btnNew.setBackgroundResource(R.drawable.button_inactive);
					btnOld.setBackgroundResource(R.drawable.button_active);
					// Opens the replay screen, whose choice comes back to this class through the
					// extras read in setRandomWord.
					i = new Intent(getApplicationContext(),
							ReplayAnOldWord.class);
					startActivity(i);
				}
			}
		});

		dialog.show();
	}

	/**
	 * Opens the exit dialog that matches roundUnfinished instead of going back at once, and asks
	 * for an interstitial ad each time.
	 */
	@Override
	public void onBackPressed() {

		if (soundPool.soundCheck() == 1) {

			soundPool.popUpSound();
		}
		// roundUnfinished is cleared only by addMadeWord when the targets are first met.
		if (roundUnfinished) {

			initGameExitDialog();

		} else if (!roundUnfinished) {

			initFinishedGameExitDialog();
		}

		
		if(ads != null)
		{
			ads.showInterstitial();
		}
	}

	/******
	 * Return words made as String
	 */
	public String returnStringFromList(ArrayList<String> lst) {
		// Joins with "," and no spaces, the form setRandomWord splits on. ["cat", "act"] gives
		// "cat,act"; an empty list gives null.
		String str_new = null;

		for (int i = 0; i < lst.size(); i++) {
			if (i == 0) {
				str_new = lst.get(i);
			} else {
				str_new += "," + lst.get(i);
			}
		}
		return str_new;
	}

	/**
	 * Plays the made-word animation on the given view and hands the word to addMadeWord when it
	 * ends.
	 */
	public void animateTarget(TextView view) {
		try {

			// create the group
			AnimationSet animationSet = new AnimationSet(true);
			// Loaded fresh for each word so every submit gets its own animation instance.
			animdemo = AnimationUtils.loadAnimation(this, R.anim.translate);
			animationSet.addAnimation(animdemo);
			// A duration on the set applies to all its children, so the loaded translation runs
			// for 200 ms.
			animationSet.setDuration(200);
			// run the animation

			view.startAnimation(animationSet);

			animationSet.setAnimationListener(new MadeWordMoveOutListener(view));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Bound to one animated view, so the word it records is the text that view held when its
	 * animation started.
	 */
	class MadeWordMoveOutListener implements Animation.AnimationListener {

		TextView myView;

		public MadeWordMoveOutListener(TextView view) {

			this.myView = view;

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			// Reads the word from the animated view, which checkSubmittedWord set to this
			// submit's Result, so a later Submit that changes Result does not change it.
			addMadeWord(myView.getText().toString());
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

	}

}
