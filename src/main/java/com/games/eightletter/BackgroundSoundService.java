/*
 * Plays the background music as a started service: onCreate builds a looping player, each start
 * command plays it only when the stored sound value is on, and onDestroy stops and releases it.
 */
package com.games.eightletter;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Loops the background music while started and sound is on; stopping the service releases it.
 */
public class BackgroundSoundService extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		player = MediaPlayer.create(this, R.raw.background_music);
		player.setLooping(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The sound value is read on every start, so a start after sound was turned off leaves the
		// music silent, and a track already running is not restarted.
		if (new SoundPool(this).check() && !player.isPlaying()) {
			player.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		player.stop();
		player.release();
		super.onDestroy();
	}
}
