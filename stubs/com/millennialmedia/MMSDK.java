// Stand-in for the Millennial Media ad SDK: shows and fetches no ads, only logs its start under the
// tag "Ads".
package com.millennialmedia;

import android.app.Activity;
import android.util.Log;

public class MMSDK {

	public static void initialize(Activity activity) {
		Log.d("Ads", "Millennial Media start");
	}
}
