package wj.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.AbsoluteLayout;

/**
 * The bridge between the game's scripts and Java: the game calls in with numbered messages, and
 * results go back through call_cpp_back.
 */
public class WJUtils {

	private static final String TAG = "WJUtils_J";

	private static WJUtilsInterface mInterface;
	private static Handler handler;

	static void setInterface(WJUtilsInterface wjInterface) {
		mInterface = wjInterface;
		// Messages from the game may come from any thread; they are handled on the main thread.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (!mInterface.onBeforeHandleMessage(msg)) {
					Log.d(TAG, "unhandled message:" + msg.what);
				}
			}
		};
	}

	public static void call_cpp_back(int retCode, String dataString, int actionType) {
		Log.d(TAG, "call_cpp_back:" + retCode + ", " + dataString + ", " + actionType);
		if (mInterface.isUnity()) {
			mInterface.unityCallback(retCode, dataString, actionType);
		}
	}

	public static void call_java(int what, String param) {
		Log.d(TAG, "call_java:" + what);
		handler.obtainMessage(what, param).sendToTarget();
	}

	public static String call_java_ret_string(int what, String param) {
		return mInterface.onBeforeHandleRetStringMessage(what, param);
	}

	/**
	 * Returns "1" after closing the topmost view on the overlay layout, "0" when it holds none.
	 */
	public static String onBackPressed() {
		AbsoluteLayout layout = mInterface.getLayout();
		int count = layout.getChildCount();
		if (count > 0) {
			Log.d(TAG, "back closes the top view");
			layout.removeViewAt(count - 1);
			return "1";
		}
		return "0";
	}
}
