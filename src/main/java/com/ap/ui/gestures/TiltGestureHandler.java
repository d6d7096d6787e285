/*
 * Handler that gets its provider from the factory's tilt path, passing the constructor's activity
 * as context and its direction array unchanged.
 */
package com.ap.ui.gestures;

import android.app.Activity;

public class TiltGestureHandler extends BaseGestureHandler {
    private GestureDirection[] directions;
    
    public TiltGestureHandler(Activity activity, GestureDirection[] directions) {
        super(activity);
        this.directions = directions;
    }
    
    @Override
    protected GestureProvider createProvider() {
        return GestureFactory.createTiltGestureProvider(activity, directions);
    }
}
