package com.ap.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ap.model.Location;
import com.ap.service.location.LocationUtils;
import com.ap.service.store.helpers.LocationHistoryHelper;

import mnn.Android.R;

/**
 * Lets the user choose the location of the local news and weather by postal code. The location
 * found is stored as the current one; then the screen returns its result, or goes on to the
 * front page when it is part of the start of the app. Skipping keeps the current location.
 */
public class LocationActivity extends Activity {

	public static final int		LOCATION_REQUEST_CODE	= 1425;

	private static final String	INITIAL_FLOW			= "INITIAL_FLOW";
	private static final String	CANCELABLE				= "CANCELABLE";
	private static final String	CONTINUE_TO_APP			= "CONTINUE_TO_APP";
	private static final String	CALL_FOR_RESULT			= "CALL_FOR_RESULT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_layout);

		final EditText postal = (EditText) findViewById(R.id.location_postal_code);
		findViewById(R.id.location_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lookUp(postal.getText().toString().trim());
			}
		});
		findViewById(R.id.location_skip).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				done(false);
			}
		});
	}

	private void lookUp(final String postalCode) {
		if (postalCode.length() == 0) {
			return;
		}
		new AsyncTask<Void, Void, LocationUtils.LocationResponse>() {
			@Override
			protected LocationUtils.LocationResponse doInBackground(Void... params) {
				return LocationUtils.queryPostal(LocationActivity.this, postalCode);
			}

			@Override
			protected void onPostExecute(LocationUtils.LocationResponse response) {
				Location location = response == null ? null : response.getLocation();
				if (location == null || response.getResponse() != LocationUtils.LocationResponse.Response.OK) {
					Toast.makeText(LocationActivity.this, getString(R.string.location_not_found), Toast.LENGTH_LONG).show();
					return;
				}
				location.setTimeStamp(System.currentTimeMillis());
				LocationHistoryHelper.getInstance(LocationActivity.this).store(location);
				done(true);
			}
		}.execute();
	}

	private void done(boolean chosen) {
		Intent intent = getIntent();
		if (intent.getBooleanExtra(CALL_FOR_RESULT, false)) {
			setResult(chosen ? RESULT_OK : RESULT_CANCELED);
		} else if (intent.getBooleanExtra(CONTINUE_TO_APP, false)) {
			FrontpageActivity.callMe(this, true);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		if (getIntent().getBooleanExtra(CANCELABLE, true)) {
			super.onBackPressed();
		} else {
			done(false);
		}
	}

	/**
	 * @param initialFlow part of the first start of the app
	 * @param cancelable whether back leaves the screen without a choice
	 * @param continueToApplication whether the front page follows
	 * @param callForResult whether the caller waits for the result
	 */
	public static void callMe(Activity c, boolean initialFlow, boolean cancelable, boolean continueToApplication,
			boolean callForResult) {
		Intent intent = new Intent(c, LocationActivity.class);
		intent.putExtra(INITIAL_FLOW, initialFlow);
		intent.putExtra(CANCELABLE, cancelable);
		intent.putExtra(CONTINUE_TO_APP, continueToApplication);
		intent.putExtra(CALL_FOR_RESULT, callForResult);
		if (callForResult) {
			c.startActivityForResult(intent, LOCATION_REQUEST_CODE);
		} else {
			c.startActivity(intent);
		}
	}
}
