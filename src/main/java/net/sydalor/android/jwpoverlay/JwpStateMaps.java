/*
 * Builds int tables indexed by enum ordinal that turn a JW Player state into a small case number:
 * UiState IDLE gives 1 and LOADING gives 2, PlayerState PLAYING gives 1, and every other constant
 * stays 0.
 */
package net.sydalor.android.jwpoverlay;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;

// Ordinal lookup tables for switching over JW Player enums.
public abstract class JwpStateMaps {
    public static final int[] $SwitchMap$com$jwplayer$pub$api$UiState;
    public static final int[] $SwitchMap$com$jwplayer$pub$api$PlayerState;

    static {
        int[] uiStates = new int[UiState.values().length];
        // Each entry sits in its own try, so a constant missing from the player library at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            uiStates[UiState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            uiStates[UiState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jwplayer$pub$api$UiState = uiStates;
        int[] playerStates = new int[PlayerState.values().length];
        try {
            playerStates[PlayerState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jwplayer$pub$api$PlayerState = playerStates;
    }
}
