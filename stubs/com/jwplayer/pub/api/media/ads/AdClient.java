// Stand-in for the unserved player SDK's public API: the ad client that plays an ad schedule.
package com.jwplayer.pub.api.media.ads;

import java.util.Locale;

public enum AdClient {
    VAST, IMA, IMA_DAI;

    /** The name as the web player writes it ("vast", "ima", "ima_dai"); an unknown name throws. */
    public static AdClient valueByName(String name) {
        return valueOf(name.toUpperCase(Locale.US));
    }
}
