/*
 * Settings action that starts SendToApActivity for a result with request code 0; the context must
 * be an Activity for the cast to succeed.
 */
package com.ap.widgets.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ap.ui.SendToApActivity;

import mnn.Android.R;

public class SendToApRunnable extends SettingsRunnable {
	
	public SendToApRunnable(Context context) {
		super(context, context.getString(R.string.send_to_ap));
	}

	@Override
	protected void action() {
		Context context = getContext();
		Intent intent = new Intent(context, SendToApActivity.class);
		((Activity)context).startActivityForResult(intent, 0);
	}
}
