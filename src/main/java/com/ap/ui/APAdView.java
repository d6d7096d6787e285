package com.ap.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.garrotor.advert.AdView;
import com.garrotor.advert.VerveAdApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide visibility listeners. Called only when visibility was set by
 * setVisibility() method.
 */
public class APAdView extends AdView {

	/**
	 * Interface to listen for ad visibility.
	 */
	public interface AdViewVisibilityListener {
		/**
		 * Called when ad visibility changes. View visibility is set by
		 * setVisibility() method.
		 * 
		 * @param visibility
		 */
		void visibilityChanged(int visibility);
	}

	/**
	 * Listeners are kept in the order they were added, and adding the same one twice makes it get
	 * called twice.
	 */
	private List<AdViewVisibilityListener> listeners = new ArrayList<AdViewVisibilityListener>();

	public APAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public APAdView(Context context, VerveAdApi adApi) {
		super(context, adApi);
	}

	public APAdView(Context context, String resourcePath) {
		super(context, resourcePath);
	}

	/**
	 * Will call super and after that notify listeners of changed visibility.
	 */
	@Override
	public void setVisibility(int visibility) {
		// Listeners are notified after the view has changed, and on every call, even when the
		// visibility stays the same.
		super.setVisibility(visibility);
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).visibilityChanged(visibility);
		}
	}

	/**
	 * Add listener to notify when visibility changes.
	 * 
	 * @param listener
	 */
	public void addOnVisibilityListener(AdViewVisibilityListener listener) {
		listeners.add(listener);
	}

}
