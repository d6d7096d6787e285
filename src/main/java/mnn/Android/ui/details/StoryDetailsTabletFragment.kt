/*
 * Shows a story's detail page on tablets: it picks and fills an HTML template for the article
 * body, sets up the hero area above it, and fades the toolbar and reports analytics as the user
 * scrolls. The hero area can hold a poster image, a thumbnail, an inline JW player or an embedded
 * Vimeo stream. showData binds the header media first and then hands over to the base class, while
 * createContent overrides the base class's body-HTML hook. A hero click either starts the lead
 * video in place through setupJwPlayer or opens the gallery and video player. The companion flag
 * redirected stops a story redirection from being scheduled twice, and mPlayer is stopped on pause
 * and stop, and paused and stopped when the page is hidden.
 */
package mnn.Android.ui.details

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.media3.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryContentAdditionalData
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.extensions.ExtensionFunctions.gone
import mnn.Android.extensions.ExtensionFunctions.visible
import mnn.Android.helper.CssCreator
import mnn.Android.helper.NuttyHtmlPatcher
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener.openGallery
import mnn.Android.ui.ScreenOpener.openVideoPlayer
import mnn.Android.ui.UiUtils.dipFromPix
import mnn.Android.ui.UiUtils.setViewMargin
import mnn.Android.ui.UiUtils.setViewVisibility
import mnn.Android.ui.UiUtils.statusBarAndToolbarHeight
import mnn.Android.ui.controls.APScrollView
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.story_feed.TopStoriesFeedFragment

