/*
 * Shares one content or photo item to Twitter as prepared status text. action resolves content,
 * media and a url on the calling thread, then starts TwitterUpdateRunnable, which shortens the url
 * with BitlyUtils, formats the update and posts to the main thread. There, a missing stored
 * Twitter username opens TwitterAccountDialog, otherwise TwitterCommentDialog, each given the
 * content and the update text.
 */
package com.ap.widgets.sharing;

import android.content.Context;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.bitly.BitlyUtils;
import com.ap.service.block.media.MediaService;
import com.ap.service.social.TwitterUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.ContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.MediaHelper;
import com.ap.utils.StaticMainThreadReference;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;
import com.ap.widgets.twitter.TwitterAccountDialog;
import com.ap.widgets.twitter.TwitterCommentDialog;

public final class TwitterRunnable extends ShareRunnable {
	
	/**********
	 * FIELDS *
	 **********/
	
	private static final Logger logger = new Logger(TwitterRunnable.class);

	
	/****************
	 * CONTRUCTORS *
	 ****************/
	
	public TwitterRunnable(final Context context, final String id,
			final ShareType shareType) {
		super(context, "Twitter", id, shareType);
	}
	
	
	/******************
	 * HELPER METHODS *
	 ******************/
	
	@Override
	protected void action() {
		final String id = getId();
		final ShareType shareType = getShareType();
		
		logger.i("Sharing " + id + " via twitter.");
		
		// TODO support saved content
		Content content = null; // Could be a photo or a story
		Media media = null; // Could refer to a photo if content refers to a story or captioned photo (if media != null => this is a media share)
		String url = null;
		
		final MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
		final ContentHelper contentHelper = mergedContentHelper.getContentHelper();
		
		if (shareType == ShareType.CONTENT) {
			content = contentHelper.loadContent(id);
			// A content share uses the content's own url.
			url = content.getUrl();
		} else if (shareType == ShareType.PHOTO) {
			final MediaHelper mediaHelper = MergedContentHelper.getInstance(context).getMediaHelper();
			
			media = mediaHelper.loadMedia(id);
			
			final String contentId = media.getContentId();
			
			// The photo's share url is the default, kept when there is no linked content.
			url = MediaService.getShareMediaUrl(media);
			
			if (contentId != null) {
				content = contentHelper.loadContent(media.getContentId());
				
				// A content id that no longer loads leaves content null and keeps the photo's url.
				if (content != null)
					url = content.getUrl();
				
				// Non-photo linked content is dropped after its url was taken, so a photo
				// captioned by a story shares the story's url while the update is formatted from
				// the media.
				if (content != null && !content.isPhoto()) {
					content = null;
				}
			}
		}
		
		// Shortening and formatting happen on a new thread; only showing the dialog returns to the
		// main thread.
		final TwitterUpdateRunnable twitterUpdateRunnable = new TwitterUpdateRunnable(content, media, url);
		final Thread twitterUpdateThread = new Thread(twitterUpdateRunnable);
		twitterUpdateThread.start();
	}

	
	/********************
	 * HELPER CLASSES *
	 ********************/
	
	private final class TwitterUpdateRunnable implements Runnable {
		
		/**********
		 * FIELDS *
		 **********/
		
		private final Content content;
		private final Media media;
		private final String url;
		
		
		/****************
		 * CONSTRUCTORS *
		 ****************/
		
		public TwitterUpdateRunnable(final Content content, final Media media, final String url) {
			this.content = content;
			this.media = media;
			this.url = url;
		}
	
		
		/******************
		 * HELPER METHODS *
		 ******************/
		
		@Override
		public void run() {
			final String shortUrl = BitlyUtils.shorten(context, url);
			
			String tempUpdate;
			
			// Media wins whenever it is present, so for photo shares content only reaches the
			// dialogs, not the text.
			if (media != null) {
				tempUpdate = TwitterUtils.getFormattedUpdate(context, media, shortUrl);
			} else {
				tempUpdate = TwitterUtils.getFormattedUpdate(context, content, shortUrl);
			}
			
			// Copied to a final local because the anonymous Runnable below can only capture final
			// variables.
			final String tempFinalUpdate = tempUpdate;
			
			StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
				
				@Override
				public void run() {
					final UserProfileStore profileStore = new UserProfileStore(context);
					
					// With no saved username the account dialog comes first; both dialogs receive
					// the same prepared text and content.
					if (profileStore.getTwitterUsername() == null) {
						final TwitterAccountDialog twitterAccountDialog = new TwitterAccountDialog(context, content, tempFinalUpdate);
						twitterAccountDialog.show();
					} else {
						final TwitterCommentDialog twitterCommentDialog = new TwitterCommentDialog(context, content, tempFinalUpdate);
						twitterCommentDialog.show();
					}
				}
			});
		}
	}
	
}
