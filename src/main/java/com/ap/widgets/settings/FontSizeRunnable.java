/*
 * Settings action, titled by the font_size string, that opens the font dialog on its context when
 * run.
 */
package com.ap.widgets.settings;

import android.content.Context;

import com.ap.widgets.FontDialog;

import mnn.Android.R;

public class FontSizeRunnable extends SettingsRunnable {
	public FontSizeRunnable(Context context, boolean notify) {
		super(context, context.getString(R.string.font_size));
	}

	@Override
	protected void action() {
		new FontDialog(getContext()).show();
	}
}
