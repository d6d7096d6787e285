package com.ap.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Window;

import mnn.Android.R;

/**
 * APActionBar. It makes assumptions about actionbar type. See xml layout in res/layout/actionbar_custom_view.xml.
 */
public class APActionBar {

	/**
	 * Tracks the last requested state so show() and hide() call the action bar only on a real
	 * change; a change made directly on the ActionBar is not seen here.
	 */
	private boolean showing = true;
	private ActionBar actionBar;
	private Activity activity;

	private View customView;
	private String title;

	/**
	 * Holder for custom view object.
	 */
	private class CustomViewHolder {
		/**
		 * The flipper holds the title view as child 0 and the alternate text as child 1; the show
		 * and flip methods depend on this order.
		 */
		public TextView title, alter;
		public ViewFlipper flipper;
	}

	/**
	 * Construct. Sets style to action bar. Creates and sets its custom view and
	 * enabled HomeAsUp if boolean is set to true.
	 * 
	 * @param activity
	 * @param bar
	 * @param displayHomeAsUp
	 */
	public APActionBar(Activity activity, ActionBar bar, boolean displayHomeAsUp) {
		actionBar = bar;
		this.activity = activity;

		if (displayHomeAsUp) {
			bar.setDisplayHomeAsUpEnabled(true);
		} else {
			bar.setDisplayHomeAsUpEnabled(false);
		}

		setStyle();
		// Must follow setStyle(), which turns on custom view display before the custom view is
		// set.
		initCustomView();
	}

	/**
	 * Inflate action bar custom view.
	 */
	private void initCustomView() {
		CustomViewHolder viewHolder = new CustomViewHolder();
		// Inflated without a parent, so the layout's root parameters are not applied here; the
		// action bar lays it out once set as its custom view.
		customView = (LayoutInflater.from(activity).inflate(R.layout.actionbar_custom_view, null));

		viewHolder.title = (TextView) customView.findViewById(R.id.actionBarTextViewTitle);
		viewHolder.alter = (TextView) customView.findViewById(R.id.actionBarTextViewAlterText);
		viewHolder.flipper = (ViewFlipper) customView.findViewById(R.id.actionBarViewFlipper);
		// The holder is kept as the view's tag and every later method reads it back through
		// getCustomViewHolder().
		customView.setTag(viewHolder);

		actionBar.setCustomView(customView);
	}

	/**
	 * Clear animations for action bar custom VIEW.
	 */
	public void clearAnimations() {
		CustomViewHolder viewHolder = getCustomViewHolder();
		ViewFlipper flipper = viewHolder.flipper;
		// Stops any animation still running on either child, so a later reset or flip starts from
		// a still view.
		for (int i = 0; i < flipper.getChildCount(); i++) {
			View child = flipper.getChildAt(i);
			child.clearAnimation();
		}
	}

	/**
	 * Show action bar if it is hidden/hiding.
	 */
	public void show() {
		if (!showing) {
			showing = true;
			actionBar.show();
		}
	}

	/**
	 * Hide action bar if it is shown/showing.
	 */
	public void hide() {
		if (showing) {
			showing = false;
			actionBar.hide();
		}
	}

	/**
	 * Get custom view holder object.
	 * 
	 * @return
	 */
	private CustomViewHolder getCustomViewHolder() {
		return (CustomViewHolder) customView.getTag();
	}

	/**
	 * Reset state of action bar custom view.
	 */
	public void reset() {
		// Running animations are cleared first so the reset animation is not mixed with a flip
		// already in progress.
		clearAnimations();
		CustomViewHolder viewHolder = getCustomViewHolder();
		Animation animReset = AnimationUtils.loadAnimation(activity, R.anim.flip_reset);
		viewHolder.flipper.getCurrentView().startAnimation(animReset);
	}

	/**
	 * Set title.
	 * 
	 * @param t
	 */
	public void setTitle(String t) {
		// The title is kept so setTitleDisplayed() and later flips can put it back after alternate
		// text was shown.
		title = t;
		showTitle();
	}

	/**
	 * Set alter text.
	 * 
	 * @param t
	 */
	public void setAlterText(String t) {
		String text = t;
		// A null text is shown as an empty string.
		if (text == null) {
			text = "";
		}

		CustomViewHolder viewHolder = getCustomViewHolder();
		viewHolder.alter.setText(text);
	}

	/**
	 * Show alter text.
	 */
	public void showAlterText() {
		Animation in = AnimationUtils.loadAnimation(activity, R.anim.flip_down);
		Animation out = AnimationUtils.loadAnimation(activity, R.anim.flip_hide);

		showAlterText(in, out);
	}

	/**
	 * Show alter text with custom animation.
	 * 
	 * @param flipDown
	 * @param flipHide
	 */
	public void showAlterText(Animation flipDown, Animation flipHide) {
		CustomViewHolder viewHolder = getCustomViewHolder();

		// Already on child 1 means no flip, so repeated calls do not replay the animation.
		if (viewHolder.flipper.getDisplayedChild() != 1) {
			viewHolder.flipper.setInAnimation(flipDown);
			viewHolder.flipper.setOutAnimation(flipHide);
			viewHolder.flipper.setDisplayedChild(1);
		}
	}

