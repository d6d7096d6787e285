/*
 * Gives each of 35 values of c a fixed case number from 1 to 35, stored in an int array indexed by
 * that value's ordinal. A switch over table[value.ordinal()] with cases 1 to 35 keeps working if
 * the constants of c are reordered, because only the index moves, not the number. Slots for values
 * of c not assigned below keep Java's default of 0, so such a switch sends them to its default
 * branch. The listed values are the same set that PlayerErrorMapping stores in its map.
 */
package net.sydalor.android.playererror;

import com.longtailvideo.jwplayer.player.c.c;

/**
 * Abstract with no instance members; only the static array and its initializer are used.
 */
public abstract class PlayerErrorSwitchMap {
    /**
     * Sized from c.values().length, so every ordinal is a valid index and no assignment below can
     * go out of bounds. The array is public and mutable, so a write from any class changes what
     * every switch reading it sees.
     */
    public static final int[] $SwitchMap$com$longtailvideo$jwplayer$player$c$c = new int[c.values().length];

    static {
        // Each assignment sits in its own try block. If the c loaded at run time lacks the named
        // constant, reading it throws NoSuchFieldError, which is caught here, so only that slot
        // stays 0 and the rest are still filled.
        try {
            // Example: the slot at HttpDataSourceException's ordinal holds 1, so a switch reading
            // it takes case 1 wherever that constant sits in c.
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.HttpDataSourceException.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow line order here, not ordinal order or the grouping in
            // PlayerErrorMapping. HttpInvalidResponseCodeException gets 2 here, though it is
            // listed first there.
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.HttpInvalidResponseCodeException.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.ClearTextNotPermitted.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.InvalidContentTypeException.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AssetDataSourceException.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.ContentDataSourceException.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.FileDataSourceException.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.RawResourceDataSourceException.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DecoderInitializationException.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DecoderQueryException.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // AudioDecoderException takes 11, ahead of the DRM values, while the audio sink values
            // come later at 17 to 21.
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioDecoderException.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DrmCryptoException.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DrmMissingSchemeDataException.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DrmSessionException.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DrmKeysExpiredException.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.UnsupportedDrmException.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioProcessorUnhandledFormatException.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioSinkConfigurationException.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioSinkInitializationException.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioSinkWriteException.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.AudioSinkUnexpectedDiscontinuityException.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.IllegalSeekPositionException.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.IllegalArgumentException.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // IOException gets 24. A case for 24 handles only this value of c, since each number
            // from 1 to 35 is used exactly once.
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.IOException.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.StuckPlayerException.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.ExoPlaybackException.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.SsMissingFieldException.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.SubtitleDecoderException.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.HlsSampleQueueMappingException.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.HlsPlaylistResetException.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.HlsPlaylistStuckException.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.DashManifestStaleException.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.BehindLiveWindowException.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.UnrecognizedInputFormatException.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // ParserException is last at 35. Another value would take 36 in its own try block, and
            // a switch reading this array needs a case 36 to tell it apart from the default.
            $SwitchMap$com$longtailvideo$jwplayer$player$c$c[c.ParserException.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
    }
}
