// Stand-in for the unserved player SDK's public API: why an ad started.
package com.jwplayer.pub.api.events;

public enum AdPlayReason {
    INTERACTION,
    EXTERNAL,
    CLICK_THROUGH;

    /** Matches a name case-blind; an unknown or empty name gives null. */
    public static AdPlayReason fromString(String name) {
        for (AdPlayReason value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
