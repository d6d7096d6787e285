/*
 * Holds one video playlist module as read through Apollo's Fragment.Data type, with its texts,
 * module tags, app playback settings, one player and a list of items.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class VideoPlaylistModuleFragment(
    val __typename: String,
    val title: String?,
    val description: String?,
    val shouldHideFirstItemDescription: Boolean,
    val id: String?,
    val gtmModuleTopic: String?,
    val gtmModuleStyle: String?,
    val gtmModuleName: String?,
    val gtmModuleHeadline: String?,
    val typeId: String?,
    val videoPlaylistStyle: String?,
    val anchorId: String?,
    val ctaTarget: String?,
    val ctaUrl: String?,
    val iu: String?,
    val player: Player?,
    val playlist: List<Playlist>?,
    val appAutostart: Boolean?,
    val appPlayerId: String?,
    val appMuteOnStart: Boolean?,
    val appRemoveAds: Boolean?,
    val appAdOffset: String?,
    val appAdScheduleTagAndroid: String?
) : u {

    /**
     * Both player fragments are nullable, and nothing here requires exactly one of them to be set,
     * so readers must check each.
     */
    data class Player(
        val __typename: String,
        val jwVideoPlayerFragment: JwVideoPlayerFragment?,
        val youtubePlayerFragment: YoutubePlayerFragment?
    )

    /**
     * The playlist itself may be null, and each entry's item fragment may also be null.
     */
    data class Playlist(
        val __typename: String,
        val videoPlaylistItemFragment: VideoPlaylistItemFragment?
    )
}
