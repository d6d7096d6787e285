package com.ap.utils;

import android.content.Context;

import com.ap.Enums;

/**
 * Plain Google Analytics tracker of the app's second layer: the analytics SDK it used is not
 * served, so the hits are only logged.
 */
public class GAnalyticsTracker {

	private final String accountId;

	public GAnalyticsTracker(String accountId, Context context) {
		this.accountId = accountId;
	}

	public void dispatchTracking(Enums.GAnalyticsAction action, Enums.GAnalytics type, String label) {
		App.d(GAnalyticsTracker.class, type + " " + action + " " + label);
	}

	public void stop() {
	}
}
