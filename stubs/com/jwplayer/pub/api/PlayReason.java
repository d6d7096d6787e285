// Stand-in for the unserved player SDK's public API: why playback started.
package com.jwplayer.pub.api;

public enum PlayReason {
    INTERACTION,
    EXTERNAL,
    CLICK_THROUGH;
}
