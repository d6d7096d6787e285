/*
 * Tracks a downward pull that starts while the hosted view is scrolled to the top, and draws it as
 * a thin bar across the top of a supplied container. onMotionEvent updates a set of gesture flags
 * and grows the bar with the pulled distance. When the bar reaches full width after enough time
 * has passed, the refresh listener is called and a background task starts ticking a moving dashed
 * animation on the UI thread. Text shown through the object listener is restored when the gesture
 * ends or refreshing finishes. The refresh animation ends only when the owner calls
 * finishedRefreshing.
 */
package com.ap.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ap.interfaces.PullToRefreshObject;
import com.ap.interfaces.RefreshListener;
import com.ap.service.Logger;

import java.util.Date;

import mnn.Android.R;

import si.garratia.inuit.android.ui.Utils;

public class PullToRefresh {
	private PullToRefreshObject objListener;
	private RefreshListener listener;
	private boolean triggered = false;

	private int requiredScroll, requiredScrollToTrigger;
	private int lineWidth = 0, lineHeight = 0;
	private Paint paint;
	private Rect rect;
	private int paintStartX;

	private Context context;

	private boolean pointerDown = false;
	private float startY;
	private boolean startRefresh = false;

	private ViewLine viewLine;

	private boolean refreshInProgress = false;
	private RefreshingAnimationTask animationTask;
	private long timeStarted;

	/**
	 * Minimum milliseconds between ACTION_DOWN and the bar reaching full width; a quicker pull
	 * resets instead of refreshing.
	 */
	private long timeRequired = 100;

	private int animationLineOffset;
	private int animationLineWidth;
	private int animationLineSpace;
	private int animationSpeedUp;
	private int animationSpeedDown;

	private boolean shownInActionBar = false;

	public PullToRefresh(Context context, PullToRefreshObject objListener, ViewGroup viewForLine, RefreshListener listener) {
		this.context = context;
		this.objListener = objListener;

		viewLine = new ViewLine(context);
		viewForLine.addView(viewLine);

		paint = new Paint();
		paint.setColor(Color.rgb(20, 105, 148));

		rect = new Rect();

		lineHeight = Utils.pixFromDip(3, context);

		// Pulling requiredScroll pixels past the trigger point fills the bar to the view's width;
		// the bar only starts once the finger has moved requiredScrollToTrigger pixels down.
		requiredScroll = Utils.pixFromDip(230, context);
		requiredScrollToTrigger = Utils.pixFromDip(20, context);

		this.listener = listener;

		// Dash width and gap of the refreshing animation, plus how far each tick moves the dashes
		// and shrinks a released bar.
		animationLineWidth = Utils.pixFromDip(120, context);
		animationLineSpace = Utils.pixFromDip(10, context);
		animationSpeedDown = Utils.pixFromDip(10, context);
		animationSpeedUp = Utils.pixFromDip(4, context);
	}

	/**
	 * Stops the animation task, restores the action bar text and zeroes the bar so the next draw
	 * is empty. updateAnimation also calls this once a released bar has shrunk to zero.
	 */
	public void finishedRefreshing() {

		refreshInProgress = false;
		stopAnimation();

		restoreActionBar();
		triggered = false;

		lineWidth = 0;

		viewLine.invalidate();
	}

	public boolean isRefreshInProgress() {
		return refreshInProgress;
	}

	/**
	 * Abandons the current gesture but leaves refreshInProgress alone, so a running refresh
	 * animation carries on.
	 */
	private void reset() {
		lineWidth = 0;
		pointerDown = false;
		startRefresh = false;
		triggered = false;

		viewLine.invalidate();

		restoreActionBar();
	}

	/**
	 * Returns false for cancel, release and moves that abort or complete the pull, and true for
	 * the rest. A down only arms the gesture when viewScrollY is 0 and no refresh is running.
	 */
	public boolean onMotionEvent(MotionEvent ev, int viewScrollY) {
		boolean consume = true;

		if (ev.getAction() == MotionEvent.ACTION_CANCEL && pointerDown) {
			reset();
			consume = false;
		} else if (!refreshInProgress && ev.getAction() == MotionEvent.ACTION_DOWN && viewScrollY == 0) {
			// Halts any shrink animation left over from the previous release.
			stopAnimation();

			startY = ev.getRawY();
			pointerDown = true;

			timeStarted = new Date().getTime();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pointerDown) {
			pointerDown = false;
			startRefresh = false;
			triggered = false;

			// Restarts the task with a 5 ms tick. With no refresh running, each tick shrinks
			// lineWidth by animationSpeedDown until it reaches zero.
			startAnimation(5);
			viewLine.invalidate();

			if (!refreshInProgress)
				restoreActionBar();

			consume = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

			// Moves are passed on until the finger is requiredScrollToTrigger below startY, and an
			// upward move resets. The new startY makes the bar grow from zero at the trigger
			// point.
			if (!triggered) {
				float diff = ev.getRawY() - startY;
				if (diff >= requiredScrollToTrigger) {
					triggered = true;
					// -2 for messed up positions
					startY = ev.getRawY() - 2;

				} else {
					if (diff < 0)
						reset();
					return false;
				}
			}

			// On the first move after triggering, only a move below startY starts the bar and
			// shows the pull text; any other move resets.
			if (pointerDown && !startRefresh) {
				// DO show only on moved down

				if (ev.getRawY() > startY) {
					startRefresh = true;
					showInActionBar(context.getString(R.string.pull_down_to_refresh));
				} else {
					reset();
					return false;
				}
			}

			if (startRefresh) {
				// Scales the pulled distance to the view width. For example, a 720 px view with
				// requiredScroll of 690 px (230 dp at 3x density) and a 345 px pull gives 720 /
				// 690 * 345 = 360 px, half the width.
				lineWidth = (int) (((double) viewLine.getWidth() / requiredScroll) * (ev.getRawY() - startY));
				if (lineWidth < 0) {
					reset();
					return false;
				}

				// Reaching full width ends the gesture either way; the cleared flags stop later
				// moves from drawing until a new down.
				if (lineWidth >= viewLine.getWidth()) {
					startRefresh = false;
					pointerDown = false;
					// Milliseconds since the down; only a pull slower than timeRequired starts a
					// refresh.
					long diff = new Date().getTime() - timeStarted;

					// WAS GIVEN TIME (to set the line to full width)
					if (diff > timeRequired) {

						startRefresh();
					} else {
						reset();
					}

					return false;
				}

				viewLine.invalidate();
			}

		}

		return consume;
	}

