package wj.utils;

import com.unity3d.player.UnityPlayer;

/**
 * Hands callbacks to the game: UnitySendMessage to GAME_OBJECT's android_callback, with the message
 * "retCode|actionType|dataString".
 */
public class LBLibraryAndroidUnity {

	private static final String GAME_OBJECT = "LBLibraryAndroidUnity";

	public static void android_callback(int retCode, String dataString, int actionType) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "android_callback", retCode + "|" + actionType + "|" + dataString);
	}
}
