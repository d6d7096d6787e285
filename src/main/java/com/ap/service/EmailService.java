/*
 * Builds an ACTION_SEND intent with the recipients, subject, body and an optional attachment uri,
 * then opens it through a chooser; if no app can handle it, the failure is logged and the method
 * returns.
 */
package com.ap.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a message to the user's mail app; an optional attachment is given by its uri.
 */
public final class EmailService {

	private EmailService() {
	}

	public static void send(Context context, String[] to, String subject, String body, Uri attachment) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Without an attachment, the rfc822 type narrows the chooser to mail apps; with one, an
		// image type is used.
		intent.setType(attachment == null ? "message/rfc822" : "image/*");
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		if (attachment != null) {
			intent.putExtra(Intent.EXTRA_STREAM, attachment);
		}
		Intent chooser = Intent.createChooser(intent, subject);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			Logger.debug("No mail app: " + e.getMessage());
		}
	}
}
