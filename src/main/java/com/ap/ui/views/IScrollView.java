/*
 * Extends ScrollView so that a gesture which starts on a registered "big story" view is taken away
 * from the scroll view and replayed onto a separate event view. dispatchTouchEvent decides on each
 * ACTION_DOWN whether the touch falls inside the big story's bounds in content coordinates, then
 * keeps forwarding every event until ACTION_UP. While it forwards, it tells a tap from a drag by
 * movement and calls performClick itself for taps. It also keeps the scroll offset from ever
 * reaching 0 and caps fling speed.
 */
package com.ap.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class IScrollView extends ScrollView {

    /**
     * Both bigStory and eventView must be set through setBigStoryView before any interception can
     * happen; while either is null, every event goes to the normal ScrollView handling.
     */
    private RelativeLayout bigStory = null;
    private View eventView = null;
    /**
     * baseSize + margin is added to the content-space y so the event lands in eventView's own
     * coordinate space.
     */
    private int baseSize = 0;
    private int margin = 0;
    /**
     * True from a qualifying ACTION_DOWN until the ACTION_UP that ends that gesture, so later
     * events of the gesture are forwarded without a fresh bounds test.
     */
    boolean dispatching = false;
    boolean clickStarted = false;
    boolean disableDispatchCheck = false;
    float moveXstart;
    float moveYstart;
    /**
     * Movement threshold in pixels; moving more than this on either axis turns a pending tap into
     * a drag.
     */
    private static float __C_MOVE_DIFF = 10;
    private static int __C_MAX_FLING_VELOCITY = 10000;

    public IScrollView(Context context) {
        super(context);
    }

    public IScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisableDispatchCheck(boolean f) {
        disableDispatchCheck = f;
    }

    public void setBigStoryView(RelativeLayout v, View eventView) {
        bigStory = v;
        this.eventView = eventView;
    }

    public void setBaseSizeOffset(int baseSize, int margin) {
        this.baseSize = baseSize;
        this.margin = margin;
    }
    /**
     * Bounds of bigStory, read again on every event so layout changes are picked up; they stay at
     * their old values if bigStory is later absent.
     */
    private int hitViewX;
    private int hitViewY;
    private int hitViewWidth;
    private int hitViewHeight;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableDispatchCheck) {
            return super.dispatchTouchEvent(ev);
        } else {
            float xTouch = ev.getX();
            float yTouch = ev.getY();

            // The touch y is in view coordinates, but bigStory's top is in content coordinates, so
            // the scroll offset is added; e.g. a touch at y=50 with scrollY=200 tests against
            // y=250.
            float yTouchWithScroll = yTouch + getScrollY();
            
            if (bigStory != null) {
                hitViewX = bigStory.getLeft();
                hitViewY = bigStory.getTop();
                hitViewWidth = bigStory.getWidth();
                hitViewHeight = bigStory.getHeight();
            }

            // Strict comparisons, so a touch exactly on an edge is not captured; with top=100 and
            // height=300, y=250 qualifies and y=100 does not.
            if (!dispatching && ev.getAction() == MotionEvent.ACTION_DOWN
                    && bigStory != null && eventView != null && xTouch > hitViewX
                    && xTouch < hitViewX + hitViewWidth
                    && yTouchWithScroll > hitViewY
                    && yTouchWithScroll < hitViewY + hitViewHeight
                    ) {
                dispatching = true;
            }

            if (dispatching) {
                // Cleared on ACTION_UP but that event is still forwarded below, so eventView sees
                // the whole gesture.
                dispatching = ev.getAction() != MotionEvent.ACTION_UP;

                // Forward the gesture to the big story view in its own coordinates
                ev.setLocation(xTouch, yTouchWithScroll + baseSize + margin);
                eventView.dispatchTouchEvent(ev);

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (eventView instanceof ViewPager) {
                            ViewPager v = (ViewPager) eventView;
                            View vc = v.getChildAt(v.getCurrentItem());
                            if(vc != null) {
                                vc.onTouchEvent(ev);
                            }
                        }
                        // Read after setLocation, so the start point is in the relocated
                        // coordinates, the same space ACTION_MOVE compares against.
                        moveXstart = ev.getX();
                        moveYstart = ev.getY();
                        clickStarted = true;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float moveX = ev.getX();
                        float moveY = ev.getY();

                        // Example: a start at (100, 300) and a move to (105, 312) differs by 12 in
                        // y, which is over 10, so the click is dropped and the move reaches the
                        // pager's current child.
                        if ((Math.abs(moveX - moveXstart) > __C_MOVE_DIFF)
                                || (Math.abs(moveY - moveYstart) > __C_MOVE_DIFF)) {
                            clickStarted = false;
                            if (eventView instanceof ViewPager) {
                                ViewPager v = (ViewPager) eventView;
                                View vc = v.getChildAt(v.getCurrentItem());
                                if(vc != null) {
                                    vc.onTouchEvent(ev);
                                }
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (clickStarted) {
                            eventView.performClick();
                        }
                        clickStarted = false;
                        break;
                    }
                }

                // Consuming the event keeps the ScrollView from scrolling while the gesture
                // belongs to the big story.
                return true;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Never scroll to the very top; keep at least one pixel of offset
        super.scrollTo(x, y <= 0 ? 1 : y);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A scroll that reached 0 or less by other paths is pushed back to 1, and super is told
        // t=1 so listeners never see the top offset.
        if(t <= 0) {
            scrollTo(l, 1);
            t = 1;
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
    
    @Override
    public void fling(int velocityY) {
        
        // Clamps to ±10000, so a fling of -15000 runs as -10000.
        if(velocityY > __C_MAX_FLING_VELOCITY) {
            velocityY = __C_MAX_FLING_VELOCITY;
        } else if(velocityY < -__C_MAX_FLING_VELOCITY) {
            velocityY = -__C_MAX_FLING_VELOCITY;
        }
        
        super.fling(velocityY);
    }
    
}
