/*
 * Extends the platform MediaController so it can be switched off, kept visible until it is hidden
 * explicitly, and report its show, hide, key and touch events to optional listeners. show(int) and
 * hide() notify the DisplayListener before they delegate to the platform. manualShow and
 * manualHide are entry points that respect the enabledUi flag. Touch events go first to a
 * TouchListener2 for down, up and cancel. They then take either the default dispatch or, when a
 * DispatchTouchEventHandler is set, a pass over the children with the handler as fallback. Every
 * constructor builds a closed-caption ToggleButton, setAnchorView attaches it, and its checked
 * state is relayed to a CcListener.
 */
package si.garratia.inuit.android.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ToggleButton;

import mnn.Android.R;
import si.garratia.inuit.android.ui.Utils;

public class VideoPlayerMediaController extends MediaController {

	/**
	 * When false, every show path does nothing, and turning it off through setEnabledUi hides a
	 * controller that is showing.
	 */
	private boolean enabledUi = true;
	/**
	 * When false, show(int) ignores the timeout passed in and uses Integer.MAX_VALUE, so the
	 * controller stays up until hide() is called.
	 */
	private boolean autoShowAndHide = false;

	private TouchListener2 touchListener;
	private KeyEventListener keyListener;
	private DispatchTouchEventHandler dispatchHandler;
	private DisplayListener displayListener;
	ToggleButton ccButton;
	/**
	 * Set by setLockedAnchorView with a non-null view; while it is set, setAnchorView no longer
	 * replaces the anchor.
	 */
	private boolean anchorLocked = false;
	private CcListener ccChangeListener;

	public static interface KeyEventListener {
		void onKeyEvent(KeyEvent event);
	}

	public static interface DispatchTouchEventHandler {
		void dispatchTouchEvent(MotionEvent ev);
	}

	interface TouchListener2 {
		void onTouchDown();
		void onTouchUp();
		void onTouchCancel();
	}

	public static interface DisplayListener {
		void onHide();
		void onShow();
	}

	interface CcListener {
		void onCcOn();
		void onCcOff();
	}

	public VideoPlayerMediaController(final Context context) {
		super(context);
		initCcButton();
	}

	public VideoPlayerMediaController(final Context context, final boolean useFastForward) {
		super(context, useFastForward);
		initCcButton();
	}

	public VideoPlayerMediaController(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initCcButton();
	}

	public void setAutoShowAndHide(final boolean autoShowAndHide) {
		this.autoShowAndHide = autoShowAndHide;
	}

	public void setKeyEventListener(final KeyEventListener l) {
		keyListener = l;
	}

	public void setCustomDispatchEventHandler(final DispatchTouchEventHandler handler) {
		dispatchHandler = handler;
	}

	/**
	 * Only a change of value has an effect; disabling hides at once through manualHide, while
	 * enabling shows nothing by itself.
	 */
	public void setEnabledUi(final boolean enabled) {
		if (enabledUi != enabled) {
			enabledUi = enabled;

			if (!enabledUi) {
				manualHide();
			}
		}
	}

	public void setTouchListener(final TouchListener2 l) {
		touchListener = l;
	}

	public void setOnCCButtonChangeListener(final CcListener l) {
		ccChangeListener = l;
	}

	/**
	 * Exceptions from the platform show are swallowed, so a call made when showing fails just
	 * leaves the controller hidden.
	 */
	public void manualShow(final int timeout) {
		if (enabledUi) {
			try {
				super.show(timeout);
			} catch (Exception e) {
				// nothing to do
			}
		}
	}

	public void manualHide() {
		if (isShowing()) {
			// Workaround to properly hide media controller...
			// This is needed, because under certain conditions it otherwise happens, that:
			// show(int) -> autohide after 1s -> hide()
			// hide() does nothing because it was autohidden already and then you get stuck with controller shown
			// Therefore we need to make sure hide() -> super.hide() -> autohide
			super.show(1);
			super.hide();
		}
	}

	public void setDisplayListener(final DisplayListener displayListener) {
		this.displayListener = displayListener;
	}

	@Override
	public void show() {
		if (enabledUi) {
			super.show();
		}
	}

