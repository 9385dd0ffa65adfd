/*
 * Checks the first start: the hand-over to the policy screen, and MainActivity's permission
 * request made through Dexter. The permission tests start MainActivity without granted
 * permissions, so it starts a DexterActivity. answer() finds that start and feeds it the same
 * result for every permission, as the system dialog would. The toasts and dialogs then show how
 * MainActivity handled all granted, denied for good, and denied with a rationale.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

	@Test
	public void freshInstallShowsPolicyUntilAccepted() {
		App.grantAll();
		// No status is saved yet, so MainActivity finishes and starts Policy_Activity.
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(first.isFinishing());
		Intent policy = shadowOf(first).getNextStartedActivity();
		assertEquals(Policy_Activity.class.getName(), policy.getComponent().getClassName());

		Policy_Activity screen = Robolectric.buildActivity(Policy_Activity.class, policy).setup().get();
		screen.findViewById(R.id.accept).performClick();
		assertTrue(screen.isFinishing());
		Intent main = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		// After the policy is accepted, MainActivity stays and starts nothing further.
		MainActivity later = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertFalse(later.isFinishing());
		assertNull(shadowOf(later).getNextStartedActivity());
	}

	@Test
	public void allPermissionsGrantedShowsToast() {
		App.startMain();
		assertEquals("All permissions are granted!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void permanentDenialOffersSettings() {
		MainActivity main = App.launch().get();
		// A denial with no rationale counts as denied for good, which shows the dialog and no
		// toast.
		answer(PackageManager.PERMISSION_DENIED);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertNull(ShadowToast.getTextOfLatestToast());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs main-thread work queued by the click before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent settings = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The data uri names this app's package, for its details page in system settings.
		assertEquals("package:" + main.getPackageName(), settings.getDataString());
	}

	@Test
	public void deniedWithRationaleOrGrantedByUser() {
		App.launch().get();
		for (String permission : App.PERMISSIONS) {
			// With a rationale to show, a denial is not permanent, so neither the dialog nor a
			// toast appears.
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.setShouldShowRequestPermissionRationale(permission, true);
		}
		answer(PackageManager.PERMISSION_DENIED);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getTextOfLatestToast());

		// A new launch makes a new request, and granting all of it gives the success toast.
		App.launch().get();
		answer(PackageManager.PERMISSION_GRANTED);
		assertEquals("All permissions are granted!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondRequestWhileOneIsOpenReportsError() {
		App.launch().get();
		// The second launch asks while the first request is still open.
		App.launch().get();
		assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());
		// Answers the open request so that it is not left pending.
		answer(PackageManager.PERMISSION_GRANTED);
	}

	/** Answers the request of the DexterActivity that MainActivity started, as the system's dialog would. */
	static void answer(int result) {
		Intent asked = null;
		// Takes every start the application saw and keeps the last DexterActivity intent among
		// them.
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(DexterActivity.class.getName())) {
				asked = next;
			}
		}
		DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
		int[] results = new int[App.PERMISSIONS.length];
		Arrays.fill(results, result);
		dexter.onRequestPermissionsResult(42, App.PERMISSIONS, results);
		shadowOf(dexter).getNextStartedActivity(); // the system's own request screen
	}
}
