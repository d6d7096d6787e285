/*
 * ScrollView that reports each vertical scroll change to one optional listener as a signed pixel
 * delta, positive when the scroll position grows.
 */
package com.ap.ui.gestures.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class APScrollView extends ScrollView {
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onScrollChanged(int deltaY);
    }

    public APScrollView(Context context) {
        super(context);
    }

    public APScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public APScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (oldl != -1 && oldt != -1 && scrollListener != null) {
            int diff;
            // The magnitude is the distance between the old and new scroll Y: oldt 100 and t 120
            // give 20, sent as +20; oldt 100 and t 80 send -20; oldt -5 and t 5 give 5 + 5 = 10.
            if ((t < 0 && oldt < 0) || (t > 0 && oldt > 0)) {
                diff = Math.abs(t - oldt);
            } else {
                diff = Math.abs(t) + Math.abs(oldt);
            }
            scrollListener.onScrollChanged(t > oldt ? diff : -diff);
        }
    }
}
