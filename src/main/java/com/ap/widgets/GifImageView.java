package com.ap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ap.model.Advertisement;
import com.ap.service.advertisement.AdvertisementService;

/**
 * Shows the image of a downloaded advertisement of the app (its first frame, for an animated
 * one).
 */
public class GifImageView extends ImageView {

	private Advertisement	advertisement;

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdvertisement(Advertisement advertisement) {
		this.advertisement = advertisement;
		setImageBitmap(advertisement == null ? null : AdvertisementService.loadAdvertisementImage(getContext(), advertisement));
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}
}
