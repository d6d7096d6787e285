package com.ap.widgets.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's plain dialog, base of its own dialogs. Missing from the tree; written from its
 * caller ({@link com.ap.widgets.RatingDialog}).
 */
public class ApDialog extends Dialog {

	public ApDialog(Context context) {
		super(context);
	}

}
