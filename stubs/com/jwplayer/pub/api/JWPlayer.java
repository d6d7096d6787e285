// Stand-in for the unserved player SDK's public API: the player a JWPlayerView hands out. The
// stand-in in JWPlayerView plays through Media3.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

import net.sydalor.android.listeners.ListenerMarker;

public interface JWPlayer {
    void setup(PlayerConfig playerConfig);

    void play();

    void pause();

    void stop();

    void setMute(boolean mute);

    void setFullscreen(boolean fullscreen, boolean allowRotation);

    void setFullscreenHandler(FullscreenHandler fullscreenHandler);

    PlayerState getState();

    double getPosition();

    double getDuration();

    boolean addListener(EventType eventType, ListenerMarker listener);

    boolean removeListener(EventType eventType, ListenerMarker listener);
}
