// Stand-in for the unserved player SDK's public API: linear or non-linear ads.
package com.jwplayer.pub.api.media.ads;

import java.util.Locale;

public enum AdType {
    LINEAR, NONLINEAR;

    /** An unknown name throws IllegalArgumentException. */
    public static AdType valueByName(String name) {
        return valueOf(name.toUpperCase(Locale.US));
    }
}
