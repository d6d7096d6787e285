package com.ap.widgets.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ap.Enums;
import com.ap.widgets.settings.SettingsRunnable;

import mnn.Android.R;

/**
 * The option that lets the user pick a picture from the gallery to send.
 */
public class OpenGalleryRunnable extends SettingsRunnable {

	public OpenGalleryRunnable(Context context) {
		super(context, context.getString(R.string.choose_photo));
	}

	@Override
	protected void action() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		((Activity) getContext()).startActivityForResult(intent, Enums.AppIntent.PHOTO_CHOOSE_REQUEST.ordinal());
	}
}
