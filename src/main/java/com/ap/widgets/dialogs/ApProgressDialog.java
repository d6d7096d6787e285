/*
 * Wraps the platform progress dialog so a caller can set the title, the message and indeterminate
 * mode and show it in one call.
 */
package com.ap.widgets.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

public class ApProgressDialog extends ProgressDialog {

	public ApProgressDialog(Context context) {
		super(context);
	}

	public void show(String title, String message, boolean indeterminite) {
		setTitle(title);
		setMessage(message);
		setIndeterminate(indeterminite);
		show();
	}

}
