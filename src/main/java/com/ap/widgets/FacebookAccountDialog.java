/*
 * Shows the name on the Facebook account of the stored access token and lets the user log out.
 * onCreate queues a background request for the Graph "me" object. That worker posts a progress
 * dialog, parses the name from the JSON reply, and posts both the label update and the progress
 * dismissal to the main thread. Each Facebook client is built fresh from the token and expiry
 * saved in UserProfileStore. Logging out starts a remote logout on a new thread, clears the saved
 * token and expiry, and closes the dialog.
 */
package com.ap.widgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.StaticMainThreadReference;
import com.facebook.android.Facebook;

import mnn.Android.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FacebookAccountDialog extends Dialog {

	/**
	 * Set and dismissed only on the main thread, through posted runnables.
	 */
	private ProgressDialog progressDialog;

	public FacebookAccountDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.facebook_account_dialog);
		setTitle(getContext().getString(R.string.facebook_credentials));

		// Obtain the facebook account information to show the logged in username.
		final Runnable requestMeRunnable = new RequestMeRunnable();
		// The request runs on a pool thread so the network call stays off the UI thread. Views are
		// touched only through posts to the main thread.
		NetworkThreadPool.run(requestMeRunnable);

		initializeLogoutButton();
	}

	private void initializeLoggedInTextView(String username) {
		final TextView loggedInTextView = (TextView) findViewById(R.id.facebook_account_logged_in_username);
		final String verve = getContext().getString(R.string.you_are_currently_logged_in_as);
		// The result is the localized prefix, a space and then the account name.
		loggedInTextView.setText(verve + " " + username);
	}

	private void initializeLogoutButton() {
		final Button logoutButton = (Button) findViewById(R.id.facebook_account_logout_button);
		logoutButton.setOnClickListener(new LogoutClickListener());
	}

	private final class LogoutClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final Runnable logoutRunnable = new RequestLogoutRunnable();
			// The remote logout runs on its own thread, while the saved token is cleared right
			// away on the UI thread.
			final Thread thread = new Thread(logoutRunnable);
			thread.start();

			// Remove the facebook access token and expires in from storage.
			final UserProfileStore userProfileStore = new UserProfileStore(FacebookAccountDialog.this.getContext());
			userProfileStore.setFacebookAccessToken(null);
			userProfileStore.setFacebookExpiresIn(null);

			// A failure to dismiss is logged instead of being thrown out of the click handler.
			try {
				dismiss();
			} catch (Exception e) {
				App.e(getClass(), e);
			}
		}
	}

	private final class RequestMeRunnable implements Runnable {
		@Override
		public void run() {
			final Context context = getContext();
			// Posted rather than shown directly, because this code runs off the main thread.
			showProgressDialog(context, "Facebook", context.getString(R.string.obtaining_account_information));

			final Facebook facebook = getFacebook();

			// Make the Graph API request
			String response = null;
			try {
				// Any failure leaves response null, which skips parsing but still reaches the
				// progress dismissal below.
				response = facebook.request("me");
			} catch (Exception exception) {
				App.e(getClass(), exception);
			}

			App.d(FacebookAccountDialog.class, "RequestMeRunnable#run - Response = " + response);

			if (response != null) {
				JSONObject json = null;
				try {
					// A parse error leaves json null, so the label stays as it was inflated.
					json = (JSONObject) new JSONTokener(response).nextValue();
				} catch (JSONException exception) {
					App.e(getClass(), exception);
				}

				if (json != null) {
					String name = null;
					try {
						// A missing name throws JSONException, which is logged, and the label
						// stays unchanged.
						name = (String) json.get("name");
					} catch (JSONException exception) {
						App.e(getClass(), exception);
					}

					// Show the username on the main thread.
					if (name != null) {
						// Copied into a final local so the anonymous runnable can capture it.
						final String username = name;
						StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
							@Override
							public void run() {
								initializeLoggedInTextView(username);
							}
						});

					}
				}
			}
			// Posted after the show, through the same main-thread handler, so it runs after the
			// progress dialog has been created.
			dismissProgressDialog();
		}
	}

	private final class RequestLogoutRunnable implements Runnable {
		@Override
		public void run() {
			final Facebook facebook = getFacebook();

			try {
				facebook.logout(FacebookAccountDialog.this.getContext());
			} catch (Exception exception) {
				App.e(getClass(), exception);
			}
		}
	}

	private void showProgressDialog(final Context context, final String title, final String message) {
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			@Override
			public void run() {
				// A trailing ellipsis is added to the message. The last argument makes the dialog
				// non-cancelable, so only dismissProgressDialog closes it.
				setProgressDialog(ProgressDialog.show(getContext(), title, message + "...", false, false));
			}
		});
	}

	private void dismissProgressDialog() {
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			@Override
			public void run() {
				// Errors are logged here instead of propagating out of the main-thread runnable.
				try {
					getProgressDialog().dismiss();
				} catch (Exception e) {
					App.e(getClass(), e);
				}
			}
		});
	}

	private Facebook getFacebook() {
		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		// A new client is built on each call, so each use sees the token and expiry stored at that
		// moment.
		final Facebook facebook = new Facebook(getContext().getString(R.string.facebook_application_id));
		facebook.setAccessToken(userProfileStore.getFacebookAccessToken());
		facebook.setAccessExpiresIn(userProfileStore.getFacebookExpiresIn());

		return facebook;
	}

	private void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	private ProgressDialog getProgressDialog() {
		return progressDialog;
	}
}
