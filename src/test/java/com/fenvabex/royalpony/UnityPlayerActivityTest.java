/*
 * Launches UnityPlayerActivity under Robolectric and checks what the launch leaves: the
 * UnityPlayer and the overlay layout in the content view, a full-screen window unless meta-data
 * turns hide_status_bar off, and the C2D_MESSAGE permission both declared and requested.
 */
package com.fenvabex.royalpony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as the launcher does; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

	/**
	 * The AND keeps only the FLAG_FULLSCREEN bit, so other window flags do not affect the result.
	 */
	private static boolean fullScreen(UnityPlayerActivity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	@Test
	public void startShowsUnityPlayerUnderOverlayFullScreen() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

		// Child order is drawing order, so the overlay at index 1 sits over the game at index 0.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(content.getChildAt(1) == activity.getLayout());
		assertTrue(activity.getLayout() instanceof AbsoluteLayout);
		assertTrue(fullScreen(activity));
	}

	@Test
	public void hideStatusBarFalseKeepsStatusBar() {
		Bundle metaData = new Bundle();
		metaData.putBoolean("hide_status_bar", false);
		// UnityPlayer.getSettings reads this meta-data, so it must be set before the activity is
		// built.
		RuntimeEnvironment.getApplication().getApplicationInfo().metaData = metaData;

		assertFalse(fullScreen(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get()));
	}

	@Test
	public void appDeclaresAndUsesC2dPermission() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// getPermissionInfo throws if the package does not declare the permission, and
		// requestedPermissions lists the permissions it uses.
		assertEquals(Manifest.permission.C2D_MESSAGE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).name);
		String[] requested = pm.getPackageInfo(BuildConfig.class.getPackage().getName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
	}
}
