/*
 * Builds an email for one shared item and hands it to EmailService. action resolves the id as
 * content, trying the live store and then the saved store, or as media whose linked content, if it
 * has a content id, must load and be a photo. A failed lookup returns before anything is sent.
 * Subject and body are assembled from the resolved title and url. After sending, a
 * ShareNotificationRunnable is started on its own thread with the content, which stays null for a
 * photo that has no content id.
 */
package com.ap.widgets.sharing;

import android.content.Context;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.EmailService;
import com.ap.service.Logger;
import com.ap.service.block.content.ShareNotificationRunnable;
import com.ap.service.block.media.MediaService;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.ContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.MediaHelper;
import com.ap.service.store.helpers.MergedContentHelper.SavedContentHelper;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;

import mnn.Android.R;

final class EmailRunnable extends ShareRunnable {
	
	/**********
	 * FIELDS *
	 **********/
	
	private static final Logger logger = new Logger(EmailRunnable.class);

	
	/****************
	 * CONTRUCTORS *
	 ****************/
	
	public EmailRunnable(final Context context, final String id,
			final ShareType shareType) {
		// The label passed up is the email string resource, while the Twitter and Facebook options
		// pass fixed names.
		super(context, context.getString(R.string.email), id, shareType);
	}
	
	
	/******************
	 * HELPER METHODS *
	 ******************/
	
	@Override
	protected void action() {
		final String id = getId();
		final ShareType shareType = getShareType();
		
		logger.d("Sharing " + id + " via email.");
		
		// title keeps this initial value when loaded content has a null title, and url keeps it
		// only if neither share type branch runs.
		String title = "";
		String url = "";
		
		final Context context = getContext();
		
		Content content = null;
		StringBuilder message = new StringBuilder();

		final MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
		final ContentHelper contentHelper = mergedContentHelper.getContentHelper();
		final SavedContentHelper savedContentHelper = mergedContentHelper.getSavedContentHelper();
		
		if (shareType == ShareType.CONTENT) {
			content = contentHelper.loadContent(id);
			
			// Falls back to the saved store, so an item kept only as saved content can still be
			// emailed.
			if (content == null) {
				content = savedContentHelper.loadContent(id);
			}
			
			logger.d("content: " + content);
			
			if (content != null) {
				if (content.getTitle() != null) {
					title = content.getTitle();
				}
				
				url = content.getUrl();
				message.append(context.getString(R.string.a_story_from));
			} else {
				return;
			}
		} else if (shareType == ShareType.PHOTO) {
			final MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
			
			final Media media = mediaHelper.loadMedia(id);
			
			// A photo without a content id skips this check entirely, so it is still sent while
			// content stays null and is later passed as null to the notification.
			if (media.getContentId() != null) {
				content = contentHelper.loadContent(media.getContentId());
				
				if (content == null) {
					content = savedContentHelper.loadContent(media.getContentId());
				}
				
				logger.d("content: " + content);
				
				// Linked content must load and be a photo, so a photo attached to a non-photo item
				// is not emailed at all.
				if (content == null || !content.isPhoto()) {
					return;
				}
			}
			
			title = media.getTitle();
			
			// An untitled photo falls back to the photo string resource, used in both subject and
			// body.
			if (title == null) {
				title = getContext().getString(R.string.photo);
			}
			
			url = MediaService.getShareMediaUrl(media);
			message.append(context.getString(R.string.a_photo_from));
		}
		
		// Subject is the application name, a colon and a space, then the title; a title Storm
		// gives the app name followed by ": Storm".
		final StringBuilder subject = new StringBuilder(
				context.getString(R.string.application_name));
		subject.append(": ");
		subject.append(title);
		
		// Body after the lead-in chosen above: a space, the app name, the shared-with-you text and
		// a period, a blank line, the title, then the url on its own line.
		message.append(" ");
		message.append(context.getString(R.string.application_name));
		message.append(" ");
		message.append(context.getString(R.string.has_been_shared_with_you));
		message.append(".\n\n");
		message.append(title);
		message.append("\n");
		message.append(url);
		
		EmailService.send(getContext(), new String[]{""}, subject.toString(), message.toString(), null);
		// The notification starts only after send returns and runs on its own thread, so action
		// does not wait for it.
		final ShareNotificationRunnable shareNotificationRunnable = new
				ShareNotificationRunnable(getContext(), content, context.getString(R.string.email_share_method));
		final Thread shareNotificationThread = new Thread(shareNotificationRunnable);
		shareNotificationThread.start();
	}
	
}
