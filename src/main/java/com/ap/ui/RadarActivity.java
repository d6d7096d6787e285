/*
 * Reads a radar image URL from the launching intent and loads it into a WebView that fills the
 * screen.
 */
package com.ap.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ap.Enums.AppIntent;

/**
 * The weather radar image of the chosen location, shown full screen (zoomable).
 */
public class RadarActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// The built-in controls allow pinch zoom, and the wide viewport with overview mode opens
		// the image zoomed out to the screen's width.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		setContentView(webView);
		String url = getIntent().getStringExtra(AppIntent.WEATHER_RADAR_IMAGE_URL.toString());
		// Without the extra, the WebView stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
