/*
 * An ImageView that remembers the URL of its current image and can show an overlay view after an
 * image loads. setImageResource(0) forgets the URL, and onImageLoaded shows the overlay only when
 * it was enabled.
 */
package com.ap.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RecycledImageView extends ImageView {
	
	/**
	 * Read and written by APImageHelper to tell whether the requested image is already in place.
	 */
	private String url;
	
	private View videoOverlayView;
	private boolean videoOverlayEnabled;
	
	public RecycledImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecycledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecycledImageView(Context context) {
		super(context);
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		
		// Resource id 0 clears the image, so the remembered URL goes with it.
		if (resId == 0) {
			url = null;
		}
	}

    /**
     * Disabling hides the overlay at once; enabling only takes effect on the next onImageLoaded.
     */
    public void setVideoOverlayEnabled(boolean videoOverlay) {
        videoOverlayEnabled = videoOverlay;

        if (!videoOverlayEnabled && videoOverlayView != null) {
            videoOverlayView.setVisibility(View.GONE);
        }
    }

    public void setVideoOverlayView(View videoOverlayView) {
        this.videoOverlayView = videoOverlayView;
    }

    public void onImageLoaded() {
        if (videoOverlayView != null) {
            videoOverlayView.setVisibility(videoOverlayEnabled ? View.VISIBLE : View.GONE);
        }
    }
	
}
