// Stand-in for the unserved player SDK's public API: the host lifecycle events the player observes.
package com.jwplayer.lifecycle;

public enum a {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY;
}
