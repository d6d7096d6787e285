/*
 * Settings action, titled by the about string, that opens the about dialog when run; the context
 * must be an Activity for the cast in action.
 */
package com.ap.widgets.settings;

import android.app.Activity;
import android.content.Context;

import com.ap.widgets.AboutDialog;

import mnn.Android.R;

public class AboutRunnable extends SettingsRunnable {
	
	public AboutRunnable(Context context) {
		super(context, context.getString(R.string.about));
	}

	@Override
	protected void action() {
		new AboutDialog((Activity)getContext()).show();
	}
}
