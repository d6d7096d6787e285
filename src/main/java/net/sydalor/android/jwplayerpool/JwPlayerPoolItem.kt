package net.sydalor.android.jwplayerpool

import com.jwplayer.pub.view.JWPlayerView

import net.sydalor.android.hashing.HashUtils
import kotlin.jvm.internal.Intrinsics
import net.sydalor.android.jwpcontrols.JwpControlsView
import net.sydalor.android.lambdas2.ToStringHelper

/**
 * Immutable snapshot of one pooled player's state; changes go through copy, which builds a new
 * item.
 */
data class JwPlayerPoolItem(

    @JvmField val jwPlayerView: JWPlayerView? = null,
    @JvmField val isMuted: Boolean = true,
    @JvmField val shouldPauseBecauseIsNotVisible: Boolean = true,
    @JvmField val isPlaying: Boolean = false,
    @JvmField val wasManuallyPaused: Boolean = false,
    @JvmField val position: Double = 0.0,
    @JvmField val playAdsAndPlayListenersAdded: Boolean = false,
    @JvmField val playAdsAndPlayListenersAddedSetPlayer: Boolean = false,

    @JvmField val customJwpOverlay: JwpControlsView? = null,
    @JvmField val adCompletedOrSkipped: Boolean = false,
    @JvmField val exitedFullScreen: Boolean = false,
    // Set by the pool from a pending autoplay request, cleared again by play.
    @JvmField val autoPlayRequested: Boolean = false
) {

    // Each set bit of defaultsMask selects the default value of the matching argument
    constructor(jwPlayerView: JWPlayerView?, isMuted: Boolean, isPlaying: Boolean, wasManuallyPaused: Boolean, defaultsMask: Int) :
        // Bit 4 has no argument here: shouldPauseBecauseIsNotVisible is always true, and the
        // listener, ad and fullscreen flags always start false. Example: mask 0x1A ignores
        // isMuted, isPlaying and wasManuallyPaused, giving true, false, false.
        this(if ((defaultsMask and 1) != 0) null else jwPlayerView, if ((defaultsMask and 2) != 0) true else isMuted, true,
                if ((defaultsMask and 8) != 0) false else isPlaying, if ((defaultsMask and 0x10) != 0) false else wasManuallyPaused,
                0.0, false, false, null, false, false)

    companion object {
        // A set bit in defaultsMask keeps the item's own value instead of the argument
        @JvmStatic
        fun copy(item: JwPlayerPoolItem, isMuted: Boolean, shouldPauseBecauseIsNotVisible: Boolean,
                isPlaying: Boolean, wasManuallyPaused: Boolean, position: Double, customJwpOverlay: JwpControlsView?,
                exitedFullScreen: Boolean, defaultsMask: Int): JwPlayerPoolItem {
            // The view always carries over; no mask bit can replace it.
            val view = item.jwPlayerView
            val newIsMuted = if ((defaultsMask and 2) != 0) item.isMuted else isMuted
            val newShouldPause = if ((defaultsMask and 4) != 0) item.shouldPauseBecauseIsNotVisible else shouldPauseBecauseIsNotVisible
            val newIsPlaying = if ((defaultsMask and 8) != 0) item.isPlaying else isPlaying
            val newWasManuallyPaused = if ((defaultsMask and 0x10) != 0) item.wasManuallyPaused else wasManuallyPaused
            val newPosition = if ((defaultsMask and 0x20) != 0) item.position else position
            // Bits 0x80, 0x100 and 0x400 have no matching parameter, so with the bit clear the field
            // becomes true rather than taking a caller value.
            val newListenersAdded = if ((defaultsMask and 0x80) != 0) item.playAdsAndPlayListenersAdded else true
            val newListenersAddedSetPlayer = if ((defaultsMask and 0x100) != 0) item.playAdsAndPlayListenersAddedSetPlayer else true
            // Bit 0x40 is not read anywhere in this method.
            val newOverlay = if ((defaultsMask and 0x200) != 0) item.customJwpOverlay else customJwpOverlay
            val newAdCompletedOrSkipped = if ((defaultsMask and 0x400) != 0) item.adCompletedOrSkipped else true
            val newExitedFullScreen = if ((defaultsMask and 0x800) != 0) item.exitedFullScreen else exitedFullScreen
            return JwPlayerPoolItem(view, newIsMuted, newShouldPause, newIsPlaying, newWasManuallyPaused, newPosition,
                    newListenersAdded, newListenersAddedSetPlayer, newOverlay, newAdCompletedOrSkipped, newExitedFullScreen,
                    item.autoPlayRequested)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this !== o) {
            if (o is JwPlayerPoolItem) {
                val other = o
                // Position is compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, matching Double.hashCode below.
                if (Intrinsics.areEqual(jwPlayerView, other.jwPlayerView) && isMuted == other.isMuted
                        && shouldPauseBecauseIsNotVisible == other.shouldPauseBecauseIsNotVisible
                        && isPlaying == other.isPlaying && wasManuallyPaused == other.wasManuallyPaused
                        && java.lang.Double.compare(position, other.position) == 0
                        && playAdsAndPlayListenersAdded == other.playAdsAndPlayListenersAdded
                        && playAdsAndPlayListenersAddedSetPlayer == other.playAdsAndPlayListenersAddedSetPlayer
                        && Intrinsics.areEqual(customJwpOverlay, other.customJwpOverlay)
                        && adCompletedOrSkipped == other.adCompletedOrSkipped
                        && exitedFullScreen == other.exitedFullScreen
                        && autoPlayRequested == other.autoPlayRequested) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val view = jwPlayerView
        // Fields are folded in the same order as the toString output, which keeps equal items
        // hashing alike.
        val result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(
                (view?.hashCode() ?: 0) * 31, 31, isMuted), 31, shouldPauseBecauseIsNotVisible), 31, isPlaying),
                31, wasManuallyPaused)
        // the constant false stands for fullscreenClicked, which is always false
        val result1 = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean((java.lang.Double.hashCode(position) + result) * 31,
                31, false), 31, playAdsAndPlayListenersAdded), 31, playAdsAndPlayListenersAddedSetPlayer)
        val overlay = customJwpOverlay
        val result2 = HashUtils.mixBoolean(HashUtils.mixBoolean((result1 + (overlay?.hashCode() ?: 0)) * 31, 31, adCompletedOrSkipped),
                31, exitedFullScreen)
        return java.lang.Boolean.hashCode(autoPlayRequested) + result2
    }

    override fun toString(): String {
        return ToStringHelper.appendBooleanAndClose(StringBuilder("JwPlayerPoolItem(jwPlayerView=").append(jwPlayerView)
                .append(", isMuted=").append(isMuted)
                .append(", shouldPauseBecauseIsNotVisible=").append(shouldPauseBecauseIsNotVisible)
                .append(", isPlaying=").append(isPlaying)
                .append(", wasManuallyPaused=").append(wasManuallyPaused).append(", position=").append(position)
                .append(", fullscreenClicked=false, playAdsAndPlayListenersAdded=").append(playAdsAndPlayListenersAdded)
                .append(", playAdsAndPlayListenersAddedSetPlayer=").append(playAdsAndPlayListenersAddedSetPlayer)
                .append(", customJwpOverlay=").append(customJwpOverlay)
                .append(", adCompletedOrSkipped=").append(adCompletedOrSkipped)
                .append(", exitedFullScreen=").append(exitedFullScreen).append(", autoPlayRequested="),
                autoPlayRequested, ')')
    }
}
