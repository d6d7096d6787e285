/*
 * Binds a topic header row in a RecyclerView: it sizes the hero image, shows one hero image or a
 * rotating slideshow, fills the title, description and optional team statistics, and sets up a
 * sponsor block. The sponsor block either loads an Ad Manager banner into a placeholder or shows a
 * sponsor logo through Glide or SponsorImageView. The slideshow runs on two Handlers. One loads
 * the next URL into the hidden image view, and the other flips the ViewSwitcher. Each flip
 * schedules the next pair with the target view swapped. setContent clears pending handler
 * callbacks before it rebinds, and clearImageAnimations also stops the image service and request.
 */
package mnn.Android.ui.recycler

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import java.util.Locale
import kotlin.math.roundToInt
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.story.HeroImageSlideShow
import mnn.Android.api.data.story.TagObject
import mnn.Android.config.RemoteConfigManager
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.NetworkImageView
import mnn.Android.ui.controls.SponsorImageView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.io.ImageRequest
import si.garratia.inuit.android.io.ImageService

/**
 * Views are looked up once, when the holder is constructed. The nullable fields hold null when the
 * inflated layout has no view with that id, and the code reaches them only through safe calls.
 */
class TopicHeroItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is the ViewSwitcher child that holds the second image. It is compared with currentView
     * to tell which screen is showing.
     */
    val _view_switcher_second_screen: FrameLayout? =
        itemView.findViewById(R.id._view_switcher_second_screen)
    val _view_switcher: ViewSwitcher? = itemView.findViewById(R.id._image_switcher)
    val _iv_hero_img: NetworkImageView = itemView.findViewById(R.id._iv_hero_img)
    val _iv_team_logo: StoryMediaImageView? = itemView.findViewById(R.id._iv_team_logo)
    /**
     * This view receives every slideshow image routed to NextImageView.SECOND.
     */
    val _iv_hero_img_second: NetworkImageView? =
        itemView.findViewById(R.id._iv_hero_img_second)
    val _red_box: View? = itemView.findViewById(R.id._red_box)
    val _tv_title: TextView? = itemView.findViewById(R.id._tv_title)
    val _tv_description: TextView? = itemView.findViewById(R.id._tv_description)
    val _container_sponsored: LinearLayout =
        itemView.findViewById(R.id._container_sponsored)
    val _tv_sponsor_attribution: TextView = itemView.findViewById(R.id._tv_sponsor_attribution)
    val _iv_sponsor_img: SponsorImageView = itemView.findViewById(R.id._iv_sponsor_img)

    //region Sports related
    val _tv_ranking_title: TextView? = itemView.findViewById(R.id._tv_ranking_title)
    val _tv_rank_position: TextView? = itemView.findViewById(R.id._tv_rank_position)
    val _cl_hub_rank_container: ConstraintLayout? =
        itemView.findViewById(R.id._cl_hub_rank_container)
    val _tv_overall_record: TextView? = itemView.findViewById(R.id._tv_overall_record)
    val _tv_conference_record: TextView? = itemView.findViewById(R.id._tv_conference_record)
    val _tv_season_name: TextView? = itemView.findViewById(R.id._tv_season_name)
    val _tv_last_game: TextView? = itemView.findViewById(R.id._tv_last_game)
    val _tv_next_game: TextView? = itemView.findViewById(R.id._tv_next_game)
    val _ll_overall_record: LinearLayout? =
        itemView.findViewById(R.id._ll_overall_record)
    val _ll_conference_record: LinearLayout? =
        itemView.findViewById(R.id._ll_conference_record)
    val _ll_last_game: LinearLayout? = itemView.findViewById(R.id._ll_last_game)
    val _ll_next_game: LinearLayout? = itemView.findViewById(R.id._ll_next_game)
    //endregion

    //region Hero Image Slide Show
    private val imageSwitchHandler = Handler()
    private val imageLoadHandler = Handler()
    /**
     * This holds the most recently posted switch task. It is replaced on every
     * scheduleImageSwitch, so clearImageAnimations can only remove the latest one.
     */
    private var imageSwitcherTask: ImageSwitcherRunnable? = null
    private var imageLoaderTask: ImageLoaderRunnable? = null
    private var imageService: ImageService? = null
    private var imageRequest: ImageRequest? = null
    //endregion

    val imageHeight: Int
        get() = _iv_hero_img.measuredHeight

    /**
     * Names the ViewSwitcher child that gets the next image: FIRST loads into _iv_hero_img and
     * SECOND into _iv_hero_img_second, as ImageLoaderRunnable shows.
     */
    enum class NextImageView {
        FIRST, SECOND;

        fun switch_(): NextImageView {
            return if (this == FIRST) SECOND else FIRST
        }
    }

    /**
     * Returns true only when the URL is null or empty and there is also no slideshow object. A
     * slideshow with an empty media list still counts as having an image.
     */
    private fun hasNoImage(tag: TagObject): Boolean {
        return ((tag.heroImageURL.isNullOrEmpty()
                && tag.slideShow == null))
    }

    /**
     * Handles a non-sports topic. It clears stale slideshow callbacks, sets the image height,
     * chooses slideshow or single image, then binds the texts and the sponsor.
     */
    fun setContent(tag: TagObject) {
        val heroImageURL = tag.heroImageURL
        val slideShow = tag.slideShow
        // Remove any runnables that might be left over from before
        imageSwitchHandler.removeCallbacksAndMessages(null)
        imageLoadHandler.removeCallbacksAndMessages(null)

        // This picks a dimension resource id, which is converted to pixels below.
        val heroImageHeight =
            if (hasNoImage(tag)) {
                R.dimen.topic_hero_item_no_img_height
            } else {
                R.dimen.topic_hero_item_img_height
            }

        itemView.context
            .resources
            .let {
                // The params are assigned back to the view because setLayoutParams requests a new
                // layout, while changing the height field alone does not.
                val layoutParams = _iv_hero_img.layoutParams
                layoutParams.height = it.getDimensionPixelSize(heroImageHeight)
                _iv_hero_img.layoutParams = layoutParams
            }

        // A slideshow is used only with two or more media entries. With one entry or none, the
        // code falls back to heroImageURL, and if that is also null no image is loaded here.
        if (slideShow != null && (slideShow.mobileMedia?.size ?: 0) > 1) {
            startSlideShow(slideShow)
        } else if (heroImageURL != null) {
            // A recycled holder can still be showing the second screen from an earlier slideshow.
            // showPrevious returns to the first child, which is where the single image is loaded.
            if (_view_switcher?.currentView == _view_switcher_second_screen) {
                _view_switcher?.showPrevious()
            }
            _iv_hero_img.load(heroImageURL)
        }
        // The title falls back to the tag name when the title is null or empty.
        _tv_title?.text = if (tag.title.isNullOrEmpty()) tag.name else tag.title
        // The description view is hidden when the text is null or empty. The text is still
        // assigned either way.
        UiUtils.setViewVisibility(_tv_description, !tag.description.isNullOrEmpty())
        _tv_description?.text = tag.description
        bindSponsor(tag)
    }

    /**
     * Handles a sports team topic. The hero image is sized and loaded as in setContent, but there
     * is no slideshow branch. Each stats row is shown only when its data exists and hidden
     * otherwise.
     */
    fun setSportsContent(tag: TagObject) {
        // Throws unless teamDetails is present. Past this check, the later lines read
        // tag.teamDetails without null handling.
        if (tag.teamDetails == null) throw Exception("You should only use TopicHeroSportsItem if you have teamDetails available")
        val heroImageURL = tag.heroImageURL

        val heroImageHeight =
            if (hasNoImage(tag)) {
                R.dimen.topic_hero_item_no_img_height
            } else {
                R.dimen.topic_hero_item_img_height
            }

        itemView.context
            .resources
            .let {
                val layoutParams = _iv_hero_img.layoutParams
                layoutParams.height = it.getDimensionPixelSize(heroImageHeight)
                _iv_hero_img.layoutParams = layoutParams
            }

        if (heroImageURL != null) {
            _iv_hero_img.load(heroImageURL)
        }

        if (_tv_season_name != null) {
            // A missing season shows as empty text rather than leaving the old value.
            val baseSeasonName = tag.teamDetails.season ?: ""
            _tv_season_name.text = baseSeasonName
        }
        val team = tag.teamDetails.team
        // When a team logo id exists, the logo is shown with FIT_CENTER and loaded by media id.
        // Otherwise the view is hidden.
        team?.logo?.let {
            UiUtils.setViewVisibility(_iv_team_logo, true)
            _iv_team_logo?.scaleType = ImageView.ScaleType.FIT_CENTER
            _iv_team_logo?.loadByMediaId(it)
        } ?: run {
            UiUtils.setViewVisibility(_iv_team_logo, false)
        }
        _tv_ranking_title?.text = tag.teamDetails.pollTagName
        // When a rank exists, the rank container becomes visible and tapping it opens the poll tag
        // feed through openTeamFeed.
        team?.rank?.let { rank ->
            UiUtils.setViewVisibility(_cl_hub_rank_container, true)
            _tv_rank_position?.text = rank.toString()
            _cl_hub_rank_container?.setOnClickListener { openTeamFeed(this, tag, it) }
        } ?: run {
            UiUtils.setViewVisibility(_cl_hub_rank_container, false)
        }

        _tv_title?.text = team?.name
        // The record is formatted as "wins - losses", with ties appended only when they are
        // non-null and non-zero. For example, 8 wins and 3 losses with ties 0 gives "8 - 3", and
        // with ties 1 gives "8 - 3 - 1".
        team?.overallRecord?.let { record ->
            UiUtils.setViewVisibility(_ll_overall_record, true)
            var text =
                "${record.wins} - ${record.losses}"
            record.ties?.let { ties ->
                if (ties != 0) {
                    text = "$text - $ties"
                }
            }
            _tv_overall_record?.text = text
        } ?: run {
            UiUtils.setViewVisibility(_ll_overall_record, false)
        }
        val conference = tag.teamDetails.conferenceRecord
        // The conference row needs both wins and losses to be non-null. Ties follow the same rule
        // as the overall record.
        if (conference?.wins != null && conference.losses != null) {
            UiUtils.setViewVisibility(_ll_conference_record, true)
            var text = "${conference.wins} - ${conference.losses}"
            conference.ties?.let { ties ->
                if (ties != 0) {
                    text = "$text - $ties"
                }
            }
            _tv_conference_record?.text = text
        } else {
            UiUtils.setViewVisibility(_ll_conference_record, false)
        }
        tag.teamDetails.lastGame?.let {
            UiUtils.setViewVisibility(_ll_last_game, true)
            // Produces text such as "vs <team> <score>" from the last game's fields.
            _tv_last_game?.text = "vs ${it.teamName} ${it.score}"
        } ?: run {
            UiUtils.setViewVisibility(_ll_last_game, false)
        }
        tag.teamDetails.nextGame?.let {
            UiUtils.setViewVisibility(_ll_next_game, true)
            // The next game's schedule is turned into display text by FormatUtils.getNextGameDate.
            _tv_next_game?.text = "@ ${it.teamName} ${FormatUtils.getNextGameDate(it.schedule)}"
        } ?: run {
            UiUtils.setViewVisibility(_ll_next_game, false)
        }
        bindSponsor(tag)
    }

    /**
     * Attaches a listener that switches the sponsor views between the ad and fallback states, then
     * builds and sends an Ad Manager request. The retried flag allows at most one extra attempt.
     */
    private fun loadSponsorAd(adView: AdManagerAdView, tag: TagObject, retried: Boolean = false) {
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // A first internal error triggers one more load with the same view and tag; the
                // visibility changes below still run for the failed attempt.
                if (error.code == AdRequest.ERROR_CODE_INTERNAL_ERROR && !retried) {
                    loadSponsorAd(adView, tag, true)
                }
                // On failure, the ad placeholder, the attribution and the whole sponsored
                // container are hidden. The sponsor image view is set visible, but it does not
                // show while its container is hidden.
                UiUtils.setViewVisibility(
                    itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder),
                    false
                )
                UiUtils.setViewVisibility(
                    itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img),
                    true
                )

                UiUtils.setViewVisibility(
                    itemView.findViewById<TextView>(R.id._tv_sponsor_attribution),
                    false
                )

                UiUtils.setViewVisibility(
                    itemView.findViewById<LinearLayout>(R.id._container_sponsored),
                    false
                )
            }

            override fun onAdLoaded() {
                // On success only the ad placeholder is visible. The sponsored container, sponsor
                // image and attribution are hidden.
                UiUtils.setViewVisibility(
                    itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder),
                    true
                )
                UiUtils.setViewVisibility(
                    itemView.findViewById<LinearLayout>(R.id._container_sponsored),
                    false
                )
                UiUtils.setViewVisibility(
                    itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img),
                    false
                )
                UiUtils.setViewVisibility(
                    itemView.findViewById<TextView>(R.id._tv_sponsor_attribution),
                    false
                )
            }
        }
        val adRequest = AdManagerAdRequest.Builder()
        // Only non-production server builds target the staging environment
        if ("prodServer" != "prodServer") {
            adRequest.addCustomTargeting("environment", "staging")
        }

        // The ad_variant targeting is added only when the remote config value is non-null and
        // non-empty.
        RemoteConfigManager.adVariant?.let {
            if (it.isNotEmpty()) {
                adRequest.addCustomTargeting("ad_variant", it)
            }
        }

        // The sponsor key uses the sponsor name with all whitespace removed and lowercased in the
        // default locale. For example, "Acme Foods" becomes "acmefoods".
        adRequest.addCustomTargeting(
            "sponsor",
            listOf(
                tag.sponsorName?.filterNot { it.isWhitespace() }
                    ?.lowercase(Locale.getDefault())
            )
        )
        adView.loadAd(adRequest.build())
    }

    /**
     * Removes the pending switch and load tasks and tears down the image service and request. Any
     * exception is printed and swallowed, so callers never see one.
     */
    fun clearImageAnimations() {
        try {
            imageSwitchHandler.removeCallbacks(imageSwitcherTask!!)
            imageLoadHandler.removeCallbacks(imageLoaderTask!!)
            imageService?.suspend()
            imageService?.destroy()
            imageService = null
            imageRequest?.cancel()
            imageRequest = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up fade animations on the ViewSwitcher, loads the first URL immediately, and starts the
     * rotation loop.
     */
    private fun startSlideShow(heroSlideShow: HeroImageSlideShow) {
        val imageUrls =
            heroSlideShow.mobileMedia?.mapNotNull {
                it.buildImageUrl()
            }
        // Durations are multiplied by 1000 to get milliseconds, so a fade of 2 becomes 2000 ms.
        // The defaults are 1000 ms for the fade and 5000 ms for display.
        val fadeDuration = heroSlideShow.fadeDuration?.let { (it * 1000).toLong() } ?: 1000L
        val imageShownDuration = heroSlideShow.duration?.let { (it * 1000).toLong() } ?: 5000L

        // Fade in decelerates and fade out accelerates over the same duration, so the incoming and
        // outgoing images cross-fade.
        val inAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
        inAnimation.interpolator = DecelerateInterpolator()
        inAnimation.duration = fadeDuration
        _view_switcher?.inAnimation = inAnimation

        val outAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
        outAnimation.interpolator = AccelerateInterpolator()
        outAnimation.duration = fadeDuration
        _view_switcher?.outAnimation = outAnimation

        imageUrls?.let {
            // Set the first url to load instantly
            _iv_hero_img.load(it[0])

            // Make sure the first image view is the one showing
            if (_view_switcher?.currentView == _view_switcher_second_screen) {
                _view_switcher?.showPrevious()
            }

            // Schedule a task to rotate images
            scheduleImageSwitch(1, NextImageView.SECOND, it, imageShownDuration, fadeDuration)
        }
    }

    // bindSponsor configures the sponsored container based on TagObject
    private fun bindSponsor(tag: TagObject) {
        // This flag is only used on the logo path, when no ad is served.
        var hasSponsorLogo = tag.hasSponsor()

        // The ad path runs only when sponsorServeAd is exactly true. Null or false takes the logo
        // path.
        if (tag.sponsorServeAd == true) {
            UiUtils.setViewVisibility(
                itemView.findViewById<LinearLayout>(R.id._container_sponsored),
                true
            )
            val adView = AdManagerAdView(itemView.context)
            // The AdSize is 150 by 50 density-independent pixels.
            adView.setAdSizes(AdSize(150, 50))
            adView.adUnitId = "/YOUR_NETWORK_CODE/ExamplePublisher/app/hub/AppSponsorLogo"

            adView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            val placeholder = itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder)
            // Older ad views in the placeholder are destroyed before they are removed, so a
            // recycled holder holds only the new ad view, added at index 0.
            for (i in 0 until placeholder.childCount) {
                (placeholder.getChildAt(i) as? AdManagerAdView)?.destroy()
            }
            itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder).removeAllViews()
            itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder)
                .addView(adView, 0)
            loadSponsorAd(adView, tag)
        } else {
            if (hasSponsorLogo) {
                _container_sponsored.visibility = View.VISIBLE
                UiUtils.setViewVisibility(
                    itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder),
                    false
                )
                UiUtils.setViewVisibility(_iv_sponsor_img, true)
                UiUtils.setViewVisibility(_tv_sponsor_attribution, true)
                _tv_sponsor_attribution.text = tag.sponsorAttribution
                // On phones, the logo bitmap is scaled by density times 0.5. For example, at
                // density 3.0 the factor is 1.5, so a 200 by 100 logo becomes 300 by 150. Tablets
                // load the logo directly into SponsorImageView.
                if (DeviceUtils.isTablet().not()) {
                    try {
                        Glide.with(itemView.context)
                            .asBitmap()
                            .load(tag.sponsorLogo)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    val multiply =
                                        itemView.context.resources.displayMetrics.density * 0.5f
                                    val bitmap =
                                        Bitmap.createScaledBitmap(
                                            resource, (resource.width * multiply).roundToInt(),
                                            (resource.height * multiply).roundToInt(), true
                                        )
                                    _iv_sponsor_img.setImageBitmap(
                                        bitmap
                                    )
                                }

                                // This only logs. The bitmap set earlier stays on the image view.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    Log.d("onLoadCleared", "on Load Cleared")
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    _iv_sponsor_img.load(tag.sponsorLogo)
                }
                // Tapping the logo opens the sponsor URL in a web view. Nothing happens when the
                // URL is null.
                _iv_sponsor_img.setOnClickListener {
                    openSponsorUrl(
                        tag,
                        this,
                        it
                    )
                }
            } else {
                // The sponsor block is gone when there is neither an ad nor a sponsor logo.
                _container_sponsored.visibility = View.GONE
            }
        }
    }

    /**
     * The holder's context must be a MainActivity, or the cast throws ClassCastException.
     */
    private fun openSponsorUrl(tag: TagObject, holder: TopicHeroItemHolder, it: View) {
        val sponsorUrl = tag.sponsorUrl
        sponsorUrl?.let { url ->
            ChildScreenOpener.openWebViewFragment(holder.itemView.context as MainActivity, url)
        }
    }

    /**
     * This is only wired up by setSportsContent after its teamDetails check, so the non-null
     * assertion holds for clicks set there.
     */
    private fun openTeamFeed(holder: TopicHeroItemHolder, tag: TagObject, it: View) {
        ChildScreenOpener.openTopicFeed(
            holder.itemView.context as MainActivity,
            tag.teamDetails!!.pollTagId,
            null
        )
    }

    /**
     * Posts a load of the next URL after fadeDuration, then a switch after shown plus fade. For
     * example, with 5000 ms shown and 1000 ms fade, the load runs at 1000 ms and the switch at
     * 6000 ms. The switch then schedules the next load at 7000 ms and the next switch at 12000 ms.
     */
    private fun scheduleImageSwitch(
        nextImagePosition: Int,
        nextViewPosition: NextImageView,
        imageUrl: List<String>,
        imageShownDuration: Long,
        fadeDuration: Long
    ) {
        scheduleImageLoad(nextViewPosition, imageUrl[nextImagePosition], fadeDuration)
        imageSwitcherTask = ImageSwitcherRunnable(
            nextImagePosition,
            imageUrl,
            nextViewPosition,
            imageShownDuration,
            fadeDuration
        )
        imageSwitchHandler.postDelayed(imageSwitcherTask!!, imageShownDuration + fadeDuration)
    }

    /**
     * Only the latest load task is kept in imageLoaderTask. Any earlier posted task stays queued
     * until it runs or the handler is cleared.
     */
    private fun scheduleImageLoad(
        selectedImageView: NextImageView,
        imageUrl: String,
        delay: Long
    ) {
        imageLoaderTask = ImageLoaderRunnable(selectedImageView, imageUrl)
        imageLoadHandler.postDelayed(imageLoaderTask!!, delay)
    }

    /**
     * Each run shows the image that was just loaded, then schedules the following one into the
     * other view, so the loop never ends on its own.
     */
    inner class ImageSwitcherRunnable(
        private val nextImagePosition: Int,
        private val imageUrls: List<String>,
        private val nextViewPosition: NextImageView,
        private val imageShownDuration: Long,
        private val fadeDuration: Long
    ) : Runnable {
        override fun run() {
            // The position wraps to 0 after the last URL. With 3 URLs, the shown indices go 1, 2,
            // 0, 1 and so on.
            val nextPosition =
                if (nextImagePosition + 1 == imageUrls.size) 0 else nextImagePosition + 1
            // The switcher has two children. showPrevious brings up the first and showNext the
            // second, which matches where the loader put the image.
            if (nextViewPosition == NextImageView.FIRST) {
                _view_switcher?.showPrevious()
            } else {
                _view_switcher?.showNext()
            }
            scheduleImageSwitch(
                nextPosition,
                nextViewPosition.switch_(),
                imageUrls,
                imageShownDuration,
                fadeDuration
            )
        }
    }

    /**
     * Loads one URL into the chosen view. When the layout has no second hero view, a SECOND load
     * does nothing.
     */
    inner class ImageLoaderRunnable(
        private val selectedImageView: NextImageView,
        private val imageUrl: String?
    ) : Runnable {
        override fun run() {
            when (selectedImageView) {
                NextImageView.FIRST -> _iv_hero_img.load(imageUrl)
                NextImageView.SECOND -> _iv_hero_img_second?.load(imageUrl)
            }
        }
    }

}
