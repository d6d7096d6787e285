// Stand-in for the unserved player SDK's public API: one of the player's events, with the values
// the player code gives it.
package net.sydalor.android.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

public final class BufferChangeEvent extends Event {
    public final int bufferPercent;
    public final double position;
    public final double duration;

    public BufferChangeEvent(JWPlayer player, int bufferPercent, double position, double duration) {
        super(player);
        this.bufferPercent = bufferPercent;
        this.position = position;
        this.duration = duration;
    }
}
