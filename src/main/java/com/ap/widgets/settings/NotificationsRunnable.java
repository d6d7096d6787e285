/*
 * Lets the user switch notifications on or off through a Yes/No dialog. Each run reads the stored
 * setting, preselects it, tracks taps in a field, and writes the field back only when OK is
 * pressed.
 */
package com.ap.widgets.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;

import mnn.Android.R;

public class NotificationsRunnable extends SettingsRunnable {
	private static final Logger logger = new Logger(NotificationsRunnable.class);
	/**
	 * Shared by the dialog callbacks: set from the store when the dialog opens, changed by each
	 * tap, and read when OK is pressed.
	 */
	boolean notificationsEnabled;
	
	public NotificationsRunnable(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void action() {
		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		notificationsEnabled = userProfileStore.isNotificationsEnabled();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.notifications_enabled);
		// Row 0 is Yes and row 1 is No, so a stored true preselects row 0 and false preselects row
		// 1.
		builder.setSingleChoiceItems(new String[] { getContext().getResources().getString(R.string.Yes), getContext().getResources().getString(R.string.No) }, notificationsEnabled ? 0 : 1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// A tap only updates the field; nothing is stored until the positive button.
				notificationsEnabled = whichButton == 0;
			}
		});
		
		builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialogInterface, int whichButton) { 
				// The saved value is the last row tapped, or the original setting if no row was
				// tapped.
				userProfileStore.setNotificationsEnabled(notificationsEnabled);
			}
		});

		builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() { 
			// Cancel closes the dialog and leaves the stored setting as it was; taps made before
			// it are dropped on the next run.
			public void onClick(DialogInterface dialogInterface, int whichButton) { }
		});

		builder.show();
	}
}
