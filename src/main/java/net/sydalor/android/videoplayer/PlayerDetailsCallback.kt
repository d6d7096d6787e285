/*
 * Handles the player details screen's callbacks in one Function1, with the branch number fixed at
 * construction choosing the behaviour: 0 reacts to the playlist query state, 1 rebuilds the video
 * list, 2 advances to the next video, 3 switches between the JW Player and YouTube views for a
 * selection, and any other value selects a tapped video. The branches share state through the
 * fragment's videoViewModel: showLoading holds the playlist result, videoDetails the current
 * VideoSelection, and relatedVideos a flag that branch 2 and the fallback clear. List items built
 * by branch 1 carry a branch-4 instance, so tapping one routes into the fallback. Branch 0 keeps
 * the retry snackbar in playerController, and a later success dismisses it.
 */
package net.sydalor.android.videoplayer

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvalix.app.core.android.connection.enums.InternetConnectionType
import com.torvalix.app.core.android.connection.utils.getInternetConnectionType
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.torvalix.app.core.common.model.video.YtVideoModel
import com.torvalix.app.ui.video.player.PlayerDetailsFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jwplayer.pub.view.JWPlayerView
import net.sydalor.android.youtube3.YouTubePlayerHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import mnn.Android.R
import net.sydalor.android.listitems.MixedListItem
import net.sydalor.android.listitems.VideoDividerItem
import net.sydalor.android.mappers.ArticleMappers
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.Result
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.uiutil.UiHelper
import net.sydalor.android.videoselection.VideoSelection
import net.sydalor.android.views.hide
import net.sydalor.android.views.show

/**
 * Branch is not range-checked, so any value outside 0 to 3 falls into the selection branch at the
 * end.
 */
