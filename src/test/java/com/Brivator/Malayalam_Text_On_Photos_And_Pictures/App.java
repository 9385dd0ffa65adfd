/*
 * Shared setup for the Robolectric tests: grants the permissions MainActivity asks for and starts
 * MainActivity with the policy already accepted.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the app's permissions, and the main screen started as the app starts it. */
class App {

	/**
	 * The same five permissions are filled with one result by answer() in FirstLaunchTest.
	 */
	static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_SETTINGS};

	static void grantAll() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
	}

	/** The main screen with its permissions granted, so that no request stays open. */
	static MainActivity startMain() {
		grantAll();
		return launch().get();
	}

	/** The main screen after the policy was accepted; without granted permissions Dexter asks. */
	static ActivityController<MainActivity> launch() {
		// Without status set to true, MainActivity would hand over to Policy_Activity instead of
		// showing its sections.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
				.putBoolean("status", true).commit();
		// setup drives the activity through create, start and resume.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}
}
