/*
 * Handles touches on ad web views: it looks up the view's ad data in the injector, sends ad-load
 * tracking for rate type 4 ads, and requests the CTA URL on a press. Returning false leaves the
 * touch for the view to handle.
 */
package net.sydalor.sdk.injector;

import android.view.MotionEvent;
import android.view.View;

import com.sydalor.core.CoreRequestService;
import com.sydalor.core.Log;

import java.util.Iterator;

import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.analytics.Trackable;
import net.sydalor.sdk.analytics.TrackableEventNotifier;

public final class InjectorTouchListener implements View.OnTouchListener {
    public final NtvStandardDisplayAdInjector injector;

    public InjectorTouchListener(NtvStandardDisplayAdInjector ntvStandardDisplayAdInjector) {
        this.injector = ntvStandardDisplayAdInjector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        NtvAdData ntvAdData = (NtvAdData) this.injector.webViewDataMap.get(view);
        if (ntvAdData != null) {
            if (ntvAdData.getRateType$nativo_sdk_release() == 4) {
                // This runs for every touch event, not just the press, so one tap can notify each
                // Trackable several times.
                Iterator it = TrackableEventNotifier.getTrackables().iterator();
                while (it.hasNext()) {
                    ((Trackable) it.next()).trackAdLoad(ntvAdData);
                }
            }
            String ctaURL = ntvAdData.getCtaURL();
            // Action 0 is ACTION_DOWN, so the CTA request goes out once per gesture.
            if (event.getAction() == 0 && ctaURL != null) {
                CoreRequestService.request(ctaURL, new NtvStandardDisplayAdInjector$onTouchListener$1$1(ctaURL));
            }
        } else {
            Log.warn("onTouchListener couldn't find ad data for ".concat(String.valueOf(view)));
        }
        return false;
    }
}
