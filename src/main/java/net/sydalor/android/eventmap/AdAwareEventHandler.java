package net.sydalor.android.eventmap;

import android.os.Handler;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.events.AdBreakEndEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdBreakStartEvent;

/**
 * Base class for event handlers that suppresses events outside an allowed list while an IMA DAI ad break is active.
 */
public abstract class AdAwareEventHandler extends EventEmitter implements ItemListener, ChunkListener, SwapListener {

    /**
     * Fixed-size list backed by the array given to the constructor, so writes to that array show
     * through.
     */
    public final List allowedEvents;
    /**
     * True only between an ad break start reported by the IMA DAI client and the next break end or
     * playlist item change.
     */
    public boolean imaDaiActive;

    /**
     * Registers itself while constructing, so the router and ad event source hold a reference to
     * this handler before a subclass constructor finishes.
     */
    public AdAwareEventHandler(Handler main, PlayerEventRouter eventTarget, com.longtailvideo.jwplayer.h.a.a.a adEvents, Enum[] allowedEvents) {
        super(main);
        this.allowedEvents = Arrays.asList(allowedEvents);
        eventTarget.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START, this);
        adEvents.S(com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END, this);
    }

    @Override
    public final void onChunk(AdBreakStartEvent adBreakStartEvent) {
        // A break from any other client sets the flag to false, so events are filtered only for
        // IMA DAI breaks.
        this.imaDaiActive = adBreakStartEvent.client == AdClient.IMA_DAI;
    }

    @Override
    public final void onItem(AdBreakEndEvent adBreakEndEvent) {
        this.imaDaiActive = false;
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        // A new playlist item ends any active ad break state, even if no break end event was seen.
        this.imaDaiActive = false;
    }

    @Override
    public final void notifyListeners(final Enum eventType, final Set listeners, final EventParser eventData) {
        // Compared with equals on the enum constants; an event type missing from the list is
        // blocked only while the flag is set.
        boolean allowedEvent = this.allowedEvents.contains(eventType);
        // while an IMA DAI ad break is active, only allowed event types pass through
        if (!this.imaDaiActive || allowedEvent) {
            onEvent(eventType, listeners, eventData);
        }
    }

    /**
     * Receives the same arguments as notifyListeners whenever filtering lets the event through.
     */
    public abstract void onEvent(Enum eventType, final Set listeners, EventParser eventData);
}
