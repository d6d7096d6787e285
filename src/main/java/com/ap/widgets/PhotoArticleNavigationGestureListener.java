/*
 * Turns flings and single taps into paging actions, which subclasses supply through select,
 * previous and next.
 */
package com.ap.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ap.service.Logger;
import com.ap.utils.App;

public abstract class PhotoArticleNavigationGestureListener extends GestureDetector.SimpleOnGestureListener  {
	private final static Logger logger = new Logger(PhotoArticleNavigationGestureListener.class);

	private static final int SWIPE_MIN_DISTANCE = 60;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private static final int SWIPE_MAX_OFF_PATH = 250;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		logger.d("here");
		boolean handled = false;
		try {
			// horizontal fling
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
				;
			} else if ((e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				next();
				handled = true;


			} else if ((e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// A move to the right past the same limits pages back.
				previous();

				handled = true;
			}
		} catch (Exception e) {
			App.e(getClass(), e);
		}

		return handled;

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		logger.d("here");
		return select();

	}

	public abstract boolean select();

	public abstract void previous();

	public abstract void next();
}
