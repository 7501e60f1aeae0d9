package com.games.eightletter;

import com.parse.ParseReset;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric runs this in place of the manifest's EightlettersApplication: it plays the host's
 * part (media the player can open, Parse cleared between tests), then starts the app as usual.
 */
public class TestEightlettersApplication extends EightlettersApplication {
	@Override
	public void onCreate() {
		ParseReset.reset();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		super.onCreate();
	}
}
