/*
 * Operations shared by the bridge and players: state, provider id, pause, subtitles.
 */
package net.sydalor.android.jwbridge;

import net.sydalor.android.jwplayer.OptionsHolder;

public interface PlayerControl {
    OptionsHolder getState();

    String getProviderId();

    void pause();

    void setSubtitlesTrack(int trackIndex);
}
