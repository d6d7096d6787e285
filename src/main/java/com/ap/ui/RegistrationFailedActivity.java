package com.ap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mnn.Android.R;

/**
 * Tells the user that the registration with the content service failed; retry goes back to the
 * edition choice.
 */
public class RegistrationFailedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_failed_layout);
		findViewById(R.id.registration_retry).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditionActivity.callMe(RegistrationFailedActivity.this, false);
				finish();
			}
		});
	}

	public static void callMe(Context c) {
		Intent intent = new Intent(c, RegistrationFailedActivity.class);
		if (!(c instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(intent);
	}
}
