// Stand-in for the unserved player SDK's public API: why the player buffers.
package com.jwplayer.pub.api.events;

public enum BufferReason {
    LOADING,
    STALLED,
    SEEK,
    UNKNOWN;
}
