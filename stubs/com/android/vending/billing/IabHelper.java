// Stand-in for Google Play in-app billing: it reaches no store and takes no payment. It logs each call
// under the tag "Billing", and every purchase result it is handed answers unpaid.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {

	private static final String TAG = "Billing";

	public IabHelper(Context context) {
	}

	public void startSetup() {
		Log.d(TAG, "connect");
	}

	public void dispose() {
		Log.d(TAG, "disconnect");
	}

	/**
	 * Returns whether the result is a paid purchase: never, here.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "activity result " + requestCode + "/" + resultCode + ": unpaid");
		return false;
	}
}
