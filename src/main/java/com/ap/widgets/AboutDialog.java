/*
 * Builds the about dialog. onCreate applies the configured language, inflates the layout and then
 * fills each view in turn. The version, reference number and API status are each written by
 * appending a runtime value to the label text the layout already holds, so each initializer must
 * run once per inflated layout. The reference number and status come from the Registration stored
 * in UserProfileStore. Both buttons use one listener type that opens EmbeddedWebBrowserActivity
 * with a URL and a title, then closes the dialog.
 */
package com.ap.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Registration;
import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;
import com.ap.ui.EmbeddedWebBrowserActivity;
import com.ap.utils.LanguageUtils;

import mnn.Android.R;

/**
 * The AboutDialog dialog.<br>
 * <br>
 * Shows the application version, the reference number, the api status and links to the privacy policy and the
 * terms and conditions.<br>
 */
public class AboutDialog extends Dialog {

	private static final Logger logger = new Logger(AboutDialog.class);


	/**
	 * Constructor
	 * 
	 * @param context The activity owning this dialog
	 */
	public AboutDialog(Activity context) {
		super(context);
		// onCreate passes getOwnerActivity() to LanguageUtils, so the owner must be set here,
		// before the dialog is shown.
		setOwnerActivity(context);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Apply the configured language before the layout is inflated.
		LanguageUtils.forceLanguageSetting(getOwnerActivity()); 

		setContentView(R.layout.about_dialog);
		setTitle(R.string.about);

		// Each initializer reads the label already inflated from the layout, so these calls must
		// come after setContentView.
		initializeVersionNumber();
		initializeReferenceNumber();
		initializeApiStatus();
		initializePrivacyPolicyButton();
		initializeTermsAndConditionsButton();
	}

	private void initializeVersionNumber() {
		final TextView versionNumberTextView = (TextView) findViewById(R.id.about_application_version);
		final String versionText = versionNumberTextView.getText().toString();
		// The result is the layout label, then ": ", then the version name; this is the only place
		// the separator is added.
		versionNumberTextView.setText(versionText + ": " + Settings.getApplicationVersionName(getContext()));
	}

	private void initializeReferenceNumber() {
		// Obtain the Verve api ref number
		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		final Registration registration = userProfileStore.getRegistration();
		final TextView verveRefNumberTextView = (TextView) findViewById(R.id.about_verve_reference);
		// Truncate apiAuth at 10 chars.
		final String apiAuthId = registration.getApiAuthId();
		// Keeps at most the first 10 characters. A 14-character id gives min(10, 14) = 10 and is
		// cut, while a 6-character id gives 6 and is kept whole, so substring never runs past the
		// end.
		final int apiAuthCutoff = Math.min(10, apiAuthId.length());
		final String refNumber = verveRefNumberTextView.getText().toString() + apiAuthId.substring(0, apiAuthCutoff);
		verveRefNumberTextView.setText(refNumber);
	}

	private void initializeApiStatus() {
		// Obtain the Verve api status
		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		final Registration registration = userProfileStore.getRegistration();
		final TextView verveApiTextView = (TextView) findViewById(R.id.about_verve_api);

		// No separator is inserted here, so any spacing before the status must come from the label
		// text in the layout.
		final String status = verveApiTextView.getText().toString() + registration.getApiStatus();
		verveApiTextView.setText(status);
	}

	private void initializePrivacyPolicyButton() {
		final Context context = getContext();
		final String url = context.getString(R.string.privacy_policy_url);
		final String categoryDescription = context.getString(R.string.privacy_policy);

		final Button button = (Button) findViewById(R.id.about_privacy_policy_button);
		button.setOnClickListener(new AboutButtonOnClickListener(url, categoryDescription));
	}

	private void initializeTermsAndConditionsButton() {
		final Context context = getContext();
		final String url = context.getString(R.string.terms_and_conditions_url);
		final String categoryDescription = context.getString(R.string.terms_and_conditions);

		final Button button = (Button) findViewById(R.id.about_terms_conditions_button);
		button.setOnClickListener(new AboutButtonOnClickListener(url, categoryDescription));
	}

	/**
	 * Holds the URL and browser title for one button. On click it starts the embedded browser with
	 * them and then dismisses this dialog.
	 */
	private final class AboutButtonOnClickListener implements View.OnClickListener {

		private final String url;
		private final String categoryDescription;

		public AboutButtonOnClickListener(String url, String categoryDescription) {
			this.url = url;
			this.categoryDescription = categoryDescription;
		}

		@Override
		public void onClick(View v) {
			// Construct an intent
			final Intent intent = new Intent(getContext(), EmbeddedWebBrowserActivity.class);
			intent.putExtra(Enums.AppIntent.EMBEDDED_WEB_BROWSER_URL.toString(), url);
			intent.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), -1);
			intent.putExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString(), categoryDescription);

			// launch the intent
			getContext().startActivity(intent);

			// The dialog is dismissed after the launch is requested, so it is gone when the
			// browser activity finishes.
			dismiss();
		}
	}
}
