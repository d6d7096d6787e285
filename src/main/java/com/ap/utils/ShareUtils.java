/*
 * Builds a plain-text send intent with the title as subject and the description as body, then
 * starts the system chooser for it.
 */
package com.ap.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a story through the apps that take text.
 */
public final class ShareUtils {

	private ShareUtils() {
	}

	public static void callShare(Activity activity, String title, String description) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, description);
		// Wrapping the intent in a chooser titled with the story title makes the user pick a
		// target app each time.
		activity.startActivity(Intent.createChooser(intent, title));
	}
}
