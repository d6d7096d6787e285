/*
 * A Spinner that suppresses repeat clicks. The first click opens the selection as usual and sets a
 * flag. While the flag is set, later clicks are reported as handled without doing anything. The
 * flag clears one second later through a Handler, or earlier when an item is chosen in the popup.
 */
package com.ap.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Spinner;

import com.ap.service.Logger;
import com.ap.utils.App;

import java.util.concurrent.atomic.AtomicBoolean;

// Ignores further clicks for one second after a handled click.
public class ApSpinner extends Spinner {
	private static final Logger logger = new Logger(ApSpinner.class);

	AtomicBoolean handled = new AtomicBoolean(false);

	public ApSpinner(Context context) {
		super(context);
	}

	public ApSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ApSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean performClick() {
		boolean result;
		// Repeat clicks are swallowed but still return true, so nothing else acts on them.
		if (handled.get()) {
			result = true;
		} else {
			handled.set(super.performClick());

			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					handled.set(false);
				}
			}, 1000);

			result = handled.get();
		}
		return result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// Choosing an item re-enables clicks at once instead of waiting for the timer.
		handled.set(false);
	}

	/**
	 * This override logs exceptions thrown while the component is detached from the window instead of
	 * propagating them.
	 */
	@Override
	protected void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (Exception exception) {
			App.e(getClass(), exception);
		}
	}
}
