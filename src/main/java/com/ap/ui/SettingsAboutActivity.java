/*
 * Shows an about screen with the registration id, the device id, the app name with its installed
 * version, and a WebView built from an HTML asset template filled with string resources. Links to
 * the privacy policy or terms URLs load inside the WebView and are counted by AboutWebClient. Any
 * other link goes to an external ACTION_VIEW activity. Back and the home button step that count
 * down, rebuilding the template when the first opened page is left.
 */
package com.ap.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.APUtils;

import mnn.Android.R;

public class SettingsAboutActivity extends BaseActivity {

	private APActionBar actionBar;
	private AboutWebClient webClient;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = new APActionBar(this, getSupportActionBar(), true);
		setContentView(R.layout.settings_about_activity);

		actionBar.setTitle(getResources().getString(R.string.about_ap_mobile));
		APApplication app = (APApplication) getApplication();

		TextView refNumberText = (TextView) findViewById(R.id.settingsAboutRefNumber);
		refNumberText.setText(app.getApi().getApiInfo().getRegistrationId());

		TextView uniqIdText = (TextView) findViewById(R.id.settingsAboutUniqId);
		uniqIdText.setText(app.getApi().getDeviceId());

		// The version string resource is the fallback if the package lookup fails.
		String version = getResources().getString(R.string.version);
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		TextView appNameText = (TextView) findViewById(R.id.settingsAboutAppName_t);
		appNameText.setText(getResources().getText(R.string.app_name) + " " + version);

		setupWebView();
	}

	@Override
	public void onBackPressed() {
		// With exactly one link page open, the template is rebuilt rather than using WebView
		// history. With more than one, the WebView goes back. With none, the activity closes
		// normally.
		if (webClient.getUrlsOpened() == 1) {
			setDataToWebview();
			webClient.onBack();
		} else if (webClient.getUrlsOpened() > 1) {
			webClient.onBack();
			webView.goBack();
		} else
			super.onBackPressed();
	}

	private void setupWebView() {
		webView = (WebView) findViewById(R.id.settingsAboutWebview);
		webClient = new AboutWebClient();
		webView.setWebViewClient(webClient);

		setDataToWebview();
	}

	/**
	 * Fills each ###name### placeholder; the ###url### inside the terms and privacy texts is
	 * replaced before insertion. The asset base URL lets the template use relative paths to
	 * bundled assets.
	 */
	private void setDataToWebview() {
		Resources resources = getResources();

		String template = APUtils.readAsset(getApplication(), "ap_about_template.html");
		template = template.replace("###header###", resources.getString(R.string.about_header));
		template = template.replace("###about_the_ap_title###", resources.getString(R.string.about));
		template = template.replace("###about_the_ap_value###", resources.getString(R.string.about_description));

		template = template.replace("###terms_and_conditions_title###", resources.getString(R.string.terms_and_conditions));
		template = template.replace(
				"###terms_and_conditions_value###",
				resources.getString(R.string.eula_description).replace("###url###",
						resources.getString(R.string.terms_and_conditions_url)));
		template = template.replace("###privacy_policy_title###", resources.getString(R.string.privacy_policy));
		template = template.replace("###privacy_policy_value###",
				resources.getString(R.string.about_privacy).replace("###url###", resources.getString(R.string.privacy_policy_url)));

		webView.loadDataWithBaseURL("file:///android_asset/", template, "text/html", "utf-8", null);
	}

	/**
	 * Counts in-app page loads so onBackPressed knows how far the WebView has moved away from the
	 * template.
	 */
	private class AboutWebClient extends WebViewClient {
		private int urlsOpened = 0;

		public int getUrlsOpened() {
			return urlsOpened;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean close = false;
			Resources res = SettingsAboutActivity.this.getResources();

			// Returning false lets the WebView load a null or policy URL and bumps the count.
			// Returning true blocks the load and hands the URL to another app.
			if (url == null || url.equals(res.getString(R.string.privacy_policy_url)) || url.equals(res.getString(R.string.terms_and_conditions_url))) {
				urlsOpened++;
			} else {
				close = true;
				Context ctx = view.getContext();
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}

			return close;
		}

		/**
		 * Never lets the count drop below zero.
		 */
		public void onBack() {
			if (urlsOpened > 0) {
				urlsOpened--;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value;

		switch (item.getItemId()) {
			// Home acts like back, so it also steps out of opened pages first.
			case android.R.id.home:
				onBackPressed();
				value = true;
				break;
			default:
				value = super.onOptionsItemSelected(item);
				break;
		}

		return value;
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean registered) {
	}
}
