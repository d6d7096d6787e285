/*
 * Couples an outer APScrollView to a WebViewScroll. Outer scroll deltas are replayed onto the web
 * view. The outer view snaps back to half the fake item's height at the web view's ends or on
 * touch. A touch also disables the scroll gesture until the finger lifts.
 */
package com.ap.ui.gestures.scroll;

import android.view.View;

public class StoryDetailsScrollHandler implements APScrollView.ScrollListener, WebViewScroll.TouchListener {
    private ScrollGesture scrollGesture;
    private APScrollView scrollView;
    private WebViewScroll webView;
    private View fakeItem;
    /**
     * Number of upcoming scroll callbacks to drop; each reset sets it to 10 so its own scroll is
     * not replayed.
     */
    private int ignoreScrollChange = 0;
    private boolean reachedTop = false;

    public StoryDetailsScrollHandler(ScrollGesture scrollGesture, APScrollView scrollView, WebViewScroll webView, View fakeItem) {
        this.scrollGesture = scrollGesture;
        this.scrollView = scrollView;
        this.webView = webView;
        this.fakeItem = fakeItem;

        init();
    }

    private void init() {
        scrollView.setScrollListener(this);
        webView.setTouchListener(this);
    }

    @Override
    public void onScrollChanged(int deltaY) {
        if (ignoreScrollChange > 0) {
            ignoreScrollChange--;
        } else {
            int currentY = webView.getScrollY();
            int max = webView.getMaxScroll();
            // Example: web view at 300, max 1000, delta 50 scrolls to 350; at 990 with delta 20
            // the target 1010 exceeds max, so only the outer view resets. A negative target only
            // sets reachedTop, and the next in-range delta resets first.
            int newPos = currentY + deltaY;
            if (newPos > max) {
                resetScrollView();
            } else if (newPos < 0) {
                reachedTop = true;
            } else {
                if (reachedTop) {
                    resetScrollView();
                    reachedTop = false;
                }

                webView.scrollTo(0, currentY + deltaY);
            }
        }
    }

    private void resetScrollView() {
        ignoreScrollChange = 10;
        scrollView.scrollTo(0, fakeItem.getHeight() / 2);
    }

    @Override
    public void onTouchDown() {
        resetScrollView();
        scrollGesture.disable();
    }

    @Override
    public void onTouchUp() {
        scrollGesture.enable();
    }
}
