package com.ap.service;

import android.app.Activity;

/**
 * Short notices to the user over the activity in front; nothing is shown when there is none.
 * The duration is 0 for a short notice, anything else for a long one.
 */
public final class Toast {

	private Toast() {
	}

	public static void showNotification(final String message, final int duration) {
		final Activity activity = BackgroundContextService.getMainActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				android.widget.Toast.makeText(activity, message,
						duration == 0 ? android.widget.Toast.LENGTH_SHORT : android.widget.Toast.LENGTH_LONG).show();
			}
		});
	}
}
