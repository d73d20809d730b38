// Stand-in for the AppLovin ad SDK: shows and fetches no ads, only logs its start under the tag "Ads".
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

	public static void initializeSdk(Context context) {
		Log.d("Ads", "AppLovin start");
	}
}
