// Stand-in for the unserved player SDK's public API: where an ad break plays.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE,
    MID,
    POST,
    API,
    UNKNOWN;

    /** Matches a name case-blind; an unknown or empty name gives null. */
    public static AdPosition fromString(String name) {
        for (AdPosition value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
