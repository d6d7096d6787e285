/*
 * Pairs an SDK AdView with the Context it was created for and a ready flag; the AdView can be
 * replaced through setAdView, while the context is fixed at construction.
 */
package com.ap.model;

import android.content.Context;

import com.rhythmnewmedia.sdk.display.AdView;

public class RhythmAdView {
	private AdView adView;
	private final Context context;
	private boolean ready;
	
	public RhythmAdView(Context context, AdView adView) {
		this.context = context;
		this.adView = adView;
	}
	
	public Context getContext() {
		return context;
	}

	public void setAdView(AdView adView) {
		this.adView = adView;
	}
	
	public AdView getAdView() {
		return adView;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isReady() {
		return ready;
	}
}
