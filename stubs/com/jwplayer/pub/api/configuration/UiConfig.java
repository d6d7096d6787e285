// Stand-in for the unserved player SDK's public API: which control groups the player shows.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;

import net.sydalor.android.playerconfig.UiGroupVisibility;

public final class UiConfig {
    private final EnumSet<UiGroup> shown = EnumSet.noneOf(UiGroup.class);

    public UiConfig(UiGroupVisibility visibility) {
        add(visibility.overlay, UiGroup.OVERLAY);
        add(visibility.controlBar, UiGroup.CONTROLBAR);
        add(visibility.centerControls, UiGroup.CENTER_CONTROLS);
        add(visibility.nextUp, UiGroup.NEXT_UP);
        add(visibility.sideSeek, UiGroup.SIDE_SEEK);
        add(visibility.logoView, UiGroup.LOGO_VIEW);
        add(visibility.error, UiGroup.ERROR);
        add(visibility.playlist, UiGroup.PLAYLIST);
        add(visibility.settingsMenu, UiGroup.SETTINGS_MENU);
        add(visibility.qualitySubmenu, UiGroup.SETTINGS_QUALITY_SUBMENU);
        add(visibility.captionsSubmenu, UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        add(visibility.playbackSubmenu, UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        add(visibility.audioTracksSubmenu, UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        add(visibility.castingMenu, UiGroup.CASTING_MENU);
        add(visibility.chapters, UiGroup.CHAPTERS);
        add(visibility.adsControl, UiGroup.ADS_CONTROL);
        add(visibility.playerControlsContainer, UiGroup.PLAYER_CONTROLS_CONTAINER);
    }

    private void add(boolean flag, UiGroup group) {
        if (flag) {
            this.shown.add(group);
        }
    }

    public final boolean isDisplayed(UiGroup group) {
        return this.shown.contains(group);
    }
}
