/*
 * Wraps AdsUtility for one activity. The constructor finds the container by id and builds
 * AdsUtility without an interstitial. initAds can add the interstitial afterwards, showAdds places
 * a bottom smart banner, and showInterstitial forwards to AdsUtility.
 */
package com.games.eightletter.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.dramenix.technology.AdsUtility;

public class AndroidAdsHandler {

	private Activity activity;
	private AdsUtility adsUtility;

	public AndroidAdsHandler(Activity activty_in, int relativeLayoutId) {
		activity = activty_in;
		// The id must name a RelativeLayout, or this cast throws ClassCastException.
		RelativeLayout adHolder = (RelativeLayout) activty_in.findViewById(relativeLayoutId);
		adsUtility = new AdsUtility(activty_in, adHolder, false);
	}

	class Orientation {
		public final static int TOP = 0;
		public final static int BOTTOM = 1;
		public final static int HORIZONTAL_CENTER = 2;
	}

	public void initAds(boolean isFullScreenAdEnabled) {
		if (isFullScreenAdEnabled) {
			adsUtility.initializeInterstitial(activity);
		}
	}

	public void showAdds() {
		adsUtility.showAdMobMiddleBannerAd(activity, AdsUtility.MyAdSize.SMART_BANNER);
	}

	public void showInterstitial() {
		adsUtility.showInterstitial(activity);
	}

	public void destroy() {
	}
}
