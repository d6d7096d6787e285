package com.ap.widgets.settings;

import android.app.Activity;

import com.ap.ui.EditionActivity;

import mnn.Android.R;

/**
 * Settings entry that opens the edition screen.
 */
public class EditionRunnable extends SettingsRunnable {
	
	public EditionRunnable(Activity context) {
		super(context, context.getString(R.string.edition));
	}

	@Override
	protected void action() {
		// The constructor takes an Activity, so this cast always holds.
		EditionActivity.callMe((Activity) getContext(), true);
	}
}
