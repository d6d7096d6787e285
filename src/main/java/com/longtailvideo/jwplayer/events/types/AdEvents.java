/*
 * Maps each ad-related player event to a fixed pair of values: the string name it is known by and
 * the listener class bound to it. Each constant passes both values to the constructor, which
 * stores them in two per-constant fields. The two overriding getters return those fields through
 * the EventType interface, so code holding any EventType can read the name and listener type
 * without knowing which enum it came from.
 */
package com.longtailvideo.jwplayer.events.types;

import net.sydalor.android.callbacks6.ChunkListener;
import net.sydalor.android.callbacks6.ItemListener;
import net.sydalor.android.callbacks6.MediaMarker;
import net.sydalor.android.callbacks6.TrackMarker;
import net.sydalor.android.callbacks6.FrameListener;
import net.sydalor.android.callbacks6.ThreadMarker;
import net.sydalor.android.callbacks6.TrackListener;
import net.sydalor.android.callbacks6.SourceMarker;
import net.sydalor.android.callbacks6.GroupMarker;
import net.sydalor.android.callbacks6.LoadListener;
import net.sydalor.android.callbacks6.SkipListener;
import net.sydalor.android.callbacks6.FilterMarker;
import net.sydalor.android.callbacks6.LayerMarker;
import net.sydalor.android.callbacks6.CueListener;
import net.sydalor.android.callbacks6.ChannelMarker;
import net.sydalor.android.callbacks6.DropListener;
import net.sydalor.android.callbacks6.ReleaseListener;
import net.sydalor.android.callbacks6.PacketMarker;
import net.sydalor.android.callbacks6.StreamMarker;
import net.sydalor.android.listeners.ListenerMarker;
import net.sydalor.android.jwads.JwOmidAdapter;
import net.sydalor.android.playerui2.JwAdController;
import net.sydalor.android.shared.SharedEventListener;
import net.sydalor.android.events.EventType;

public enum AdEvents implements EventType {
    /**
     * Each name is the camelCase form of its constant, so AD_BREAK_START becomes adBreakStart;
     * AD_LOADED_XML keeps the capitals, giving adLoadedXML.
     */
    AD_BREAK_START("adBreakStart", ChunkListener.class),
    AD_BREAK_END("adBreakEnd", ItemListener.class),
    AD_BREAK_IGNORED("adBreakIgnored", MediaMarker.class),
    /**
     * AD_CLICK and AD_META map to adapter and controller classes rather than a callbacks6 type, so
     * those classes must stay subtypes of ListenerMarker for this to compile.
     */
    AD_CLICK("adClick", JwOmidAdapter.class),
    AD_COMPANIONS("adCompanions", TrackMarker.class),
    AD_COMPLETE("adComplete", FrameListener.class),
    /**
     * SharedEventListener is also bound to PLAYLIST_ITEM_METADATA_CHANGED in PlaylistEvents, so
     * the listener class alone does not tell these two events apart.
     */
    AD_ERROR("adError", SharedEventListener.class),
    AD_WARNING("adWarning", ThreadMarker.class),
    AD_IMPRESSION("adImpression", TrackListener.class),
    AD_LOADED("adLoaded", SourceMarker.class),
    AD_LOADED_XML("adLoadedXML", GroupMarker.class),
    AD_META("adMeta", JwAdController.class),
    AD_PAUSE("adPause", LoadListener.class),
    AD_PLAY("adPlay", SkipListener.class),
    AD_REQUEST("adRequest", FilterMarker.class),
    AD_SCHEDULE("adSchedule", LayerMarker.class),
    AD_SKIPPED("adSkipped", CueListener.class),
    AD_STARTED("adStarted", ChannelMarker.class),
    AD_TIME("adTime", DropListener.class),
    BEFORE_PLAY("beforePlay", ReleaseListener.class),
    BEFORE_COMPLETE("beforeComplete", PacketMarker.class),
    AD_VIEWABLE_IMPRESSION("adViewableImpression", StreamMarker.class);

    /**
     * Written only by the constructor, once per constant, and never reassigned in this enum.
     */
    private String eventName;
    /**
     * The bound makes the compiler reject any constant whose class is not a ListenerMarker
     * subtype.
     */
    private Class<? extends ListenerMarker> eventClass;

    AdEvents(String eventName, Class<? extends ListenerMarker> eventClass) {
        this.eventName = eventName;
        this.eventClass = eventClass;
    }

    /**
     * Both getters are final, so a constant given its own body cannot override them and report
     * values other than the ones its constructor stored.
     */
    @Override
    public final String getEventName() {
        return eventName;
    }

    @Override
    public final Class<? extends ListenerMarker> getEventClass() {
        return eventClass;
    }
}
