/*
 * Maps metadata event ordinals to case numbers, META to 1 and METADATA_CUE_PARSED to 2. Any
 * constant not listed keeps the default 0, which a switch on the map treats as its default branch.
 */
package net.sydalor.android.eventmap;

/**
 * Switch indices for the {@link com.longtailvideo.jwplayer.events.types.MetadataEvents} metadata event constants.
 */
public abstract class MetadataCueEventOrdinals {
    /**
     * Sized from values() at class load, so there is one slot per constant present at runtime.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$h$a$b$j = new int[com.longtailvideo.jwplayer.events.types.MetadataEvents.values().length];

    static {
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$j[com.longtailvideo.jwplayer.events.types.MetadataEvents.META.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each constant has its own try block, so a missing META does not stop METADATA_CUE_PARSED
        // from being mapped.
        try {
            $SwitchMap$com$longtailvideo$jwplayer$h$a$b$j[com.longtailvideo.jwplayer.events.types.MetadataEvents.METADATA_CUE_PARSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
