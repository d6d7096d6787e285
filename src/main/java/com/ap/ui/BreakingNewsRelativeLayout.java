package com.ap.ui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import mnn.Android.R;

/**
 * 
 * Relative layout with translate animation on show/hide. It will report height
 * changes through onAnimationApplyTransformation.
 * 
 * Other than that it will call onShow and onHide on external ShowListener, if
 * set.
 */
public class BreakingNewsRelativeLayout extends RelativeLayout {

	/**
	 * Listen for BreakingNewsRelativeLayout height change.
	 */
	public interface BreakingNewsViewListener {
		/**
		 * BreakingNewsRelativeLayout's height has changed.
		 * 
		 * @param height
		 */
		void onHeightChanged(int height);
	}

	/**
	 * Listener notified when show or hide starts.
	 * 
	 */
	public interface ShowListener {
		/**
		 * Called on hide start.
		 */
		void onHide();

		/**
		 * Called on show start.
		 */
		void onShow();
	}

	private boolean animationStarted;

	private boolean suspended;
	private ShowListener showListener;

	private BreakingNewsViewListener viewListener;

	/**
	 * -1 means no limit; any value of 0 or more caps the measured height.
	 */
	private int maxHeight = -1;

	/**
	 * Set once from the action bar height and used as the distance for both slides and the
	 * reported heights.
	 */
	private int height;

	public BreakingNewsRelativeLayout(Context context) {
		super(context);
		init();
	}

	public BreakingNewsRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BreakingNewsRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private BreakingNewsAnimation bAnimation = new BreakingNewsAnimation();

	private boolean shouldShow;

	/**
	 * Starts true so the first show() after resume() is not skipped.
	 */
	private boolean hidden = true;

	private void init() {
		height = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
	}

	/**
	 * Set viewListener to provide some data for transofrmation.
	 * 
	 * @param viewListener
	 */
	public void setViewListener(BreakingNewsViewListener viewListener) {
		this.viewListener = viewListener;
	}

	/**
	 * Set show listener for external events.
	 * 
	 * @param showListener
	 */
	public void setShowListener(ShowListener showListener) {
		this.showListener = showListener;
	}

	@Override
	protected void onMeasure(int width, int originalHeight) {
		int height = originalHeight;
		// Only the size is capped, and the mode becomes AT_MOST, so the layout may also come out
		// smaller than the cap.
		if (maxHeight > -1 && MeasureSpec.getSize(originalHeight) > maxHeight) {
			height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(width, height);
	}

	/**
	 * Set maximum BreakingNewsRelativeLayout height.
	 * 
	 * @param height
	 */
	public void setMaxHeight(int height) {
		maxHeight = height;
	}

	/**
	 * Get maximum BreakingNewsRelativeLayout height.
	 * 
	 * @return
	 */
	public int getMaxHeight() {
		return maxHeight;
	}

	public void onAnimationApplyTransformation(float interpolatedTime, int endVisibility) {
		if (viewListener != null) {
			if (endVisibility == VISIBLE) {
				// With a 48 px height, a show at 0.25 reports 12 px and a hide at 0.25 reports 36
				// px.
				viewListener.onHeightChanged((int) (height * interpolatedTime));
			} else {
				viewListener.onHeightChanged(height - (int) (height * interpolatedTime));
			}

		}
	}

	/**
	 * Start show animation.
	 */
	public void show() {
		// The wanted state is recorded even while suspended so resume() can apply it later.
		shouldShow = true;
		if (!suspended) {
			bAnimation.show();
			notifyShowListener(true);
		}
	}

	/**
	 * Start hide animation.
	 */
	public void hide() {
		shouldShow = false;
		if (!suspended) {
			bAnimation.hide();
			notifyShowListener(false);
		}
	}

	/**
	 * Notify show listener that show or hide has started.
	 * 
	 * @param show
	 */
	private void notifyShowListener(boolean show) {
		if (showListener != null) {
			if (show) {
				showListener.onShow();
			} else {
				showListener.onHide();
			}
		}
	}

	/**
	 * Whether an animation is currently playing.
	 * 
	 * @return
	 */
	public boolean isAnimationStarted() {
		return animationStarted;
	}

	/**
	 * Suspend animation. showListeners will be called when action eventually
	 * takes place.
	 */
	public void suspend() {
		if (!suspended) {
			suspended = true;
		}
	}

	/**
	 * Resume animation. Like suspend, showListeners will be called when action
	 * eventually take place.
	 */
	public void resume() {
		if (suspended) {
			suspended = false;
			// Resume plays only the move that is still needed; if the wanted state already
			// matches, no animation and no listener call happen.
			if (shouldShow && hidden) {
				show();
			} else {
				if (!shouldShow && !hidden) {
					hide();
				}
			}

		}
	}

	/**
	 * Play animation. Field height is used for layout's params to play
	 * animation.
	 */
	public class BreakingNewsAnimation {

		public void show() {
			// The full height is set before both slides so the view keeps its size while it moves.
			getLayoutParams().height = height;
			playAnimation(-height, 0, View.VISIBLE);
			ViewParent parent = getParent();
			if (parent != null && parent instanceof View) {
				ViewCompat.postInvalidateOnAnimation((View) parent);
			}
			// Set as soon as the animation starts, not when it ends, so resume() uses the target
			// state.
			hidden = false;
		}

		public void hide() {
			getLayoutParams().height = height;
			playAnimation(0, -height, View.GONE);
			ViewParent parent = getParent();
			if (parent != null && parent instanceof View) {
				ViewCompat.postInvalidateOnAnimation((View) parent);
			}
			hidden = true;
		}

		/**
		 * Play animation.
		 * 
		 * @param start
		 * @param end
		 * @param endVisibility
		 *            At end we set final view visibility to be visible or gone.
		 */
		private void playAnimation(int start, int end, final int endVisibility) {
			TranslateAnimation animation = new TranslateAnimation(0, 0, start, end) {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					super.applyTransformation(interpolatedTime, t);
					onAnimationApplyTransformation(interpolatedTime, endVisibility);

				}
			};
			animation.setDuration(600);
			animation.setFillBefore(true);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// Made visible at the start so a hide animation is seen too; the final
					// visibility is set at the end.
					setVisibility(View.VISIBLE);
					animationStarted = true;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					setVisibility(endVisibility);
					animationStarted = false;
				}
			});
			startAnimation(animation);
		}
	}
}
