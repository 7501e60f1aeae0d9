/*
 * Settings screen that toggles game sound and sizes the settings and about panels from the screen
 * height. The sound button flips an int flag and writes "0" or "1" to the database through
 * modifyRow. It then stops or starts BackgroundSoundService to match. The flag's starting value
 * comes from soundPool.check(). onResume restarts music when sound is on, and onPause stops it
 * unless the back key has set i.
 */
package com.games.eightletter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.eightletter.mislogging.LogHelper;

public class Setting extends Activity {
	
	Typeface font;
	TextView sound,setting_title,about_title,about_summary;
	RelativeLayout rlSetting,rlAbout,rlMain;
	Button btn_sound;
	
	int width, height;
	
	/**
	 * 0 means sound is currently on and the next click turns it off; 1 means the reverse.
	 */
	int flag=0;
	
	public BackgroundSoundService mServ;
	DB_KeyAdapter dbKey = new DB_KeyAdapter(this);
	/**
	 * Static, and replaced with a new instance built on the application context each time onCreate
	 * runs.
	 */
	public static SoundPool soundPool;
	
	Intent i;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.activity_setting);
		
			font = Typeface.createFromAsset(getApplicationContext().getAssets(),"Boopee.ttf");
			btn_sound = (Button) findViewById(R.id.soundOnOff);
			
			// Declared final so the anonymous click listener below can start and stop the same
			// service intent.
			final Intent music = new Intent(this,BackgroundSoundService.class);
			
			//soundpool object created
			soundPool = new SoundPool(getApplicationContext());
			
			DisplayMetrics displaymetrics = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    width = displaymetrics.widthPixels;
		    height = displaymetrics.heightPixels;
		    
			rlSetting = (RelativeLayout) findViewById(R.id.rlSetting);
			rlAbout = (RelativeLayout)findViewById(R.id.rlAbout);
			
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlSetting.getLayoutParams();
			RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)rlAbout.getLayoutParams();
			
			// Each panel gets about half the screen height minus a margin. For an 800 px tall
			// display, the settings panel is 360 px and the about panel 380 px.
			layoutParams1.height = (height/2)-40;
			layoutParams2.height = (height/2)-20;
			
			if (!soundPool.check()) {
				btn_sound.setBackgroundResource(R.drawable.soundoff_icon);
				// sound is already off, so the next click turns it on
				flag = 1;
			}
			btn_sound.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (v == btn_sound) {
						// The "0" (off) state is stored and the click sound played before the
						// music service is stopped.
						if (flag == 0) {

							Log.d("Test Class stop",String.valueOf(System.currentTimeMillis()));
							
							btn_sound.setBackgroundResource(R.drawable.soundoff_icon);
							dbKey.open();
							dbKey.modifyRow("0");
							dbKey.close();
							soundPool.clickSound();
							stopService(music);
							flag = 1;
			
						} else {
							// The "1" (on) state is stored before the music service is started
							// again.
							Log.d("Test Class start",String.valueOf(System.currentTimeMillis()));

							btn_sound.setBackgroundResource(R.drawable.soundon_icon);
							dbKey.open();
							dbKey.modifyRow("1");
							dbKey.close();
							soundPool.clickSound();
							startService(music);
							flag = 0;
						}
		
					}
				
				}
			});

			
			
			
			//text view work assign
			
			// Get the reference of controls
			setting_title = (TextView) findViewById(R.id.setting_title);
			setting_title.setTypeface(font);
			setting_title.setTextColor(getResources().getColor(R.color.black));
			
			about_title = (TextView) findViewById(R.id.about_title);
			about_title.setTypeface(font);
			about_title.setTextColor(getResources().getColor(R.color.black));
			
			
			about_summary = (TextView) findViewById(R.id.about_summary);
			about_summary.setTypeface(font);
			about_summary.setTextColor(getResources().getColor(R.color.black));
			
			
			sound = (TextView) findViewById(R.id.sound);
			sound.setTypeface(font);
			sound.setTextColor(getResources().getColor(R.color.black));
			
			//log
			LogHelper.logScreenChange(this);
			
			
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}
	
	
	
	/**
	 * Back finishes this screen and opens HomeScreen, and setting i keeps onPause from stopping
	 * the music.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean val = false;
	    if((keyCode == KeyEvent.KEYCODE_BACK))
	    	{
	    	finish();
	    	i=new Intent(Setting.this, HomeScreen.class);
	 	    startActivity(i);
	 	    val = true;   
	    	}
	    else
	    {
			val = super.onKeyDown(keyCode, event);
	    }
	     
	     return val;
	    
	   }
	
	
	protected void onResume() {
		super.onResume();
		
		if(soundPool.soundCheck() == 1)
		{
			Intent music = new Intent(this,BackgroundSoundService.class);
			startService(music);
		}
		
	}
	
	 protected void onPause() {
		super.onPause();
		// i stays null unless back was pressed, so leaving any other way stops the music.
		if(i == null)
		{
		Intent music = new Intent(this,BackgroundSoundService.class);
		stopService(music);
		}
	 }
}
