package com.torvalix.app.core.common.model.image

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import net.sydalor.android.config.ColorOps
import net.sydalor.android.url.isValidUrl

@Keep
@Parcelize
data class ApImage(val rawUrl: String? = null, val dims4Url: String? = null, val width: Int? = null, val height: Int? = null, val rawWidthAndHeightAreReliable: Boolean = true) : Parcelable {

    /**
     * Returns the ratio = width/height, or null when either is missing.
     */
    fun ratio(): Float? {
        return if (width != null && height != null) {
            // Height zero is not guarded: a zero height gives Infinity or NaN rather than null.
            // Example: 1200 by 800 gives 1.5.
            width.toFloat() / height.toFloat()
        } else {
            null
        }
    }

    fun isAnyPropertyNull(): Boolean {
        return rawUrl == null || width == null || height == null
    }

    // The flag decides whether the raw URL or the dims4 URL is the one in use.
    fun isImageAvailable(): Boolean = if (ColorOps.useRawImageUrl) {
        // Null, empty or not a valid URL all count as unavailable; only the URL chosen by the flag
        // is checked, so the other may be set and still be ignored.
        !(rawUrl.isNullOrEmpty() || !rawUrl.isValidUrl())
    } else {
        !(dims4Url.isNullOrEmpty() || !dims4Url.isValidUrl())
    }

    fun url(): String? {
        return when {
            ColorOps.useRawImageUrl -> rawUrl
            else -> dims4Url
        }
    }
}
