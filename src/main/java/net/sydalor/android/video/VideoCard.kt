/*
 * Draws one video card: a media area on top, then content chosen by the video type. When a player
 * is installed, the thumbnail sits in a Box and a JW or YouTube player is drawn over it; otherwise
 * only the thumbnail is drawn. Below the media area the card shows a headline and description
 * block, a caption, or a playlist section. The selected video and its index come from
 * VideoCardState. Playlist taps go through state.select, and when a video ends the card moves to
 * the next playlist item through the same path.
 */
package net.sydalor.android.video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.torvalix.app.core.common.model.video.YtVideoModel
import net.sydalor.android.youtube3.YouTubePlayerHolder as r
import net.sydalor.android.dimens.LocalAppDimens
import net.sydalor.android.divider.SectionDivider
import net.sydalor.android.image.ApImageWithRatio
import net.sydalor.android.jwplayer.JwVideo
import net.sydalor.android.labels.UppercaseLabelWithDetailColor
import net.sydalor.android.logging.LogTree
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.richtext.DescriptionText
import net.sydalor.android.text.CaptionText
import net.sydalor.android.text.SectionTitle
import net.sydalor.android.theme.LocalAppColors
import net.sydalor.android.typography.TypographyLocals
import net.sydalor.android.videolayout.isEdgeToEdgeVideo
import net.sydalor.android.videolayout.isVerticalVideo
import net.sydalor.android.videolayout.videoContainer
import net.sydalor.android.youtube.YoutubeVideo

