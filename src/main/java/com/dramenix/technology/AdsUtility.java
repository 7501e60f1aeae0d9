/*
 * Places banner ads into a caller-supplied RelativeLayout and keeps one reusable interstitial ad,
 * using the Mobile Ads SDK classes. The constructor stores the layout and can create the
 * interstitial at once, or initializeInterstitial can do it later. showInterstitial shows that ad
 * when it has loaded, and otherwise asks for it to load. Closing the ad starts a new load, so a
 * later call can show one. Both ad unit ids pass through getBannerAdId and getAdId, which return
 * their argument unchanged.
 */
package com.dramenix.technology;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtility {

	private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Every banner goes into this container, so it must be non-null before showAdMobMiddleBannerAd
	 * runs, or addView throws.
	 */
	private RelativeLayout relativeLayout;
	/**
	 * Stays null until initializeInterstitial runs, and is then created at most once per instance.
	 */
	private InterstitialAd interstitialAd;

	public enum MyAdSize {

		/** Mobile Ad sizes. */
		MEDIUM_RECTANGLE, BANNER, FULL_BANNER, LARGE_BANNER,

		/** sizes for both mobile and tablet devices. */
		SMART_BANNER,

		/** Tablet ad sizes */
		WIDE_SKYSCRAPER;
	}

	/**
	 * When isFullAddRequired is false, no interstitial exists until initializeInterstitial is
	 * called separately.
	 */
	public AdsUtility(Activity activity, RelativeLayout layout, boolean isFullAddRequired) {
		relativeLayout = layout;

		if (isFullAddRequired) {
			initializeInterstitial(activity);
		}
	}

	public void showAdMobMiddleBannerAd(Activity activty, MyAdSize extra_size) {
		AdView admobView = new AdView(activty);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Every size is centred horizontally, and the cases below add any vertical placement.
		relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// For example, SMART_BANNER is centred horizontally and pinned to the bottom, while BANNER
		// and WIDE_SKYSCRAPER get only horizontal centring, so they sit at the top. A null
		// extra_size throws NullPointerException here.
		switch (extra_size) {

		case BANNER:
			admobView.setAdSize(AdSize.BANNER);
			break;

		case SMART_BANNER:
			admobView.setAdSize(AdSize.SMART_BANNER);
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;

		case MEDIUM_RECTANGLE:
			admobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;

		case FULL_BANNER:
			admobView.setAdSize(AdSize.FULL_BANNER);
			relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;

		case LARGE_BANNER:
			admobView.setAdSize(AdSize.LARGE_BANNER);
			relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;

		case WIDE_SKYSCRAPER:
			admobView.setAdSize(AdSize.WIDE_SKYSCRAPER);
			break;
		}

		admobView.setAdUnitId(getBannerAdId(BANNER_AD_UNIT_ID));

		// Each call adds a new AdView, so repeated calls stack several banners in the same layout.
		relativeLayout.addView(admobView, relativeParams);

		AdRequest request = new AdRequest.Builder()
				.build();
		admobView.loadAd(request);

	}

	/**
	 * getBannerAdId and getAdId return the id they are given, with no lookup.
	 */
	public String getBannerAdId(String default_id) {
		return default_id;
	}

	public String getAdId(String default_id) {
		return default_id;
	}

	public boolean showInterstitial(Activity activity) {
		boolean flag = false;
		// Returns true only when the ad was shown in this call.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			flag = true;
		}
		else {
			// When the field is still null, requestNewInterstitial does nothing, so this call
			// returns false until initializeInterstitial has run.
			requestNewInterstitial(interstitialAd);
		}
		return flag;
	}

	public void initializeInterstitial(Activity activity) {
		// Later calls do nothing, which keeps a single instance with a single listener.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(activity);

			interstitialAd.setAdUnitId(getAdId(INTERSTITIAL_AD_ID));

			requestNewInterstitial(interstitialAd);

			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Reloading after the ad closes keeps one ready for the next showInterstitial.
					requestNewInterstitial(interstitialAd);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

			});
		}
	}

	private void requestNewInterstitial(InterstitialAd mInterstitialAd) {
		if (mInterstitialAd != null) {
			AdRequest adRequest = new AdRequest.Builder().build();

			mInterstitialAd.loadAd(adRequest);
		}
	}
}
