/*
 * Parcelable YouTube reference by id or URL, both nullable, with an optional seek position in
 * seconds.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class YouTubeVideoPlayerModelLite(
    val videoId: String?,
    val youTubeUrl: String?,
    val seekSeconds: Double?
) : Parcelable
