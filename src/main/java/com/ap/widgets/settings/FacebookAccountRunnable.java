/*
 * Settings entry for the Facebook account. On each run it rebuilds a session from the token and
 * expiry saved in UserProfileStore; if that session is not valid it starts Facebook authorization
 * with this object as listener, otherwise it opens the account dialog. The listener callbacks
 * close the flow: a successful login saves the new token and expiry and shows a success notice,
 * while cancel and both error callbacks log the cause and show the same failure notice. The
 * context must be an Activity, because authorization casts it.
 */
package com.ap.widgets.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ap.service.ApAlertDialogs;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.widgets.FacebookAccountDialog;
import com.ap.widgets.NoAction;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import mnn.Android.R;

public class FacebookAccountRunnable extends SettingsRunnable implements Facebook.DialogListener {
	public FacebookAccountRunnable(Context context) {
		super(context, "Facebook");
	}
	
	@Override
	protected void action() {
		Context context = getContext();
		UserProfileStore userProfileStore = new UserProfileStore(getContext());
		Facebook facebook = new Facebook(context.getString(R.string.facebook_application_id));
		// Token and expiry come from the profile store, so whether the session counts as valid
		// depends on what a previous onComplete saved.
		facebook.setAccessToken(userProfileStore.getFacebookAccessToken());
		facebook.setAccessExpiresIn(userProfileStore.getFacebookExpiresIn());
		
		if (!facebook.isSessionValid()) {
			Facebook facebook1 = new Facebook(context.getString(R.string.facebook_application_id));
			// Asks for publish, read and offline access; the result arrives through this object's
			// DialogListener methods, not as a return value.
			facebook1.authorize((Activity)context, new String[] { "publish_stream", "read_stream", "offline_access" }, this);
		} else {
			new FacebookAccountDialog(context).show();
		}
	}

	/**
	 * Shared by onCancel, onError and onFacebookError, so the user sees one failure message
	 * whatever the cause, and the OK button does nothing further.
	 */
	private void informUserOfFailedAuthentication() {
		Context context = getContext();
		ApAlertDialogs.inform(context, 
				context.getString(R.string.facebook_authentication_failed), 
				context.getString(R.string.facebook_authentication_failed_message), 
				context.getString(R.string.OK), 
				new NoAction());
	}
	
	@Override
	public void onCancel() {
		App.i(FacebookAccountRunnable.class, "Login Canceled.");
		informUserOfFailedAuthentication();
	}

	@Override
	public void onComplete(Bundle values) {
		App.i(FacebookAccountRunnable.class, "Login Complete.");
		// An empty bundle only logs a warning: nothing is stored and no dialog is shown to the
		// user.
		if (values.isEmpty()) {
			App.w(FacebookAccountRunnable.class, "onComplete - Values is empty.");
		} else {
			UserProfileStore userProfileStore = new UserProfileStore(getContext());
			// Values are read as Strings under "access_token" and "expires_in" and saved so the
			// next run of action can restore the session.
			userProfileStore.setFacebookAccessToken((String) values.get("access_token"));
			userProfileStore.setFacebookExpiresIn((String) values.get("expires_in"));
			Context context = getContext();
			ApAlertDialogs.inform(context, 
					context.getString(R.string.facebook_authentication_successful), 
					context.getString(R.string.facebook_authentication_successful_message), 
					context.getString(R.string.OK), 
					new NoAction());
		}
	}

	@Override
	public void onError(DialogError error) {
		App.e(FacebookAccountRunnable.class, "Login Error: " + error.getMessage());
		informUserOfFailedAuthentication();
	}

	@Override
	public void onFacebookError(FacebookError error) {
		App.e(FacebookAccountRunnable.class, "Facebook Error: " + error.getMessage());
		informUserOfFailedAuthentication();
	}
}
