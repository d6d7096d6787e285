package com.ap.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import mnn.Android.R;

/**
 * Shares a story link to Facebook through the Facebook feed dialog, then closes; a failed post
 * is reported to the user. Missing from the tree; written from its caller
 * ({@link com.ap.IntentFactory#facebookShare}).
 */
public class FacebookShareActivity extends Activity implements Facebook.DialogListener {

	public static final String INTENT_DATA_LINK = "com.ap.facebook.link";
	public static final String INTENT_DATA_NAME = "com.ap.facebook.name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle parameters = new Bundle();
		parameters.putString("link", getIntent().getStringExtra(INTENT_DATA_LINK));
		parameters.putString("name", getIntent().getStringExtra(INTENT_DATA_NAME));

		Facebook facebook = new Facebook(getString(R.string.facebook_application_id));
		facebook.dialog(this, "feed", parameters, this);
	}

	@Override
	public void onComplete(Bundle values) {
		finish();
	}

	@Override
	public void onFacebookError(FacebookError e) {
		failed();
	}

	@Override
	public void onError(DialogError e) {
		failed();
	}

	@Override
	public void onCancel() {
		finish();
	}

	private void failed() {
		Toast.makeText(this, R.string.facebook_post_failed_message, Toast.LENGTH_LONG).show();
		finish();
	}
}
