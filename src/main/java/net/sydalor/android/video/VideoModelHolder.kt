/*
 * Keeps one video model in Compose state, giving a model with no video type the WithCaptions type
 * when the holder is built. setCaptionsEnabled reads the current model, copies its settings with
 * appAutoStart set to the given flag, and writes the rebuilt model back, so Compose readers of
 * videoModel see the change.
 */
package net.sydalor.android.video

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.VideoSettings
import com.torvalix.app.core.common.model.video.YtVideoModel
import com.torvalix.app.core.common.model.video.withVideoType

class VideoModelHolder (initial: VideoModel) {

    var videoModel: VideoModel by mutableStateOf(
        if (initial.videoType == null)
            initial.withVideoType(VideoModelType.WithCaptions)
        else
            initial
    )

    val getVideoModel: VideoModel
        get() = videoModel

    fun setCaptionsEnabled(enabled: Boolean) {
        val model = getVideoModel
        // A model without settings starts from a default VideoSettings, so only appAutoStart
        // differs from the defaults.
        val videoSettings = model.videoSettings ?: VideoSettings()
        val newSettings = videoSettings.copy(appAutoStart = enabled)
        // Each branch keeps an existing video type and fills only a null one with WithCaptions,
        // matching the constructor's rule.
        val updated = when (model) {
            is JwVideoModel -> model.copy(
                videoSettings = newSettings,
                videoType = model.videoType ?: VideoModelType.WithCaptions,
            )

            is YtVideoModel -> model.copy(
                videoSettings = newSettings,
                videoType = model.videoType ?: VideoModelType.WithCaptions,
            )
        }
        videoModel = updated
    }

    val updateCount: MutableIntState = mutableIntStateOf(0)

}
