package com.garrotor.advert.mediation;

import android.app.Activity;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public abstract class VerveCustomEventBase {

    protected void validateActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("No activity");
        }
    }

    protected void validateExtras(Object customEventExtra) {
        if (!(customEventExtra instanceof VerveExtras)) {
            throw new IllegalArgumentException("The custom event extra is not a VerveExtras");
        }
    }
}
