package wj.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.millennialmedia.MMSDK;
import com.vungle.publisher.VunglePub;

/**
 * The store-independent part of wj.utils: the overlay layout, the ad networks and the lifecycle they
 * take. In-app purchases are left to the store flavour.
 */
public abstract class WJUtilsJava {

	protected static final String TAG = "WJUtils_J";

	private static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	private static final String CHARTBOOST_VIDEO_LOCATION = "Default";
	private static final String ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
	private static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	private static final String VUNGLE_APP_ID = "YOUR_VUNGLE_APP_ID";

	protected Activity mActivity;
	private AbsoluteLayout mAbsLayout;

	public void start(WJUtilsInterface wjInterface) {
		Log.d(TAG, "start");
		mActivity = wjInterface.getActivity();
		WJUtils.setInterface(wjInterface);

		// Views placed over the game go on this layout, above the Unity view.
		mAbsLayout = new AbsoluteLayout(mActivity);
		mActivity.addContentView(mAbsLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public AbsoluteLayout getAbsLayout() {
		return mAbsLayout;
	}

	public void startChartBoost() {
		Chartboost.startWithAppId(mActivity, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
	}

	public void startChartBoostVideo() {
		Chartboost.cacheRewardedVideo(CHARTBOOST_VIDEO_LOCATION);
	}

	public void startApplovin() {
		AppLovinSdk.initializeSdk(mActivity);
	}

	public void startAdColony() {
		AdColony.configure(mActivity, ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
	}

	public void startVungle() {
		VunglePub.init(mActivity, VUNGLE_APP_ID);
	}

	public void startMMediaForAdmob() {
		MMSDK.initialize(mActivity);
	}

	public void onStart() {
		Chartboost.onStart(mActivity);
	}

	public void onStop() {
		Chartboost.onStop(mActivity);
	}

	public void onPause() {
		AdColony.pause();
		VunglePub.onPause();
	}

	public void onResume(int code, long time, long interval) {
		AdColony.resume(mActivity);
		VunglePub.onResume();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		// The Unity view may have come back over the overlay while focus was away.
		if (hasFocus) {
			mAbsLayout.bringToFront();
		}
	}

	public abstract void registerIap();

	public abstract void unRegisterIap();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