class PlayerDetailsCallback(
    val fragment: PlayerDetailsFragment,
    val branch: Int
) : Function1<Any?, Any?> {
    /**
     * The expected type of p1 depends on branch: a Result for 0, a VideoSelection or null for 1
     * and 3, a Boolean for 2, and a VideoModel or null otherwise. A mismatched argument fails its
     * cast with ClassCastException, and every path returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val fragment = fragment
        return when (branch) {
            0 -> {
                // A Result subtype other than the three below matches no case and changes nothing.
                val result = p1 as Result
                when (result) {
                    is QueryStateIdle -> {
                        (fragment.binding?.g as CircularProgressIndicator?)?.hide()
                        (fragment.binding?.i as SwipeRefreshLayout?)?.isRefreshing = false
                        // Idle means no playlist is held, so the list is emptied before the
                        // connection check decides how to offer a retry.
                        fragment.videoAdapter.clear()

                        net.sydalor.android.logging.LogTree.O(*emptyArray())
                        // When the application is flagged active and the device has no connection,
                        // the snackbar is left to the coroutine's branch 1, which also clears the
                        // flag. In every other case, including a connected device, the retry
                        // snackbar is shown at once if the ConstraintLayout binding exists.
                        if (fragment.myApplication?.active == true && fragment.requireContext().getInternetConnectionType() == InternetConnectionType.NONE) {
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                PlayerDetailsCoroutine(fragment, 1)
                            }
                        } else {
                            (fragment.binding?.c as ConstraintLayout?)?.let {
                                // The controller is kept so that the success case can dismiss it,
                                // and its retry action runs PlayerStateAction branch 1.
                                fragment.playerController =
                                    UiHelper.showNetworkRetrySnackbar(it) { PlayerStateAction(fragment, 1).invoke() }
                            }
                        }
                    }

                    is QueryStateLoading -> (fragment.binding?.g as CircularProgressIndicator?)?.show()
                    is SuccessResult -> {
                        (fragment.binding?.i as SwipeRefreshLayout?)?.isRefreshing = false
                        // A successful load dismisses any retry snackbar left over from an earlier
                        // idle state.
                        fragment.playerController?.dismiss()
                        // The playlist's autoStart and muteOnStart flags are copied into
                        // hasBeenInjected and isPaused, and each falls back to false when the data
                        // or the flag is null.
                        val data = result.data as VideoPlaylistModel?
                        fragment.hasBeenInjected = data?.autoStart ?: false
                        fragment.isPaused = data?.muteOnStart ?: false
                        val viewModel = fragment.videoViewModel
                        val selection = viewModel.videoDetails
                        // The selection check reads the playlist from showLoading rather than from
                        // this result, so it sees whatever the view model holds at this moment.
                        val videosState = viewModel.showLoading.value
                        // Keep the current selection while it is still in the playlist, otherwise select the first video
                        if (videosState != null) {
                            if (videosState is SuccessResult) {
                                val data = videosState.data as VideoPlaylistModel?
                                if (data != null) {
                                    val playlist1 = data.playlist
                                    if (playlist1 != null) {
                                        for (video in playlist1) {
                                            val key = video.key
                                            val key1 = (selection.value as VideoSelection?)?.video?.key
                                            if (key == key1) {
                                                // This return leaves invoke entirely, so a match
                                                // skips the reset below. For a playlist with keys a,
                                                // b, c, a selected key b stays selected, while a
                                                // selected key x is replaced by a.
                                                return Unit
                                            }
                                        }
                                    }
                                    val playlist2 = data.playlist
                                    if (playlist2 != null) {
                                        // An empty or null playlist leaves the selection as it
                                        // was.
                                        val value1 = playlist2.firstOrNull()
                                        if (value1 != null) {
                                            selection.value = VideoSelection(value1)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }

            1 -> {
                // The argument is only cast and never read, because the list is rebuilt from
                // showLoading and videoDetails. If showLoading is not a SuccessResult, the list is
                // left untouched.
                p1 as VideoSelection?
                fragment.videoViewModel.showLoading.value.let {
                    if (it is SuccessResult) {
                        val data = it.data as VideoPlaylistModel?
                        fragment.videoAdapter.clear()
                        // Each video adds two adapter items, a MixedListItem followed by a
                        // divider, so 5 videos yield 10 items. An item is marked selected when its
                        // key equals the current selection's key. The progress indicator is hidden
                        // only when a playlist exists.
                        data?.playlist?.let { elements ->
                            elements.forEach { model ->
                                fragment.videoAdapter.add(
                                    MixedListItem(
                                        model,
                                        net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode(),
                                        (fragment.videoViewModel.videoDetails.value as VideoSelection?)?.video?.key == model.key,
                                        PlayerDetailsCallback(fragment, 4)
                                    )
                                )
                                fragment.videoAdapter.add(VideoDividerItem())
                            }
                            (fragment.binding!!.g as CircularProgressIndicator).hide()
                        }
                    }
                }
                Unit
            }

            2 -> {
                // Only a true argument advances the playlist, and false does nothing.
                if (p1 as Boolean) {
                    fragment.videoViewModel.relatedVideos.value = false
                    fragment.videoViewModel.showLoading.value.let {
                        if (it is SuccessResult) {
                            val data = it.data as VideoPlaylistModel?
                            val index =
                                data?.playlist?.indexOf((fragment.videoViewModel.videoDetails.value as VideoSelection?)?.video)
                                    ?: -1
                            // indexOf returns -1 for a selection that is not in the list, so index
                            // + 1 picks the first video. With the selection at index 2 of 5
                            // videos, the next one is index 3. From the last video, getOrNull
                            // yields null and nothing changes.
                            val element = data?.playlist?.getOrNull(index + 1)
                            // Advance to the next video and keep it in view
                            if (element != null) {
                                fragment.videoViewModel.videoDetails.value = VideoSelection(element)
                                val layoutManager =
                                    ((fragment.binding?.j as RecyclerView?)?.layoutManager as LinearLayoutManager)
                                // Each video takes two adapter positions, so adding 2 aims one
                                // video further down. The scroll happens only below the item
                                // count: in a 10-item list, a last visible position of 7 gives 9
                                // and scrolls, while 8 gives 10 and does not.
                                val lastPosition = layoutManager.findLastVisibleItemPosition() + 2
                                if (lastPosition < ((fragment.binding?.j as RecyclerView?)?.adapter?.itemCount ?: 0)) {
                                    (fragment.binding?.j as RecyclerView?)?.smoothScrollToPosition(
                                        lastPosition
                                    )
                                }
                            }
                        }
                    }
                }
                Unit
            }

            3 -> {
                p1 as VideoSelection?
                val mapper = ArticleMappers.mapper
                if (p1 != null) {
                    val video = p1.video
                    // Only JwVideoModel and YtVideoModel are handled, so a null selection or any
                    // other model type changes no views. The bookmark icon is looked up by
                    // videoPageWebUrl for JW videos and by key for YouTube ones.
                    if (video is JwVideoModel) {
                        (fragment.binding!!.e as JWPlayerView).show()
                        (fragment.consentHelper?.h as YouTubePlayer?)?.let {
                            // The pause happens only when consentHelper's value is a
                            // YouTubePlayer; otherwise nothing is paused.
                            it.pause()
                        }
                        (fragment.binding!!.f as YouTubePlayerView).hide()
                        val controlsContainer = (fragment.binding!!.e as JWPlayerView).controlsContainer
                        val onFadeEnd = {}
                        // Fade the player controls in when they are not visible
                        if (controlsContainer.visibility != View.VISIBLE) {
                            // Setting alpha to 0 before making the controls visible gives a 300 ms
                            // fade from transparent to opaque. Controls that are already visible
                            // are left as they are, and the end action does nothing.
                            controlsContainer.alpha = 0.0f
                            controlsContainer.show()
                            controlsContainer.animate().alpha(1.0f).setDuration(300L)
                                .withEndAction(onFadeEnd)
                        }
                        ((fragment.binding!!.d as com.lansano.otpublishers.headless.databinding.b).d as ImageView)
                            .setImageResource(if (mapper.isBookmarked(video.videoPageWebUrl)) R.drawable.bookmark_full else R.drawable.bookmark_empty)
                        (fragment.binding!!.e as JWPlayerView).let {
                            // A new pre-draw listener is added on each JW selection, built from
                            // the view, the video and the fragment.
                            it.viewTreeObserver.addOnPreDrawListener(
                                PlayerPreDrawListener(
                                    it,
                                    video,
                                    fragment
                                )
                            )
                        }
                    } else if (video is YtVideoModel) {
                        ((fragment.binding!!.e as JWPlayerView).b(fragment) as com.jwplayer.pub.view.StandInPlayer).stop()
                        (fragment.binding!!.e as JWPlayerView).b(fragment).pause()
                        (fragment.binding!!.e as JWPlayerView).hide()
                        (fragment.binding!!.f as YouTubePlayerView).show()
                        (fragment.binding!!.h as AppCompatImageView).hide()
                        ((fragment.binding!!.d as com.lansano.otpublishers.headless.databinding.b).d as ImageView)
                            .setImageResource(if (mapper.isBookmarked(video.key)) R.drawable.bookmark_full else R.drawable.bookmark_empty)
                        // The YouTube holder is created only on the first YouTube selection and
                        // reused after that, and its callback runs PlayerStateAction branch 0.
                        if (fragment.consentHelper == null) {
                            fragment.consentHelper = YouTubePlayerHolder(
                                fragment.videoState,
                                fragment.binding!!.f as YouTubePlayerView,
                                fragment,
                                (fragment.binding!!.c as ConstraintLayout).context,
                                { PlayerStateAction(fragment, 0).invoke() }
                            )
                        }
                        fragment.consentHelper?.d(video)
                    }
                }
                Unit
            }

            else -> {
                // Branch 4, used by list items, lands here along with any other unmatched branch.
                // A null model clears the selection and any other model becomes the new one, and
                // relatedVideos is cleared either way.
                val model = p1 as VideoModel?
                if (model == null) {
                    fragment.videoViewModel.videoDetails.value = null
                } else {
                    fragment.videoViewModel.videoDetails.value = VideoSelection(model)
                }
                fragment.videoViewModel.relatedVideos.value = false
                Unit
            }
        }
    }
}
