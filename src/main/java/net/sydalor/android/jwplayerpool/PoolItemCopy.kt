package net.sydalor.android.jwplayerpool

import com.jwplayer.pub.view.JWPlayerView
import net.sydalor.android.jwpcontrols.JwpControlsView

/**
 * The named-argument copy the pool's Kotlin code calls on the Java JwPlayerPoolItem: every field
 * not named keeps the item's value. Unlike the static Java copy, it can also set the listener and
 * ad flags to false.
 */
fun JwPlayerPoolItem.copy(
    jwPlayerView: JWPlayerView? = this.jwPlayerView,
    isMuted: Boolean = this.isMuted,
    shouldPauseBecauseIsNotVisible: Boolean = this.shouldPauseBecauseIsNotVisible,
    isPlaying: Boolean = this.isPlaying,
    wasManuallyPaused: Boolean = this.wasManuallyPaused,
    position: Double = this.position,
    playAdsAndPlayListenersAdded: Boolean = this.playAdsAndPlayListenersAdded,
    playAdsAndPlayListenersAddedSetPlayer: Boolean = this.playAdsAndPlayListenersAddedSetPlayer,
    customJwpOverlay: JwpControlsView? = this.customJwpOverlay,
    adCompletedOrSkipped: Boolean = this.adCompletedOrSkipped,
    exitedFullScreen: Boolean = this.exitedFullScreen
): JwPlayerPoolItem =
    JwPlayerPoolItem(
        jwPlayerView, isMuted, shouldPauseBecauseIsNotVisible, isPlaying, wasManuallyPaused, position,
        playAdsAndPlayListenersAdded, playAdsAndPlayListenersAddedSetPlayer, customJwpOverlay,
        adCompletedOrSkipped, exitedFullScreen
    )
