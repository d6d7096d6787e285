/*
 * Signs in to Twitter through twitter4j with a username and password and keeps the resulting OAuth
 * token in UserProfileStore. postUpdate later uses that stored token together with the consumer
 * key and secret to post a status. getFormattedUpdate builds the status text so that it fits in
 * 140 characters. Both network calls run on the caller's thread, while a progress dialog is shown
 * and dismissed through runnables posted to the main-thread handler. The static progressDialog
 * field links those two runnables.
 */
package com.ap.service.social;

import android.app.ProgressDialog;
import android.content.Context;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.utils.StaticMainThreadReference;

import mnn.Android.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.http.AccessToken;
import twitter4j.http.OAuthAuthorization;

/**
 * Twitter login and status update helpers.
 * 
 */
public class TwitterUtils {
	
	
	public static boolean isAvailable(Context context) {
		if (("".equals(context.getString(R.string.twitter_consumer_key)))
				|| "".equals(context.getString(R.string.twitter_consumer_secret))) {
			return false;
		}
		return true;
	}
	
	/**
	 * Set only inside the show runnable and read inside the dismiss runnable; both are posted to
	 * the same handler, which runs them in posting order, so the show runs before the dismiss that
	 * follows it.
	 */
	private static ProgressDialog progressDialog;

	private static final Logger logger = new Logger(TwitterUtils.class);

	public static boolean login(Context context,String twitterUsername,String twitterPassword) {
		
		showProgressDialog(context,context.getString(R.string.authenticating_twitter_credentials), context.getString(R.string.authenticating));

		// The consumer key and secret are set as system properties before the factory is called so
		// that the new instance's configuration picks them up.
		System.setProperty("twitter4j.oauth.consumerKey", context.getString(R.string.twitter_consumer_key));
	    System.setProperty("twitter4j.oauth.consumerSecret", context.getString(R.string.twitter_consumer_secret));
	    
	    logger.d("twitter4j.oauth.consumerKey: "+context.getString(R.string.twitter_consumer_key));
	    logger.d("username: "+twitterUsername);
	    
	    Twitter twitter = new TwitterFactory().getInstance(twitterUsername, twitterPassword);
	    
	    AccessToken accessToken = null;
	    try {
			 // Exchanges the username and password for an access token; on TwitterException
			 // nothing is stored and false is returned after the dialog is dismissed.
			 accessToken = twitter.getOAuthAccessToken();
		} catch (TwitterException exception) {
			App.e(TwitterUtils.class, exception);
			dismissProgressDialog();
			return false;
		}

		// The token and secret stored here are what postUpdate reads to authorize later status
		// updates.
		UserProfileStore userProfileStore = new UserProfileStore(context);
		userProfileStore.setTwitterUsername(twitterUsername);
		userProfileStore.setTwitterToken(accessToken.getToken());
		userProfileStore.setTwitterTokenSecret(accessToken.getTokenSecret());

		dismissProgressDialog();
		
		return true;
	}
	
	public static String getFormattedUpdate(Context context, Content content, String url) {
		return getFormattedUpdate(context, content.getTitle(), url);
	}
	
	public static String getFormattedUpdate(Context context, Media media, String mediaUrl) {
		return getFormattedUpdate(context, media.getTitle(), mediaUrl);
	}
	
	/**
	 * Only the title is shortened. For example, a 20-character url allows 140-23=117 characters of
	 * title text; a longer title is cut to 114 characters plus "...", giving 117+2+20+1=140 in
	 * total. A null title returns the url unchanged.
	 */
	private static String getFormattedUpdate(Context context, String title, String url) {
		if (title != null) {
			int urlLength = url.length();
			// Room for the ": " separator and the trailing space around the URL.
			int length = urlLength + 2 + 1;
			int maxLength = 140 - length;
			String formattedTitle = new StringBuilder()
				.append(context.getString(R.string.twitter_news_from_ap))
				.append(": ")
				.append(title)
				.toString();
			if (formattedTitle.length() > maxLength) {
				formattedTitle = formattedTitle.substring(0, maxLength - 3) + "...";
			}

			url = new StringBuilder()
				.append(formattedTitle)
				.append(": ")
				.append(url)
				.append(" ")
				.toString();
		}

		return url;
	}

	public static boolean postUpdate(final Context context, final String update) {
		
		showProgressDialog(
				context,
				context.getString(R.string.twitter_status_update),
				context.getString(R.string.submitting_update));
		
		Configuration configuration = new ConfigurationBuilder().build();
		UserProfileStore userProfileStore = new UserProfileStore(context);
		AccessToken accessToken = new AccessToken(
			userProfileStore.getTwitterToken(), userProfileStore.getTwitterTokenSecret());
	    // Builds the authorization from the stored token and the consumer key and secret
	    // resources, with no password, so login must have stored a token first.
	    OAuthAuthorization oAuthAuthorization = new OAuthAuthorization(configuration,
	    	context.getString(R.string.twitter_consumer_key),
	    	context.getString(R.string.twitter_consumer_secret),
	    	accessToken);
	    
	    Twitter twitter = new TwitterFactory().getInstance(oAuthAuthorization);
	    
	    try {
			twitter.updateStatus(update);
		} catch (TwitterException exception) {
			App.e(TwitterUtils.class, exception);
			dismissProgressDialog();
			return false;
		}

		dismissProgressDialog();
		return true;
	}

	private static void showProgressDialog(final Context activity, final String title, final String message) {
		App.i(TwitterUtils.class, "TwitterService#showProgressDialog - Activity Class Name: "+ activity.getClass().getName());
		
		StaticMainThreadReference
			.getMainThreadHander()
			.post(new Runnable() {
				public void run() {
					setProgressDialog(
						ProgressDialog.show(
							activity,
							title,
							message + "...",
							false,
							false));
				}
			});
	}

	private static void dismissProgressDialog() {
		StaticMainThreadReference
			.getMainThreadHander()
			.post(new Runnable() {
				public void run() {
					ProgressDialog dialog = getProgressDialog();
					try {
						// A failed dismissal is logged as a warning instead of thrown; this
						// includes a null dialog when no show runnable has set one.
						dialog.dismiss();
					} catch (Exception exception) {
						App.w(getClass(), null, exception);
					}
				}
			});
	}

	private static void setProgressDialog(ProgressDialog progressDialog) {
		TwitterUtils.progressDialog = progressDialog;
	}

	private static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

}
