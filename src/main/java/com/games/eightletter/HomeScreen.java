/*
 * Home menu activity: on creation it sizes the background, loads the font, ads and sound, shows
 * the dictionary word total from ReadCsv and the count of stored made words from DB_KeyAdapter,
 * then wires buttons that each finish this screen and open another one. Every navigation handler
 * assigns the intent field i before leaving, and onPause stops BackgroundSoundService only while i
 * is still null. Music therefore keeps playing across screen changes but stops when the screen is
 * left any other way. Back opens a bottom exit dialog instead of closing, and its Exit button
 * finishes with i unset.
 */
package com.games.eightletter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.eightletter.mislogging.LogHelper;
import com.games.eightletter.mislogging.Storage;
import com.games.eightletter.utils.AdHandler;
import com.games.eightletter.utils.AndroidAdsHandler;
import com.games.eightletter.utils.Utility;

public class HomeScreen extends Activity {
	RelativeLayout adsLayout;
	TextView  no_of_words_in_dic, no_of_words_in_voc, your_last_score,
			word_in_dict, word_in_vocb;
	ImageButton help, about, setting;
	Button play, replay_an_old_word;

	/**
	 * Navigation intent, also read by onPause as the flag that this screen is handing over to
	 * another one rather than simply being left.
	 */
	Intent i;
	Activity activity;
	
	Cursor cur;
	/**
	 * wordInDic holds the total returned by ReadCsv.getWordCount.
	 */
	int height, width, wordInDic = 0;
	/**
	 * Opened and closed around each database use in this class, so no connection stays open
	 * between clicks.
	 */
	DB_KeyAdapter dbkey = new DB_KeyAdapter(this);
	
	// Font loaded from assets: "EraserRegular.ttf"
	Typeface font;
	AndroidAdsHandler ads;

	/**
	 * Public and static, so the reference is reachable without a HomeScreen instance; each
	 * onCreate replaces it.
	 */
	public static SoundPool soundPool;
	ReadCsv csv;
	Utility utility;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		activity = this;
		
		// Layout parameters for the red background.
		int h = this.getResources().getDisplayMetrics().heightPixels;
		
		RelativeLayout rlRed = (RelativeLayout) findViewById(R.id.rlRed);
		// The height is the screen height in pixels minus 78, so the red area stops short of the
		// bottom of the display.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h-78);
		rlRed.setLayoutParams(param);
		
