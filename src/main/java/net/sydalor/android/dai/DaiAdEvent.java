/*
 * Lets AdsController feed its own PAUSED or RESUMED events through onAdEvent; getAd reads the
 * current ad from the controller's stream manager at call time, and getAdData always returns null.
 */
package net.sydalor.android.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

/**
 * DAI
 *
 */
public final class DaiAdEvent implements AdEvent {

    public final AdsController controller;

    public final AdEventType type;

    public DaiAdEvent(AdsController controller, final AdEventType type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final Ad getAd() {
        return controller.streamManager.getCurrentAd();
    }

    @Override
    public final Map getAdData() {
        return null;
    }

    @Override
    public final AdEventType getType() {
        return type;
    }
}
