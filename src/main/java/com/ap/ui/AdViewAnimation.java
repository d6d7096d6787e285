package com.ap.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import si.garratia.inuit.android.ui.Utils;

/**
 * 
 * Util class to animate display and hide of the banner ad view.
 */
public class AdViewAnimation {

	private ViewGroup container;
	private Context context;

	/**
	 * Create animation util.
	 * 
	 * @param context
	 * @param container
	 */
	public AdViewAnimation(Context context, ViewGroup container) {
		this.container = container;
		this.context = context;
	}

	/**
	 * Show banner ad view.
	 */
	public void show() {
		// Grows the container from 0 to 50 dp, for example 100 px on a 2.0 density screen, over
		// 600 ms.
		SlideAnimationUP animation = new SlideAnimationUP(Utils.pixFromDip(50, context));
		animation.setDuration(600);
		animation.setFillBefore(true);
		container.startAnimation(animation);
		// Height 1 keeps the container from being laid out at full size before the first animation
		// frame sets its height.
		container.getLayoutParams().height = 1;
		container.invalidate();
	}

	/**
	 * Hide banner ad view.
	 */
	public void hide() {
		// Height 0 removes the space right away, with no animation.
		container.getLayoutParams().height = 0;
		container.requestLayout();
	}

	/**
	 * Class for animation in.
	 */
	private class SlideAnimationUP extends Animation {

		private int targetHeight;

		public SlideAnimationUP(int targetHeight) {
			this.targetHeight = targetHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// For example, halfway through with a 100 px target, interpolatedTime 0.5 gives 50 px.
			int heightSoFar = (int) (targetHeight * interpolatedTime);
			container.getLayoutParams().height = heightSoFar;
			container.requestLayout();
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

	}
}
