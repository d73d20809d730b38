// Stand-in for the Vungle ad SDK: shows and fetches no ads, only logs each call under the tag "Ads".
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {

	private static final String TAG = "Ads";

	public static void init(Context context, String appId) {
		Log.d(TAG, "Vungle start " + appId);
	}

	public static void onPause() {
		Log.d(TAG, "Vungle pause");
	}

	public static void onResume() {
		Log.d(TAG, "Vungle resume");
	}
}
