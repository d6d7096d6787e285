/*
 * Settings entry titled "Twitter" that opens the Twitter account dialog on its context when run.
 */
package com.ap.widgets.settings;

import android.content.Context;

import com.ap.widgets.twitter.TwitterAccountDialog;

public class TwitterAccountRunnable extends SettingsRunnable {
	public TwitterAccountRunnable(Context context) {
		super(context, "Twitter");
	}
	
	@Override
	protected void action() {
		new TwitterAccountDialog(getContext()).show();
	}
}
