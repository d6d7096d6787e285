/*
 * Fills defaults into video models and swaps their video type while keeping the concrete subclass,
 * because each branch calls that class's own copy. Normalization recurses into playlist entries,
 * so playlists nested at any depth get normalized too.
 */
package com.torvalix.app.core.common.model.video

fun VideoModel.normalizeVideoModel(): VideoModel {
    // A missing type is treated as WithCaptions.
    val responseVideoType = this.videoType ?: VideoModelType.WithCaptions
    // A null playlist id becomes an empty string, and a null playlist becomes an empty list.
    val normalizedVideoType = when (val responseVideoType = responseVideoType) {
        is VideoModelType.WithPlaylist ->
            VideoModelType.WithPlaylist(
                    responseVideoType.playlistId ?: "",
                    (responseVideoType.playlist ?: emptyList()).map { video ->
                        video.normalizeVideoModel()
                    }
            )
        else -> responseVideoType
    }

    // Jw models also get empty segments and LANDSCAPE orientation when those are null.
    return when (val model = this) {
        is JwVideoModel -> model.copy(proximicSegments = model.proximicSegments
                ?: emptyList(), orientation = model.orientation
                ?: VideoOrientation.LANDSCAPE, videoType = normalizedVideoType)
        is YtVideoModel -> model.copy(videoType = normalizedVideoType)
    }
}

fun VideoModel.withVideoType(type: VideoModelType): VideoModel = when (val model = this) {
    is JwVideoModel -> model.copy(videoType = type)
    is YtVideoModel -> model.copy(videoType = type)
}
