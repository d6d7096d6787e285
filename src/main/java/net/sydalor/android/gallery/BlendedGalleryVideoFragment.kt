/*
 * Shows one video slide of a blended gallery in full screen, using a player borrowed from a pool
 * that belongs to an enclosing ArticleBlendedGalleryFullFragment. onCreateView inflates the layout
 * and confirms that every required view is present before it builds the binding. onViewCreated
 * then finds the ancestor fragment and takes its pool, fills in the slide number and description,
 * and restores any saved playback state. It then moves the acquired player view into the
 * full-screen container. The resulting JWPlayer is kept in activePlayer, so onPause and onResume
 * can skip or replay an ad, and the lifecycle observer reads it through a lambda to see its
 * current value.
 */
package net.sydalor.android.gallery

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView
import com.torvalix.app.ui.article.bindable.ReadMoreTextView
import com.torvalix.app.ui.article.expanded.ArticleBlendedGalleryFullFragment
import mnn.Android.R
import net.sydalor.android.ads.isPlayingAd
import net.sydalor.android.ads.wasPlayerPlayingAd
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.jwpcontrols.GalleryVideoLifecycleObserver
import net.sydalor.android.logging.LogTree
import com.jwplayer.pub.api.JWPlayer
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.viewbinding.VideoFragmentBinding
import net.sydalor.android.views.findChildViewById
import net.sydalor.android.views.invisible
import net.sydalor.android.views.visible

// MARK: - Fragment
class BlendedGalleryVideoFragment : Fragment() {

    /**
     * Set only in onViewCreated, and only when the pool returns a player view; while it is null,
     * the ad handling in onPause and onResume does nothing.
     */
    private var activePlayer: JWPlayer? = null

    /**
     * Taken from the nearest ArticleBlendedGalleryFullFragment ancestor. It stays null when there
     * is no such ancestor, and then every pool call below is skipped through the safe calls.
     */
    private var playerPool: PlayerPool? = null
    /**
     * Decoded lazily from the JSON string under "IMAGE_SLIDE_MODEL" on first access, in onPause or
     * onViewCreated. It is null when the arguments or that key are absent.
     */
    private val videoModel: JwVideoModel? by lazy { (arguments?.getString("IMAGE_SLIDE_MODEL"))?.fromJson<JwVideoModel>() }
    /**
     * Falls back to 0 when no arguments are set; getInt also returns 0 for a missing key.
     */
    private val slideNumber: Int by lazy { arguments?.getInt("SLIDE_NUMBER") ?: 0 }
    private lateinit var binding: VideoFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(
            R.layout.article_blended_gallery_full_jw_video_fragment,
            container, false
        )

