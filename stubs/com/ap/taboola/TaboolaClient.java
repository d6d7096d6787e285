package com.ap.taboola;

import android.webkit.WebView;

import com.ap.ContentId;

/*
 * Plain stand-in for the app's client of the Taboola recommendation service (sponsored links;
 * not served): it asks for no recommendations and adds none to the story.
 */
public class TaboolaClient {

	public TaboolaClient(WebView webView, int imageWidth, ContentId storyId, Object owner) {
	}

	public void getTaboola() {
	}

	public void cancelGetTaboola() {
	}

	public void sendClickRequest(String url) {
	}

	public void sendVisibilityRequest() {
	}
}
