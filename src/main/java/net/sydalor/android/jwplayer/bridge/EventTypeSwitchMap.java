/*
 * Builds an int table indexed by EventType ordinal that gives each listed player event a label
 * from 1 to 67, once, when the class is first initialized. The static block fills one slot per
 * constant, each inside its own try, so a constant the runtime enum lacks is skipped without
 * stopping the rest. Slots never assigned keep Java's default of 0, so any EventType that is
 * absent here, or skipped, reads as 0. A lookup is a single array read at e.ordinal().
 */
package net.sydalor.android.jwplayer.bridge;

import com.jwplayer.pub.api.events.EventType;

public abstract class EventTypeSwitchMap {
    /**
     * Sized from values().length rather than 67, so every ordinal of the runtime enum is a valid
     * index; with 70 constants, for example, at least three slots would stay 0. Class
     * initialization runs once under the JVM's lock, so other threads see the table only after it
     * is fully built. Only NoSuchFieldError is caught below; any other failure here aborts
     * initialization of the class.
     */
    public static final int[] $SwitchMap$com$jwplayer$pub$api$events$EventType = new int[EventType.values().length];

    static {
        // The index comes from ordinal() at run time rather than a fixed number, so the table
        // stays right if the enum's constants are reordered. A NoSuchFieldError, raised when the
        // runtime EventType has no constant with that name, is swallowed and leaves that slot at
        // 0.
        try {
            // Example: if RELATED_PLAY had ordinal 5, this writes table[5] = 1, and a later lookup
            // of RELATED_PLAY returns 1.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Labels rise by one per statement in source order, so a label equals the statement's
            // position in this block; RELATED_CLOSE, the second, gets 2.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.RELATED_OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The caption constants take 4 through 6; their order here, not their ordinal order,
            // decides which label each one gets.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAPTION_TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAPTIONS_LIST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAPTIONS_CHANGED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // META and METADATA_CUE_PARSED take 7 and 8, while the other metadata constants
            // further down take 19 to 21, so constants with similar names need not have adjacent
            // labels.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.META.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.METADATA_CUE_PARSED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // BUFFER_CHANGE gets 9 and BUFFER gets 31; they are separate constants with separate
            // slots, so a lookup never confuses them.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BUFFER_CHANGE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CONTROLS.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CONTROLBAR_VISIBILITY.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PLAYLIST_COMPLETE (12) is written before COMPLETE (13); each constant has its own
            // slot, so swapping the two writes would not change either result.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST_COMPLETE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.COMPLETE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.DISPLAY_CLICK.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.FIRST_FRAME.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // SEEKED (16) and SEEK (35) get different labels even though their names share a root.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SEEKED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYBACK_RATE_CHANGED.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VIEWABLE.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.IN_PLAYLIST_TIMED_METADATA.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.EVENT_MESSAGE_METADATA.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.EXTERNAL_METADATA.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PIP_OPEN and PIP_CLOSE take 22 and 23; if one name were missing from the runtime
            // enum, only its slot would stay 0 and the other would still be set.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PIP_OPEN.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PIP_CLOSE.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // READY (24) starts a run of consecutive labels that continues through
            // PLAYLIST_ITEM_METADATA_CHANGED at 28.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.READY.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SETUP_ERROR.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST_ITEM.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAYLIST_ITEM_METADATA_CHANGED.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // PLAY and PAUSE get 29 and 30; they are separate from AD_PLAY (59) and AD_PAUSE (58).
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PLAY.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.PAUSE.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BUFFER.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.IDLE.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.WARNING.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // ERROR (34) and WARNING (33) stay separate from SETUP_ERROR (25), AD_ERROR (54) and
            // AD_WARNING (55), so each reads back its own label.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.ERROR.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.SEEK.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.TIME.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.FULLSCREEN.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.CAST.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // LEVELS through VISUAL_QUALITY hold 39 to 41, and AUDIO_TRACKS through
            // AUDIO_TRACK_CHANGED hold 42 to 45, with MUTE and VOLUME between them.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.LEVELS.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.LEVELS_CHANGED.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VISUAL_QUALITY.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AUDIO_TRACKS.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.MUTE.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.VOLUME.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AUDIO_TRACK_CHANGED.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // AD_BREAK_START through AD_TIME fill 46 to 64 as one consecutive block.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_START.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_END.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_BREAK_IGNORED.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_CLICK.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_COMPANIONS.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_LOADED.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_LOADED_XML.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_COMPLETE.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_ERROR.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_WARNING.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_IMPRESSION.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_META.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_PAUSE.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_PLAY.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_REQUEST.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_SCHEDULE.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_SKIPPED.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_STARTED.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_TIME.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // BEFORE_PLAY and BEFORE_COMPLETE take 65 and 66, which places them between the ad
            // block and AD_VIEWABLE_IMPRESSION.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BEFORE_PLAY.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.BEFORE_COMPLETE.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // AD_VIEWABLE_IMPRESSION, though its name starts with AD_, gets the last and highest
            // label, 67. Each label from 1 to 67 is written exactly once, so a nonzero read
            // identifies exactly one constant.
            $SwitchMap$com$jwplayer$pub$api$events$EventType[EventType.AD_VIEWABLE_IMPRESSION.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
