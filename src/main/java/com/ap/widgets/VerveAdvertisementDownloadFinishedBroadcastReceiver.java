/*
 * Abstract receiver that shows an advertisement once its download finishes. The intent's
 * advertisement ID picks the path: without one, loadRhythmAd runs, but only when ApService.isAp
 * holds; with one, the advertisement is read from the store and turned into an image view supplied
 * by the subclass. That view is slid in, made clickable and tracked, and then the subclass adjusts
 * scrolling. Subclasses supply the views, the fallback ad and the scroll step, and adVisible
 * records that an ad was shown.
 */
package com.ap.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ap.Enums;
import com.ap.model.Advertisement;
import com.ap.service.ApService;
import com.ap.service.Logger;
import com.ap.service.advertisement.AdvertisementService;
import com.ap.service.store.helpers.AdvertisementHelper;
import com.ap.ui.ArticleActivity;

public abstract class VerveAdvertisementDownloadFinishedBroadcastReceiver extends BroadcastReceiver {

	final private static Logger logger = new Logger(VerveAdvertisementDownloadFinishedBroadcastReceiver.class);

	/**
	 * The tag takes ArticleActivity's simple name, not this class's.
	 */
	public static final String TAG = ArticleActivity.class.getSimpleName();

	/**
	 * Set to true once an ad view is shown; nothing in this class sets it back to false.
	 */
	private boolean adVisible = false;
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String advertisementId = intent.getStringExtra(Enums.AppIntent.ADVERTISEMENT_ID.toString());
		
		if (advertisementId == null) {
			if(ApService.isAp(context)){
				loadRhythmAd();
				logger.i("Displaying Rhythm Ad");
			}
		} else {
			final AdvertisementHelper advertisementHelper = AdvertisementHelper.getInstance(context);
			final Advertisement advertisement = advertisementHelper.loadAdvertisement(advertisementId);
			// The helper is closed right after the single lookup, before any view work.
			advertisementHelper.close();
			final View advertisementView = this.getVerveAdvertisementView(context, advertisement);
	
			if (advertisementView == null) {
				// A null view means the advertisement bitmap could not be loaded, since the gif
				// path is never taken.
				logger.e("The advertisement view was null for " + advertisement);
			} else {
				this.startAnimation(advertisementView);
				advertisementView.setVisibility(View.VISIBLE);
				setAdVisible(true);
				final VerveAdvertisementOnClickListener listener = new VerveAdvertisementOnClickListener(advertisement);
				advertisementView.setOnClickListener(listener);
				// A tracking event is sent only for an ad that was actually shown.
				AdvertisementService.submitTrackingEvent(context, advertisement);
				logger.i("Displaying Verve Ad");
	
			}
			// Runs whether or not the view was shown, but not on the path without an ID.
			this.adjustScroll();
		}
	}
	
	/**
	 * Starts the advertisement image or gif animation.
	 * 
	 * @param advertisementView
	 */
	public void startAnimation(final View advertisementView) {
		final Animation animation = createAnimation();
		animation.setDuration(500);
		advertisementView.startAnimation(animation);
	}
	
	private Animation createAnimation() {
		Animation animation;
		if (this.isSlideInFromBottom()) {
			// Sliding from the bottom starts the view one of its own heights below its place (Y
			// delta 1.0 relative to self) and ends at 0; the default starts one parent height
			// above (-1.0 relative to parent).
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
		} else {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
		}
		return animation;
	}

	/**
	 * Override this to change the slide-in direction from top to bottom
	 */
	protected boolean isSlideInFromBottom() {
		return false;
	}

	/**
	 * Returns either a gif image view or an image view.
	 */
	private View getVerveAdvertisementView(final Context context, final Advertisement advertisement) {
		final View verveAdvertisementView;
		// isGifImage always returns false, so the image path is the one taken.
		if (this.isGifImage(advertisement)) {
			verveAdvertisementView = this.getVerveAdvertisementGifImageView(advertisement);
		} else {
			verveAdvertisementView = this.getVerveAdvertisementImageView(context, advertisement);
		}
		return verveAdvertisementView;
	}

	/**
	 * Gif advertisements are not detected; always returns false.
	 */
	private boolean isGifImage(final Advertisement advertisement) {
		return false;
	}

	/**
	 * Returns the gif image view
	 */
	private View getVerveAdvertisementGifImageView(final Advertisement advertisement) {
		final GifImageView advertisementGifImageView = this.getGifImageView();
		advertisementGifImageView.setAdvertisement(advertisement);
		return advertisementGifImageView;
	}

	/**
	 * Returns the image view, or null if the advertisement image could not be loaded.
	 */
	private View getVerveAdvertisementImageView(final Context context, final Advertisement advertisement) {
		final Bitmap advertisementImage = AdvertisementService.loadAdvertisementImage(context, advertisement);
		final ImageView verveAdvertisementImageView;
		// When the bitmap is missing, the subclass's image view is left untouched.
		if (advertisementImage == null) {
			verveAdvertisementImageView = null;
		} else {
			verveAdvertisementImageView = this.getAdvertisementImageView();
			verveAdvertisementImageView.setImageBitmap(advertisementImage);
		}
		return verveAdvertisementImageView;
	}

	protected abstract ImageView getAdvertisementImageView();

	/**
	 * Returns the GifImageView
	 */
	protected abstract GifImageView getGifImageView();
	
	public boolean isAdVisible() {
		return adVisible;
	}

	public void setAdVisible(boolean adVisible) {
		this.adVisible = adVisible;
	}

	protected abstract void loadRhythmAd();

	protected abstract void adjustScroll();

}
