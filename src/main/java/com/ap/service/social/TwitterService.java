package com.ap.service.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;

import mnn.Android.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.http.AccessToken;
import twitter4j.http.OAuthAuthorization;

/**
 * Main interface for all Twitter posting.
 */
public class TwitterService {
    private static final Logger logger = new Logger(TwitterService.class);

    private static ProgressDialog progressDialog;

	/**
	 * Twitter counts as available only when both the consumer key and the consumer secret
	 * resources are non-empty.
	 */
	public static final boolean isAvailable(final Context context) {
		String consumerKey = context.getString(R.string.twitter_consumer_key);
		String consumerSecret = context.getString(R.string.twitter_consumer_secret);
        return !"".equals(consumerKey) && !"".equals(consumerSecret);
    }

    /**
     * Exchanges a username and password for an OAuth access token and stores the username, token
     * and token secret in the user profile. Returns false without storing anything if the token
     * request fails.
     */
    public static final boolean login(final Context context, String username, String password) {
        showProgressDialog(context, context.getString(R.string.authenticating_twitter_credentials), context
                .getString(R.string.authenticating));

        // These are set before the factory is created so that its default configuration carries
        // the consumer credentials.
        System.setProperty("twitter4j.oauth.consumerKey", context.getString(R.string.twitter_consumer_key));
        System.setProperty("twitter4j.oauth.consumerSecret", context.getString(R.string.twitter_consumer_secret));

        logger.d("twitter4j.oauth.consumerKey: " + context.getString(R.string.twitter_consumer_key));
        logger.d("username: " + username);

        Twitter twitter = new TwitterFactory().getInstance(username, password);
        AccessToken accessToken;

        try {
            // This is a network call, so the progress dialog must be dismissed on both the failure
            // path and the success path.
            accessToken = twitter.getOAuthAccessToken();
        } catch (TwitterException te) {
            Log.e("TwitterService#login", "Error obtaining access token for Twitter.", te);
            dismissProgressDialog();
            return false;
        }

        UserProfileStore userProfile = new UserProfileStore(context);

        userProfile.setTwitterUsername(username);
        userProfile.setTwitterToken(accessToken.getToken());
        userProfile.setTwitterTokenSecret(accessToken.getTokenSecret());

        dismissProgressDialog();
        return true;
    }

    /**
     * Retrieves the formatted update that can be sent to Twitter
     * 
     * @param content
     *            The content associated with the post
     * @param storyUrl
     *            The full Story URL, if the character length doesn't exceed the Twitter character restriction.
     * @return A Twitter-formatted String that can be sent for a status update.
     */
    public static String getFormattedUpdate(final Content content, final String storyUrl) {
        return getFormattedUpdate(content.getTitle(), storyUrl);
    }

    /**
     * Retrieves the formatted update that can be sent to Twitter
     * 
     * @param media
     *            The media that was used.
     * @param storyUrl
     *            The full Story URL, if the character length doesn't exceed the Twitter character restriction.
     * @return A Twitter-formatted String that can be sent for a status update.
     */
    public static String getFormattedUpdate(final Media media, final String storyUrl) {
        return getFormattedUpdate(media.getTitle(), storyUrl);
    }

    /**
     * Builds "title: url " when it fits in 140 characters. Otherwise, or when the title is null,
     * it returns the URL alone.
     */
    private static String getFormattedUpdate(final String title, final String storyUrl) {
        String update = storyUrl;

        if (title != null) {
            StringBuilder sb = new StringBuilder();
            // The extra 2 and 1 count the ": " separator and the trailing space. For example, a
            // 100-character title with a 30-character URL gives 100 + 2 + 30 + 1 = 133, which
            // fits.
            if ((title.length() + 2 + storyUrl.length() + 1) <= 140) {
                sb.append(title);
                sb.append(": ");
                sb.append(storyUrl);
                sb.append(" ");
                update = sb.toString();
            }
        }

        return update;
    }

    /**
     * Posts a status update on Twitter.
     * 
     * @param context
     *            The context used for resources and the stored Twitter credentials.
     * @param status
     *            The status update to send to Twitter.
     * @return Whether or not the post was successful.
     */
    public static boolean postUpdate(final Context context, final String status) {
        showProgressDialog(context, context.getString(R.string.twitter_status_update), context
                .getString(R.string.submitting_update));

        ConfigurationBuilder builder = new ConfigurationBuilder();
        Configuration conf = builder.build();

        UserProfileStore userProfile = new UserProfileStore(context);

        // Uses the token pair saved by login. The consumer key and secret are passed directly
        // below rather than through system properties.
        AccessToken accessToken = new AccessToken(userProfile.getTwitterToken(), userProfile.getTwitterTokenSecret());

        // Authorize
        OAuthAuthorization oauth = new OAuthAuthorization(conf, context.getString(R.string.twitter_consumer_key),
                context.getString(R.string.twitter_consumer_secret), accessToken);

        // Get the Twitter Instance
        Twitter twitter = new TwitterFactory().getInstance(oauth);

        // Send a Status Update
        try {
            twitter.updateStatus(status);
        } catch (TwitterException te) {
            Log.i("TwitterService#postUpdate", "Unable to update status.", te);
            dismissProgressDialog();
            return false;
        }

        dismissProgressDialog();
        return true;
    }

    /**
     * Nothing is shown when there is no main activity or it is finishing. The dialog is created on
     * the UI thread and cannot be cancelled by the user.
     */
    private static void showProgressDialog(final Context context, final String title,
            final String message) {
        final Activity activity = BackgroundContextService.getMainActivity();

        Log.i("TwitterService#showProgressDialog", "Activity Class Name: "
                + (activity != null ? activity.getClass().getName() : null));

        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setProgressDialog(ProgressDialog.show(activity, title, message + "...", false, false));
                }
            });
        }
    }

    /**
     * The dialog reference is read and dismissed on the UI thread of the main activity, after any
     * queued dialog creation has run.
     */
    private static void dismissProgressDialog() {
        final Activity activity = BackgroundContextService.getMainActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ProgressDialog progressDialog = getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        setProgressDialog(null);
                    }
                }
            });
        }
    }

    private static void setProgressDialog(ProgressDialog progressDialog) {
        TwitterService.progressDialog = progressDialog;
    }

    private static final ProgressDialog getProgressDialog() {
        return TwitterService.progressDialog;
    }
}
