/*
 * Settings action that opens the device camera and asks it to write the photo to outputUri, using
 * the well-known image-capture action and "output" extra. The context must be an Activity, and the
 * result returns under the PHOTO_CAPTURE_REQUEST ordinal as request code.
 */
package com.ap.widgets.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ap.Enums;
import com.ap.widgets.settings.SettingsRunnable;

import mnn.Android.R;

public class OpenCameraRunnable extends SettingsRunnable {
	private final Uri outputUri;
	
	public OpenCameraRunnable(Context context, Uri outputUri) {
		super(context, context.getString(R.string.take_photo));
		this.outputUri = outputUri;
	}

	@Override
	protected void action() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", outputUri);
		((Activity) getContext()).startActivityForResult(intent, Enums.AppIntent.PHOTO_CAPTURE_REQUEST.ordinal());
	}
}
