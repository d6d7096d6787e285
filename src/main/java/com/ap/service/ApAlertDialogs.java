package com.ap.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Informs the user with a one-button alert; the action runs when the button is pressed. Without
 * a context the alert goes to the activity in front, and nothing is shown if there is none.
 */
public final class ApAlertDialogs {

	private ApAlertDialogs() {
	}

	public static void inform(String title, String message, String button, Runnable action) {
		Activity activity = BackgroundContextService.getMainActivity();
		if (activity != null && !activity.isFinishing()) {
			inform(activity, title, message, button, action);
		}
	}

	public static void inform(final Context context, final String title, final String message, final String button,
			final Runnable action) {
		Runnable show = new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
						.setPositiveButton(button, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								if (action != null) {
									action.run();
								}
							}
						}).show();
			}
		};
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(show);
		} else {
			show.run();
		}
	}
}
