// Stand-in for the unserved player SDK's public API: the playback position, sent while playing.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public final class TimeEvent extends Event {
    public final double position;
    public final double duration;

    public TimeEvent(JWPlayer player, double position, double duration) {
        super(player);
        this.position = position;
        this.duration = duration;
    }

    public final double getPosition() {
        return this.position;
    }

    public final double getDuration() {
        return this.duration;
    }
}
