package com.ap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ap.service.store.UserProfileStore;

import mnn.Android.R;

/**
 * The end user licence agreement. The app goes on (back to the edition choice, where the
 * registration starts again) only once the user accepts it; declining closes the app's screens
 * and leaves the agreement unaccepted.
 */
public class EulaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eula_layout);

		TextView text = (TextView) findViewById(R.id.eula_text);
		text.setText(getString(R.string.eula_text));

		Button accept = (Button) findViewById(R.id.eula_accept);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UserProfileStore(EulaActivity.this).setEulaAccepted(true);
				EditionActivity.callMe(EulaActivity.this, false);
				finish();
			}
		});

		Button decline = (Button) findViewById(R.id.eula_decline);
		decline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public static void callMe(Context c) {
		Intent intent = new Intent(c, EulaActivity.class);
		if (!(c instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(intent);
	}
}
