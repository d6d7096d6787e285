// Stand-in for the unserved player SDK's public API: why an ad paused.
package com.jwplayer.pub.api.events;

public enum AdPauseReason {
    INTERACTION,
    EXTERNAL,
    CLICK_THROUGH;

    /** Matches a name case-blind; an unknown or empty name gives null. */
    public static AdPauseReason fromString(String name) {
        for (AdPauseReason value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