	@Override
	public void show(final int timeout) {
		if (enabledUi) {
			if (displayListener != null) {
				displayListener.onShow();
			}

			// Example: with autoShowAndHide false, show(3000) becomes show(Integer.MAX_VALUE) and
			// only an explicit hide closes it; with it true, the 3000 ms timeout is kept.
			super.show(autoShowAndHide ? timeout : Integer.MAX_VALUE);
		}
	}

	@Override
	public void hide() {
		// The listener is told on every call, before the platform hide, even when the controller
		// was already hidden.
		if (displayListener != null) {
			displayListener.onHide();
		}
		super.hide();
	}

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		// The listener only observes the key; the event still goes through the default dispatch,
		// and that result is returned.
		if (keyListener != null) {
			keyListener.onKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		// this means we will trigger onTouchEvent even for child views!
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		boolean ret = true;

		if (null != touchListener) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchListener.onTouchDown();
				break;
			case MotionEvent.ACTION_UP:
				touchListener.onTouchUp();
				break;
			case MotionEvent.ACTION_CANCEL:
				touchListener.onTouchCancel();
				break;
			}
		}

		// Custom logic to dispatch touch event (to child views as well)
		if (dispatchHandler != null) {
			// We don't actually dispatch touch event to self
			final int count = getChildCount();
			// Each child gets the event in order; the first child that does not consume it hands
			// the event to the handler and ends the loop, and true is returned either way.
			for (int i = 0; i < count; ++i) {
				final View child = getChildAt(i);
				if (!child.dispatchTouchEvent(ev)) {
					dispatchHandler.dispatchTouchEvent(ev);
					break;
				}
			}
		} else {
			ret = super.dispatchTouchEvent(ev);
		}
		return ret;
	}

	@Override
	public void setAnchorView(final View view) {
		// While locked, a normal anchor request is ignored, but a null anchor unlocks and clears
		// it through setLockedAnchorView.
		if (!anchorLocked) {
			super.setAnchorView(view);
		} else if (view == null) {
			setLockedAnchorView(null);
		}

		// Checked after the anchor is set so the button is added to the controller's children at
		// most once while it has a parent.
		if (ccButton.getParent() == null) {
			addView(ccButton);
		}
	}

	/**
	 * Any non-null view locks the anchor and null unlocks it; in both cases the view is passed to
	 * the platform.
	 */
	public void setLockedAnchorView(final View view) {
		if (view != null) {
			anchorLocked = true;
		} else {
			anchorLocked = false;
		}
		super.setAnchorView(view);
	}

	/**
	 * Builds a 32dp text-less, transparent toggle pinned to the top right with a 14dp top and 6dp
	 * right margin; it starts GONE until setCCButtonVisibility shows it.
	 */
	private void initCcButton() {
		ccButton = new ToggleButton(getContext());
		ccButton.setButtonDrawable(R.drawable.btn_video_toggle_cc);
		ccButton.setBackgroundColor(Color.TRANSPARENT);
		ccButton.setText("");
		ccButton.setTextOn("");
		ccButton.setTextOff("");
		ccButton.setChecked(false);
		ccButton.setVisibility(GONE);

		final int paddingRight = Utils.pixFromDip(6, getContext());
		final int paddingTop = Utils.pixFromDip(14, getContext());
		final int btnSize = Utils.pixFromDip(32, getContext());
		final FrameLayout.LayoutParams ccButtonLp = new FrameLayout.LayoutParams(btnSize, btnSize,
				Gravity.RIGHT | Gravity.TOP);
		ccButtonLp.setMargins(0, paddingTop, paddingRight, 0);
		ccButton.setLayoutParams(ccButtonLp);

		ccButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				// Fires on every change of checked state, including changes from setCCButtonOn, so
				// setting the state in code also triggers onCcOn or onCcOff.
				if (ccChangeListener != null) {
					if (isChecked) {
						ccChangeListener.onCcOn();
					} else {
						ccChangeListener.onCcOff();
					}
				}
			}
		});
	}

	public void setCCButtonOn(final boolean on) {
		ccButton.setChecked(on);
	}

	public void setCCButtonVisibility(final int visibility) {
		ccButton.setVisibility(visibility);
	}

}
