/*
 * Builds the share menu for one item and runs the chosen option. run collects the options on the
 * calling thread, copies their titles into an array in the same order, and posts an AlertDialog to
 * the main thread. A tap runs the option at the tapped index.
 */
package com.ap.widgets.sharing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ap.service.Logger;
import com.ap.service.social.FacebookService;
import com.ap.service.social.TwitterUtils;
import com.ap.utils.StaticMainThreadReference;
import com.ap.widgets.settings.SettingsRunnable;
import com.facebook.android.Facebook;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

/**
 * This Runnable contains the logic for generating the options for sharing content.
 */
public class ShareOptionsRunnable implements Runnable {
	
	/**********
	 * FIELDS *
	 **********/
	
	private static final Logger logger = new Logger(ShareOptionsRunnable.class);
	
	private final Context context;
	private final String id;
	private final ShareType shareType;
	private final Facebook facebook;

	
	/****************
	 * CONTRUCTORS *
	 ****************/
	
	public ShareOptionsRunnable(final Context context, final String id,
			final ShareType shareType, final Facebook facebook) {
		this.context = context;
		this.id = id;
		this.shareType = shareType;
		this.facebook = facebook;
	}
	
	
	/******************
	 * HELPER METHODS *
	 ******************/
	
	@Override
	public void run() {
		final List<SettingsRunnable> shareOptions = generateShareOptions();
		
		// The titles array mirrors the list index for index, which is what lets onClick map which
		// straight back to an option.
		final CharSequence[] shareOptionsText = new CharSequence[shareOptions.size()];
		
		for (int index = 0; index < shareOptionsText.length; index++) {
			shareOptionsText[index] = shareOptions.get(index).getTitle();
		}
		
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			
			@Override
			public void run() {
				final AlertDialog.Builder shareOptionsDialogBuilder = new AlertDialog.Builder(context);
				shareOptionsDialogBuilder.setTitle(context.getString(R.string.share));
				
				shareOptionsDialogBuilder.setItems(shareOptionsText, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						// which is the tapped row: with Twitter unavailable and Facebook available
						// the list is email then Facebook, so which 1 runs the Facebook option.
						// The cast requires every option to also be a Runnable.
						final Runnable selectedContactOptionRunnable = (Runnable) shareOptions.get(which);
						
						// Runs directly on the thread that delivers the click rather than on a new
						// thread.
						selectedContactOptionRunnable.run();
					}
				});
				
				shareOptionsDialogBuilder.show();
			}
		});
		
	}
	
	private List<SettingsRunnable> generateShareOptions() {
		final List<SettingsRunnable> shareOptions = new ArrayList<SettingsRunnable>();
		
		// Email is always offered and always first; Twitter and then Facebook follow only when
		// their availability checks pass.
		final EmailRunnable emailRunnable = new EmailRunnable(context, id, shareType);
		shareOptions.add(emailRunnable);
		
		if (TwitterUtils.isAvailable(context)) {
			final TwitterRunnable twitterRunnable = new TwitterRunnable(context, id, shareType);
			shareOptions.add(twitterRunnable);
		}
		
		if (FacebookService.isAvailable(context)) {
			final FacebookRunnable facebookRunnable = new FacebookRunnable(context, id, shareType, facebook);
			shareOptions.add(facebookRunnable);
		}
		
		return shareOptions;
	}

	
	/********************
	 * HELPER CLASSES *
	 ********************/
	
	public enum ShareType {
		/**
		 * CONTENT means the id names a content item; PHOTO means it names a media item whose
		 * content id may link to content.
		 */
		CONTENT,
		PHOTO;
	}
	
}
