/*
 * Immutable snapshot of one pooled player view and its playback state: mute, pause reasons, play
 * state, position, whether listeners were attached, the custom overlay, and the ad and fullscreen
 * flags. Changes are made through copy, which builds a new item taking each field from its
 * argument, from the old item or from a fixed true, as a bitmask chooses. equals, hashCode and
 * toString cover every field, and hashCode and toString also include a fullscreenClicked flag that
 * is always false.
 */
package net.sydalor.android.jwplayerpool;

import com.jwplayer.pub.view.JWPlayerView;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jwpcontrols.JwpControlsView;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class JwPlayerPoolItem {

    public final JWPlayerView jwPlayerView;
    public final boolean isMuted;
    /**
     * The masked constructor always sets this to true.
     */
    public final boolean shouldPauseBecauseIsNotVisible;
    public final boolean wasManuallyPaused;

    public final JwpControlsView customJwpOverlay;
    public final  boolean isPlaying;
    public final double position;
    /**
     * This flag and the next start false from the masked constructor and become true in copy,
     * unless bits 0x80 and 0x100 keep the old values.
     */
    public final  boolean playAdsAndPlayListenersAdded;
    public final boolean playAdsAndPlayListenersAddedSetPlayer;

    /**
     * Starts false from the masked constructor; copy sets it to true unless bit 0x400 keeps it.
     */
    public final boolean adCompletedOrSkipped;
    public final boolean exitedFullScreen;

    // Each set bit of defaultsMask selects the default value of the matching argument
    public JwPlayerPoolItem(JWPlayerView jwPlayerView, boolean isMuted, boolean isPlaying, boolean wasManuallyPaused, int defaultsMask) {
        // Bit 1 nulls the view, bit 2 forces muted, and bits 8 and 0x10 force false.
        // shouldPauseBecauseIsNotVisible is always true, position is 0.0, the overlay is null and
        // the remaining flags are false. Example: mask 0x1A with view v gives v, muted, not
        // playing and not manually paused.
        this((defaultsMask & 1) != 0 ? null : jwPlayerView, (defaultsMask & 2) != 0 ? true : isMuted, true,
                (defaultsMask & 8) != 0 ? false : isPlaying, (defaultsMask & 0x10) != 0 ? false : wasManuallyPaused,
                0.0, false, false, null, false, false);
    }

    public JwPlayerPoolItem(JWPlayerView jwPlayerView, boolean isMuted, boolean shouldPauseBecauseIsNotVisible, boolean isPlaying, boolean wasManuallyPaused, double position, boolean playAdsAndPlayListenersAdded, boolean playAdsAndPlayListenersAddedSetPlayer, JwpControlsView customJwpOverlay, boolean adCompletedOrSkipped, boolean exitedFullScreen) {
        this.jwPlayerView = jwPlayerView;
        this.isMuted = isMuted;
        this.shouldPauseBecauseIsNotVisible = shouldPauseBecauseIsNotVisible;
        this.wasManuallyPaused = wasManuallyPaused;
        this.position = position;
        this.playAdsAndPlayListenersAdded = playAdsAndPlayListenersAdded;
        this.playAdsAndPlayListenersAddedSetPlayer = playAdsAndPlayListenersAddedSetPlayer;
        this.isPlaying = isPlaying;
        this.customJwpOverlay = customJwpOverlay;
        this.adCompletedOrSkipped = adCompletedOrSkipped;
        this.exitedFullScreen = exitedFullScreen;
    }

    // A set bit in defaultsMask keeps the item's own value instead of the argument
    public static JwPlayerPoolItem copy(JwPlayerPoolItem item, boolean isMuted, boolean shouldPauseBecauseIsNotVisible,
            boolean isPlaying, boolean wasManuallyPaused, double position, JwpControlsView customJwpOverlay,
            boolean exitedFullScreen, int defaultsMask) {
        // copy never replaces the view.
        JWPlayerView view = item.jwPlayerView;
        boolean newIsMuted = (defaultsMask & 2) != 0 ? item.isMuted : isMuted;
        boolean newShouldPause = (defaultsMask & 4) != 0 ? item.shouldPauseBecauseIsNotVisible : shouldPauseBecauseIsNotVisible;
        boolean newIsPlaying = (defaultsMask & 8) != 0 ? item.isPlaying : isPlaying;
        boolean newWasManuallyPaused = (defaultsMask & 0x10) != 0 ? item.wasManuallyPaused : wasManuallyPaused;
        double newPosition = (defaultsMask & 0x20) != 0 ? item.position : position;
        // These three flags have no argument, so a clear bit sets them to true. For example, mask
        // 0x2 keeps isMuted, takes the other arguments, and turns on both listener flags and
        // adCompletedOrSkipped.
        boolean newListenersAdded = (defaultsMask & 0x80) != 0 ? item.playAdsAndPlayListenersAdded : true;
        boolean newListenersAddedSetPlayer = (defaultsMask & 0x100) != 0 ? item.playAdsAndPlayListenersAddedSetPlayer : true;
        // Without bit 0x200, the overlay argument replaces the old overlay, even when the argument
        // is null.
        JwpControlsView newOverlay = (defaultsMask & 0x200) != 0 ? item.customJwpOverlay : customJwpOverlay;
        boolean newAdCompletedOrSkipped = (defaultsMask & 0x400) != 0 ? item.adCompletedOrSkipped : true;
        boolean newExitedFullScreen = (defaultsMask & 0x800) != 0 ? item.exitedFullScreen : exitedFullScreen;
        return new JwPlayerPoolItem(view, newIsMuted, newShouldPause, newIsPlaying, newWasManuallyPaused, newPosition,
                newListenersAdded, newListenersAddedSetPlayer, newOverlay, newAdCompletedOrSkipped, newExitedFullScreen);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JwPlayerPoolItem) {
                JwPlayerPoolItem other = (JwPlayerPoolItem) o;
                // Views and overlays are compared null-safely with Intrinsics.areEqual;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
                if (Intrinsics.areEqual(jwPlayerView, other.jwPlayerView) && isMuted == other.isMuted
                        && shouldPauseBecauseIsNotVisible == other.shouldPauseBecauseIsNotVisible
                        && isPlaying == other.isPlaying && wasManuallyPaused == other.wasManuallyPaused
                        && Double.compare(position, other.position) == 0
                        && playAdsAndPlayListenersAdded == other.playAdsAndPlayListenersAdded
                        && playAdsAndPlayListenersAddedSetPlayer == other.playAdsAndPlayListenersAddedSetPlayer
                        && Intrinsics.areEqual(customJwpOverlay, other.customJwpOverlay)
                        && adCompletedOrSkipped == other.adCompletedOrSkipped
                        && exitedFullScreen == other.exitedFullScreen) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        JWPlayerView view = jwPlayerView;
        // Every field that equals checks feeds into the hash in declaration order, so equal items
        // hash alike.
        int result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(
                (view == null ? 0 : view.hashCode()) * 31, 31, isMuted), 31, shouldPauseBecauseIsNotVisible), 31, isPlaying),
                31, wasManuallyPaused);
        // the constant false stands for fullscreenClicked, which is always false
        int result1 = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean((Double.hashCode(position) + result) * 31,
                31, false), 31, playAdsAndPlayListenersAdded), 31, playAdsAndPlayListenersAddedSetPlayer);
        JwpControlsView overlay = customJwpOverlay;
        int result2 = HashUtils.mixBoolean((result1 + (overlay != null ? overlay.hashCode() : 0)) * 31, 31, adCompletedOrSkipped);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and it is added without a
        // further multiply.
        return Boolean.hashCode(exitedFullScreen) + result2;
    }

    @Override
    public final String toString() {
        // fullscreenClicked is printed as fixed text; ToStringHelper receives the builder, the
        // exitedFullScreen value and the closing parenthesis.
        return ToStringHelper.appendBooleanAndClose(new StringBuilder("JwPlayerPoolItem(jwPlayerView=").append(jwPlayerView)
                .append(", isMuted=").append(isMuted)
                .append(", shouldPauseBecauseIsNotVisible=").append(shouldPauseBecauseIsNotVisible)
                .append(", isPlaying=").append(isPlaying)
                .append(", wasManuallyPaused=").append(wasManuallyPaused).append(", position=").append(position)
                .append(", fullscreenClicked=false, playAdsAndPlayListenersAdded=").append(playAdsAndPlayListenersAdded)
                .append(", playAdsAndPlayListenersAddedSetPlayer=").append(playAdsAndPlayListenersAddedSetPlayer)
                .append(", customJwpOverlay=").append(customJwpOverlay)
                .append(", adCompletedOrSkipped=").append(adCompletedOrSkipped).append(", exitedFullScreen="),
                exitedFullScreen, ')');
    }
}