	/**
	 * The guard keeps a running refresh from notifying the listener twice. The listener fires
	 * before the 35 ms dashed animation starts.
	 */
	private void startRefresh() {
		if (!refreshInProgress) {

			refreshInProgress = true;

			listener.pullRefresh();
			startAnimation(35);
			showInActionBar(context.getString(R.string.refreshing));
		}

	}

	/**
	 * Shows the refreshing animation without calling the listener or changing the action bar text.
	 */
	public void startRefreshAnimation() {
		if (!refreshInProgress) {

			refreshInProgress = true;

			startAnimation(35);
		}

	}

	/**
	 * Always replaces the current task and restarts the dash offset; sleep is the tick interval in
	 * milliseconds. From Honeycomb on, execute() runs tasks one at a time, so the thread pool
	 * executor is used instead.
	 */
	@SuppressLint("NewApi")
	private void startAnimation(Integer sleep) {
		stopAnimation();

		animationLineOffset = 0;

		animationTask = new RefreshingAnimationTask();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			animationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sleep);
		else
			animationTask.execute(sleep);
	}

	/**
	 * Clearing running makes the loop exit after its current sleep. The task is cancelled without
	 * interrupting, and the reference is dropped so a new task can start.
	 */
	private void stopAnimation() {
		if (animationTask != null) {
			animationTask.stop();
			animationTask.cancel(false);
			animationTask = null;
		}
	}

	private void showInActionBar(String text) {
		objListener.setText(text);
		shownInActionBar = true;
	}

	private void restoreActionBar() {
		if (shownInActionBar) {
			this.objListener.restore();
			shownInActionBar = false;
		}
	}

	/**
	 * Publishes one progress tick per interval from a background thread; each tick runs
	 * updateAnimation on the UI thread. The running flag is locked because stop is called on the
	 * UI thread while the loop reads it in the background.
	 */
	private class RefreshingAnimationTask extends AsyncTask<Integer, Void, Void> {

		private boolean running = true;
		private Object lock = new Object();

		public void stop() {
			synchronized (lock) {
				running = false;
			}
		}

		private boolean getRunning() {
			synchronized (lock) {
				return running;
			}
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			updateAnimation();

			super.onProgressUpdate(values);
		}

		@Override
		protected Void doInBackground(Integer... params) {

			int sleep = params[0];

			// An interrupted sleep is only logged; the loop keeps going until stop() clears
			// running.
			while (getRunning()) {
				publishProgress();
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					Logger.get(PullToRefresh.class).d("Pull to refresh animation interrupted", e);
				}

			}

			return null;
		}

	}

	/**
	 * While refreshing, the dash offset advances and wraps at the dash-plus-gap period, so the
	 * dashes appear to slide right. At 3x density the period is 390 px and the step is 12 px.
	 * Otherwise the released bar shrinks.
	 */
	private void updateAnimation() {
		if (refreshInProgress) {
			animationLineOffset += animationSpeedUp;
			if (animationLineOffset >= (animationLineWidth + animationLineSpace))
				animationLineOffset = 0;
		} else {

			lineWidth -= animationSpeedDown;

			if (lineWidth <= 0) {
				finishedRefreshing();
			}
		}
		viewLine.invalidate();
	}

	/**
	 * Clears a partly pulled bar. It does nothing when lineWidth is already 0, and it leaves
	 * triggered and any refresh animation unchanged.
	 */
	public void resetView() {
		if (lineWidth > 0) {
			lineWidth = 0;
			viewLine.invalidate();
			pointerDown = false;
			startRefresh = false;

			if (!refreshInProgress)
				restoreActionBar();
		}
	}

	/**
	 * Fills its parent and draws from the outer class's bar fields, so any change to them must be
	 * followed by invalidate().
	 */
	private class ViewLine extends View {

		public ViewLine(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			init();
		}

		public ViewLine(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		public ViewLine(Context context) {
			super(context);
			init();
		}

		private void init() {
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (!refreshInProgress) {

				if (lineWidth > 0) {
					// Centres the bar horizontally; a 720 px view with a 360 px bar starts drawing
					// at x = 180.
					paintStartX = getWidth() / 2 - lineWidth / 2;

					rect.set(paintStartX, 0, paintStartX + lineWidth, lineHeight);

					canvas.drawRect(rect, paint);
				}
			} else {
				// Dashes start at the current offset. The piece from 0 to offset minus gap fills
				// the space the shift leaves on the left; with an offset of 100 and a gap of 30
				// that piece spans 0 to 70. Full dashes then repeat until past the right edge.
				int pos = animationLineOffset;

				if (pos - animationLineSpace > 0) {
					rect.set(0, 0, pos - animationLineSpace, lineHeight);
					canvas.drawRect(rect, paint);
				}

				while (pos <= getWidth()) {
					rect.set(pos, 0, pos + animationLineWidth, lineHeight);
					canvas.drawRect(rect, paint);

					pos += animationLineWidth + animationLineSpace;
				}
			}

		}
	}
}
