/*
 * Base for gesture handlers: onCreate builds the provider through the subclass hook, then resume
 * and pause are forwarded to it, so onCreate must run first. Direction events reach at most one
 * listener and are dropped while none is set.
 */
package com.ap.ui.gestures;

import android.app.Activity;

public abstract class BaseGestureHandler {
    protected GestureListener listener;
    protected GestureProvider provider;
    protected Activity activity;
    
    public BaseGestureHandler(Activity activity) {
        this.activity = activity;
    }
    
    public void setListener(GestureListener listener)  {
        this.listener = listener;
    }
    
    public void onCreate(Activity parent)  {
        provider = createProvider();
        // The provider gets its back-reference to this handler before its own onCreate runs.
        provider.setHandler(this);
        provider.onCreate(parent);
    }
    
    public void onResume()  {
        provider.onResume();
    }
    
    public void onPause()  {
        provider.onPause();
    }
    
    public void notifyListener(GestureDirection direction) {
        if (listener != null) {
            listener.onGestureEvent(direction);
        }
    }
    
    protected abstract GestureProvider createProvider();
}
