package net.sydalor.android.videoselection

import com.torvalix.app.core.common.model.video.VideoModel

/** The video chosen on the player screen (the view model's videoDetails holds it, or null). */
data class VideoSelection(@JvmField val video: VideoModel)
