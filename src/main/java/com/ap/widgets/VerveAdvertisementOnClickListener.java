/*
 * Opens an advertisement's click-through URL with an ACTION_VIEW intent, started from the app's
 * main activity rather than from the clicked view's context.
 */
package com.ap.widgets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ap.model.Advertisement;
import com.ap.service.BackgroundContextService;

public final class VerveAdvertisementOnClickListener implements View.OnClickListener {

	final private Advertisement advertisement;

	public VerveAdvertisementOnClickListener(final Advertisement advertisement) {
		this.advertisement = advertisement;
	}

	@Override
	public void onClick(final View v) {
		final String clickThroughUrl = advertisement.getClickThroughUrl();

		// A null URL makes the click do nothing.
		if (clickThroughUrl != null) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl));
			BackgroundContextService.getMainActivity().startActivity(intent);
		}

	}

}