        // Each required view is looked up in turn; the first one missing is reported
        var missingId = R.id.descriptionTv
        val descriptionTv = findChildViewById<ReadMoreTextView>(view, R.id.descriptionTv)
        if (descriptionTv != null) {
            missingId = R.id.full_screen_jwPlayerContainer
            val full_screen_jwPlayerContainer = findChildViewById<FrameLayout>(view, R.id.full_screen_jwPlayerContainer)
            if (full_screen_jwPlayerContainer != null) {
                missingId = R.id.ivPlay
                val ivPlay = findChildViewById<AppCompatImageView>(view, R.id.ivPlay)
                if (ivPlay != null) {
                    missingId = R.id.slideNumberTv
                    val slideNumberTv = findChildViewById<ScaledTagTextView>(view, R.id.slideNumberTv)
                    if (slideNumberTv != null) {
                        missingId = R.id.squeezeTextIv
                        val squeezeTextIv = findChildViewById<ImageView>(view, R.id.squeezeTextIv)
                        if (squeezeTextIv != null) {
                            missingId = R.id.textContainer
                            val textContainer = findChildViewById<ConstraintLayout>(view, R.id.textContainer)
                            if (textContainer != null) {
                                binding = VideoFragmentBinding(
                                    view as ConstraintLayout,
                                    descriptionTv,
                                    full_screen_jwPlayerContainer,
                                    ivPlay,
                                    slideNumberTv,
                                    squeezeTextIv
                                )

                                return view
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup has failed. missingId then holds the id of the first view
        // that was absent: for example, if ivPlay is missing it is R.id.ivPlay, and the message
        // names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onPause() {
        super.onPause()
        LogTree.tag("Jordan")
        val key = videoModel?.key
        LogTree.log()
        val player = activePlayer
        // An ad that is running when the fragment pauses is skipped. onResume checks
        // wasPlayerPlayingAd and replays it.
        if (player != null && player.isPlayingAd()) {
            player.skipAd()
        }

    }

    override fun onResume() {
        super.onResume()
        val player = activePlayer
        if (player != null && player.wasPlayerPlayingAd()) {
            player.replayAd()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Find the parent (could be direct or nested)
        var parentFragment: Fragment? = parentFragment
        var fullFragment: ArticleBlendedGalleryFullFragment? = null
        // Climbs the parentFragment chain until it reaches an ArticleBlendedGalleryFullFragment or
        // runs out of parents, so the full fragment can sit at any nesting depth.
        while (parentFragment != null && fullFragment == null) {
            if (parentFragment is ArticleBlendedGalleryFullFragment) {
                fullFragment = parentFragment
            } else {
                parentFragment = parentFragment.parentFragment
            }
        }

        if (fullFragment != null) {
            playerPool = fullFragment.jwPlayerPool
            videoModel?.let {
                // Preparation starts only after the pool is known; without a full-screen ancestor
                // nothing is prepared.
                playerPool?.preparePlayer(it)
            }
        }
        val ivPlay = binding.ivPlay

        val descriptionTv = binding.descriptionTv
        (binding.slideNumberTv as ScaledTagTextView).text = slideNumber.toString()
        // A null description gives an empty string here, so the view is cleared rather than left
        // with old text. The view is made visible only below, when a description exists.
        descriptionTv.text = Html.fromHtml(videoModel?.description.orEmpty(), 0)
        descriptionTv.stateListener = { onReadMoreStateChanged(binding, it) }
        (binding.squeezeTextIv as ImageView).setOnClickListener {
            onSqueezeClick(binding)
        }
        videoModel?.description?.let {
            descriptionTv.text = Html.fromHtml(it, 0)
            descriptionTv.visible()
        }

        videoModel?.let { media ->
            playerPool?.preloadOnDraw(media.key, listOf(media))
            val savedState = playerPool?.getPlayerState(media.key)
            savedState?.let { state ->

                playerPool?.putState(media.key, state.copy(isPlaying = false))
                // Playback resumes only if the user had not paused it by hand and the state was
                // not marked as paused for being off screen.
                if (!state.wasManuallyPaused && !state.shouldPauseBecauseIsNotVisible) {
                    playerPool?.play(media.key)
                    state.jwPlayerView?.let { AutoStartHelper.startPlayback(it.getPlayer(viewLifecycleOwner)) }

                }
            }

            val view = playerPool?.acquirePlayer(media, true)
            if (view != null) {
                // Get the controller for the acquired player
                activePlayer = playerPool?.getPlayerController(view)
                // The play button is hidden while an ad is running or was running, so it does not
                // cover the ad.
                if (activePlayer?.isPlayingAd() == true || activePlayer?.wasPlayerPlayingAd() == true) {
                    ivPlay.invisible()
                }

                val full_screen_jwPlayerContainer = binding.full_screen_jwPlayerContainer
                ivPlay.setOnClickListener(onReturnToInlineClicked(this, binding))
                full_screen_jwPlayerContainer.visible()

                try {
                    // The view is attached only when the container is empty, so a repeated
                    // onViewCreated does not add a second player view. The view is first detached
                    // from any earlier parent, because a View can have only one parent and addView
                    // throws otherwise.
                    if (full_screen_jwPlayerContainer.childCount == 0) {
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeView(view)
                        }

                        full_screen_jwPlayerContainer.addView(view)
                    }
                } catch (e: Exception) {
                    // Any exception during reparenting is printed and then ignored, which leaves
                    // the container as it was.
                    e.printStackTrace()
                }

                // The observer receives lambdas rather than values, so it reads activePlayer and
                // the binding at the moment its callbacks run.
                viewLifecycleOwner.lifecycle.addObserver(GalleryVideoLifecycleObserver(media, { activePlayer }, { binding.thumbnailView }))
            }
        }
    }
}