	/**
	 * Show title.
	 */
	public void showTitle() {
		Animation in = AnimationUtils.loadAnimation(activity, R.anim.flip_show);
		Animation out = AnimationUtils.loadAnimation(activity, R.anim.flip_up);
		showTitle(in, out);
	}

	/**
	 * Show title with custom animation.
	 * 
	 * @param flipShow
	 * @param flipUp
	 */
	public void showTitle(Animation flipShow, Animation flipUp) {
		// A null title is shown as an empty string; the text is set even when the title view is
		// already displayed.
		String text = title;
		if (text == null) {
			text = "";
		}
		CustomViewHolder viewHolder = getCustomViewHolder();
		viewHolder.title.setText(text);
		// Only flips when the alternate text is showing, so calling this again with the title on
		// screen does not animate.
		if (viewHolder.flipper.getDisplayedChild() != 0) {
			viewHolder.flipper.setInAnimation(flipShow);
			viewHolder.flipper.setOutAnimation(flipUp);
			viewHolder.flipper.setDisplayedChild(0);
		}
	}

	/**
	 * Set title text view to display current title
	 */
	public void setTitleDisplayed() {
		CustomViewHolder viewHolder = getCustomViewHolder();
		String text = title;
		viewHolder.title.setText((text != null) ? text : "");
		// Uses the reset animation for both directions so the switch to the title happens without
		// the usual flip.
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.flip_reset);
		viewHolder.flipper.setInAnimation(anim);
		viewHolder.flipper.setOutAnimation(anim);
		viewHolder.flipper.setDisplayedChild(0);
	}

	/**
	 * Flip out alter text.
	 * 
	 * @param flipUp
	 */
	public void flipAlterOut(Animation.AnimationListener flipUp) {
		CustomViewHolder viewHolder = getCustomViewHolder();

		// The listener is attached only when a flip happens; if the title is already shown it is
		// never called.
		if (viewHolder.flipper.getDisplayedChild() != 0) {
			Animation out = AnimationUtils.loadAnimation(activity, R.anim.flip_up);
			if (flipUp != null) {
				out.setAnimationListener(flipUp);
			}
			viewHolder.flipper.setOutAnimation(out);
			viewHolder.flipper.setDisplayedChild(0);
		}
	}

	/**
	 * Hide title text view.
	 */
	public void hideTitleContainer() {
		CustomViewHolder viewHolder = getCustomViewHolder();
		// Hides the view and clears its text; nothing here makes it visible again.
		viewHolder.title.setVisibility(View.GONE);
		viewHolder.title.setText("");
	}

	/**
	 * Request overlay theme. No more shadow under actionbar.
	 * 
	 * @param activity
	 */
	public static void requestOverlay(SherlockActivity activity) {
		// Must be called before the activity's content is set, as window features can only be
		// requested then.
		activity.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
	}

	/**
	 * Request overlay theme. No more shadow under actionbar.
	 * 
	 * @param activity
	 */
	public static void requestOverlay(SherlockFragmentActivity activity) {
		activity.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
	}

	/**
	 * Set style params to action bar.
	 */
	@SuppressLint("InlinedApi")
	public void setStyle() {
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setLogo(R.drawable.actionbar_logo);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	/**
	 * Search for action bar container.
	 * 
	 * @param contentView
	 * @return
	 */
	public View getView(View contentView) {
		// The lookup by id is tried first; the walk up from the custom view is only a fallback
		// when that finds nothing.
		View action = findActionBarById();

		if (action == null) {
			action = findActionBarFromHiearchy(contentView);
		}

		return action;
	}

	/**
	 * Find action bar container view through custom view parents.
	 * 
	 * @param contentView
	 * @return
	 */
	private View findActionBarFromHiearchy(View contentView) {
		ViewParent activityParent, action;
		// The action bar container is taken to be the child of the content view's grandparent that
		// lies on the custom view's path upward.
		ViewParent temp = contentView.getParent();
		if (temp != null) {
			activityParent = temp.getParent();
			if (activityParent != null) {
				ViewParent parent = customView.getParent();
				ViewParent previous = null;
				while (parent != null) {
					if (parent == activityParent) {
						// If the custom view's own parent is already that grandparent there is no
						// container between them, and null is returned.
						if (previous != null) {
							if (previous instanceof View) {
								action = previous;
								return (View) action;
							}
						}
						break;
					}
					previous = parent;
					parent = parent.getParent();
				}
			}
		}
		return null;
	}

	/**
	 * Find action bar container view by its id.
	 * 
	 * @return
	 */
	private View findActionBarById() {
		Resources res = activity.getResources();
		int actionViewResId;
		// Below API 14 the bar comes from ActionBarSherlock in the app package; from 14 on the
		// platform's own container id is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			actionViewResId = res.getIdentifier("abs__action_bar_container", "id", activity.getPackageName());
		} else {
			actionViewResId = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
		}
		// getIdentifier returns 0 when the name is not found, so the lookup is skipped then.
		if (actionViewResId > 0)
			return activity.findViewById(actionViewResId);
		return null;
	}
}
