/*
 * Builds a lookup table from the runtime ordinal of each AdEvents constant to a fixed case number
 * from 1 to 22, in the order the constants are listed in the static block. The table is filled
 * once when the class initializes. A caller indexes it with event.ordinal() and gets the listed
 * number, or 0 for any constant not listed here. Because indexing uses ordinals from the AdEvents
 * class actually loaded, the numbers stay correct even if that enum's constants are reordered.
 */
package net.sydalor.android.enummaps;

/**
 * Maps ad event type ordinals to switch case indices; constants missing at runtime are skipped.
 */
public abstract class AdEventSwitchMap {
    /**
     * Sized from AdEvents.values() at class initialization, so every ordinal of the loaded enum is
     * a valid index, and each slot holds 0 until it is assigned below.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a = new int[com.longtailvideo.jwplayer.events.types.AdEvents.values().length];

    static {
        // Each assignment sits in its own try block so that a failure on one constant leaves the
        // other twenty-one entries in place.
        try {
            // For example, if AD_BREAK_START had ordinal 5 in the loaded enum, slot 5 would hold
            // 1, and the other slots would be left for the later assignments.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_BREAK_IGNORED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_CLICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPANIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_COMPLETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_WARNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_IMPRESSION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_META.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_PAUSE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_PLAY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_REQUEST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_SCHEDULE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_SKIPPED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_STARTED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_TIME.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_PLAY.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers are tied to position in this list rather than to ordinals, so inserting
            // an entry here shifts the meaning of every later number for whatever reads this
            // table.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.BEFORE_COMPLETE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_VIEWABLE_IMPRESSION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED_XML.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // AD_LOADED takes the highest number, 22. Any AdEvents constant absent from this list
            // keeps 0 and so matches none of the numbered cases.
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$a[com.longtailvideo.jwplayer.events.types.AdEvents.AD_LOADED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
    }
}
