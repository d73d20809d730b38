/*
 * Drives UnityPlayerActivity under Robolectric and reads its effects from the log, where the
 * engine, billing and offerwall classes log each call under a tag. sentToGame idles the main
 * looper, where WJUtils handles the game's messages, and then collects what reached
 * LBLibraryAndroidUnity in the form 'retCode|actionType|dataString'.
 */
package com.fenvabex.royalpony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import wj.utils.WJBee7Offerwall;
import wj.utils.WJUtils;

/** The game's ways in (messages, input, back) and out (UnitySendMessage), as the activity joins them. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

	@Before
	public void freshOfferwall() throws Exception {
		// The offerwall is a process-wide singleton; each test starts as a new process would.
		Field instance = WJBee7Offerwall.class.getDeclaredField("instance");
		// setAccessible lets reflection write the field whatever its declared access, and a null
		// target addresses the static value.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** The log as "tag message" lines. */
	private static String log() {
		// Each item becomes one line such as 'Billing disconnect', which is the form the test
		// patterns match.
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			log.append(item.tag).append(' ').append(item.msg).append('\n');
		}
		return log.toString();
	}

	/** What reached the game through UnitySendMessage, once posted callbacks have run. */
	private static List<String> sentToGame() {
		// call_java only posts to the main looper, so without idling its callbacks would not have
		// run yet.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<>();
		// Group 1 is the message, so 'Unity LBLibraryAndroidUnity.android_callback(5|91|)' gives
		// '5|91|'; without DOTALL the greedy .* stops at the line end.
		Matcher m = Pattern.compile("Unity LBLibraryAndroidUnity.android_callback\\((.*)\\)").matcher(log());
		while (m.find()) {
			sent.add(m.group(1));
		}
		// The log is not cleared between calls, so each result lists every message sent so far in
		// the test.
		return sent;
	}

	private static Intent claim(int amount) {
		return new Intent().putExtra("bee7_reward", amount);
	}

	@Test
	public void lifecycleAndInputReachUnity() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity activity = controller.get();
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		controller.pause().stop().destroy();

		// In the activity's order; purchases are unregistered last, after Unity has quit.
		assertTrue(log().matches("(?s).*Unity resume\n.*Unity injectEvent MotionEvent.*\nUnity injectEvent KeyEvent"
				+ ".*\nUnity pause\n.*Unity quit\n.*Billing disconnect\n.*"));
	}

	@Test
	public void activityResultGoesToBillingWhichAnswersUnpaid() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
		activity.startActivityForResult(purchase, 1001);
		// RESULT_OK is -1, hence '1001/-1' in the log; IabHelper answers unpaid for every result.
		shadowOf(activity).receiveResult(purchase, Activity.RESULT_OK, new Intent());
		assertTrue(log().contains("Billing activity result 1001/-1: unpaid\n"));
	}

	@Test
	public void backClosesOverlayViewThenFinishes() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		activity.getLayout().addView(new View(activity));
		activity.getLayout().addView(new View(activity));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(2, activity.getLayout().getChildCount());

		// Back, by method or by key, removes only the topmost overlay view while any remain, and
		// it neither finishes the activity nor passes the key to Unity.
		activity.onBackPressed();
		assertEquals(1, activity.getLayout().getChildCount());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(0, activity.getLayout().getChildCount());
		assertFalse(activity.isFinishing());
		assertFalse(log().contains("KEYCODE_BACK"));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offerwallShowsOnlyOnceAvailable() {
		// Before resume the wall has not reported itself available, so 93 answers '0' and 92 sends
		// nothing.
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).create().start();
		assertEquals("0", WJUtils.call_java_ret_string(93, ""));
		WJUtils.call_java(92, "");
		assertTrue(sentToGame().isEmpty());

		// Resume reports availability, so 93 answers '1'; 92 has no string answer, but through
		// call_java it opens the wall, which is sent as '0|94|'.
		controller.resume();
		assertEquals("1", WJUtils.call_java_ret_string(93, ""));
		assertEquals(null, WJUtils.call_java_ret_string(92, ""));
		WJUtils.call_java(92, "");
		assertEquals(List.of("0|94|"), sentToGame());
	}

	@Test
	public void rewardsGoOutAtOnceWhenClosedAndSummedAtClose() {
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		// With the wall closed, a claim is paid at once on resume, with its amount as retCode: 5
		// gives '5|91|'.
		controller.pause().newIntent(claim(5)).resume();
		assertEquals(List.of("5|91|"), sentToGame());

		WJUtils.call_java(92, "");
		assertEquals(List.of("5|91|", "0|94|"), sentToGame());
		// While the wall is open, the claims of 3 and 4 send nothing.
		controller.pause().newIntent(claim(3)).resume();
		controller.pause().newIntent(claim(4)).resume();
		assertEquals(List.of("5|91|", "0|94|"), sentToGame());

		// Back closes the wall rather than the activity, and it pays the held claims as one sum, 3
		// + 4 = 7, before the close callback '0|95|'.
		controller.get().onBackPressed();
		assertFalse(controller.get().isFinishing());
		assertEquals(List.of("5|91|", "0|94|", "7|91|", "0|95|"), sentToGame());
	}

	@Test
	public void startupClaimIsPaidOnMessage96() {
		// A claim on the launch intent is held through setup, and only message 96 pays the 8.
		Robolectric.buildActivity(UnityPlayerActivity.class, claim(8)).setup();
		assertTrue(sentToGame().isEmpty());
		WJUtils.call_java(96, "");
		assertEquals(List.of("8|91|"), sentToGame());
	}
}
