/*
 * Parcelable sealed type choosing among three video variants; only the playlist variant carries
 * data.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
sealed class VideoModelType : Parcelable {
    @Parcelize
    data object WithCaptions : VideoModelType()

    @Parcelize
    data object WithHeadlineAndDescription : VideoModelType()

    /**
     * Both fields default to empty, so WithPlaylist() has a blank id and no videos.
     */
    @Parcelize
    data class WithPlaylist(
        val playlistId: String = "",
        val playlist: List<VideoModel> = listOf()
    ) : VideoModelType()
}
