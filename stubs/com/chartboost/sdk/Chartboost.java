// Stand-in for the Chartboost ad SDK: shows and fetches no ads, only logs each call under the tag "Ads".
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

	private static final String TAG = "Ads";

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.d(TAG, "Chartboost start " + appId);
	}

	public static void cacheRewardedVideo(String location) {
		Log.d(TAG, "Chartboost cache rewarded video " + location);
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "Chartboost onStart");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "Chartboost onStop");
	}
}
