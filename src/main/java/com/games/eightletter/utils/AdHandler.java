/*
 * Builds an AndroidAdsHandler for an activity's ad container, enables its interstitial, shows its
 * banner, then returns it.
 */
package com.games.eightletter.utils;

import android.app.Activity;

public class AdHandler {

	AndroidAdsHandler ads;
	public static AndroidAdsHandler initMediation_AppQuitPopup_Middle_Banner(Activity activity, int adHolderId) {
		AndroidAdsHandler ad = new AndroidAdsHandler(activity, adHolderId);
		ad.initAds(true);
		ad.showAdds();

		return ad;
	}
}
