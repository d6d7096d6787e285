/*
 * Callback that receives the direction of each gesture a handler forwards.
 */
package com.ap.ui.gestures;

public interface GestureListener {
    void onGestureEvent(GestureDirection direction);
}
