/*
 * Startup screen that starts background music, stores default sound and click settings, and opens
 * HomeScreen after a timer. The timer task sets intentHomeScreen before starting HomeScreen.
 * onPause stops music and finishes when that field is still null, meaning the splash was left
 * before the timer fired. onDestroy cancels the timer.
 */
package com.games.eightletter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.games.eightletter.mislogging.LogHelper;
import com.games.eightletter.utils.AndroidAdsHandler;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {

	/**
	 * Delay in milliseconds before HomeScreen opens.
	 */
	private long splashDelay = 3000 ;
	public BackgroundSoundService mServ;
	AndroidAdsHandler ads;
	
	Intent intentHomeScreen,music;
	Timer timer;

	DB_KeyAdapter dbkey = new DB_KeyAdapter(this);
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  setContentView(R.layout.activity_splash);
		  
		  //setting sound service

				music = new Intent();
				music.setClass(this,BackgroundSoundService.class);
				startService(music);


		  splashTimer();

		  checkSoundVal();
		  
		  checkClickVal();
		
		//log
		  LogHelper.logScreenChange(this);

	}
	
	 protected void onDestroy() {
		    super.onDestroy();
		    // Cancelling the timer keeps a pending task from opening HomeScreen after this screen
		    // is gone.
		    timer.cancel();
		 }

	public void splashTimer() {
		
		 TimerTask task = new TimerTask() {
		        @Override
		        public void run() {
		         
		         // Assigned before leaving, so onPause sees a non-null value and leaves the music
		         // running.
		         intentHomeScreen = new Intent(Splash.this, HomeScreen.class);
		         startActivity(intentHomeScreen);
		         finish();
		        }
		    };
		    timer = new Timer();
		    timer.schedule(task, splashDelay);
	}
	
	public void checkSoundVal(){
		 dbkey.open();
		 Cursor curCheck = dbkey.getSoundVal();
		  // The default "1" is inserted only when no row exists, so a stored choice survives later
		  // launches.
		  if(curCheck.getCount() <= 0)
		  {
			  dbkey.InsertSoundVal("1");
		  }
		curCheck.close();
		dbkey.close();
	}
	
	public void checkClickVal(){
		 dbkey.open();
		 Cursor curCheck = dbkey.getClickVal();
		  if(curCheck.getCount() <= 0)
		  {
			  dbkey.InsertClickVal("1");
		  }
		curCheck.close();
		dbkey.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}
	protected void onPause() {
		super.onPause();
		if(intentHomeScreen == null)
		{
		music = new Intent(this,BackgroundSoundService.class);
		stopService(music);
		// Leaving early also ends the splash, so it does not stay behind HomeScreen.
		finish();
		
		}
	}
	
}
