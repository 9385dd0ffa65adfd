/*
 * Starts the app as the launcher would and follows each hand-over while the shown activity is
 * finishing. It then prints the class and the visible texts of the screen that stays. start builds
 * an activity from an intent's component class name, and print walks the view tree.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on the Android host (README: mvn -q test -Dtest=LaunchApp): starts the launcher
 * activity as Android's launcher does, follows the activity it hands over to, and prints the
 * screen that shows. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity shown = start(intent);
		// On a fresh install MainActivity finishes and starts Policy_Activity, so the loop ends on
		// the policy screen, the first activity that does not finish.
		while (shown.isFinishing()) {
			// It hands over to the first activity it started; Robolectric gives the latest first.
			Intent first = null;
			for (Intent next; (next = shadowOf(shown).getNextStartedActivity()) != null; ) {
				first = next;
			}
			shown = start(first);
		}
		System.out.println("Screen: " + shown.getClass().getName());
		print(shown.getWindow().getDecorView());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view) {
		// Prints only shown TextViews that have text, depth first in child order; groups are
		// descended into whether or not they show text.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
