package wj.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.bee7.gamewall.GameWallImpl;
import com.bee7.gamewall.interfaces.Bee7GameWallManager;
import com.bee7.sdk.common.Reward;

/**
 * Wraps one GameWallImpl per process, forwards the host activity's lifecycle to it, tracks
 * readiness reported by the wall, and delivers rewards and open/close events to a single callback
 * on the handler's thread.
 */
public class WJBee7Offerwall implements Bee7GameWallManager {

	private static final String TAG = "WJUtils_J";
	/**
	 * Created on first use by getInstance; hasInstance lets callers check for it without creating
	 * it.
	 */
	private static WJBee7Offerwall instance = null;

	private GameWallImpl mGameWall;
	private Handler handler;
	private Bee7OfferwallCallback callback;
	
	/**
	 * Changes only when the wall calls onAvailableChange, so it stays false until the wall reports
	 * itself available.
	 */
	private boolean isOfferwallReady;
	/**
	 * Set when showOfferwall opens the wall and cleared in onGameWallWillClose; while true,
	 * rewards are held rather than delivered.
	 */
	private boolean isShowing;
	private int rewardedAmount;
	
	public interface Bee7OfferwallCallback {
		public void onShowOfferwall();
		public void onGiveReward(int amount);
		public void onCloseOfferwall();
	}
	
	
	public static boolean hasInstance() {
		return instance != null;
	}
	
	public static WJBee7Offerwall getInstance() {
		if (instance == null) {
			instance = new WJBee7Offerwall();
		}
		return instance;
	}

	/**
	 * Until this runs, mGameWall is null, so the lifecycle, claim and back-press methods do
	 * nothing.
	 */
	public static void start(Activity activity, final String appId, final Bee7OfferwallCallback cb) {
		getInstance().initSDK(activity, appId, cb);
	}
	
	public void initSDK(Activity activity, final String appId, final Bee7OfferwallCallback cb) {
		Log.d(TAG, "bee7 initsdk.");
		
		callback = cb;
		// A Handler built with no arguments binds to the calling thread's Looper, so every
		// callback method later runs on the thread that called initSDK.
		handler = new Handler();
		
		String userId = "";
        mGameWall = new GameWallImpl(activity, this, appId, userId, null);
	}

	/**
	 * Reads claim data from the intent that launched the activity, then tries to claim it at once;
	 * onNewIntent only records data from later intents.
	 */
	public void checkAppStartupClaimData(Activity activity) {
		if (mGameWall != null) {
			mGameWall.checkForClaimData(activity.getIntent());
			mGameWall.tryClaim();
        }
	}
	
	public void onNewIntent(Intent intent) {
		if (mGameWall != null) {
			mGameWall.checkForClaimData(intent);
		}
	}
	
	public void onResume() {
		if (mGameWall != null) {
			mGameWall.resume();
		}
	}

	public void onPause() {
		if (mGameWall != null) {
			mGameWall.pause();
		}
	}

	public void onDestroy() {
		if (mGameWall != null) {
			mGameWall.destroy();
		}
	}

	/**
	 * With no wall, this reports the back press as handled; otherwise the wall decides.
	 */
	public boolean onBackPressed() {
		return mGameWall == null || mGameWall.onBackPressed();
	}
	
	public boolean isOfferwallAvailable() {
		return isOfferwallReady;
	}
	
	/**
	 * Returns false without touching mGameWall when the wall has not reported itself available;
	 * onShowOfferwall is posted, so it runs after show returns.
	 */
	public boolean showOfferwall(Activity activity) {
		boolean ret = true;
		
		if (isOfferwallAvailable()) {
			
			Log.d(TAG, "bee7 offerwall show.");
			isShowing = true;
			mGameWall.show(activity);
            
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onShowOfferwall();
                    }
                });
            }
		} else {
			Log.d(TAG, "bee7 offerwall is not ready.");
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Amounts are summed into rewardedAmount, and the posted task reads the total when it runs,
	 * not when it was posted, then resets it to 0; a task that finds it already paid sends nothing.
	 */
	@Override
	public void onGiveReward(Reward reward) {
		int amount = reward.getVirtualCurrencyAmount();
		if (amount > 0) {
			Log.d(TAG, "bee7 offerwall givereward:" + amount);
			rewardedAmount += amount;
			
			// While the wall is open, rewards are collected and delivered when it closes
			if (!isShowing) {
	            if (callback != null) {
	                handler.post(new Runnable() {
	                    @Override
	                    public void run() {
	                        if (rewardedAmount > 0) {
	                            callback.onGiveReward(rewardedAmount);
	                            rewardedAmount = 0;
	                        }
	                    }
	                });
	            }
			}
		} else {
			Log.d(TAG, "bee7 offerwall givereward <= 0");
		}
	}

	@Override
	public void onAvailableChange(boolean isAvailable) {
		Log.d(TAG, "bee7 offerwall ready:" + isAvailable);
		isOfferwallReady = isAvailable;
	}

	@Override
	public void onVisibleChange(boolean isVisible, boolean isGameWall) {
		Log.d(TAG, "bee7 offerwall visible:" + isVisible + ", isGameWall:" + isGameWall);
	}

	@Override
	public void onReportingId(String reportingId, long reportingIdTs) {
	}

	@Override
	public boolean onGameWallWillClose() {
		Log.d(TAG, "bee7 offerwall close");
		
		// Example: rewards of 10 and 20 arrive while the wall is open, so rewardedAmount is 30;
		// one onGiveReward(30) is posted here, ahead of onCloseOfferwall, and the handler runs
		// them in that order.
		if (rewardedAmount > 0) {
			Log.d(TAG, "bee7 offerwall givereward count:" + rewardedAmount + ", callback.");
			if (callback != null) {
	            handler.post(new Runnable() {
	                @Override
	                public void run() {
	                	// Checked again because a task posted earlier from onGiveReward may
	                	// already have paid out and zeroed the total.
	                	if (rewardedAmount > 0) {
	                		callback.onGiveReward(rewardedAmount);
	                		rewardedAmount = 0;
	                	}
	                }
	            });
			}
		}
	
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                	callback.onCloseOfferwall();
                }
            });
        }
        // Cleared after the posts, so any reward arriving from now on is posted for delivery right
        // away.
        isShowing = false;
		return true;
	}
}
