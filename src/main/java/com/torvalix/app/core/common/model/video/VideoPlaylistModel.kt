/*
 * Playlist of videos with an id and non-null mute-on-start and auto-start flags.
 */
package com.torvalix.app.core.common.model.video

import androidx.annotation.Keep

@Keep
data class VideoPlaylistModel(
    val id: String,
    val muteOnStart: Boolean,
    val autoStart: Boolean,
    val playlist: List<VideoModel>
)
