/*
 * Handler that gets its provider from the factory's peek path, passing the constructor's activity
 * as context and its direction array unchanged.
 */
package com.ap.ui.gestures;

import android.app.Activity;

public class PeekGestureHandler extends BaseGestureHandler {
    private GestureDirection[] directions;
    
    public PeekGestureHandler(Activity activity, GestureDirection[] directions) {
        super(activity);
        this.directions = directions;
    }
    
    @Override
    protected GestureProvider createProvider() {
        return GestureFactory.createPeekGestureProvider(activity, directions);
    }
}
