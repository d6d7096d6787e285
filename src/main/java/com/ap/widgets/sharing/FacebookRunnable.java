/*
 * Shares one content or photo item through the Facebook SDK dialog flow, moving between threads.
 * action loads the item on the calling thread and starts FacebookUpdateRunnable, which builds the
 * attachment, loads the stored token and expiry into the shared Facebook object, and posts
 * OpenFacebookPostDialogRunnable to the main thread handler. That runnable authorizes with the
 * context cast to an Activity; FacebookAuthorizeListener then opens the stream.publish dialog, and
 * FacebookUpdateListener starts a share notification on success. Every cancel and error callback
 * in both listeners shows the same failure alert.
 */
package com.ap.widgets.sharing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.ApAlertDialogs;
import com.ap.service.Logger;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.block.content.ShareNotificationRunnable;
import com.ap.service.social.FacebookService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.MediaHelper;
import com.ap.utils.StaticMainThreadReference;
import com.ap.widgets.NoAction;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import mnn.Android.R;

public class FacebookRunnable extends ShareRunnable {
	
	/**********
	 * FIELDS *
	 **********/
	
	private static final Logger logger = new Logger(FacebookRunnable.class);
	
	/**
	 * Kept here because the inner classes use it directly; it must be an Activity, since authorize
	 * casts it.
	 */
	private final Context context;
	/**
	 * One Facebook instance used by all the inner runnables; its token and expiry are overwritten
	 * on each share.
	 */
	private final Facebook facebook;
	
	
	/****************
	 * CONTRUCTORS *
	 ****************/
	
	public FacebookRunnable(final Context context, final String id,
			final ShareType shareType, final Facebook facebook) {
		super(context, "Facebook", id, shareType);
		
		this.context = context;
		this.facebook = facebook;
	}
	
	
	/******************
	 * HELPER METHODS *
	 ******************/
	
	@Override
	protected void action() {
		final String id = getId();
		final ShareType shareType = getShareType();
		
		logger.i("Sharing " + id + " via facebook.");
		
		Content content = null; // Could be a photo or a story
		Media media = null; // Could refer to a photo if content refers to a story or captioned photo (if media != null => this is a media share)
		
		if (shareType == ShareType.CONTENT) {
            // If this returns null, media is also null here, so run takes its last branch with a
            // null content.
            content = ContentUtils.loadContent(context, id);
		} else if (shareType == ShareType.PHOTO) {
			final MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
			
			final MediaHelper mediaHelper = mergedContentHelper.getMediaHelper();
			media = mediaHelper.loadMedia(id);

            final String contentId = media.getContentId();

			if (contentId != null) {
                // content may be null here when a media's content id does not load, so it is
                // checked before use.
                content = ContentUtils.loadContent(context, media.getContentId());

				// Linked content is kept only when it is itself a photo; otherwise the share
				// becomes media only. A photo captioned by a story gives content null and media
				// set, which selects the media-only attachment.
				if (content != null && !content.isPhoto()) {
					content = null;
				}
			}
		}
		
		// Attachment building and token setup run on a new thread, and the dialog work is posted
		// back to the main thread from there.
		final FacebookUpdateRunnable facebookUpdateRunnable = new FacebookUpdateRunnable(content, media);
		final Thread twitterUpdateThread = new Thread(facebookUpdateRunnable);
		twitterUpdateThread.start();
	}
	
	private void informUserOfFailedPost() {
		// Shows a single OK alert whose button does nothing more; both listeners use it for every
		// cancel and every error.
		ApAlertDialogs.inform(context, context.getString(R.string.facebook_post_failed),
				context.getString(R.string.facebook_post_failed_message), context.getString(R.string.OK), new NoAction());
	}
	
	
	/*******************
	 * HELPER CLASSES *
	 *******************/
	
	private final class FacebookUpdateRunnable implements Runnable {
		
		/**********
		 * FIELDS *
		 **********/
		
		private final Content content;
		private final Media media;
		
		
		/****************
		 * CONSTRUCTORS *
		 ****************/
		
		public FacebookUpdateRunnable(final Content content, final Media media) {
			this.content = content;
			this.media = media;
		}
	
		
		/******************
		 * HELPER METHODS *
		 ******************/
		
