// Stand-in for the AdColony ad SDK: shows and fetches no ads, only logs each call under the tag "Ads".
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {

	private static final String TAG = "Ads";

	public static void configure(Activity activity, String appId, String zoneId) {
		Log.d(TAG, "AdColony start " + appId + ", zone " + zoneId);
	}

	public static void pause() {
		Log.d(TAG, "AdColony pause");
	}

	public static void resume(Activity activity) {
		Log.d(TAG, "AdColony resume");
	}
}
