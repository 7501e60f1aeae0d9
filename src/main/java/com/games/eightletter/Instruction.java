/*
 * Instruction screen shown full screen with its own font; Continue and the back key both finish it
 * and reopen HomeScreen. It follows the same music rule as HomeScreen: onResume starts
 * BackgroundSoundService when sound is on, and onPause stops it only while the intent field i is
 * still null. Both exit paths assign i before leaving.
 */
package com.games.eightletter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.games.eightletter.mislogging.LogHelper;

public class Instruction extends Activity {
	Button btnContinue;
	Typeface font;
	Intent i;
	TextView instruction_title , instruction_summary;	
	SoundPool soundPool;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_instruction);		
		// Its own SoundPool instance, built from this activity rather than from the application
		// context used by HomeScreen.
		soundPool = new SoundPool(this);
		font = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"Boopee.ttf");
		
		instruction_title = (TextView) findViewById(R.id.instruction_title);
		instruction_title.setTypeface(font);
		instruction_title.setTextColor(getResources().getColor(R.color.black));
		
		instruction_summary = (TextView) findViewById(R.id.instruction_summary);
		instruction_summary.setTypeface(font);
		instruction_summary.setTextColor(getResources().getColor(R.color.black));
		
		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnContinue.setTypeface(font);
		btnContinue.setTextColor(getResources().getColor(R.color.black));
		btnContinue
		.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view == btnContinue) {
					btnContinue.setBackgroundResource(R.drawable.button_active);
					// finish only marks the activity to close, so the sound and the start of
					// HomeScreen below still run.
					finish();
					if (soundPool.soundCheck() == 1) {
						soundPool.clickSound();
					}
					// Sets the field, so onPause leaves the music running into HomeScreen.
					i = new Intent(getApplicationContext(), HomeScreen.class);
					startActivity(i);
				}
			}
		});
		
		LogHelper.logScreenChange(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true below skips the default back handling, which would close this screen
		// without reopening HomeScreen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
			finish();
			// Sets the field, as the Continue path does, so onPause leaves the music running.
			i = new Intent(Instruction.this, HomeScreen.class);
			startActivity(i);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();	
		if(soundPool.soundCheck() == 1){	 	
			Intent music = new Intent(this, BackgroundSoundService.class);	  
	        startService(music);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();	
		if (i == null) {
			Intent music = new Intent(this, BackgroundSoundService.class);
			stopService(music);
		}
		
	}
}
