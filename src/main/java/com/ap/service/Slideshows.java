package com.ap.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ap.Enums;

/**
 * 
 * Methods specific to the slideshow
 * 
 */
public class Slideshows {

	/**
	 * Triggers the image transitions in a slideshow, 10 seconds from now.
	 * 
	 * @param context
	 */
	public static void scheduleSlideshowTransition(Context context) {
		// Not a wakeup alarm, so a sleeping device delays the transition until it wakes.
		BackgroundContextService.scheduleAlarmForPendingIntentNoWake(context, getContentUpdatePendingIntent(context),
				10000L);
	}

	/**
	 * Cancels any scheduled transitions in a slideshow.
	 * 
	 * @param context
	 */
	public static void cancelSlideshowTransition(Context context) {
		// Cancelling works because getContentUpdatePendingIntent builds an equal PendingIntent:
		// same action, request code 0, no extras.
		BackgroundContextService.cancelAlarmForPendingIntent(context, getContentUpdatePendingIntent(context));
	}

	/**
	 * Gets the pending intent to trigger an image transition in a slideshow
	 * 
	 * @param context
	 * @return the broadcast pending intent for the transition
	 */
	private static PendingIntent getContentUpdatePendingIntent(Context context) {
		// This is an implicit broadcast by action only; any receiver registered for this action
		// gets it.
		Intent intent = new Intent(Enums.AppIntent.SLIDESHOW_TRANSITION.toString());
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
		return pending;
	}

}
