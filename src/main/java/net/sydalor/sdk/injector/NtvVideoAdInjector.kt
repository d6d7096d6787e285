/*
 * Binds an NtvAdData into the views of an NtvVideoAdInjectable and prepares video playback.
 * injectWithAd fills the text and image views, then takes one of two paths: scroll-to-play creates
 * or reuses a VideoPlayer stored on the ad data, while every other ad type starts in a tap-to-play
 * state with a preview image. It then hands the container to Utils.injectOrRemoveISI and installs
 * the row click handler. Any exception marks the data invalid and makes the method return false.
 * recycleAd cleans the previous ad's player surface after the base recycling, and
 * createVideoPlayer chooses the player class.
 */
package net.sydalor.sdk.injector

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.R
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.video.VastVideoPlayer
import net.sydalor.sdk.video.VideoPlayer

/**
 * Injector for video ads.
 *
 * This injector uses video ad injectable to inject the video ad data into the view.
 * It also creates the video player that will play the video.
 *
 * @param [injectableClass] the class of the injectable.
 */
internal class NtvVideoAdInjector<T : NtvVideoAdInjectable>(private val injectableClass: Class<T>) :
    NtvBaseInjector<T>() {
    /**
     * Returns the class passed to the constructor, because the type parameter T is erased at
     * runtime and cannot be returned itself.
     */
    override fun injectableType(): Class<*> {
        return injectableClass
    }

    /**
     * Returns true only when every step completes. The cast below throws for an injectable that is
     * not a video injectable, and that exception lands in the catch, which marks the data invalid.
     */
    override fun injectWithAd(injectable: NtvInjectable, data: NtvAdData): Boolean {
        try {
            val videoInjectable = injectable as NtvVideoAdInjectable
            //Bind view
            bindHolderViews(injectable, videoInjectable.titleLabel)
            videoInjectable.titleLabel.text = data.title
            var authorText: String? = data.authorName
            //Prepend 'By ' to the beginning of the author's name
            if (videoInjectable.shouldPrependAuthorByline) {
                // With the flag set, an author name X is shown as "By X".
                authorText = "By $authorText"
            }

            videoInjectable.authorLabel.text = authorText
            if (videoInjectable.previewTextLabel != null) {
                videoInjectable.previewTextLabel!!.text = data.previewText
            }

            //Load author image
            val authorImgUrl = data.authorImageURL
            NtvUtils.resizeAndSetImage(
                authorImgUrl,
                videoInjectable.authorImageView,
                NtvAdData.NtvCropMode.ASPECT_FIT,
                false
            )

            //Set date & sponsored indicator
            if (videoInjectable.dateLabel != null) {
                // formatDate lets the injectable supply its own text. A null result falls back to
                // yyyy-MM-dd in the US locale, and uses the current time when the ad has no date,
                // so a missing date shows today's date.
                var dateText = videoInjectable.formatDate(data.date)
                if (dateText == null) {
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val date = data.date ?: Date()
                    dateText = dateFormat.format(date)
                }
                videoInjectable.dateLabel!!.text = dateText
            }
            // Sponsored indicators are turned on for every video ad, whether or not a date label
            // exists.
            videoInjectable.displaySponsoredIndicators(true)

            //Adchoices
            if (videoInjectable.adChoicesImageView != null) {

                // With an AdChoices URL, a fixed icon is loaded and taps are forwarded with the
                // row view and ad data. Without one, the icon is set to GONE so it takes no layout
                // space.
                if (data.adChoicesUrl != null) {
                    val adChoicesImgUrl = "https://assets.example/adChoices.png"
                    NtvUtils.resizeAndSetImage(
                        adChoicesImgUrl,
                        videoInjectable.adChoicesImageView,
                        NtvAdData.NtvCropMode.ASPECT_FIT,
                        false
                    )

                    videoInjectable.adChoicesImageView!!.isClickable = true
                    videoInjectable.adChoicesImageView!!.setOnClickListener {
                        AdChoicesUtil.actionTaken(view = injectable.view, data = data)
                    }
                } else {
                    videoInjectable.adChoicesImageView!!.visibility = View.GONE
                }
            }

            //Set default play/restart images if not set
            if (videoInjectable.playButton.drawable == null) {
                videoInjectable.playButton.setImageResource(R.drawable.ntv_ic_play)
            }
            if (videoInjectable.restartButton.drawable == null) {
                videoInjectable.restartButton.setImageResource(R.drawable.ntv_ic_restart)
            }

            //Attach the injectable to an existing video player
            if (data.videoPlayer != null) {
                // A player already stored on the data is re-pointed at this injectable, so its
                // updates reach the views now showing the ad.
                data.videoPlayer!!.videoInjectable = (injectable as NtvVideoAdInjectable?)
            }

            // The player is created once per ad data and stored on it, so later binds reuse it.
            // createVideoPlayer can return null, which the safe call on autoplayTimerIfNeeded
            // tolerates.
            if (data.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY) {
                if (data.videoPlayer == null) {
                    data.videoPlayer = createVideoPlayer(data, injectable as NtvVideoAdInjectable)
                }
                data.videoPlayer?.autoplayTimerIfNeeded()

            } else {
                // Tap-to-play starting state: spinner hidden, play button shown, restart button
                // hidden.
                videoInjectable.progressBar?.visibility = View.GONE
                videoInjectable.playButton.visibility = View.VISIBLE
                videoInjectable.restartButton.visibility = View.GONE

                //Inject preview image
                val previewUrl = data.previewImageURL
                if (previewUrl != null) {
                    var previewImageView =
                        videoInjectable.videoContainer.findViewWithTag<ImageView>("previewImg")
                    if (previewImageView == null) {
                        previewImageView = ImageView(videoInjectable.view.context)
                        previewImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        previewImageView.layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        previewImageView.tag = "previewImg"
                        previewImageView.id = View.generateViewId()
                        // Index 0 places the preview behind the container's other children.
                        videoInjectable.videoContainer.addView(previewImageView, 0)
                    }
                    previewImageView.visibility = View.VISIBLE

                    NtvUtils.resizeAndSetImage(
                        previewUrl,
                        previewImageView,
                        NtvAdData.NtvCropMode.ASPECT_FILL,
                        true
                    )
                }
            }

            // The ISI work runs later in a coroutine, so this call returns before any ISI view
            // exists.
            Utils.injectOrRemoveISI(
                view = videoInjectable.videoContainer,
                data = data,
                injectable = videoInjectable
            )

            // The click listener is set only when every earlier step succeeded; a failure before
            // this point leaves the view without it.
            injectable.view.setOnClickListener {
                handleAdClick(injectable, data)
            }
        } catch (e: Exception) {
            Log.error("Failed to inject native video ad with class: " + injectableClass.name, e)
            CoreErrorReporting.report(
                CoreCompositeError(e, NtvVideoAdInjector::class.simpleName + " injectWithAd")
            )
            // Besides logging and reporting, the data is marked invalid with the cause before the
            // method returns false.
            data.setInvalid(e)
            return false
        }
        return true
    }

    override fun recycleAd(injectable: NtvInjectable, data: NtvAdData, previousData: NtvAdData?) {
        // Base recycling runs first. Then the surface of the player belonging to the ad previously
        // bound to this view, if any, is cleaned.
        super.recycleAd(injectable, data, previousData)
        previousData?.videoPlayer?.cleanSurface()
    }


    companion object {
        /**
         * Either a vastTag or a vastUrl selects VastVideoPlayer. Construction failures are logged
         * and reported, the data is marked invalid, and the method returns null.
         */
        fun createVideoPlayer(data: NtvAdData, injectable: NtvVideoAdInjectable): VideoPlayer? {
            return try {
                // Returns null if the player could not be created.
                if ((data.vastTag != null) || (data.vastUrl != null)) {
                    //For video ads with VAST tag url
                    VastVideoPlayer(data = data, injectable = injectable)
                } else {
                    //For native uploaded video ads
                    VideoPlayer(data = data, injectable = injectable)
                }
            } catch (e: Exception) {
                Log.error("Failed to create video player", e)
                CoreErrorReporting.report(
                    CoreCompositeError(e, NtvVideoAdInjector::class.simpleName + " createVideoPlayer")
                )
                data.setInvalid(e)
                null
            }
        }
    }
}
