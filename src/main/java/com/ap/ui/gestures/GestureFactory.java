/*
 * Picks gesture providers for the handlers. The tilt and peek methods share one path: if the
 * device check on two feature names passes, a provider class is loaded by name, built through its
 * no-argument constructor and given the directions. If the check fails, or the load, creation or
 * cast throws, a do-nothing default is returned instead, so callers never receive null. The scroll
 * method always returns the disabled scroll provider.
 */
package com.ap.ui.gestures;

import android.content.Context;

import com.ap.APUtils;
import com.ap.service.Logger;
import com.ap.ui.gestures.scroll.DisableScrollGestureProvider;
import com.ap.ui.gestures.scroll.ScrollGestureProvider;

public class GestureFactory {
    /**
     * Both feature names go into one deviceHasFeature call for each tilt or peek request.
     */
    private static final String[] FUTURE_GESTURES_STRINGS = { "com.amazon.software.motiongestures", "com.amazon.titanium" };

    public static GestureProvider createTiltGestureProvider(Context context, GestureDirection[] directions) {
        GestureProvider provider;

        Logger.debug("checking if device has feauture for gesture");

        if (APUtils.deviceHasFeature(context, FUTURE_GESTURES_STRINGS)) {
            Logger.debug("device support gesture feature");
            try {
                Logger.debug("try to load class - amazon gesture implementation");
                Class<?> pc = Class.forName("com.ap.amazon.AmazonTiltGestureProvider");
                provider = (GestureProvider) pc.newInstance();
                provider.setDirection(directions);
                return provider;
            } catch (Exception e) {
                Logger.debug("Cant load class - amazon tilt gesture implementation " + e.toString());
            }
        } else {
            Logger.debug("device dont have feature");
        }

        // Reached when the feature check fails or reflection throws; the default provider ignores
        // the directions.
        provider = new DefaultGestureProvider();
        return provider;
    }

    public static GestureProvider createPeekGestureProvider(Context context, GestureDirection[] directions) {
        GestureProvider provider;

        Logger.debug("checking if device has feauture for gesture");

        if (APUtils.deviceHasFeature(context, FUTURE_GESTURES_STRINGS)) {
            Logger.debug("device support gesture feature");
            try {
                Logger.debug("try to load class - amazon peek gesture implementation");
                Class<?> pc = Class.forName("com.ap.amazon.AmazonPeekGestureProvider");
                provider = (GestureProvider) pc.newInstance();
                provider.setDirection(directions);
                return provider;
            } catch (Exception e) {
                Logger.debug("Cant load class - amazon peek gesture implementation " + e.toString());
            }
        } else {
            Logger.debug("device dont have feature");
        }

        provider = new DefaultGestureProvider();
        return provider;
    }

    public static ScrollGestureProvider createScrollGestureProvider(Context context) {
        ScrollGestureProvider provider;
        provider = new DisableScrollGestureProvider();
        return provider;
    }
}
