/*
 * Lets the user choose the story font size with a three-position seek bar and previews it in a
 * WebView loaded from an HTML asset with a sample paragraph. Dragging changes only the preview's
 * default font size. The choice is saved through SettingsManager when the drag stops.
 */
package com.ap.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ap.SettingsManager;

import java.util.Locale;

import mnn.Android.R;

@SuppressLint("SetJavaScriptEnabled")
public class SettingsFontSize extends BaseActivity {

	private APActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = new APActionBar(this, getSupportActionBar(), true);

		setContentView(R.layout.settings_font_size_activity);
		Resources resources = getResources();
		Locale locale = Locale.getDefault();

		TextView headerStoryFontSizeView = (TextView) findViewById(R.id.headerStoryFontSize);
		headerStoryFontSizeView.setText(resources.getString(R.string.story_font_size).toUpperCase(locale));

		actionBar.setTitle(resources.getString(R.string.font_size));

		final WebView testWebView = (WebView) findViewById(R.id.testWebView);
		WebSettings webSettings = testWebView.getSettings();

		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCachePath(getFilesDir().getPath());
		webSettings.setAppCacheEnabled(true);

		// Starts the preview at the saved size; the same value is applied again after the listener
		// is set up.
		webSettings.setDefaultFontSize(SettingsManager.StoryFontSize.getFontSize(this));

		String paragraph_text = getString(R.string.font_story_example);
		String content = readAsset("story_font_size.html");
		content = content.replace("###PARAGRAPH_TEXT###", paragraph_text);
		testWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);

		SeekBar seekBarStory = (SeekBar) findViewById(R.id.fontSizeStorySeekBar);
		
		// Progress is set before the max of 2, while the default max still applies, so the saved
		// index is kept if it is in range. It is also set before the listener is attached, so this
		// first value does not trigger it.
		seekBarStory.setProgress(SettingsManager.StoryFontSize.getIndexOfFont(this, isTablet()));
		seekBarStory.setMax(2);
		seekBarStory.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Saves only when the finger lifts, so a drag that never ends in a release changes
				// nothing stored.
				SettingsManager.StoryFontSize.setFontSize(SettingsFontSize.this, seekBar.getProgress(), isTablet());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Runs for any progress change, including ones made in code, since fromUser is not
				// checked.
				testWebView.getSettings().setDefaultFontSize(SettingsManager.StoryFontSize.getFontSize(isTablet(), progress));
			}
		});

		int sizeStory = getSavedSizeStory();

		testWebView.getSettings().setDefaultFontSize(sizeStory);
	}

	private int getSavedSizeStory() {
		return SettingsManager.StoryFontSize.getFontSize(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value;

		switch (item.getItemId()) {
			case android.R.id.home:
				// Home simply closes the screen; whatever was last saved on release stays.
				finish();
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
