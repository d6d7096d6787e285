/*
 * A countdown timer owned by the preview comments fragment, whose mode selects both its timing and
 * what happens when it finishes.
 */
package net.sydalor.android.comments3;

import android.os.CountDownTimer;
import android.view.View;

import mnn.Android.R;

public final class PreviewCountdownTimer extends CountDownTimer {

	public final PreviewCommentsFragment fragment;
	public final int mode;

    public PreviewCountdownTimer(PreviewCommentsFragment fragment, int mode) {
		// Mode 1 ticks every 200 ms and runs for Long.MAX_VALUE ms, so it does not finish in
		// practice. Any other mode, such as 0, runs for 5000 ms at one-second ticks and finishes
		// after about five seconds.
		super(mode == 1 ? Long.MAX_VALUE : 5000, mode == 1 ? 200 : 1000);
        this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onFinish() {
		switch (this.mode) {
			case 0: {
				PreviewCommentsFragment fragment = this.fragment;

				View view = fragment.rootView;

				// Hides the writing-indicator holder and cancels the ratings flow, but only when
				// the fragment's root view exists.
				if (view != null) {
					View writingHolder = view.findViewById(R.id.preview_comments_writing_holder);
					writingHolder.setVisibility(View.GONE);
					fragment.ratingsFlow.cancel();
				}
				break;
			}

			default: {
				break;
			}
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		switch (this.mode) {
			case 0: {
				break;
			}

			default: {
				break;
			}
		}
	}

	private final void updateRemaining(long millis) {

	}

	private final void resetState() {

	}


}
