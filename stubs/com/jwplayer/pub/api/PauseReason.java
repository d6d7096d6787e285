// Stand-in for the unserved player SDK's public API: why playback paused.
package com.jwplayer.pub.api;

public enum PauseReason {
    INTERACTION,
    EXTERNAL,
    CLICK_THROUGH;
}
