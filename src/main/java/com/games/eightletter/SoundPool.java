package com.games.eightletter;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;

/**
 * Reads the stored sound and click settings and plays the game's three short sounds.
 */
public class SoundPool {

	Context context;
	android.media.SoundPool pool;
	int click, popUp, letterFly;

	public SoundPool(Context context) {
		this.context = context;
		pool = new android.media.SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		click = pool.load(context, R.raw.click, 1);
		popUp = pool.load(context, R.raw.popup, 1);
		letterFly = pool.load(context, R.raw.letter_fly, 1);
	}

	/**
	 * The stored sound value: 1 on, 0 off (also when none is stored yet).
	 */
	public int soundCheck() {
		DB_KeyAdapter dbkey = new DB_KeyAdapter(context);
		dbkey.open();
		Cursor cur = dbkey.getSoundVal();
		int val = cur.moveToFirst() ? cur.getInt(0) : 0;
		cur.close();
		dbkey.close();
		return val;
	}

	public boolean check() {
		return soundCheck() == 1;
	}

	/**
	 * True when the stored click value is 1, which Replay an old word writes.
	 */
	public boolean checkClick() {
		DB_KeyAdapter dbkey = new DB_KeyAdapter(context);
		dbkey.open();
		Cursor cur = dbkey.getClickVal();
		boolean replay = cur.moveToFirst() && cur.getInt(0) == 1;
		cur.close();
		dbkey.close();
		return replay;
	}

	public void clickSound() {
		pool.play(click, 1, 1, 1, 0, 1);
	}

	public void popUpSound() {
		pool.play(popUp, 1, 1, 1, 0, 1);
	}

	public void letterFlySound() {
		pool.play(letterFly, 1, 1, 1, 0, 1);
	}
}
