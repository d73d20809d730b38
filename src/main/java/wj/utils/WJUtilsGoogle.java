/*
 * Routes in-app purchases through one IabHelper: registerIap creates and sets it up, unRegisterIap
 * disposes it, and onActivityResult hands it each activity result and logs whether it counted as
 * paid.
 */
package wj.utils;

import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;

/**
 * The Google Play flavour of wj.utils: in-app purchases through Google Play billing.
 */
public class WJUtilsGoogle extends WJUtilsJava {

	private IabHelper mHelper;

	@Override
	public void registerIap() {
		Log.d(TAG, "iap register");
		// Needs mActivity, which start sets.
		mHelper = new IabHelper(mActivity);
		mHelper.startSetup();
	}

	@Override
	public void unRegisterIap() {
		Log.d(TAG, "iap unregister");
		mHelper.dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean paid = mHelper.handleActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "iap result:" + requestCode + ", paid:" + paid);
	}
}
