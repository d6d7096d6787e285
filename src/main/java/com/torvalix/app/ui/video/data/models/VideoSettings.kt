/*
 * Carries per-video player and ad options, all nullable and null by default so an absent value
 * stays distinct from false; only videoAdMetaData can be reassigned after construction.
 */
package com.torvalix.app.ui.video.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoSettings(
    val iu: String? = null,
    val appPlayerId: String? = null,
    val appRemoveAds: Boolean? = null,
    val appAutoStart: Boolean? = null,
    val appMuteOnStart: Boolean? = null,
    val appAdOffset: String? = null,
    val appAdScheduleTagAndroid: String? = null,
    var videoAdMetaData: VideoAdMetaData? = null
) : Parcelable {
    override fun describeContents() = 0
}
