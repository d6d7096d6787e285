package net.sydalor.android.lambdas;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import net.sydalor.android.dispatch.TapState;

// Touch listener that either forwards events to a GestureDetector or tracks taps
public final class TouchHandler implements View.OnTouchListener {

    /**
     * Selects the branch in onTouch: 0 means target is a GestureDetector, and any other value
     * means target is a TapState.
     */
    public final int mode;
    public final Object target;

    /**
     * target must match mode, or the cast in onTouch throws ClassCastException.
     */
    public TouchHandler(Object target, int reference_mode) {
        this.mode = reference_mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Both branches return false, so the touch is never consumed and the view still gets its
        // normal handling.
        switch (this.mode) {
            case 0:
                // all touch events are passed to the GestureDetector
                ((GestureDetector) this.target).onTouchEvent(event);
                return false;

            default:
                // single tap detection
                TapState state = (TapState) this.target;
                // Only ACTION_UP counts as a tap. Down and move events are ignored in this branch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A negative delta or one above 300 ms clears the flag before handleTap runs.
                    // A tap within 300 ms of the last keeps it set, so handleTap sees the earlier
                    // tap.
                    long pressDelta = SystemClock.uptimeMillis() - state.lastTapTime;

                    // Reset the tapped flag unless the last tap was within the last 300 milliseconds
                    if (pressDelta < 0 || pressDelta > 300) {
                        state.tapped = false;
                    }

                    // handle and track tap event
                    state.handleTap();

                    // set tapped to true, and mark the time
                    state.tapped = true;
                    // The time is taken after handleTap, so the 300 ms window starts when handling
                    // ends.
                    state.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
