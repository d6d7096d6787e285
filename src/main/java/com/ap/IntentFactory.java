/*
 * Builds the intents that start screens. The splash screen intent is given either the intent to
 * open next or a task stack. The Facebook share intent carries the link and the story title as
 * extras.
 */
package com.ap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.ap.facebook.FacebookShareActivity;
import com.ap.ui.SplashActivity;

public class IntentFactory {
	public Intent splashActivity(Activity starter, Intent next) {
		return SplashActivity.createIntent(starter, next);
	}
	
	public Intent splashActivity(Activity starter, TaskStackBuilder taskStackBuilder) {
		return SplashActivity.createIntent(starter, taskStackBuilder);
	}
	
	public Intent facebookShare(Context context, String url, String storyTitle) {
		Intent intent = new Intent(context, FacebookShareActivity.class);
		intent.putExtra(FacebookShareActivity.INTENT_DATA_LINK, url);
		intent.putExtra(FacebookShareActivity.INTENT_DATA_NAME, storyTitle);
		
		return intent;
	}
}
