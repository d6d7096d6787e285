/*
 * Single-method callback that passes a MotionEvent on and returns a boolean chosen by the
 * implementer.
 */
package com.ap.data;

import android.view.MotionEvent;

public interface TouchListener {

    boolean touchEvent(MotionEvent event);
}
