package net.sydalor.android.video

import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.YtVideoModel

/**
 * The URL to play this video from on a phone or a tablet ([isTablet]), in portrait when
 * [vertical]; null when the video has none. The content API gives one source a video, so it
 * serves every screen size.
 */
fun VideoModel.getBestFitVideoUrl(isTablet: Boolean, vertical: Boolean): String? = when (this) {
    is JwVideoModel -> player.videoSourceUrl
    is YtVideoModel -> player.youTubeUrl
}?.takeIf { it.isNotBlank() }
