package com.ap.service;

import android.content.Context;

import mnn.Android.R;

/**
 * Helper methods for working with the AP app
 */
public class ApService {
	/**
	 * True only when the application_name string resource is exactly "AP Mobile"; the comparison
	 * is case-sensitive.
	 */
	public static boolean isAp(Context context) {
		return context.getString(R.string.application_name).equals("AP Mobile");
	}
}
