package wj.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.widget.AbsoluteLayout;

/**
 * What the host activity gives wj.utils: its activity, the overlay layout, and hooks for the game's
 * messages and callbacks.
 */
public interface WJUtilsInterface {
	public Activity getActivity();

	public AbsoluteLayout getLayout();

	public void iapSuccess(String sku);

	public void moregameDialogOpened();

	public void moregameAppClicked(String package_name);

	public boolean onShowARCameraDialog(Uri screenShotFileName, String actionType);

	public boolean onBeforeShowARDialogPrompt(String actionType);

	public boolean isUnity();

	public void unityCallback(int retCode, String dataString, int actionType);

	public boolean onARCameraComplete(String localScreenshotFile);

	public String onBeforeHandleRetStringMessage(int what, String param);

	public boolean onBeforeHandleMessage(Message msg);
}