@Composable
fun VideoCard(
    data: VideoModel,
    isInViewport: Boolean,
    isActive: Boolean,
    isPlayerInstalled: Boolean,
    playlist: VideoPlaylistModel?,
    playerPool: PlayerPool?,
    youtubePlayer: r?,
    isMuted: Boolean,
    onPlay: ((JwVideoModel) -> Unit)?,
    onPause: ((JwVideoModel) -> Unit)?,
    onVideoClicked: (VideoModel) -> Unit,
    onVideoSelected: (VideoModel) -> Unit = {},
    state: VideoCardState,
) {
    var containerModifier = Modifier.background(LocalAppColors.current.background)
    // An inactive card is inset by 10dp at the start and end and 20dp at the top, while an active
    // card has no inset.
    if (!isActive) {
        containerModifier = containerModifier.padding(start = 10.dp, top = 20.dp, end = 10.dp)
    }

    Column(modifier = containerModifier) {
        val selectedVideo = state.selectedVideo
        // Non-null only for the WithPlaylist type; below, this serves as the test for whether the
        // card owns a playlist.
        val playlistVideos = (data.videoType as? VideoModelType.WithPlaylist)?.playlist

        // SideEffect runs after every successful composition, so the callback gets the current
        // selection each time, not only when it changes.
        SideEffect { onVideoSelected(selectedVideo) }

        // Read once per composition, so onVideoEnded uses the index as it was when this lambda was
        // built.
        val selectedIndex = state.selectedIndex.intValue
        val onPlaylistItemClicked: (VideoModel) -> Unit = { video ->
            state.select(video, playlistVideos, playerPool, youtubePlayer)
        }
        // Moves on to the next playlist item once the current one has finished
        val onVideoEnded: () -> Unit = {
            if (isPlayerInstalled) {
                // With selectedIndex 2 in a three-item playlist, getOrNull(3) is null and nothing
                // happens, so the last item does not wrap around; with no playlist this is a
                // no-op.
                playlistVideos?.getOrNull(selectedIndex + 1)?.let(onPlaylistItemClicked)
            }
        }

        LogTree.debug("$data")

        if (isPlayerInstalled) {
            LogTree.debug("Showing video player")
            Box {
                val jwVideo = selectedVideo as? JwVideoModel
                // Composed first inside the Box so that the player drawn afterwards sits on top of
                // it; 9:16 applies only to a JW video that isVerticalVideo reports as vertical, so
                // YouTube is always 16:9.
                ApImageWithRatio(
                    selectedVideo.thumbnailImage?.apImage,
                    Modifier.videoContainer(selectedVideo, isInViewport, isMuted).align(Alignment.Center),
                    true,
                    ratio = if (jwVideo != null && isVerticalVideo(jwVideo, isInViewport, isMuted)) 9f / 16f else 16f / 9f
                )

                when (selectedVideo) {

                    is JwVideoModel -> {
                        LogTree.debug("$playlist ${(data as? JwVideoModel)?.playlistId} $data")
                        // Each candidate is skipped when null or empty; for example, with a card
                        // playlist id of "" and a playlist.id of "abc", the result is "abc", and
                        // the video's own key is used as the last resort.
                        var playlistId = (data.videoType as? VideoModelType.WithPlaylist)?.playlistId?.takeIf { it.isNotEmpty() }
                            ?: playlist?.id?.takeIf { it.isNotEmpty() }
                            ?: selectedVideo.playlistId?.takeIf { it.isNotEmpty() }
                            ?: selectedVideo.key
                        // Takes the card's own playlist first and then the external one, keeping
                        // only JW items in each case.
                        var playlistItems: List<JwVideoModel> =
                            (data.videoType as? VideoModelType.WithPlaylist)?.playlist?.filterIsInstance<JwVideoModel>()
                                ?: playlist?.playlist?.filterIsInstance<JwVideoModel>()
                                ?: emptyList()

                        // Without a pool nothing is drawn over the thumbnail for a JW video.
                        if (playerPool != null) {
                            if (playlistVideos != null) {
                                // In playlist mode the identity becomes the selected item's key,
                                // so picking another item changes the key below.
                                playlistId = selectedVideo.key
                            }
                            // key() discards and recreates the JwVideo subtree when either value
                            // changes; a standalone video fixes the second value at 0, so only
                            // playlistId matters there.
                            key(playlistId, if (playlistVideos == null) 0 else selectedIndex) {
                                val video = if (playlistVideos != null) {
                                    // In playlist mode the player gets the item with no playlistId
                                    // and, from the next step, no playlist items, so the card's
                                    // own selection decides what plays next.
                                    selectedVideo.copy(playlistId = null)
                                } else {
                                    selectedVideo
                                }
                                if (playlistVideos != null) {
                                    playlistItems = emptyList()
                                }
                                // The item-changed callback pairs the selectedVideo captured in
                                // this composition with the item the player reports.
                                JwVideo(
                                    playerPool,
                                    video,
                                    isInViewport,
                                    null,
                                    playlistItems,
                                    isMuted,
                                    { item -> state.onPlaylistItemChanged(selectedVideo, item) },
                                    onVideoEnded,
                                    null
                                )
                            }
                        }
                    }

                    is YtVideoModel -> {
                        LogTree.debug("$youtubePlayer")
                        if (youtubePlayer != null) {
                            // Keyed on both the video key and the index, so selecting the same
                            // video at a different position still recreates the player.
                            key(selectedVideo.key, selectedIndex) {
                                YoutubeVideo(selectedVideo, youtubePlayer, null, onVideoEnded)
                            }
                        }
                    }
                }
            }
        } else {
            LogTree.debug("$selectedVideo")
            val jwVideo = selectedVideo as? JwVideoModel
            // Fallback with no player: the same ratio rule written in its negated form, without
            // centre alignment.
            ApImageWithRatio(
                selectedVideo.thumbnailImage?.apImage,
                Modifier.videoContainer(selectedVideo, isInViewport, isMuted),
                true,
                ratio = if (jwVideo == null || !isVerticalVideo(jwVideo, isInViewport, isMuted)) 16f / 9f else 9f / 16f
            )
        }

        LogTree.info("${data.videoType}")

        when (val videoType = data.videoType) {

            VideoModelType.WithHeadlineAndDescription -> {

                //region Render headline and description
                val videoPageWebUrl = data.videoPageWebUrl
                // Clicking is turned off when the page URL is null or empty, so taps do nothing.
                Column(
                    modifier = Modifier
                        .clickable(enabled = !videoPageWebUrl.isNullOrEmpty()) { onVideoClicked(data) }
                        .background(LocalAppColors.current.background)
                        .padding(top = 8.dp)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding)
                ) {
                    // A null or blank eyebrow is skipped, and the same rule applies to the title
                    // below.
                    data.eyebrow?.let { eyebrow ->
                        if (eyebrow.isNotBlank()) {
                            UppercaseLabelWithDetailColor(eyebrow, null)
                        }
                    }

                    data.title?.let { title ->
                        if (title.isNotBlank()) {
                            SectionTitle(
                                Modifier.padding(top = 4.dp),
                                title,
                                style = TypographyLocals.current.headline,
                                color = LocalAppColors.current.primaryText
                            )
                        }
                    }

                    // Comparing with != true means that null counts as false, so the description
                    // is shown.
                    if (data.shouldHideFirstItemDescription != true) {
                        data.description?.let { description ->
                            if (description.isNotBlank()) {
                                DescriptionText(
                                    Modifier.padding(top = 8.dp),
                                    description,
                                    style = TypographyLocals.current.body,
                                    color = LocalAppColors.current.secondaryText
                                )
                            }
                        }
                    }

                    // Closes the headline block with a divider spaced 20dp below it.
                    SectionDivider(Modifier.padding(top = 20.dp))
                }
                //endregion
            }

            VideoModelType.WithCaptions -> {
                val description = data.description
                // The caption is drawn only when there is a non-blank description.
                if (!description.isNullOrBlank()) {
                    val captionModifier = Modifier.background(LocalAppColors.current.background)
                    // Padding drops to zero only when the video is edge to edge and also in the
                    // viewport; an edge-to-edge video off screen keeps the normal horizontal
                    // padding.
                    val horizontalPadding =
                        if (isEdgeToEdgeVideo(data, isInViewport, isMuted) && isInViewport) {
                            0.dp
                        } else {
                            LocalAppDimens.current.horizontalPadding
                        }
                    CaptionText(
                        AnnotatedString(description),
                        captionModifier.padding(horizontal = horizontalPadding, vertical = 10.dp)
                    )
                }
            }

            is VideoModelType.WithPlaylist -> {
                // Receives the same click handler as the player, so taps in the list and
                // end-of-video advances both go through state.select.
                PlaylistSection(
                    videoType.playlist,
                    selectedVideo,
                    onPlaylistItemClicked,
                    isPlayerInstalled,
                    null
                )
            }

            else -> {
            }
        }
    }
}
