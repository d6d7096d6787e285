/*
 * Web view client for a news tile. A failed load is replaced by an error page built from a bundled
 * HTML asset. Every link the page tries to open is instead handed to HTML5WebViewActivity, started
 * for a result from the news list activity, together with the fullScreen flag given at
 * construction.
 */
package com.ap.ui;

import android.content.Intent;
import android.content.res.AssetManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ap.ui.html5.HTML5WebViewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import mnn.Android.R;

public class TileWebViewClient extends WebViewClient {

	private NewsListActivity activity;

	private boolean fullScreen;

	private WebView webView;

	public TileWebViewClient(WebView webView, NewsListActivity activity, boolean fullScreen) {
		this.webView = webView;
		this.activity = activity;
		this.fullScreen = fullScreen;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The error page goes into the webView given at construction, not the view argument; with
		// the asset base URL, relative references in the page resolve to bundled assets. If the
		// asset cannot be read, default handling runs instead.
		String html = getErrorContent();
		if( html != null ) {
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
		}
		else {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}


	private String getErrorContent() {
		InputStream in = null;
		AssetManager axx = activity.application.getAssets();
		try {
			in = axx.open("webview_error.html");
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));

			StringBuffer sb = new StringBuffer();
			String line;
			// readLine drops line ends and they are not added back, so the page is joined into one
			// line; each {MESSAGE} placeholder becomes the not_available string.
			String message = activity.getResources().getString(R.string.not_available);
			while( (line=reader.readLine()) != null ) {
				line = line.replace("{MESSAGE}", message);
				sb.append(line);
			}
			reader.close();

			return sb.toString();
		}
		catch( IOException e ) {
			// NOOP
		}
		finally {
			if( in != null ) {
				try {
					in.close();
				}
				catch( IOException e ) {
					// NOOP
				}
			}
		}
		// Reached only after an IOException, telling the caller to fall back.
		return null;
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {		
		Intent intent = new Intent(activity, HTML5WebViewActivity.class);
		intent.putExtra(HTML5WebViewActivity.INTENT_DATA_FULLSCREEN, fullScreen);
		intent.putExtra(HTML5WebViewActivity.INTENT_DATA_URL, url);
		activity.startActivityForResult(intent, NewsListActivity.REQUEST_CODE_TILE_WEBVIEW);
		activity.hideActionBarButtons();
		// Returning true stops the tile view from loading the URL itself.
		return true;
	}

}
