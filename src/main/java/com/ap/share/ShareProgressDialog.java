package com.ap.share;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import mnn.Android.R;

/**
 * The progress shown while a share prepares its attachment; canceling it tells the listener.
 * Missing from the tree; written from its caller ({@link ShareHandler}).
 */
public class ShareProgressDialog extends DialogFragment {

	public interface ShareProgressDialogListener {
		void onShareProgressCanceled();
	}

	private ShareProgressDialogListener listener;

	public static ShareProgressDialog createInstance(ShareProgressDialogListener listener) {
		ShareProgressDialog dialog = new ShareProgressDialog();
		dialog.listener = listener;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setIndeterminate(true);
		dialog.setMessage(getString(R.string.loading));
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (listener != null) {
			listener.onShareProgressCanceled();
		}
	}
}