		font = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"EraserRegular.ttf");
		
		// Kept in a field so onDestroy can release it.
		ads = AdHandler.initMediation_AppQuitPopup_Middle_Banner(this, R.id.adsLayout);
		
		soundPool = new SoundPool(getApplicationContext());

		csv = new ReadCsv(this);
	
		// Relies on ReadCsv having loaded its lines; getWordCount reads the first 131 of them.
		wordInDic = csv.getWordCount();	
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		play = (Button) findViewById(R.id.play);
		help = (ImageButton) findViewById(R.id.imgbtn_help);
		about = (ImageButton) findViewById(R.id.imgbtn_about);
		setting = (ImageButton) findViewById(R.id.imgbtn_setting);
		replay_an_old_word = (Button) findViewById(R.id.rply_old_word);
		your_last_score = (TextView) findViewById(R.id.your_last_score);
		word_in_dict = (TextView) findViewById(R.id.word_in_dic);
		word_in_vocb = (TextView) findViewById(R.id.words_in_your_vocab);
		no_of_words_in_dic = (TextView) findViewById(R.id.no_of_words);
		no_of_words_in_voc = (TextView) findViewById(R.id.no_of_words_in_vocab);
		setFont();
		// CountWordMade opens and closes the database itself, so it can run here before any click
		// handler.
		no_of_words_in_voc.setText(String.valueOf(CountWordMade()));
		no_of_words_in_dic.setText(String.valueOf(wordInDic));
		
		
		LogHelper.logScreenChange(this);
		// Stores SPLASH SCREEN under the previous-screen key; the two lines after it only print
		// the stored value.
		Storage.setScreen(this , "SETTING_PREVIOUS SCREEN" , "SPLASH SCREEN");
		System.out.println(Storage.getScreen(this, "SETTING_PREVIOUS SCREEN"));
		Log.e("Screen " , Storage.getScreen(this, "SETTING_PREVIOUS SCREEN"));
		
		play.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the database write and the sound depend on this check; the GameScreen
				// launch below runs for any view.
				if (v == play) {

					play.setBackgroundResource(R.drawable.button_active);
					replay_an_old_word
							.setBackgroundResource(R.drawable.button_inactive);
					dbkey.open();
					// Writes "0" for a new game; the replay button writes "1", so the stored row
					// records which button was pressed last.
					dbkey.modifyClickRow("0");

					if (soundPool.soundCheck() == 1) {
						soundPool.clickSound();
					}
					dbkey.close();
				}
				// Assigning i before finish keeps onPause from stopping the background music
				// during the switch.
				i = new Intent(HomeScreen.this, GameScreen.class);
				finish();
				startActivity(i);

				
			}
		});
		replay_an_old_word.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v == replay_an_old_word) {

					play.setBackgroundResource(R.drawable.button_inactive);
					replay_an_old_word
							.setBackgroundResource(R.drawable.button_active);
					dbkey.open();
					// "1" marks the replay path, the counterpart of the "0" written by the play
					// button.
					dbkey.modifyClickRow("1");
					dbkey.close();
					if (soundPool.soundCheck() == 1) {
						soundPool.clickSound();
					}
					i = new Intent(HomeScreen.this, ReplayAnOldWord.class);
					finish();
					startActivity(i);

				}
			}
		});
		help.setOnClickListener(new OnClickListener() {
			
			

			@Override
			public void onClick(View v) {
				if (soundPool.soundCheck() == 1) {
					soundPool.clickSound();
				}
				i = new Intent(HomeScreen.this, Help.class);

				finish();

				startActivity(i);
			}
		});
		about.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundPool.soundCheck() == 1) {
					soundPool.clickSound();
				}
				// The about button opens the Instruction screen, which comes back here on Continue
				// or Back.
				i = new Intent(HomeScreen.this, Instruction.class);
				finish();
				startActivity(i);
			}
		});
		setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundPool.soundCheck() == 1) {
					soundPool.clickSound();
				}
				System.out.println("Hello Sound Check:-  "
						+ soundPool.soundCheck());
				i = new Intent(HomeScreen.this, Setting.class);
				finish();
				startActivity(i);
			}
		});

	}

	/**
	 * Applies the asset font and black text to the five labels and both main buttons; it must run
	 * after the findViewById calls in onCreate, since it dereferences those fields.
	 */
	public void setFont() {
		TextView[] tvArray = { your_last_score, word_in_dict, word_in_vocb,
				no_of_words_in_dic, no_of_words_in_voc };

		for (int i = 0; i < tvArray.length; i++) {
			tvArray[i].setTypeface(font);
			tvArray[i].setTextColor(getResources().getColor(R.color.black));
		}
		play.setTypeface(font);
		play.setTextColor(getResources().getColor(R.color.black));
		replay_an_old_word.setTypeface(font);
		replay_an_old_word.setTextColor(getResources()
				.getColor(R.color.black));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_screen, menu);
		return true;
	}
	
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Consumes the back key by returning true, so the activity stays open and the exit
			// dialog decides whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (soundPool.soundCheck() == 1) {
					soundPool.popUpSound();
				}
				initExitDialog();
				return true;
			} else
				return super.onKeyDown(keyCode, event);
		}

		public void initExitDialog() {
			// Loads the same asset again as a local rather than reusing the font field.
			Typeface font = Typeface
					.createFromAsset(getApplicationContext().getAssets(),
							"EraserRegular.ttf");
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.exitpopup);

			TextView tvExitHeading = (TextView) dialog
					.findViewById(R.id.tvExitHeading);
			tvExitHeading.setTypeface(font);
			tvExitHeading.setTextColor(getResources().getColor(R.color.black));
			tvExitHeading.setText(R.string.exit_text);

			final Button btnReview = (Button) dialog.findViewById(R.id.btnReview);
			btnReview.setTypeface(font);
			btnReview.setTextColor(getResources().getColor(R.color.black));
			btnReview.setBackgroundResource(R.drawable.button_inactive);
			btnReview.setText(R.string.btn_review);

			final Button btnFeedBack = (Button) dialog.findViewById(R.id.btnFeedBack);
			btnFeedBack.setTypeface(font);
			btnFeedBack.setTextColor(getResources().getColor(R.color.black));
			btnFeedBack.setBackgroundResource(R.drawable.button_inactive);
			btnFeedBack.setText(R.string.btn_feedback);

			final Button btnExit = (Button) dialog.findViewById(R.id.btnExit);
			btnExit.setTypeface(font);
			btnExit.setTextColor(getResources().getColor(R.color.black));
			btnExit.setBackgroundResource(R.drawable.button_inactive);
			btnExit.setText(R.string.btn_exit);

			Window window = dialog.getWindow();
			WindowManager.LayoutParams wlp = window.getAttributes();

			// Anchors the dialog at the bottom and clears the dim flag so the home screen stays
			// fully visible behind it.
			wlp.gravity = Gravity.BOTTOM;
			wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wlp);
			// Only touches outside are blocked from closing the dialog; the back key can still
			// cancel it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			
			// Each dialog button marks itself active and the other two inactive, so only the last
			// pressed one is highlighted.
			btnReview.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (view == btnReview) {
						btnReview
								.setBackgroundResource(R.drawable.button_active);
						btnFeedBack
								.setBackgroundResource(R.drawable.button_inactive);
						btnExit.setBackgroundResource(R.drawable.button_inactive);
						if (soundPool.soundCheck() == 1) {
							soundPool.clickSound();
						}
						// Review and feedback leave the dialog open; only Exit ends the activity.
						Utility.postReview(activity);
					}
				}
			});

			btnFeedBack.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (view == btnFeedBack) {
								btnFeedBack
										.setBackgroundResource(R.drawable.button_active);
								btnReview
										.setBackgroundResource(R.drawable.button_inactive);
								btnExit.setBackgroundResource(R.drawable.button_inactive);

								if (soundPool.soundCheck() == 1) {
									soundPool.clickSound();
								}
								Utility.feedBack(activity);
							}
						}
					});

			btnExit.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (view == btnExit) {
						btnExit.setBackgroundResource(R.drawable.button_active);
						btnFeedBack
								.setBackgroundResource(R.drawable.button_inactive);
						btnReview.setBackgroundResource(R.drawable.button_inactive);
						if (soundPool.soundCheck() == 1) {
							soundPool.clickSound();
						}
						// Finishes without setting i, so onPause stops the background music
						// service.
						finish();
					}

				}
			});
		}

		/**
		 * Counts stored made words by joining the first column of every row from GetWordMade with
		 * commas and splitting again; String.split drops the trailing empty piece. Rows "cat" and
		 * "dog" give "cat,dog," of length 8 and a count of 2, while no rows give an empty string
		 * and 0.
		 */
		public int CountWordMade() {
			int length = 0;
			StringBuilder sb = new StringBuilder();
			dbkey.open();
			cur = dbkey.GetWordMade();
			try {
				
				if (cur != null) {
					if (cur.moveToFirst()) {
						do {
							sb.append(cur.getString(0));
							sb.append(",");
						} while (cur.moveToNext());
					}
				}
			} catch (Exception e) {
				// A failure while reading rows is only printed, and the count uses whatever was
				// joined before it.
				System.out.println("Select Mei Error Hai Bhai Log" + e.toString());
			}
			// The joined text must exceed 3 characters to be counted, so a single two-letter row,
			// "ab," of length 3, yields 0.
			if (sb.toString().length() > 3) {
				length = sb.toString().split(",").length;
			}
			cur.close();
			dbkey.close();

			return length;
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Releases the ad handler created in onCreate when the activity is destroyed.
			if(ads != null)
				ads.destroy();
			
		}
		@Override
		protected void onResume() {
			super.onResume();	
			// Starts the music service on every resume while the sound setting reads 1; a repeated
			// start reaches the service that is already running.
			if(soundPool.soundCheck() == 1){	 	
				Intent music = new Intent(this, BackgroundSoundService.class);	  
		        startService(music);
			}
		}
		@Override
		protected void onPause() {
			super.onPause();	
			// i is null unless a navigation handler ran, so music stops only when this screen is
			// paused without switching screens, as when going to the launcher or exiting.
			if (i == null) {
				Intent music = new Intent(this, BackgroundSoundService.class);
				stopService(music);
			}
			
		}
}