/**
 * Serves as the JW player's FullscreenHandler, where a fullscreen request becomes
 * onBtnVideoClicked and the other callbacks do nothing, and as the scroll listener that drives
 * toolbar opacity and scroll-position analytics.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class StoryDetailsTabletFragment : StoryDetailsFragment(), APScrollView.OnScrollChangedListener,
    FullscreenHandler {

    /**
     * Read lazily from the fragment arguments and null when there are no arguments or no such key;
     * bindHeadlineMedia compares it with CardType.VIDEO_FEATURE.value.
     */
    private val cardType by lazy { arguments?.getString("DetailsFragment.cardType") }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance. It is set when a
         * delayed redirect is scheduled and cleared when the redirect runs or finds the fragment
         * detached. While it is true, no story schedules another redirect.
         */
        var redirected = false
    }

    /**
     * Fills the featured or regular photo template with eight positional arguments: tags, title,
     * summary, bylines, date, body, red-box flag and CSS. It then passes the result through
     * NuttyHtmlPatcher. Featured stories use description (empty if null) as the title text instead
     * of headline.
     */
    private fun buildPhotoContent(
        data: StoryContent,
        additionalContentData: StoryContentAdditionalData?
    ): String {
        val html =
            if (data.isFeatured) {
                assetManager.open("html/storyTemplatePhotoFeatured_Tablet.html")
            }
            else {
                assetManager.open("html/storyTemplatePhoto_Tablet.html")
            }
        // The buffer is sized from available() and filled by a single read; the bytes are then
        // turned into a String for formatting.
        val buffer = ByteArray(html.available())
        html.read(buffer)
        var html_string = String(buffer)
        // The template's format specifiers must match these arguments in number and order; if the
        // template asks for more arguments than are given, String.format throws.
        html_string = String.format(
            html_string,
            getTagObjects(data),
            if (data.isFeatured) data.description ?: "" else data.headline,
            data.descriptionSummary ?: "",
            data.bylines ?: "",
            FormatUtils.formatNewsDate(data.updated),
            data.storyHTML ?: "",
            hasRedBox(),
            CssCreator.getStoryDetailsCss(requireContext(), data.storyLayout))
        html.close()

        return NuttyHtmlPatcher.updateStoryHTML(context, html_string, data, additionalContentData)
    }

    /**
     * Same steps as buildPhotoContent but with seven arguments and no red-box flag, and the title
     * is always the headline.
     */
    private fun buildNoPhotoContent(
        data: StoryContent,
        additionalContentData: StoryContentAdditionalData?
    ): String {
        val content = assetManager.open("html/storyTemplateNoPhoto_Tablet.html")
        val buffer = ByteArray(content.available())
        content.read(buffer)
        var html = String(buffer)

        html = String.format(
            html,
            getTagObjects(data),
            data.headline,
            (data.descriptionSummary ?: ""),
            data.bylines ?: "",
            FormatUtils.formatNewsDate(data.updated),
            data.storyHTML ?: "",
            CssCreator.getStoryDetailsCss(requireContext(), data.storyLayout))

        content.close()

        return NuttyHtmlPatcher.updateStoryHTML(context, html, data, additionalContentData)
    }

    /**
     * A transparent toolbar (opacity 0) lets the hero image start at the very top behind it, so
     * the scroll view gets no top margin. When the toolbar is opaque, the margin equals
     * statusBarAndToolbarHeight so the toolbar does not cover the content.
     */
    private fun setToolbarTransparent(transparentToolbar: Boolean) {
        requireView().findViewById<APToolbar>(R.id._toolbar)
            .setOpacity(this, if (transparentToolbar) 0.0f else 1.0f)
        val scrollView = requireView().findViewById<APScrollView>(R.id._scrollview)
        setViewMargin(
            scrollView,
            0,
            if (transparentToolbar) 0 else statusBarAndToolbarHeight,
            0,
            0
        )
    }

    /**
     * The player's fullscreen button is routed to onBtnVideoClicked instead of enlarging the
     * inline player.
     */
    override fun onFullscreenRequested() {
        onBtnVideoClicked()
    }

    /**
     * Left empty, so this fragment never changes layout params, fullscreen flags or rotation on
     * the player's behalf.
     */
    override fun onFullscreenExitRequested() {

    }

    override fun updateLayoutParams(params: ViewGroup.LayoutParams?) {

    }

    override fun setUseFullscreenLayoutFlags(use: Boolean) {

    }

    override fun onAllowRotationChanged(allowed: Boolean) {

    }

    /**
     * The inline hero player, assigned only in setupJwPlayer and null until a lead video is
     * started; the lifecycle methods below stop or pause it if it exists.
     */
    var mPlayer: JWPlayer? = null


    /**
     * Registers the license key, attaches the fullscreen handler and builds a one-item HLS
     * playlist from the manifest URL for jwMediaId. It prepares two configs, one with a pre-roll
     * VAST ad and one without, and the break counters decide which one is used. Any exception is
     * recorded to Crashlytics and leaves the player unconfigured.
     */
    private fun setupJwPlayer(
        fragment: Fragment,
        jwPlayerView: JWPlayerView,
        jwMediaId: String,
        fullscreenHandler: FullscreenHandler,
        content: StoryContent
    ) {
        try {
            val sdfKey: String = fragment.requireActivity()
                .getString(R.string.jwplayer_developer_license_key)
            val context: Context = fragment.requireContext()
            val licenseUtil = LicenseUtil()
            licenseUtil.setLicenseKey(context, sdfKey)
            mPlayer = jwPlayerView.player
            mPlayer?.setFullscreenHandler(fullscreenHandler)
            val playlistItem = PlaylistItem.Builder()
                .file("https://cdn.jwplayer.com/manifests/$jwMediaId.m3u8")
                .build()
            val playlistItems = ArrayList<PlaylistItem>()
            playlistItems.add(playlistItem)
            val adBreaks = ArrayList<AdBreak>()
            // A single ad break placed before the content; it exists only in playerConfig.
            val adBreak = AdBreak.Builder()
                .tag("https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_AD_NETWORK_CODE/ExampleOutlet/app/article/video&description_url=http%3A%2F%2Fwww.outlet.example&tfcd=0&npa=0&sz=640x480&min_ad_duration=6000&max_ad_duration=40000&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator=")
                .offset("pre")
                .build()
            adBreaks.add(adBreak)
            val vastAdvertisingConfig = VastAdvertisingConfig.Builder()
                .schedule(adBreaks)
                .build()
            val playerConfig = PlayerConfig.Builder()
                .playlist(playlistItems)
                .advertisingConfig(vastAdvertisingConfig)
                .autostart(true)
                .build()
            val nextPlayerConfig = PlayerConfig.Builder()
                .playlist(playlistItems)
                .autostart(true)
                .build()

            // With B = jwPlayerBreakCount: while X is non-zero and B ≤ X, an ad plays when B % X
            // == 0 (for X=3, B=0 and B=3 get ads, B=1 and B=2 do not). Once B > X, or if X is 0, Y
            // takes over (for Y=4, B=4 and B=8 get ads). If both X and Y are 0, no ad ever plays.
            // The zero checks keep the modulo from dividing by zero.
            if (SettingsManager.jwPlayerXBreakCount != 0
                && SettingsManager.jwPlayerBreakCount <= SettingsManager.jwPlayerXBreakCount) {
                if (SettingsManager.jwPlayerBreakCount % SettingsManager.jwPlayerXBreakCount == 0) {
                    mPlayer?.setup(playerConfig)
                } else {
                    mPlayer?.setup(nextPlayerConfig)
                }
            } else if (SettingsManager.jwPlayerYBreakCount != 0) {
                if (SettingsManager.jwPlayerBreakCount % SettingsManager.jwPlayerYBreakCount == 0) {
                    mPlayer?.setup(playerConfig)
                } else {
                    mPlayer?.setup(nextPlayerConfig)
                }
            } else {
                mPlayer?.setup(nextPlayerConfig)
            }
            // Incremented after every successful setup whichever config was chosen, so the next
            // video advances the ad cadence; it is skipped if anything above threw.
            SettingsManager.setJwPlayerBreakCount(SettingsManager.jwPlayerBreakCount + 1)
        }
        catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Does nothing without a story or thumbnail. It always opens the gallery at the thumbnail's
     * media id, and for YouTube thumbnails it also opens the video player, with an analytics
     * object that carries the story path.
     */
    private fun openThumbnailMedia() {
        storyContent?.let { notNullObj ->
            notNullObj.thumbnailPhoto?.let { img ->
                val mediaId = img.id
                val id = storyContent?.id ?: ""

                openGallery(this, mediaId, id)
                if (img.getMediaType() == StoryMedia.MediaType.YouTube) {
                    // For canonicalUrl "some-story" and shortId "abc", this builds
                    // "/article/some-story-abc"; a null field appears as the text "null".
                    var storyUrl = "/article/"
                    storyUrl += "${storyContent?.canonicalUrl}-"
                    storyUrl += "${storyContent?.shortId}"
                    Log.d("reportVideoLocation", storyUrl)
                    openVideoPlayer(
                        this,
                        img,
                        storyContent!!.playerType,
                        createVideoAnalyticsObject(storyContent, img.headline, storyUrl),
                        FeedItemFactory.ARTICLE
                    )
                }
            }
        }
    }

    /**
     * The hero is the media item whose id equals leadVideoId for lead-video stories, otherwise the
     * first media item. A lead video with a match plays inline: the indicator and gallery button
     * hide, the player view shows, and the bookmark, share and search items and the back button
     * are hidden. The hero's jwMediaId must be non-null. Anything else opens the gallery.
     */
    private fun onHeroImageClick(fragment: StoryDetailsTabletFragment, view: View) {

        val heroImg = if (fragment.storyContent?.isLeadVideo == true && fragment.storyContent?.leadVideoId != null) {
            fragment.storyContent?.media?.firstOrNull { it.id == fragment.storyContent?.leadVideoId }
        } else {
            // Get first image
            fragment.storyContent?.media?.firstOrNull()
        }

        // Lead Video Click Behavior
        if (fragment.storyContent?.isLeadVideo == true && fragment.storyContent?.leadVideoId != null && heroImg != null) {
            fragment.requireView().findViewById<ImageView>(R.id._iv_jw_indicator).gone()
            fragment.requireView().findViewById<JWPlayerView>(R.id.jwPlayerView).visible()
            fragment.requireView().findViewById<ImageView>(R.id._btn_gallery).gone()
            fragment.menuBookmark?.isVisible = false
            fragment.actionShare?.isVisible = false
            fragment.actionSearch?.isVisible = false
            fragment.requireView().findViewById<APToolbar>(R.id._toolbar).setBackButtonViewGone()
            val view = fragment.requireView().findViewById<JWPlayerView>(R.id.jwPlayerView)
            val mediaId = heroImg.jwMediaId
            setupJwPlayer(fragment, view, mediaId!!, fragment, fragment.storyContent!!)

        } else {
            // Open Media Gallery for Standard Behavior
            fragment.openThumbnailMedia()
        }
    }

    /**
     * Click adapter that forwards to the base class's gallery handler.
     */
    private fun onGalleryButtonClick(fragment: StoryDetailsTabletFragment, view: View) {
        fragment.onBtnGalleryClicked()
    }

    private fun onVideoButtonClick(fragment: StoryDetailsTabletFragment, view: View) {
        fragment.onBtnVideoClicked()
    }

    /**
     * Switches the header from the social-embed player to a still image at ratio 1.6 with a
     * transparent toolbar and a visible video button. When isShowTop is false, the video button is
     * hidden again and the ratio frame's visibility is left unchanged. The image is loaded as a
     * bitmap with Glide.
     */
    private fun showHeadlineImage(image: String, isShowTop: Boolean) {
        setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), false)
        setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), true)

        requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = VISIBLE
        setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), false)
        setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), true)

        requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).setRatio(1.6f)

        setToolbarTransparent(true)

        if (isShowTop) {
            setViewVisibility(requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo), true)
        } else {
            setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
        }


        try {
            val imageURL = GlideUrl(image)

            Glide.with(requireContext())
                .asBitmap()
                .load(imageURL)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both listener callbacks return false, so Glide carries on with its
                        // default handling of the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                })
                .into(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo))
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Three header modes. A video feature card or lead video shows a poster. Otherwise the
     * thumbnail photo, or an empty header, is shown, optionally replaced by a Vimeo social embed.
     * Story redirection is then scheduled if the story asks for one.
     */
    private fun bindHeadlineMedia(data: StoryContent) {
        // check if we have a video feature card
        val isVideoFeature = cardType == CardType.VIDEO_FEATURE.value
        val isLeadVideo = data.isLeadVideo == true && data.leadVideoId != null

        if (isVideoFeature || isLeadVideo) {
            // A leadVideoId that matches no media item leaves heroMedia null, and then nothing in
            // this branch changes the header.
            var heroMedia: StoryMedia? = if (isLeadVideo) {
                data.media?.firstOrNull { it.id == data.leadVideoId }
            } else {
                data.media?.firstOrNull()
            }

            // Show Poster Image
            if (heroMedia != null) {
                // The poster source depends on playerType. "JW" builds a poster URL from
                // jwMediaId, Video uses the media's own image, and YouTube uses a thumbnail keyed
                // by externalId. Any other player type shows no image.
                if (data.playerType == "JW") {
                    val imageUrl = "https://cdn.jwplayer.com/v2/media/${heroMedia.jwMediaId}/poster.jpg"
                    showHeadlineImage(imageUrl, true)
                } else if (data.playerType == StoryMedia.MediaType.Video.toString()) {
                    showHeadlineImage(heroMedia.buildImageUrl() ?: "", true)
                } else if (data.playerType == StoryMedia.MediaType.YouTube.toString()) {
                    val imageUrl = "https://img.youtube.com/vi/${heroMedia.externalId}/0.jpg"
                    showHeadlineImage(imageUrl, true)
                }

                // Show Indicator
                if (isLeadVideo) {
                    // Overrides the buttons set by showHeadlineImage so lead videos show the
                    // gallery button and play indicator instead of the video button;
                    // onHeroImageClick hides these again when inline playback starts.
                    setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), true)
                    setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
                    setViewVisibility(requireView().findViewById<ImageView>(R.id._iv_jw_indicator), true)
                }
            }
        } else {
            // set thumbnail photo
            data.thumbnailPhoto?.let { thumbnail ->
                setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), false)
                setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), true)

                // The ratio is floored at 1.1, so an aspectRatio of 0.75 becomes 1.1 while 1.5 is
                // kept as is.
                val ratio = thumbnail.aspectRatio
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).setRatio(
                    if (ratio < 1.1f) 1.1f else ratio
                )
                requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).loadByMedia(data.thumbnailPhoto)
                requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = VISIBLE
                // The gallery button appears only with more than one media item, and the video
                // button only when the story has video.
                setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), data.mediaCount > 1)
                setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), data.hasVideo)
            } ?: run {
                // Runs when there is no thumbnail: a zero ratio, an empty image and no buttons.
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).setRatio(0f)
                requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).showEmpty()
                requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = GONE
            }

            // set social embed
            if (data.needsSocialEmbedInHeader) {
                setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), true)
                setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), false)
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).setRatio(1.78f)

                initPlayer()

                var vimeoId: String? = null
                val vimeoEmbed = data.socialEmbeds?.firstOrNull { it.isHeroImage == true }
                vimeoEmbed?.html?.let { html ->
                    vimeoId = html.substringAfter("player.vimeo.com/video/")
                        .substringBefore("\"")
                        .substringBefore("?")
                }

                vimeoId?.let {
                    viewModel.getVimeoStreamingUrl(it)
                }
            }

            // Transparent only when a thumbnail sits under the toolbar; the same test chooses the
            // photo template in createContent.
            setToolbarTransparent(data.thumbnailPhoto != null)

            // Featured stories hide both header buttons and put the headline into _tv_title,
            // because their body template shows the description in its place.
            if (data.isFeatured) {
                setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), false)
                setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
                requireView().findViewById<TextView>(R.id._tv_title).text = data.headline
            }
        }

        // Redirection
        if (data.redirection?.type != null && !redirected) {
            when(data.redirection?.type) {
                "article" -> {
                    data.redirection?.id?.let { article ->
                        redirected = true
                        val handler = Handler()
                        handler.postDelayed({
                            if (isAdded) redirectToArticle(this, article) else redirected = false
                        }, 500)
                    }
                }
                "home" -> {
                    redirected = true
                    val handler = Handler()
                    handler.postDelayed({
                        if (isAdded) redirectToHome(this) else redirected = false
                    }, 500)
                }
                "tag" -> {
                    data.redirection?.id?.let { tag ->
                        redirected = true
                        val handler = Handler()
                        handler.postDelayed({
                            if (isAdded) redirectToTopic(this, tag, data) else redirected = false
                        }, 500)
                    }
                }
            }
        }
    }

    /**
     * Each redirect clears the shared flag first. The host activity must be a MainActivity, or the
     * cast throws. Home replaces the screen with the top-stories feed and clears the back stack.
     */
    private fun redirectToHome(fragment: StoryDetailsTabletFragment) {
        redirected = false
        (fragment.requireActivity() as MainActivity).replaceFragmentAndClearStack(TopStoriesFeedFragment::class.java)
    }

    /**
     * Passes the article id to ChildScreenOpener's story opener with false as the last argument.
     */
    private fun redirectToArticle(fragment: StoryDetailsTabletFragment, id: String) {
        redirected = false
        ChildScreenOpener.openStoryDetailsRemoveLastFragment(fragment.requireActivity() as MainActivity, id, false)
    }

    /**
     * The topic name comes from the redirection checked in bindHeadlineMedia, so redirection is
     * expected to be non-null when this runs.
     */
    private fun redirectToTopic(fragment: StoryDetailsTabletFragment, id: String, data: StoryContent) {
        redirected = false
        ChildScreenOpener.openTopicFeedRemoveLastFragment(fragment.requireActivity() as MainActivity, id, data.redirection!!.name, false)
    }

    /**
     * Uses the photo template whenever a thumbnail exists and the no-photo template otherwise.
     */
    override fun createContent(
        data: StoryContent,
        additionalContentData: StoryContentAdditionalData?
    ): String {
        return if (data.thumbnailPhoto != null) {
            buildPhotoContent(data, additionalContentData)
        }
        else {
            buildNoPhotoContent(data, additionalContentData)
        }
    }

    override fun onCreateViewEx(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_story_details_phone, so every view id looked up in this class must
        // exist in that layout.
        return inflater.inflate(R.layout.fragment_story_details_phone, container, false)
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView, while requireView still returns the
        // view, so the scroll view stops calling back into a fragment whose view is going away.
        requireView().findViewById<APScrollView>(R.id._scrollview).setOnScrollChangedListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The player is stopped on pause and again on stop; onResume only drops fullscreen and
        // does not restart playback.
        mPlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        mPlayer?.setFullscreen(false, false)
    }

    override fun onStop() {
        super.onStop()
        mPlayer?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        super.onViewCreated(view, savedInstanceState)

        // The listeners are wired after super.onViewCreated, so the base class has set up the view
        // first; the clicks go through the adapter methods above.
        requireView().findViewById<APScrollView>(R.id._scrollview).setOnScrollChangedListener(this)


        requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).setOnClickListener { onHeroImageClick(this, it) }
        requireView().findViewById<ImageView>(R.id._btn_gallery).setOnClickListener { onGalleryButtonClick(this, it) }
        requireView().findViewById<ImageView>(R.id._btn_video).setOnClickListener { onVideoButtonClick(this, it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the page is hidden, for example by being swiped away in a pager, the player is
        // paused and then stopped.
        if (!isVisibleToUser) {
            mPlayer?.pause()
            mPlayer?.stop()
        }
    }

    override fun onScrollChanged(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Skipped while the hero image is unmeasured (height 0), which also keeps the division
        // below from dividing by zero.
        if (requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight > 0) {
            // Opacity is (scrollY / h − 0.75) × 5, clamped to 0..1. For h=800: scrollY 600 gives
            // 0, 680 gives 0.5, and 760 or more gives 1, so the fade runs between 75% and 95% of
            // the image height.
            var opacity =
                (scrollY / requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight.toFloat() - 0.75f) * 5f
            if (opacity < 0) {
                opacity = 0f
            } else if (opacity > 1f) {
                opacity = 1f
            }
            requireView().findViewById<APToolbar>(R.id._toolbar).setOpacity(this, opacity)
            val threshold = statusBarAndToolbarHeight +
                    resources.getDimensionPixelSize(R.dimen.story_details_buttons_scroll_threshold)
            // The button row stays visible only while the unscrolled part of the image, h −
            // scrollY, is at least the toolbar height plus the threshold dimension.
            setViewVisibility(
                requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo),
                requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight - scrollY >= threshold
            )
        }
        // The scroll position plus the viewport height minus the image height, each passed through
        // dipFromPix, gives the content position at the viewport's bottom edge. The offsets below
        // are compared against this value.
        val scrollYDips = dipFromPix(scrollY)
        // Report physical scroll length instead of scroll position
        val physicalScrollPos = scrollYDips +
                dipFromPix(requireView().findViewById<APScrollView>(R.id._scrollview).height - (imageHeight ?: 0))
        // An offset of -1 means none is pending. Once it is passed, the report fires and -1 is
        // sent back so it fires only once.
        if ((webViewInterface?.relatedStoriesOffset ?: -1) > -1) {
            if (physicalScrollPos > (webViewInterface?.relatedStoriesOffset ?: 0)) {
                webViewInterface?.sendRelatedStoriesOffset(-1)
                Analytics.reportRelatedStoriesShown(contentId)
            }
        }
        if ((webViewInterface?.audioEmbedOffset ?: -1) > -1) {
            if (physicalScrollPos > (webViewInterface?.audioEmbedOffset ?: 0)) {
                webViewInterface?.sendAudioEmbedOffset(-1)
                // The title comes from the first audio item; if there is none, the previous
                // audioEmbedTitle value is reported.
                if (storyContent?.audioMedia.isNullOrEmpty() == false) {
                    if (storyContent?.audioMedia!!.size > 0) {
                        audioEmbedTitle = storyContent?.audioMedia?.first()?.title.toString()
                    }
                }
                Analytics.reportAudioEmbedShown(audioEmbedTitle)
            }
        }
        // Only the first pending hub-peek entry is checked per scroll event; it is removed after
        // reporting, so the next entry is checked on a later event.
        if (!webViewInterface?.hubPeekOffsets.isNullOrEmpty()) {
            val peek = webViewInterface?.hubPeekOffsets?.entries?.first()
            if (physicalScrollPos > (peek?.key ?: 0)) {
                webViewInterface?.removeHubPeekOffset(peek?.key ?: 0)
                Analytics.reportArticleHubPeekShown(peek?.value ?: "", contentId)
            }
        }

        // Same one-at-a-time scheme for rich embeds. The reported tag name is found by matching
        // the entry's value to a rich-embed id, and is empty if no embed matches.
        webViewInterface?.richEmbedData?.apply {
            if (isNotEmpty()){
                val richEmbed = entries.first()
                if (physicalScrollPos > richEmbed.key){
                    webViewInterface?.removeRichEmbedKey(richEmbed.key)
                    Analytics.reportRichEmbedArticleShown(storyContent?.richEmbeds?.firstOrNull { it.id == richEmbed.value }?.tag?.name ?: "")
                }
            }
        }
    }

    /**
     * The header is bound before the base class renders the story, so the toolbar and hero state
     * are in place first.
     */
    override fun showData(data: StoryContent) {
        bindHeadlineMedia(data)
        super.showData(data)
    }
}
