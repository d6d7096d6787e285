/*
 * Tracks, as one boolean per UiGroup, which groups have been marked visible. reset clears every
 * flag. markVisible sets the flags for one group, so flags accumulate between resets. The four
 * settings submenus also set settingsMenu. The SETTINGS_MENU group recomputes settingsMenu from
 * the submenu flags instead of setting it.
 */
package net.sydalor.android.playerconfig;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.UiGroup;

public final class UiGroupVisibility{

    /**
     * Whether adsControl or not.
     */
    public boolean adsControl;

    /**
     * Whether centerControls or not.
     */
    public boolean centerControls;

    /**
     * Whether controlBar or not.
     */
    public boolean controlBar;

    /**
     * Whether error or not.
     */
    public boolean error;

    /**
     * Whether overlay or not.
     */
    public boolean overlay;

    /**
     * Whether playlist or not.
     */
    public boolean playlist;

    /**
     * Whether playerControlsContainer or not.
     */
     public boolean playerControlsContainer;

    /**
     * Whether settingsMenu or not.
     */
     public boolean settingsMenu;

    /**
     * Whether qualitySubmenu or not.
     */
     public boolean qualitySubmenu;

    /**
     * Whether captionsSubmenu or not.
     */
     public boolean captionsSubmenu;

    /**
     * Whether playbackSubmenu or not.
     */
     public boolean playbackSubmenu;

    /**
     * Whether audioTracksSubmenu or not.
     */
     public boolean audioTracksSubmenu;

    /**
     * Whether sideSeek or not.
     */
     public boolean sideSeek;

    /**
     * Whether logoView or not.
     */
     public boolean logoView;

    /**
     * Whether nextUp or not.
     */
     public boolean nextUp;

    /**
     * Whether castingMenu or not.
     */
     public boolean castingMenu;

    /**
     * Whether chapters or not.
     */
     public boolean chapters;



    /**
     * Clears all seventeen flags; each stays false until markVisible sets it again.
     */
    public final void reset() {
        this.overlay = false;
        this.controlBar = false;
        this.centerControls = false;
        this.nextUp = false;
        this.sideSeek = false;
        this.logoView = false;
        this.error = false;
        this.playlist = false;
        this.qualitySubmenu = false;
        this.captionsSubmenu = false;
        this.playbackSubmenu = false;
        this.audioTracksSubmenu = false;
        this.settingsMenu = false;
        this.playerControlsContainer = false;
        this.castingMenu = false;
        this.chapters = false;
        this.adsControl = false;
    }

    /**
     * Each case sets its flags to true, except SETTINGS_MENU. Marking the same group twice changes
     * nothing. A null uiGroup throws NullPointerException at the enum switch.
     */
    public final void markVisible(@NonNull UiGroup uiGroup) {
        switch (uiGroup) {
            case OVERLAY:
                this.overlay = true;
                break;
            case CONTROLBAR:
                this.controlBar = true;
                break;
            case CENTER_CONTROLS:
                this.centerControls = true;
                break;
            case NEXT_UP:
                this.nextUp = true;
                break;
            case SIDE_SEEK:
                this.sideSeek = true;
                break;
            case LOGO_VIEW:
                this.logoView = true;
                break;
            case ERROR:
                this.error = true;
                break;
            case PLAYLIST:
                this.playlist = true;
                break;
            case SETTINGS_QUALITY_SUBMENU:
                // Marking a submenu also marks the settings menu that contains it, so a visible
                // submenu always brings a visible settings menu.
                this.settingsMenu = true;
                this.qualitySubmenu = true;
                break;
            case SETTINGS_CAPTIONS_SUBMENU:
                this.settingsMenu = true;
                this.captionsSubmenu = true;
                break;
            case SETTINGS_PLAYBACK_SUBMENU:
                this.settingsMenu = true;
                this.playbackSubmenu = true;
                break;
            case SETTINGS_AUDIOTRACKS_SUBMENU:
                this.settingsMenu = true;
                this.audioTracksSubmenu = true;
                break;
            case SETTINGS_MENU:
                // Derived from the submenu flags rather than set to true. Reset followed by
                // SETTINGS_MENU leaves settingsMenu false. Adding SETTINGS_PLAYBACK_SUBMENU,
                // before or after, makes it true.
                this.settingsMenu = this.qualitySubmenu || this.captionsSubmenu || this.playbackSubmenu || this.audioTracksSubmenu;
                break;
            case PLAYER_CONTROLS_CONTAINER:
                this.playerControlsContainer = true;
                break;
            case CASTING_MENU:
                this.castingMenu = true;
                break;
            case CHAPTERS:
                this.chapters = true;
                break;
            case ADS_CONTROL:
                this.adsControl = true;
                break;
            // Any other UiGroup value leaves every flag unchanged.
            default:
        }

    }
}
