package net.sydalor.android.jwpcontrols;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * The timeline's touch listener (the controls' case of the merged touch listener the obfuscated
 * build kept as the ad SDK's video player b, kind 1): while a finger is on the timeline the
 * scrolling parents (the feed, the article pager) leave the drag to it. The touch is not consumed,
 * so the seek bar still handles it.
 */
public final class TimelineTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
