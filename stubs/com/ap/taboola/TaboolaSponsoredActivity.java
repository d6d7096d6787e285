package com.ap.taboola;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/*
 * Plain stand-in for the app's screen of a sponsored (Taboola) link (the service is not served):
 * it shows the page of the "url" extra.
 */
public class TaboolaSponsoredActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
