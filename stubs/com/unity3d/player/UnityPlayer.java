// Stand-in for the Unity engine's player view: an empty FrameLayout that draws nothing; each call the
// activity makes into the engine, and each UnitySendMessage, is logged under the tag "Unity" instead.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * The Unity settings are the application's meta-data; an empty Bundle when it has none.
	 */
	public Bundle getSettings() {
		Bundle metaData = getContext().getApplicationInfo().metaData;
		return metaData != null ? metaData : new Bundle();
	}

	public boolean injectEvent(InputEvent event) {
		Log.d(TAG, "injectEvent " + event);
		return true;
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void quit() {
		Log.d(TAG, "quit");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.d(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.d(TAG, "windowFocusChanged " + hasFocus);
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.d(TAG, gameObject + "." + methodName + "(" + message + ")");
	}
}