		@Override
		public void run() {
			String attachment;
			
			// Three cases: both set for a photo linked to photo content, media only for an
			// unlinked photo or one whose content was dropped, and the last branch for content
			// shares, where content may also be null.
			if (content != null && media != null) {
				attachment = FacebookService.generateAttachmentString(context, content, media);
			} else if (content == null && media != null) {
				attachment = FacebookService.generateAttachmentString(context, media);
			} else {
				attachment = FacebookService.generateAttachmentString(context, content);
			}
			
			final UserProfileStore userProfileStore = new UserProfileStore(context);
			
			// Token and expiry are loaded from the stored user profile before authorize runs on
			// the main thread.
			facebook.setAccessToken(userProfileStore.getFacebookAccessToken());
			facebook.setAccessExpiresIn(userProfileStore.getFacebookExpiresIn());
			
			final Bundle parameters = new Bundle();
	        // The generated string is the only dialog parameter, under the attachment key.
	        parameters.putString("attachment", attachment);
			
			// Posted to the main thread because the authorize call opens UI.
			StaticMainThreadReference.getMainThreadHander().post(new OpenFacebookPostDialogRunnable(facebook, parameters, content));
		}
	}
	
	private final class OpenFacebookPostDialogRunnable implements Runnable {

		/**********
		 * FIELDS *
		 **********/
		
		private final Facebook facebook;
		private final Bundle parameters;
		private final Content content;
		
		
		/****************
		 * CONSTRUCTORS *
		 ****************/
		
		public OpenFacebookPostDialogRunnable(final Facebook facebook, final Bundle parameters, final Content content) {
			this.facebook = facebook;
			this.parameters = parameters;
			this.content = content;
		}
		
		
		/******************
		 * HELPER METHODS *
		 ******************/
		
		@Override
		public void run() {
			final DialogListener authorizeListener = new FacebookAuthorizeListener(facebook, content, parameters);
			// Requested on every share; the publish dialog opens only after this authorization
			// completes.
			final String[] permissions = new String[] {"publish_stream", "read_stream", "offline_access"};
			
			// Throws ClassCastException if the context given to the constructor is not an
			// Activity.
			facebook.authorize((Activity) context, permissions, authorizeListener);
		}
	}
	
	private final class FacebookAuthorizeListener implements DialogListener {
		
		/**********
		 * FIELDS *
		 **********/
		
		private final Facebook facebook;
		private final Content content;
		private final Bundle parameters;
		
		
		/****************
		 * CONSTRUCTORS *
		 ****************/
		
		public FacebookAuthorizeListener(final Facebook facebook, final Content content, final Bundle parameters) {
			this.facebook = facebook;
			this.content = content;
			this.parameters = parameters;
		}
	
		
		/******************
		 * HELPER METHODS *
		 ******************/
		
		@Override
		public void onCancel() {
			logger.i("Facebook Update Dialog Canceled.");
			// A cancelled authorization is reported as a failed post, the same as an error.
			informUserOfFailedPost();
		}
	
		@Override
		public void onComplete(final Bundle values) {
			logger.i("Facebook Authorization Completed.");
			
			logger.i("values: " + values.toString());
			logger.i("parameters: " + parameters.toString());
			
			// Publishing starts only after authorization completes; parameters carry the
			// attachment built on the background thread.
			facebook.dialog(context, "stream.publish", parameters, new FacebookUpdateListener(content));
		}
	
		@Override
		public void onError(final DialogError error) {
			logger.e("Dialog Error: " + error.getMessage());
			informUserOfFailedPost();
		}
	
		@Override
		public void onFacebookError(final FacebookError error) {
			logger.e("Facebook Error: " + error.getMessage());
			informUserOfFailedPost();
		}
		
	}
	
	private final class FacebookUpdateListener implements DialogListener {
		
		/**********
		 * FIELDS *
		 **********/
		
		private final Content content;
		
		public FacebookUpdateListener(final Content content) {
			this.content = content;
		}
		
		
		/******************
		 * HELPER METHODS *
		 ******************/		
	
		@Override
		public void onCancel() {
			logger.i("Facebook Update Dialog Canceled.");
			informUserOfFailedPost();
		}
	
		@Override
		public void onComplete(final Bundle values) {
			logger.i("Facebook Dialog Completed.");
			// Only shares that kept a content object send a notification; a media-only share
			// completes with just the log line.
			if (content != null) {
				final ShareNotificationRunnable shareNotificationRunnable = new
						ShareNotificationRunnable(context, content, context.getString(R.string.facebook_share_method));
				final Thread shareNotificationThread = new Thread(shareNotificationRunnable);
				// The notification runs on its own thread so this dialog callback returns at once.
				shareNotificationThread.start();
			}
		}
	
		@Override
		public void onError(final DialogError error) {
			logger.e("Dialog Error: " + error.getMessage());
			informUserOfFailedPost();
		}
	
		@Override
		public void onFacebookError(final FacebookError error) {
			logger.e("Facebook Error: " + error.getMessage());
			informUserOfFailedPost();
		}		
	}
	
}
