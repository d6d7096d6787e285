@file:JvmName("VideoPlaylistViews")

package net.sydalor.android.adsignals

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.torvalix.app.core.common.model.video.YtVideoModel
import net.sydalor.android.image2.ImageKt
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.video.ContentState
import net.sydalor.android.video.HtmlContent
import net.sydalor.android.video.VideoContent
import net.sydalor.android.video.VideoModelHolder
import net.sydalor.android.youtube.YoutubeVideo
import net.sydalor.android.youtube3.YouTubePlayerHolder

/**
 * The lead media of an article row (LeadMediaItem's content, inside the app's theme). A video
 * ([VideoContent]) shows the video the row's [controller] holds (else the state's video; a video
 * with a playlist shows the playlist's first video): its thumbnail (for a JW video with the
 * screen's player pool [playerPool], the pool's player view) with a play button, which hands the video to [onPlay], and its title, which hands
 * it to [onVideoClick]. An HTML embed ([HtmlContent]) shows its html in a web view, with its
 * caption. Other content draws nothing. A YouTube video, given the screen's YouTube holder
 * ([uiProperty]), plays inline in the served YouTube player instead (youtube/YoutubeVideo). The
 * other arguments are the compiled caller's (article4/VideoPlaylistComposable) and are not read
 * here: the play tap ([onPlay]) is the row's own, which starts the pooled player.
 */
@Composable
fun VideoPlaylist(
    state: ContentState,
    modifier: Modifier?,
    darkTheme: Boolean,
    autoPlay: Boolean,
    muted: Boolean,
    playlist: VideoPlaylistModel?,
    controller: VideoModelHolder?,
    playerPool: PlayerPool?,
    uiProperty: YouTubePlayerHolder?,
    settings: Boolean,
    expanded: Boolean,
    onVideoClick: (Any?) -> Any?,
    onPlaylistClick: (Any?) -> Any?,
    onShareClick: (Any?) -> Any?,
    onPlay: (Any?) -> Any?,
    onPause: () -> Any?,
    onComplete: (Any?) -> Any?,
) {
    val colors = MaterialTheme.colorScheme
    Column((modifier ?: Modifier).fillMaxWidth().background(colors.background)) {
        when (state) {
            is VideoContent -> {
                val held = controller?.videoModel ?: state.data
                val video: VideoModel = (held.videoType as? VideoModelType.WithPlaylist)?.playlist?.firstOrNull() ?: held
                if (video is YtVideoModel && uiProperty != null) {
                    // A YouTube video plays inline in the served YouTube player, over its
                    // thumbnail, as the video card does.
                    Box(Modifier.fillMaxWidth()) {
                        ImageKt.ApImageWithRatio(
                            video.thumbnailImage?.apImage, Modifier.fillMaxWidth(), true, null, null, false,
                            16f / 9f, null, currentComposer, 0, 0x98
                        )
                        key(video.key) { YoutubeVideo(video, uiProperty, null) {} }
                    }
                } else Box(Modifier.fillMaxWidth().clickable { onPlay(video) }) {
                    if (video is JwVideoModel && playerPool != null) {
                        // A JW video shows the screen's pooled player (keyed as the pool keys it),
                        // set up with the video once it is first drawn.
                        key(video.key) {
                            AndroidView(
                                factory = { context -> FrameLayout(context).also { frame -> hostPooledPlayer(frame, video, playerPool) } },
                                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                            )
                        }
                    } else {
                        // ApImageWithRatio's defaults mask: curve 8, placeholder 0x10, retry 0x80.
                        ImageKt.ApImageWithRatio(
                            video.thumbnailImage?.apImage, Modifier.fillMaxWidth(), true, null, null, false,
                            16f / 9f, null, currentComposer, 0, 0x98
                        )
                    }
                    Icon(
                        Icons.Filled.PlayArrow, contentDescription = video.title,
                        tint = Color.White,
                        modifier = Modifier.align(Alignment.Center).size(56.dp)
                            .background(Color.Black.copy(alpha = 0.5f), CircleShape).padding(8.dp)
                    )
                }
                val title = video.title
                if (!title.isNullOrBlank()) {
                    Text(
                        title, color = colors.onBackground, style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.fillMaxWidth().clickable { onVideoClick(video) }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
            is HtmlContent -> {
                val html = state.data?.htmlContent
                if (html != null) {
                    AndroidView(
                        factory = { context -> WebView(context) },
                        modifier = Modifier.fillMaxWidth(),
                        update = { view -> view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) },
                    )
                }
                val caption = state.data?.embedCaption
                if (!caption.isNullOrBlank()) {
                    Text(
                        caption, color = colors.onBackground, style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
            else -> {}
        }
    }
}

/** Moves the pool's player view for [video] into [frame] and has the pool set it up on its first draw. */
private fun hostPooledPlayer(frame: FrameLayout, video: JwVideoModel, playerPool: PlayerPool) {
    val view = playerPool.acquirePlayer(video, false) ?: return
    (view.parent as? ViewGroup)?.removeView(view)
    frame.addView(view)
    playerPool.preloadOnDraw(video.playlistId?.takeIf { it.isNotEmpty() } ?: video.key, listOf(video))
}
