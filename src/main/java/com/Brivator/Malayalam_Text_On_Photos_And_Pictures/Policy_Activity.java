/*
 * Shows the policy and, once it is accepted, records the acceptance and hands over to
 * MainActivity.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shown by MainActivity while "status" in "MyPref" is false. Accepting the policy stores true
 * there, so later starts open the main screen directly.
 */
public class Policy_Activity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy);
		findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes before it returns, so the MainActivity started next already reads
				// status as true.
				getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
						.putBoolean("status", true).commit();
				startActivity(new Intent(Policy_Activity.this, MainActivity.class));
				// Finishing removes the policy screen, so Back from MainActivity does not return
				// to it.
				finish();
			}
		});
	}
}
