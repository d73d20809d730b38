/*
 * Hosts a Unity player as a full-screen Android activity and connects it to a helper utilities
 * object and an offerwall singleton. onCreate must run first: it builds the player, then the
 * helper (ad networks and in-app purchase registration), then the offerwall, whose callback
 * forwards events to native code as numeric codes. Each lifecycle callback is relayed to the
 * helper, the offerwall, the analytics agent and the player. Input goes to the player except Back,
 * which passes through a chain of handlers. Interface callbacks let the helper reach the activity
 * and route messages 92, 93 and 96 to the offerwall.
 */
package com.fenvabex.royalpony;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import wj.utils.LBLibraryAndroidUnity;
import wj.utils.WJBee7Offerwall;
import wj.utils.WJUtils;
import wj.utils.WJUtilsGoogle;
import wj.utils.WJUtilsInterface;
import wj.utils.WJUtilsJava;

public class UnityPlayerNativeActivity extends Activity implements WJUtilsInterface {
	/**
	 * Created in onCreate; every lifecycle and input method dereferences it, so none of them may
	 * run before onCreate.
	 */
	protected UnityPlayer mUnityPlayer;
	
	/**
	 * Concrete type is WJUtilsGoogle, created in onCreate and given this activity as its
	 * WJUtilsInterface through start.
	 */
	private WJUtilsJava utils;
	

	
	
	
	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// Window features must be requested before any content view is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar);
		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this);
		// Goes full screen unless the Unity settings hold hide_status_bar as false; a missing key
		// defaults to true.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
		    getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
			                         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(mUnityPlayer);

		
		
		
		// Gives the player view focus so key events are delivered to it.
		mUnityPlayer.requestFocus();

		utils = new WJUtilsGoogle();
		// start(this) runs before the ad-network starts and registerIap, handing the helper this
		// activity.
		utils.start(this);
		utils.startChartBoost();
		utils.startChartBoostVideo();
		utils.startApplovin();
		utils.startAdColony();
		utils.startVungle();
		utils.startMMediaForAdmob();
		// Paired with unRegisterIap in onDestroy.
		utils.registerIap();
		
		// Offerwall events are forwarded to native code: 91 reward, 94 opened, 95 closed
		WJBee7Offerwall.start(this, "YOUR_BEE7_API_KEY", new WJBee7Offerwall.Bee7OfferwallCallback() {
			@Override
                        public void onGiveReward(int rewardAmount) {
				WJUtils.call_cpp_back(rewardAmount, "", 91);
			}
			
			@Override
                        public void onShowOfferwall() {
				WJUtils.call_cpp_back(0, "", 94);
			}
			
			@Override
                        public void onCloseOfferwall() {
				WJUtils.call_cpp_back(0, "", 95);
			}
		});

	}
	
	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The offerwall and player are shut down before super.onDestroy, and purchases are
		// unregistered only after it.
		WJBee7Offerwall.getInstance().onDestroy();

		mUnityPlayer.quit();
		super.onDestroy();
		
		utils.unRegisterIap();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see this one, not the intent that
        // first launched the activity.
        this.setIntent(intent);
        WJBee7Offerwall.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        utils.onStart();
        // 30 * 1000L = 30000 ms session continuation interval for the analytics agent.
        MobclickAgent.setSessionContinueMillis(30 * 1000L);
    }

	
	@Override protected void onPause()
	{
		// Helpers pause before super.onPause and the player after it; onResume mirrors this,
		// resuming the player last.
		utils.onPause();
		WJBee7Offerwall.getInstance().onPause();
		
		super.onPause();
		mUnityPlayer.pause();
		MobclickAgent.onPause(this);
	}

	// Resume Unity
	@Override protected void onResume()
	{
		utils.onResume(-1, -1L, -1L);
		WJBee7Offerwall.getInstance().onResume();
		MobclickAgent.onResume(this);
		super.onResume();
		mUnityPlayer.resume();
	}
    @Override protected void onStop()
	{
        utils.onStop();
		super.onStop();
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
        utils.onWindowFocusChanged(hasFocus);
    }
    
    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event) { if (event.getAction() == KeyEvent.ACTION_MULTIPLE) return mUnityPlayer.injectEvent(event); return super.dispatchKeyEvent(event); }
    /**
     * Back is intercepted on key up only.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     {
    	// Back goes to onBackPressed (WJUtils, then the offerwall, else finish) and never reaches Unity.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		onBackPressed();
    		return true;
    	}
    	return mUnityPlayer.injectEvent(event); 
    }
    /**
     * Key-down events, Back included, still reach the player.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }
    
    @Override 
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
    	// Every result goes to the helper; super is not called.
    	utils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
    	// Only the string "1" means the helper consumed Back; "1".equals also lets a null result
    	// fall through.
    	String ret = WJUtils.onBackPressed();
    	if ("1".equals(ret)) {
    		return;
    	}
    	// A true result means the offerwall consumed Back.
    	if (WJBee7Offerwall.getInstance().onBackPressed()) {
    		return;
    	}
    	// Neither handler consumed Back, so the default behavior applies.
    	super.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AbsoluteLayout getLayout() {
        // The layout comes from the helper, not from this activity's content view.
        return utils.getAbsLayout();
    }

	@Override
	public void iapSuccess(String sku) {
		
	}

    @Override
    public void moregameDialogOpened() {
    }

    @Override
    public void moregameAppClicked(String package_name) {

    }

	@Override
	public boolean onShowARCameraDialog(Uri screenShotFileName, String actionType) {
		return false;
	}

	@Override
	public boolean onBeforeShowARDialogPrompt(String actionType) {
		return false;
	}

	@Override
	public boolean isUnity() {
		return true;
	}

	@Override
	public void unityCallback(int retCode, String dataString, int actionType) {
		// Forwards all three arguments unchanged to the Unity bridge.
		LBLibraryAndroidUnity.android_callback(retCode, dataString, actionType);
	}

	@Override
	public boolean onARCameraComplete(String localScreenshotFile) {
		return false;
	}

	@Override
	public String onBeforeHandleRetStringMessage(int what, String param) {
		// 93: query whether the offerwall is available
		if (what == 93) {
			// Answers with "1" or "0"; returning null for any other code leaves the message to the
			// caller.
			return WJBee7Offerwall.getInstance().isOfferwallAvailable() ? "1" : "0";
		}
		return null;
	}

	@Override
	public boolean onBeforeHandleMessage(Message msg) {
		// Returns true only for 92 and 96, which are handled here; false leaves the message to the
		// caller.
		int what = msg.what;
		// 92: show the offerwall, 96: check for startup rewards
		if (what == 92) {
			WJBee7Offerwall.getInstance().showOfferwall(this);
    	} else if (what == 96) {
			WJBee7Offerwall.getInstance().checkAppStartupClaimData(this);
		} else {
			return false;
		}
		return true;
	}
}
