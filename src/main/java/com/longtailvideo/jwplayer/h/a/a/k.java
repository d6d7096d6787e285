/*
 * Handles two playback events. A seek range event hands its position to each PlaybackViewModel
 * listener's liveEdgeConfig, while a playlist item transition is delivered to no listener. The
 * constant and the data are cast first, so a wrong enum or event class throws before any listener
 * is reached.
 */
package com.longtailvideo.jwplayer.h.a.a;

import android.os.Handler;

import com.jwplayer.event.type.c;

import java.util.Set;

import com.jwplayer.pub.api.events.Event;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.playerevents.PlaylistItemTransitionEvent;
import net.sydalor.android.playerevents.SeekRangeEvent;
import net.sydalor.android.playerui2.PlaybackViewModel;

/**
 * Dispatches playback events to listeners
 */
public final class k extends EventBase {
    public k(Handler handler) {
        super(handler);
    }

    @Override
    public final void F(Enum event, Set listeners, Event eventData) {
        switch ((c) event) {
            case SEEK_RANGE: {
                SeekRangeEvent seekRangeEvent = (SeekRangeEvent) eventData;

                // Only the event's position field is used; the same value is passed to l on
                // liveEdgeConfig of every listener in turn.
                for (Object listener : listeners) {
                    ((PlaybackViewModel) listener)
                            .liveEdgeConfig.l(seekRangeEvent.position);
                }

                break;
            }
            case PLAYLIST_ITEM_TRANSITION: {
                PlaylistItemTransitionEvent playlistItemTransitionEvent = (PlaylistItemTransitionEvent) eventData;

                // No listener of this event can be served here
                for (Object listener : listeners) {
                    // Null entries are passed over, so an empty set, or one holding only nulls,
                    // ends the case quietly.
                    if (listener != null) {
                        throw new ClassCastException();
                    }
                }

                break;
            }
        }
    }
}
