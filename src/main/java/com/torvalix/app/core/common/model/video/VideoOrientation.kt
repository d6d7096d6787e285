/*
 * Orientation enum pairing each constant with its lowercase raw string, plus a check for each
 * case.
 */
package com.torvalix.app.core.common.model.video

import androidx.annotation.Keep

@Keep
enum class VideoOrientation(val raw: String) {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");

    val isLandscape: Boolean
        get() = this == LANDSCAPE

    val isPortrait: Boolean
        get() = this == PORTRAIT

    /**
     * The empty companion lets extension functions be declared on VideoOrientation itself.
     */
    companion object
}
