/*
 * Parcelable player and ad settings, all nullable and null by default, so VideoSettings() sets
 * nothing.
 */
package com.torvalix.app.core.common.model.video

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class VideoSettings(
    val iu: String? = null,
    val appPlayerId: String? = null,
    val appRemoveAds: Boolean? = null,
    val appAutoStart: Boolean? = null,
    val appMuteOnStart: Boolean? = null,
    val appAdOffset: String? = null,
    val appAdScheduleTagAndroid: String? = null,
    var videoAdMetaData: VideoAdMetaData? = null
) : Parcelable
