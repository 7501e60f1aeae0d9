/*
 * Full-screen help screen that applies an asset font and black text to six TextViews and logs a
 * screen change. The back key finishes this screen and starts HomeScreen. Background music starts
 * on resume only when soundCheck returns 1. It stops on pause unless the back key has already set
 * i.
 */
package com.games.eightletter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.games.eightletter.mislogging.LogHelper;

public class Help extends Activity {
	TextView help_title, sub_title_target, summery_guess_all, how_to_play,
			summary_how_to_play, non_touch;
	Typeface font;
	Intent i;
	SoundPool soundPool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_help);
		soundPool = new SoundPool(this);
		// The font is loaded from assets; a missing file makes createFromAsset throw here.
		font = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"Boopee.ttf");
		help_title = (TextView) findViewById(R.id.help_title);
		sub_title_target = (TextView) findViewById(R.id.sub_title_target);
		summery_guess_all = (TextView) findViewById(R.id.summery_gusses_all);
		how_to_play = (TextView) findViewById(R.id.how_to_play);
		summary_how_to_play = (TextView) findViewById(R.id.summary_how_to_play);
		non_touch = (TextView) findViewById(R.id.non_touch);
		setFont();
		LogHelper.logScreenChange(this);

	}

	public void setFont() {
		TextView[] tvArray = { help_title, sub_title_target,
				summery_guess_all, how_to_play, summary_how_to_play, non_touch };

		for (int i = 0; i < tvArray.length; i++) {
			tvArray[i].setTypeface(font);
			tvArray[i].setTextColor(getResources().getColor(R.color.black));

		}
	}

	/**
	 * 
	 * Back from help menu
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			i = new Intent(Help.this, HomeScreen.class);
			startActivity(i);
			handled = true;
		} else {
			// Let the superclass handle it.
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	/* Background music */
	@Override
	protected void onResume() {
		super.onResume();
		// Starting the service again while it is already running does not create a second
		// instance.
		if (soundPool.soundCheck() == 1) {
			Intent background_sound = new Intent(this,
					BackgroundSoundService.class);
			startService(background_sound);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// i is set only when back leads to HomeScreen, so the music keeps playing across that
		// move; any other pause stops it.
		if (i == null) {
			Intent background_sound = new Intent(this,
					BackgroundSoundService.class);
			stopService(background_sound);
		}
	}
}
