/*
 * Static helpers used by an activity. feedBack fills a feedback email with the app version, device
 * model and telephony device id. postReview opens the app's market details page, getVersionName
 * reads the installed version, and getNormalTf caches a single Typeface loaded from assets.
 */
package com.games.eightletter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.games.eightletter.R;

public class Utility {

	private static Typeface arialTf;

	public static void feedBack(Activity activity) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "feedback@app.example" });
		// The name and version are joined with no space, so "Game" with version "2.3" gives the
		// subject "Game2.3 : Feedback".
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity
				.getResources().getString(R.string.app_name)
				+ getVersionName(activity) + " : Feedback");
		String deviceName = Build.MODEL;
		// A null model is replaced, so the body never shows "null" for the device.
		if (deviceName == null)
			deviceName = "Not Found";

		TelephonyManager tManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The result can be null, or the read refused, and then "Not Found" is sent instead.
		String pin = null;
		try {
			pin = tManager.getDeviceId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		if (pin == null)
			pin = "Not Found";

		String body = "Version : " + getVersionName(activity) + " \nDevice : "
				+ deviceName + " \nPin : " + pin + "\n\n";

		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		// The chooser asks the user each time which app should send the mail.
		activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	public static void postReview(Context context) {
		String pkName = context.getPackageName();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// This flag lets the call work from a Context that is not an Activity, which the framework
		// requires.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("market://details?id=" + pkName));
		context.startActivity(intent);
	}

	public static String getVersionName(Activity activity) {
		// This default is returned if the package lookup throws, and versionName itself may be
		// null.
		String version = "1.0";
		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	
	public static Typeface getNormalTf(Activity activity) {
		// The font is loaded once and shared, so later calls ignore their activity argument.
		if (arialTf == null)
			arialTf = Typeface.createFromAsset(activity.getAssets(), "arial.ttf");
		return arialTf;

	}
}
