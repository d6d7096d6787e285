package net.sydalor.android.youtube

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.torvalix.app.core.common.model.video.YtVideoModel
import net.sydalor.android.youtube3.YouTubePlayerHolder

/**
 * A YouTube video played inline by the served YouTube player: the player view becomes the
 * holder's view in use and is handed [video] (cued, or played when its settings ask for auto
 * start, once the player is ready); the video's end calls [onEnded]. When the view leaves the
 * composition it is released, and the holder forgets it and its player.
 */
@Composable
fun YoutubeVideo(video: YtVideoModel, player: YouTubePlayerHolder, modifier: Modifier?, onEnded: () -> Unit) {
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).also { view ->
                player.b = view
                player.e = onEnded
                player.d(video)
            }
        },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        onRelease = { view ->
            if (player.b === view) {
                player.b = null
                player.h = null
            }
            view.release()
        },
    )
}
