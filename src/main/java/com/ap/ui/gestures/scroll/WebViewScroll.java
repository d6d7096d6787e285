/*
 * WebView that tells one optional listener when a touch starts and ends, and exposes its furthest
 * vertical scroll position for callers that drive its scrolling.
 */
package com.ap.ui.gestures.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebViewScroll extends WebView {
    private TouchListener touchListener;
    private int lastValidMaxScroll = 0;
    
    public interface TouchListener {
        void onTouchDown();
        void onTouchUp();
    }

    public WebViewScroll(Context context) {
        super(context);
    }

    public WebViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Scroll range minus visible height: a range of 3000 with height 800 gives 2200. Before layout
     * the height is 0, so the result is 0.
     */
    public int getMaxScroll() {
        int ret = 0;
        int height = getHeight();

        if (height > 0) {
            ret = computeVerticalScrollRange() - height;
        }

        return ret;
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // Recomputed only while the page reports a content height, so the stored value stays put
        // otherwise.
        if (getContentHeight() > 0) {
            int newMax = getMaxScroll();
            if (newMax != lastValidMaxScroll) {
                lastValidMaxScroll = newMax;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            int action = event.getAction();

            // Only ACTION_DOWN and ACTION_UP are reported; moves and other actions pass straight
            // through.
            if (action == MotionEvent.ACTION_DOWN) {
                touchListener.onTouchDown();
            } else if (action == MotionEvent.ACTION_UP) {
                touchListener.onTouchUp();
            }
        }

        // The event always goes on to WebView, so the listener only observes and does not block
        // scrolling or taps.
        return super.onTouchEvent(event);
    }
}
