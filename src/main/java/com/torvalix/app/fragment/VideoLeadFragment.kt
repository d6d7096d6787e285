/*
 * Holds a video lead fragment's text fields, orientation, list of players and playback and ad
 * options, all of them nullable.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment as ResponseFragment

data class VideoLeadFragment(
    val duration: String?,
    val headline: String?,
    val subHeadline: String?,
    val orientation: String?,
    val player: List<Player>?,
    val appAutostart: Boolean?,
    val appPlayerId: String?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?,
) : ResponseFragment.Data {
    /**
     * __typename is the only field here that cannot be null; either fragment field may be null.
     */
    data class Player(
        val __typename: String,
        val jwVideoPlayerFragment: JwVideoPlayerFragment?,
        val youtubePlayerFragment: YoutubePlayerFragment?,
    )
}
