package net.sydalor.android.playerstate

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState

/**
 * The player-state checks an article's video page (video4/JwVideoFragment) makes on its pooled
 * player: paused (the page resumes it when it starts again) and playing, i.e. in view (the page
 * pauses it when it stops).
 */
object EntryPoints {
    @JvmStatic
    fun isManuallyPaused(player: JWPlayer): Boolean = player.state == PlayerState.PAUSED

    @JvmStatic
    fun isInView(player: JWPlayer): Boolean = player.state == PlayerState.PLAYING
}
