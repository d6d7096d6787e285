package com.ap.widgets.pager;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Runs the action on a confirmed single tap (not on the first tap of a double tap).
 */
public class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

	private final Runnable	action;

	public SingleTapGestureListener(Runnable action) {
		this.action = action;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		action.run();
		return true;
	}
}
