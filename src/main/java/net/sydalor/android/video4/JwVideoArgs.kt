package net.sydalor.android.video4

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.torvalix.app.core.common.model.video.JwVideoModel

/**
 * The arguments of an article's video page ([JwVideoFragment]): the video, the dark-mode flag and
 * whether the page starts the video itself (unset: it does).
 */
fun jwVideoArgs(video: JwVideoModel, darkMode: Boolean): Bundle = Bundle().apply {
    putParcelable("JW_VIDEO_ITEM", video)
    putBoolean("DARK_MODE", darkMode)
}

fun Bundle.getJwVideoItem(): JwVideoModel? = BundleCompat.getParcelable(this, "JW_VIDEO_ITEM", JwVideoModel::class.java)

fun Bundle.getDarkMode(): Boolean = getBoolean("DARK_MODE", false)

fun Bundle.getShouldAutoPlay(): Boolean? = if (containsKey("SHOULD_AUTO_PLAY")) getBoolean("SHOULD_AUTO_PLAY") else null
