package com.ap.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 
 * Adjust page container padding to the height of the BreakingNews ticker.
 */
public class BreakingNewsViewHandler implements BreakingNewsRelativeLayout.BreakingNewsViewListener {

	/**
	 * Does nothing, and destroy() only removes it when it was set.
	 */
	private class LayoutChangeHandle implements ViewTreeObserver.OnGlobalLayoutListener {
		@Override
		public void onGlobalLayout() {
		}
	}

	private BreakingNewsRelativeLayout view;
	private LayoutChangeHandle layoutChangeHandler;

	private View pageContainer;

	private boolean quickScroll;

	private boolean quickAnimStarted;

	/**
	 * Construct handler and pass it BreakingNewsRelativeLayout.
	 * 
	 * @param view
	 * @param container
	 */
	public BreakingNewsViewHandler(BreakingNewsRelativeLayout view, View container) {
		this.view = view;
		this.pageContainer = container;
	}

	/**
	 * Clearup layout listeners.
	 */
	@SuppressLint("NewApi")
	public void destroy() {
		if (layoutChangeHandler != null) {
			// Below API 16 only the older remove method exists.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(layoutChangeHandler);
			} else {
				view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutChangeHandler);
			}
		}
	}

	@Override
	public void onHeightChanged(int height) {
		// The container's top padding follows the ticker height on every animation frame; its
		// other paddings are set to 0.
		pageContainer.setPadding(0, height, 0, 0);
	}

	/**
	 * Based on status of quickScroll and quickAnimStart suspend or resume
	 * animation on view object.
	 */
	private void checkSuspend() {
		// Either quick state alone keeps animations suspended; they resume only when both are
		// false.
		if (quickAnimStarted || quickScroll) {
			view.suspend();
		} else {
			view.resume();
		}
	}
}
