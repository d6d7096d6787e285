// Stand-in for the unserved player SDK's public API: the listener types of the player's events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.TimeEvent;

import net.sydalor.android.listeners.ListenerMarker;

public interface VideoPlayerEvents {
    interface OnTimeListener extends ListenerMarker {
        void onTime(TimeEvent timeEvent);
    }
}
