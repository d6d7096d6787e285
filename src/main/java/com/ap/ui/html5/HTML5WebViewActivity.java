/*
 * Shows one URL in a JavaScript-enabled video web view, either full screen or in a modal layout,
 * with a loader view that is hidden once a page finishes loading. onCreate reads the URL and the
 * fullscreen flag from the launching intent, builds the web view in code and adds it to the
 * layout's placeholder. The lifecycle overrides pass resume, pause and destroy on to the web view.
 * getSystemService asks the web view first and falls back to the activity.
 */
package com.ap.ui.html5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.ap.ui.BaseActivity;

import mnn.Android.R;

import si.garratia.inuit.android.ui.webvideo.VideoWebChromeClient;
import si.garratia.inuit.android.ui.webvideo.VideoWebView;
import si.garratia.inuit.android.ui.webvideo.VideoWebViewClient;

public class HTML5WebViewActivity extends BaseActivity 
{
	private VideoWebView webView;
	private View loader;

	public static String INTENT_DATA_URL = HTML5WebViewActivity.class.getName() + ".URL";
	public static String INTENT_DATA_FULLSCREEN = HTML5WebViewActivity.class.getName() + ".FULLSCREEN";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A missing fullscreen extra counts as false. A missing URL extra gives null, which is
		// passed straight to loadUrl.
		final boolean fullScreen = intent.getBooleanExtra(INTENT_DATA_FULLSCREEN, false);
		final String url = intent.getStringExtra(INTENT_DATA_URL);
		
		ActionBar ab = this.getSupportActionBar();
		if(ab!=null) ab.hide();
		
		// Phones always get the fullscreen layout. The modal layout is used only on a tablet when
		// the fullscreen flag is false.
		if(fullScreen || !isTablet())
		{
			setContentView(R.layout.tile_web_dialog_fullscreen);
		}
		else
		{
			setContentView(R.layout.tile_web_dialog_modal);
		}
		
		ViewGroup viewPlaceholder = (ViewGroup) findViewById(R.id.html5_webview_placeholder);

		loader = findViewById(R.id.loader);

		// Note that we need to be able to call the onResume(), onPause() and
		// onDestroy() methods
		// for the WebView, because of the webView.onActivityResume(),
		// webView.onActivityPause()
		// and webView.onActivityDestroy() calls.
		webView = new VideoWebView(this);
		webView.setWebChromeClient(new VideoWebChromeClient(webView));
		webView.setWebViewClient(new VideoWebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url) 
			{
				super.onPageFinished(view, url);
				// This runs after every finished page load, including later navigations, and
				// nothing here shows the loader again.
				loader.setVisibility(View.GONE);
			}
		});
		
		android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(lp);

		webView.setBackgroundColor(Color.WHITE);
		webView.getSettings().setJavaScriptEnabled(true);
		viewPlaceholder.addView(webView);
		webView.loadUrl(url);
		
		// RESULT_OK is set at creation, so the caller receives it however the activity closes,
		// whether by the close button or by back.
		setResult(android.app.Activity.RESULT_OK);
		
		View close = findViewById(R.id.tileDialogClose);
		close.setOnClickListener(new View.OnClickListener()  {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {
		// NOT USED
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// webView is assigned in onCreate, which runs before resume, pause and destroy, so these
		// forwards need no null check.
		webView.onActivityResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		webView.onActivityPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.onActivityDestroy();
	}
	
	@Override
	public Object getSystemService(String name) {
		Object ret = null;
		// Before onCreate builds the web view, webView is null and lookups go straight to the
		// activity. After that, a null answer from the web view also falls back to the activity.
		if(webView!=null)ret = webView.onActivityGetSystemService(name);
		if(ret==null)ret = super.getSystemService(name);
		return ret;
	}
}
