/*
 * A WebView that takes part in AndroidX nested scrolling as a child, splitting each vertical drag
 * between the nested scrolling parent and the page. On touch-down it resets its gesture state,
 * tells every ancestor not to intercept and starts a vertical nested scroll. On each move it
 * offers the delta to the parent first, lets the WebView scroll the rest, then reports what
 * remained unconsumed; on up or cancel it releases the ancestors and stops. All
 * NestedScrollingChild calls go through one NestedScrollingChildHelper, and the lastY,
 * nestedOffsetY, scrollOffset and scrollConsumed fields carry state between the events of one
 * gesture.
 */
package net.sydalor.android.webview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public abstract class NestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * When true, ancestors may intercept a drag once the page cannot scroll further in that
     * direction; when false, every move keeps them from intercepting.
     */
    public boolean allowParentScrollAtBoundary;

    public NestedScrollingChildHelper childHelper;
    /**
     * Y of the previous touch event, corrected by how far the parent moved this view, so the next
     * move's delta counts only finger travel.
     */
    public int lastY;

    /**
     * Filled by the helper with this view's shift in the window during a dispatch; index 1 is the
     * vertical part.
     */
    public final int[] scrollOffset = new int[2];

    public final int[] scrollConsumed = new int[2];
    /**
     * Total vertical shift of this view during the current gesture, reset on touch-down and added
     * to each event copy so the WebView sees coordinates that don't jump as the view moves.
     */
    public int nestedOffsetY;

    public NestedScrollWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);
        // The helper has to exist before setNestedScrollingEnabled, because that method only
        // forwards to it.
        this.childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * Walks every ancestor up to the root, not only the direct parent, so no enclosing scroller
     * takes the gesture.
     */
    public final void requestParentDisallowIntercept(boolean disallow) {
        for (ViewParent viewParent = getParent(); viewParent != null; viewParent = viewParent.getParent()) {
            viewParent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The final 0 is ViewCompat.TYPE_TOUCH; this dispatch and the others here cover only
        // touch-driven scrolling.
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0);
    }

    public final boolean getAllowParentScrollAtBoundary() {
        return this.allowParentScrollAtBoundary;
    }

    public final NestedScrollingChildHelper getChildHelper$designsystem_productionRelease() {
        return this.childHelper;
    }

    public final int getLastY$designsystem_productionRelease() {
        return this.lastY;
    }

    public final int getNestedOffsetY$designsystem_productionRelease() {
        return this.nestedOffsetY;
    }

    public final int[] getScrollOffset$designsystem_productionRelease() {
        return this.scrollOffset;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        // Reads the helper's enabled flag.
        return this.childHelper.isNestedScrollingEnabled();
    }

    // Offers vertical drags to the nested scrolling parent before the WebView handles them.
    @Override // android.webkit.WebView, android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Works on a copy because offsetLocation changes coordinates; the caller's event stays
        // untouched and the copy is recycled at the end.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Up and cancel
        // both release the ancestors and end the nested scroll.
        if (action != 0) {
            if (action == 1 || action == 3) {
                requestParentDisallowIntercept(false);
                stopNestedScroll();
            }
        } else {
            this.nestedOffsetY = 0;
            requestParentDisallowIntercept(true);
            this.lastY = (int) event.getY();
            // 2 is SCROLL_AXIS_VERTICAL, so only vertical nested scrolling is requested.
            startNestedScroll(2);
        }
        // Raw y, read before the accumulated offset is applied, so lastY and deltaY stay in this
        // view's own coordinates.
        int eventY = (int) event.getY();
        event.offsetLocation(0.0f, this.nestedOffsetY);
        boolean result;
        if (action == 2) {
            // Positive when the finger moves up. For example, lastY 500 and eventY 470 give deltaY
            // 30, which scrolls the content downward.
            int deltaY = this.lastY - eventY;
            if (this.allowParentScrollAtBoundary) {
                // For deltaY 30 this checks canScrollVertically(1); at the bottom of the page it
                // returns false, releasing the ancestors so they may take the drag.
                requestParentDisallowIntercept(deltaY > 0 ? canScrollVertically(1) : canScrollVertically(-1));
            } else {
                requestParentDisallowIntercept(true);
            }
            // For example, with deltaY 30, if the parent consumes 10 and moves this view up 10
            // (scrollOffset[1] = -10), deltaY drops to 20, the event shifts down 10 and
            // nestedOffsetY becomes -10.
            if (dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                deltaY -= this.scrollConsumed[1];
                event.offsetLocation(0.0f, -this.scrollOffset[1]);
                this.nestedOffsetY += this.scrollOffset[1];
            }
            this.lastY = eventY - this.scrollOffset[1];
            int oldScrollY = getScrollY();
            result = super.onTouchEvent(event);
            // Measures what the WebView actually scrolled by comparing scrollY before and after it
            // handled the event.
            int scrolledY = getScrollY() - oldScrollY;
            // Whatever the WebView did not scroll of the leftover deltaY is reported as unconsumed
            // so the parent can scroll it after the WebView.
            if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, this.scrollOffset)) {
                // Any movement of this view caused by the parent's scroll is folded into lastY and
                // nestedOffsetY, as in the pre-scroll step.
                this.lastY -= this.scrollOffset[1];
                event.offsetLocation(0.0f, this.scrollOffset[1]);
                this.nestedOffsetY += this.scrollOffset[1];
            }
        } else {
            result = super.onTouchEvent(event);
        }
        event.recycle();
        return result;
    }

    public final void setAllowParentScrollAtBoundary(boolean allowParentScrollAtBoundary) {
        this.allowParentScrollAtBoundary = allowParentScrollAtBoundary;
    }

    /**
     * A new helper starts with its own enabled flag and parent state, so nested scrolling must be
     * set up again on it.
     */
    public final void setChildHelper$designsystem_productionRelease(NestedScrollingChildHelper nestedScrollingChildHelper) {
        Intrinsics.checkNotNullParameter(nestedScrollingChildHelper, "<set-?>");
        this.childHelper = nestedScrollingChildHelper;
    }

    public final void setLastY$designsystem_productionRelease(int lastY) {
        this.lastY = lastY;
    }

    public final void setNestedOffsetY$designsystem_productionRelease(int nestedOffsetY) {
        this.nestedOffsetY = nestedOffsetY;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The enabled flag lives only in the helper; this view keeps no copy of it.
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        this.childHelper.stopNestedScroll(0);
    }
}
