// Stand-in for the Bee7 game wall: it holds no offers and shows nothing. It reports itself available
// on resume, takes a pending claim from an intent's int extra "bee7_reward" and pays it out as a
// Reward, and tracks whether the wall is open; every call is logged under the tag "Bee7".
package com.bee7.gamewall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bee7.gamewall.interfaces.Bee7GameWallManager;
import com.bee7.sdk.common.Reward;

public class GameWallImpl {

	private static final String TAG = "Bee7";
	public static final String EXTRA_REWARD = "bee7_reward";

	private final Bee7GameWallManager manager;
	private int pendingClaim;
	private boolean visible;

	public GameWallImpl(Activity activity, Bee7GameWallManager manager, String apiKey, String userId, Object options) {
		Log.d(TAG, "create, api key " + apiKey);
		this.manager = manager;
	}

	public void resume() {
		Log.d(TAG, "resume");
		manager.onAvailableChange(true);
		tryClaim();
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}

	public void checkForClaimData(Intent intent) {
		pendingClaim = intent == null ? 0 : intent.getIntExtra(EXTRA_REWARD, 0);
		Log.d(TAG, "claim data " + pendingClaim);
	}

	public void tryClaim() {
		if (pendingClaim > 0) {
			int amount = pendingClaim;
			pendingClaim = 0;
			Log.d(TAG, "claim " + amount);
			manager.onGiveReward(new Reward(amount));
		}
	}

	public void show(Activity activity) {
		Log.d(TAG, "show");
		visible = true;
		manager.onVisibleChange(true, true);
	}

	public boolean onBackPressed() {
		if (!visible) {
			return false;
		}
		manager.onGameWallWillClose();
		visible = false;
		manager.onVisibleChange(false, true);
		return true;
	}
}
