/*
 * Settings submenu for video quality levels. onBind receives the new level list and tries to keep
 * the user's current selection by matching label, resolution, bitrate text or numeric bitrate. If
 * the match's track differs from the selected one, it asks the player to switch to that track.
 * onFlush and onSeek update the selection and the "auto" label. The menu is visible only while
 * more than one level is known.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.VisualQualityEvent.Mode;
import com.jwplayer.pub.api.events.VisualQualityEvent.Reason;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnn.Android.R;

import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.LevelsChangedEvent;
import net.sydalor.android.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.callbacks6.BindListener;
import net.sydalor.android.callbacks6.FlushListener;
import net.sydalor.android.callbacks6.SeekListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.playback.PlayerCommands;
import net.sydalor.android.text.Logger2;

public final class QualityMenu extends GroupedMenu implements FlushListener, BindListener, SwapListener, SeekListener {
    /**
     * The flag 2 is Pattern.CASE_INSENSITIVE, so "720P" also matches. It captures a number
     * followed by p, for example "720p" from "HD 720p".
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    /**
     * Case-insensitive as well. It captures a number and "kbps", with or without a space, for
     * example "800 kbps" or "800kbps".
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);
    public MutableLiveData labelState;
    public PlayerEventRouter levelEvents;
    public PlayerEventRouter playlistEvents;
    public PlayerCommands qualitySwitcher;
    /**
     * Base text for the label. onSeek appends " - " and the level's label while the quality is
     * chosen automatically.
     */
    public String autoLabel;
    public com.lansano.otpublishers.headless.Internal.Helper.e uiHelper;

    public QualityMenu(PlayerEventRouter router, UiGroup group, AdPlaybackController controller) {
        super(router, group, controller);
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        this.autoLabel = this.uiHelper.a_4.getString(R.string.jwplayer_auto);
        this.levelEvents.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS, this);
        this.levelEvents.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED, this);
        this.levelEvents.addListener(com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        // Starts each attach showing the plain auto label, hidden until levels arrive.
        this.labelState.setValue(this.autoLabel);
        this.visibleState.setValue(false);
    }

    @Override
    public final void onFlush(LevelsChangedEvent event) {
        if (this.listState.getValue() != null) {
            List levels = (List)this.listState.getValue();
            int index = event.currentIndex;
            if (index >= 0 && index < levels.size()) {
                QualityLevel level = (QualityLevel)levels.get(index);
                this.selectedState.setValue(level);
            }
        }

        Boolean hasLevels = this.hasMultipleLevels();
        this.visibleState.setValue(hasLevels);
    }

    @Override
    public final void onSeek(VisualQualityEvent event) {
        QualityLevel level = event.qualityLevel;
        Reason reason = event.reason;
        boolean automatic = reason == Reason.AUTO
                || reason == Reason.INITIAL;
        String label = this.autoLabel;
        if (event.mode == Mode.AUTO && automatic) {
            label = Logger2.concat(label, " - ").append(level.getLabel()).toString();
        }

        this.labelState.setValue(label);
        Boolean hasLevels = this.hasMultipleLevels();
        this.visibleState.setValue(hasLevels);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.levelEvents.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS, this);
        this.levelEvents.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.LEVELS_CHANGED, this);
        this.levelEvents.removeListener(com.longtailvideo.jwplayer.events.types.QualityEvents.VISUAL_QUALITY, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        // Clearing the selection here means the next onBind after reattach has no previous level
        // to match and just takes the event's current index.
        this.listState.setValue(null);
        this.selectedState.setValue(null);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.levelEvents = null;
        this.playlistEvents = null;
        this.uiHelper = null;
        this.qualitySwitcher = null;
    }

    @Override
    public final MutableLiveData getVisibilityState() {
        return this.visibleState;
    }

    /**
     * False for a null list or for zero or one level, since a single level offers nothing to
     * choose.
     */
    public final boolean hasMultipleLevels() {
        return this.listState.getValue() != null && ((List)this.listState.getValue()).size() > 1;
    }

    @Override
    public final void onBind(LevelsEvent event) {
        int index = event.currentIndex;
        List levels = event.levels;
        if (this.selectedState.getValue() != null) {
            QualityLevel selected = (QualityLevel)this.selectedState.getValue();
            index = event.currentIndex;
            QualityLevel match = null;

            // Look for a level with the same label, or the same resolution or bitrate in its label
            for (Object item : levels) {
                QualityLevel candidate = (QualityLevel)item;
                String label = candidate.getLabel();
                String selectedLabel = selected.getLabel();
                // Levels with identical labels match at once, and the pattern checks run only when
                // the labels differ.
                if (!label.equals(selectedLabel)) {
                    Matcher matcher = resolutionPattern.matcher(label);
                    String resolution = matcher.find() ? matcher.group(1) : "";
                    Matcher selectedMatcher = resolutionPattern.matcher(selectedLabel);
                    String selectedResolution = selectedMatcher.find() ? selectedMatcher.group(1) : "";
                    // Resolutions match only when both labels contain one and they are equal
                    // ignoring case. For example "HD 720p" and "720p" match, while "1080p" and
                    // "720p" fall through to the bitrate check.
                    if (resolution.isEmpty() || selectedResolution.isEmpty() || !resolution.equalsIgnoreCase(selectedResolution)) {
                        Matcher bitrateMatcher = bitratePattern.matcher(label);
                        String bitrate = bitrateMatcher.find() ? bitrateMatcher.group(1) : "";
                        Matcher selectedBitrateMatcher = bitratePattern.matcher(selectedLabel);
                        String selectedBitrate = selectedBitrateMatcher.find() ? selectedBitrateMatcher.group(1) : "";
                        // Same rule for bitrate text: both labels need it, and it must be equal
                        // ignoring case, or the candidate is skipped.
                        if (bitrate.isEmpty() || selectedBitrate.isEmpty() || !bitrate.equalsIgnoreCase(selectedBitrate)) {
                            continue;
                        }
                    }
                }
                // Reached only by a candidate that matched by label, resolution or bitrate text.
                match = candidate;
                break;
            }

            // Otherwise fall back to a level with the same bitrate
            if (match == null) {
                for (Object item : levels) {
                    QualityLevel candidate = (QualityLevel)item;
                    if (candidate.getBitrate() == selected.getBitrate()) {
                        match = candidate;
                        break;
                    }
                }
            }

            // With no match by either rule, the event's current index stays in use.
            if (match != null) {
                // Asks the player to switch only when the matching track differs from the
                // previously selected one, so rebinding the same track sends no switch.
                if (selected.getTrackIndex() != match.getTrackIndex()) {
                    this.qualitySwitcher.setCurrentQuality(match.getTrackIndex());
                }
                index = match.getTrackIndex();
            }
        }

        // An index outside the new list leaves selectedState as it was.
        if (index >= 0 && index < levels.size()) {
            this.selectedState.setValue((QualityLevel)levels.get(index));
        }
        // The list is published after the selection, then visibility is recomputed from its size.
        this.listState.setValue(levels);
        Boolean hasLevels = this.hasMultipleLevels();
        this.visibleState.setValue(hasLevels);
    }

    @Override
    public final void onSwap(AdBreakInfo event) {
        this.listState.setValue(null);
        this.visibleState.setValue(false);
    }

}
