/*
 * Builds an alert dialog from a title, a message and up to two button texts kept in the fragment's
 * arguments, and reports button presses to a listener. Each text is read again when the dialog is
 * built, so a null title or button text leaves that part out.
 */
package com.ap.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A question to the user with up to two buttons; the listener hears which one was pressed. A
 * null title or button text leaves that part out.
 */
public class APDialog extends DialogFragment {

	private static final String	TITLE		= "title";
	private static final String	MESSAGE		= "message";
	private static final String	POSITIVE	= "positive";
	private static final String	NEGATIVE	= "negative";

	private APDialogListener	listener;

	public static APDialog createInstance(APDialogListener listener, String title, String message, String positive, String negative) {
		APDialog dialog = new APDialog();
		// The texts go into the arguments Bundle because the framework keeps a fragment's
		// arguments when it recreates the fragment.
		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putString(MESSAGE, message);
		args.putString(POSITIVE, positive);
		args.putString(NEGATIVE, negative);
		dialog.setArguments(args);
		// The listener is a plain field, not part of the arguments, so a recreated fragment has
		// none; the null checks in the click handlers cover that case.
		dialog.listener = listener;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (args.getString(TITLE) != null) {
			builder.setTitle(args.getString(TITLE));
		}
		// The message is set in every case, even when it is null.
		builder.setMessage(args.getString(MESSAGE));
		// A null text means no positive button is added.
		if (args.getString(POSITIVE) != null) {
			builder.setPositiveButton(args.getString(POSITIVE), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onPositiveButton();
					}
				}
			});
		}
		// A null text means no negative button is added, so the dialog may have no buttons at all.
		if (args.getString(NEGATIVE) != null) {
			builder.setNegativeButton(args.getString(NEGATIVE), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onNegativeButton();
					}
				}
			});
		}
		return builder.create();
	}
}
