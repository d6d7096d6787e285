/*
 * Shows one JW Player video on an article screen by rendering its description and thumbnail. When
 * auto play is on, it takes a player from the article's PlayerPool and swaps the thumbnail for the
 * player view. The pool comes from the nearest ArticleFragment ancestor; without one, only the
 * thumbnail and description appear. Arguments are read lazily from the Bundle on first use. onStop
 * pauses an in-view player and records this in pausedOnStop, which onStart reads and then clears.
 */
package net.sydalor.android.video4

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.ui.article.presentation.ArticleFragment
import mnn.Android.R
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.images.ImageLoader
import net.sydalor.android.logging.LogTree
import net.sydalor.android.jwpcontrols.JwVideoLifecycleObserver
import net.sydalor.android.jwplayerpool.copy
import com.jwplayer.pub.api.JWPlayer
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.playerstate.EntryPoints
import net.sydalor.android.viewbinding.VideoFragmentBinding
import net.sydalor.android.views.hide
import net.sydalor.android.views.show

class JwVideoFragment : Fragment() {

    private lateinit var binding: VideoFragmentBinding
    private val videoModel: JwVideoModel? by lazy { requireArguments().getJwVideoItem() }
    private val isDarkMode: Boolean by lazy { requireArguments().getDarkMode() }
    /**
     * Auto play defaults to true when the Bundle has no value for it.
     */
    private val shouldAutoPlay: Boolean by
            lazy { requireArguments().getShouldAutoPlay() ?: true }

    /**
     * Borrowed from the hosting ArticleFragment, not created here; if there is no such ancestor it
     * stays null and every player step below is skipped.
     */
    private var playerController: PlayerPool? = null
    /**
     * Set only after acquirePlayer returns a player; until then onStart and onStop do nothing.
     */
    private var playerHandle: JWPlayer? = null
    /** Set when onStop paused the playing player, so that onStart resumes it and no other. */
    private var pausedOnStop = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every later callback depends on this inflate having run first.
        binding = VideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Walk up the parent chain to the hosting article screen
        var parent = parentFragment
        // Stops at the first ArticleFragment ancestor; for example, a video inside a child
        // fragment of the article is found after two hops.
        while (parent != null && parent !is ArticleFragment) {
            parent = parent.parentFragment
        }
        val article = parent as ArticleFragment?
        if (article != null) {
            playerController = article.jwPlayerPool
            // This runs before the auto play check, so the pool prepares a player even when
            // shouldAutoPlay is false.
            videoModel?.let { playerController?.preparePlayer(video = it) }
        }

        val jwVideoPlayer = binding.ytPlayer
        val description = binding.descriptionTv
        val context = binding.root.context
        val textColor = context.getColor(if (isDarkMode) R.color.white else R.color.black)

        description.apply {
            setTextColor(textColor)
            setColorClickableText(textColor)
            // The description view is only shown when the model has a description, and the HTML is
            // parsed with legacy mode.
            videoModel?.description?.let {
                text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                show()
            }
        }

        val thumbnailImage = videoModel?.thumbnailImage?.apImage
        val thumbnail = binding.videoThumbnail
        val container = binding.videoContainer
        // Starting state: player and container hidden, thumbnail shown; they swap only after a
        // player is acquired.
        jwVideoPlayer.hide()
        container.hide()
        thumbnail.show()
        if (thumbnailImage != null) {
            ImageLoader.loadImage(thumbnail, thumbnailImage, isDarkMode, 0, null, null, 0)
        } else {
            ImageLoader.loadImage(thumbnail, ApImage("https://invalid.url"), isDarkMode, 0, null, null, 0)
        }

        // With auto play off, the view keeps showing only the thumbnail and description.
        if (shouldAutoPlay) {

            videoModel?.let { videoModel ->
                playerController?.let { playerPool ->
                    playerPool
                        .acquirePlayer(video = videoModel, forceNewInstance = true)
                        ?.also { jwPlayer ->
                            playerHandle = playerPool.getPlayerController(jwPlayer)
                            jwVideoPlayer.hide()
                            // Plays at once only when EntryPoints reports the handle as manually
                            // paused or in view.
                            playerHandle?.takeIf {
                                EntryPoints.isManuallyPaused(it) || EntryPoints.isInView(it)
                            }
                                ?.let {
                                    playerPool.play(videoModel.key)
                                }

                            playerController?.preloadOnDraw(videoModel.key, listOf(videoModel))
                            // The stored state is rewritten with isPlaying false. Playback
                            // restarts only if that state was neither manually paused nor marked
                            // to pause for not being visible.
                            this@JwVideoFragment.videoModel?.also { model ->
                                playerPool.getPlayerState(model.key)?.let { state ->
                                    playerController?.putState(model.key, state.copy(isPlaying = false))
                                    if (!state.wasManuallyPaused &&
                                        !state.shouldPauseBecauseIsNotVisible
                                    ) {
                                        playerController?.play(videoModel.key)
                                        state.jwPlayerView?.let { jwplayerview ->
                                            AutoStartHelper.resumePlayback(jwplayerview.b(viewLifecycleOwner))
                                        }
                                    }
                                }
                            }
                            thumbnail.hide()
                            container.show()

                            // A View can have only one parent, so the player is detached from any
                            // earlier container before addView, which would otherwise throw.
                            binding.jwPlayerContainer.apply {
                                try {
                                    removeAllViews()

                                    if (childCount == 0) {
                                        if (jwPlayer.parent != null) {
                                            (jwPlayer.parent as ViewGroup).removeView(jwPlayer)
                                        }
                                        addView(jwPlayer)
                                    }
                                } catch (throwable: Throwable) {
                                    // A failure here is logged, and the container stays shown.
                                    LogTree.logger.error()
                                }
                            }
                            // The observer lives on the view lifecycle, so it goes with the view.
                            // Its lambda reads playerHandle at call time, so it sees later
                            // reassignments.
                            viewLifecycleOwner.lifecycle.addObserver(
                                JwVideoLifecycleObserver(videoModel, playerPool) { playerHandle }
                            )
                        }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a handle that onStop paused is resumed on return to the foreground; a video the
        // user paused stays paused.
        playerHandle?.takeIf { pausedOnStop && EntryPoints.isManuallyPaused(it) }?.run {
            LogTree.logger.tag("Nadia")
            LogTree.logger.debug()
            AutoStartHelper.resumePlayback(this)
        }
        // Cleared on every start, even when nothing was resumed, so a flag never carries into the
        // next stop.
        pausedOnStop = false
    }

    override fun onStop() {
        super.onStop()
        // The flag is set only when the handle was in view at stop, which limits onStart to
        // players paused here.
        playerHandle?.takeIf { EntryPoints.isInView(it) }?.run { AutoStartHelper.pausePlayback(this); pausedOnStop = true }
    }
}
