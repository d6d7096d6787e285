/*
 * Renders a news story on a phone: it builds the article HTML from asset templates, sets up the
 * header media above it and tracks what the reader scrolls past. The parent class calls
 * createContent to get the page HTML and showData to apply the story, and showData runs
 * applyLeadMedia before handing over to the parent. The header can show a photo, a video poster, a
 * Vimeo hero embed or an inline JW Player. A JW Player exists only after a tap on the header, and
 * the lifecycle callbacks pause and stop it. The scroll listener fades the toolbar, hides the
 * header buttons and fires analytics once the reader passes offsets held by webViewInterface, and
 * the shared redirected flag ensures that only one delayed redirect is queued at a time.
 */
package mnn.Android.ui.details

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig
import com.jwplayer.pub.api.fullscreen.FullscreenHandler
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView

import java.io.InputStream

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.RelatedStoryEmbed
import mnn.Android.api.data.story.SocialEmbed
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryContentAdditionalData
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.extensions.ExtensionFunctions.gone
import mnn.Android.extensions.ExtensionFunctions.visible
import mnn.Android.helper.CssCreator
import mnn.Android.helper.NuttyHtmlPatcher
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APScrollView
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory
import mnn.Android.ui.story_feed.TopStoriesFeedFragment

@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class StoryDetailsPhoneFragment : StoryDetailsFragment(), APScrollView.OnScrollChangedListener, FullscreenHandler {

    /**
     * Read lazily from the fragment arguments, so it is null when no arguments or no card type
     * were passed; it only decides whether the story is treated as a lead video in applyLeadMedia.
     */
    private val cardType: String? by lazy { arguments?.getString("DetailsFragment.cardType") }
    /**
     * Stays null until setupJwPlayer runs from a header tap; every lifecycle hook below works
     * through safe calls, so a story without a JW video never touches a player.
     */
    var mPlayer: JWPlayer? = null

    companion object {
        /**
         * Shared by every instance of this fragment. It is set when a redirect is scheduled and
         * cleared when that redirect runs, so a second story shown within the 500 ms delay does
         * not queue another redirect.
         */
        var redirected = false
    }


    /**
     * Fills the photo template with String.format, so the argument order must match the template's
     * format specifiers: tags, headline, summary, bylines, date, related-story bar, body, red-box
     * flag, CSS.
     */
    private fun buildPhotoStory(data: StoryContent, additionalContentData: StoryContentAdditionalData?): String {
        val inputStream: InputStream = if (data.isFeatured)
            // Featured stories use their own photo template and show description instead of
            // headline in the headline slot.
            assetManager.open("html/storyTemplatePhotoFeatured.html")
        else
            assetManager.open("html/storyTemplatePhoto.html")

        // The buffer is sized from available() and filled by one read, so the whole template is
        // expected to arrive in that single call.
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        // Reports whether the body contains at least one inline link, judged only by the "<a href"
        // substring.
        if (data.storyHTML?.contains("<a href") == true){
            Analytics.reportInLineLink(true)
        }else{
            Analytics.reportInLineLink(false)
        }
        inputStream.read(buffer)
        var storyTemplate = String(buffer)

        // A featured story with no description gets an empty headline, while a non-featured story
        // passes the headline as it is, null included.
        val headline: String? = if (data.isFeatured) (data.description ?: "") else data.headline
        storyTemplate = String.format(
            storyTemplate,
            getTagObjects(data),
            headline,
            data.descriptionSummary ?: "",
            data.bylines ?: "",
            FormatUtils.formatNewsDate(data.updated),
            getRelatedStoryEmbeds(data.relatedStoryEmbeds!!, data.id),
            data.storyHTML ?: "",
            hasRedBox(),
            CssCreator.getStoryDetailsCss(requireContext(), data.storyLayout)
        )

        inputStream.close()
        // The filled template is handed to NuttyHtmlPatcher for further story-specific changes
        // before it is returned.
        return NuttyHtmlPatcher.updateStoryHTML(context, storyTemplate, data, additionalContentData)
    }

    /**
     * Same flow as buildPhotoStory, but this template takes eight arguments and has no red-box
     * slot, so the CSS moves up into eighth place.
     */
    private fun buildNoPhotoStory(data: StoryContent, additionalContentData: StoryContentAdditionalData?): String {
        val inputStream: InputStream = assetManager.open("html/storyTemplateNoPhoto.html")
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        if (data.storyHTML?.contains("<a href") == true){
            Analytics.reportInLineLink(true)
        }else{
            Analytics.reportInLineLink(false)
        }

        var storyTemplate = String(buffer)

        storyTemplate = String.format(
            storyTemplate,
            getTagObjects(data),
            data.headline,
            data.descriptionSummary ?: "",
            data.bylines ?: "",
            FormatUtils.formatNewsDate(data.updated),
            getRelatedStoryEmbeds(data.relatedStoryEmbeds!!, data.id),
            data.storyHTML ?: "",
            CssCreator.getStoryDetailsCss(requireContext(), data.storyLayout)
        )

        inputStream.close()
        return NuttyHtmlPatcher.updateStoryHTML(context, storyTemplate, data,additionalContentData)
    }

    private fun applyToolbarTransparency(transparentToolbar: Boolean) {
        // Opacity 0 makes the toolbar fully transparent over the header image, and 1 makes it
        // opaque.
        requireView().findViewById<APToolbar>(R.id._toolbar).setOpacity(this, (if (transparentToolbar) 0f else 1f))

        val scrollViewWrapper = requireView().findViewById<APScrollView>(R.id._scrollview)

        // With a transparent toolbar the scroll view starts at the top of the screen, under the
        // toolbar; otherwise it is pushed down by the status bar plus toolbar height so that
        // nothing is covered.
        val topMargin = if (transparentToolbar) 0 else UiUtils.getStatusBarAndToolbarHeight()

        UiUtils.setViewMargin(scrollViewWrapper, top = topMargin)
    }

    /**
     * The template is chosen by whether a thumbnail photo exists. applyLeadMedia uses the same
     * test to choose toolbar transparency, so the page layout and the header stay consistent.
     */
    override fun createContent(data: StoryContent, additionalContentData: StoryContentAdditionalData?): String {
        return if(data.thumbnailPhoto != null)
        {
            buildPhotoStory(data,additionalContentData)
        }
        else
        {
            buildNoPhotoStory(data,additionalContentData)
        }
    }

    /**
     * Binds the JW Player to the view's lifecycle, loads a single HLS item for jwMediaId and
     * decides from persisted counters whether this play gets a pre-roll ad.
     */
    private fun setupJwPlayer(fragment: Fragment, jwPlayerView: JWPlayerView, jwMediaId: String, fullscreenHandler: FullscreenHandler, content: StoryContent){
        try {
            // The license key is set before getPlayer is called.
            LicenseUtil().setLicenseKey(
                fragment.requireContext(),
               fragment.requireActivity().getString(R.string.jwplayer_developer_license_key)
            )

            // Tied to viewLifecycleOwner, so the player follows the fragment's view, not the
            // fragment itself.
            mPlayer = jwPlayerView.getPlayer(viewLifecycleOwner)
            mPlayer?.setFullscreenHandler(fullscreenHandler)

            // Define the player configuration and set it on the player
            val playlistItem = PlaylistItem.Builder()
                .file("https://cdn.jwplayer.com/manifests/$jwMediaId.m3u8")
                .build()

            val playlistItems: MutableList<PlaylistItem> = ArrayList()
            playlistItems.add(playlistItem)

            val listAdBreak: MutableList<AdBreak> = ArrayList()

            // A single ad break placed before the video, using the article ad tag from
            // SettingsManager.
            val adBreak = AdBreak.Builder()
                .tag(SettingsManager.getJwAdUrl(FeedItemFactory.ARTICLE)) // Ad tag
                .offset("pre")
                .build()
            listAdBreak.add(adBreak)

            val imaAdvertising = ImaAdvertisingConfig.Builder()
                .schedule(listAdBreak) // Load your ad schedule into IMA
                .build()

            // Config with the IMA ad schedule. The one below it has the same playlist and
            // autostart but no ads.
            val confAutoStart = PlayerConfig.Builder()
                .playlist(playlistItems)
                .advertisingConfig(imaAdvertising)
                .autostart(true)
                .build()

            val confAutoStartStoryDetail = PlayerConfig.Builder()
                .playlist(playlistItems)
                .autostart(true)
                .build()

            // Example with X=3: counts 0 and 3 get ads and counts 1 and 2 do not. From count 4 the
            // Y rule applies, so Y=5 gives ads at 5, 10 and so on, and when X and Y are both 0 no
            // play ever gets an ad.
            if (SettingsManager.jwPlayerXBreakCount != 0 && SettingsManager.jwPlayerBreakCount <= SettingsManager.jwPlayerXBreakCount) {
                if (SettingsManager.jwPlayerBreakCount % SettingsManager.jwPlayerXBreakCount == 0) {
                    mPlayer?.setup(confAutoStart)
                } else {
                    mPlayer?.setup(confAutoStartStoryDetail)
                }
            } else
                if (SettingsManager.jwPlayerYBreakCount != 0) {
                    if (SettingsManager.jwPlayerBreakCount % SettingsManager.jwPlayerYBreakCount == 0) {
                        mPlayer?.setup(confAutoStart)
                    } else {
                        mPlayer?.setup(confAutoStartStoryDetail)
                    }
                } else {
                    mPlayer?.setup(confAutoStartStoryDetail)
                }


            // Advanced after every setup that gets this far, whether or not an ad was scheduled,
            // so the count spans all JW plays.
            SettingsManager.setJwPlayerBreakCount(SettingsManager.jwPlayerBreakCount + 1)
        } catch (e: Exception) {
            // Any failure, the license step included, is only recorded to Crashlytics. The break
            // count is then not advanced and no player config is applied.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the gallery at the thumbnail photo whenever a thumbnail exists. For a YouTube
     * thumbnail it also opens the video player on top.
     */
    private fun openThumbnailMedia(){
        storyContent?.let {
            it.thumbnailPhoto?.let { photo ->
                ScreenOpener.openGallery(this, photo.id, storyContent?.id ?: "")

                if (photo.getMediaType() == StoryMedia.MediaType.YouTube) {
                    // Builds the analytics location as "/article/" followed by canonicalUrl, a
                    // dash and shortId, for example "/article/some-story-abc123".
                    val reportVideoLocation =
                            "/article/" + storyContent?.canonicalUrl + "-" + storyContent?.shortId
                    Log.d("reportVideoLocation", reportVideoLocation)

                    ScreenOpener.openVideoPlayer(
                        this,
                        photo,
                        storyContent!!.playerType,
                        createVideoAnalyticsObject(storyContent, photo.headline, reportVideoLocation),
                        FeedItemFactory.ARTICLE
                    )
                }
            }
        }
    }

    /**
     * The media item is the one whose id matches leadVideoId when the story is a lead video, and
     * otherwise the first item in media.
     */
    private fun onHeadlinePhotoClicked(fragment: StoryDetailsPhoneFragment, v: View?){
        val photo : StoryMedia? = if(fragment.storyContent?.isLeadVideo == true && fragment.storyContent?.leadVideoId != null)
            fragment.storyContent?.media?.firstOrNull { media -> media.id == fragment.storyContent?.leadVideoId }
        else
            fragment.storyContent?.media?.firstOrNull()

        // The inline JW path needs all three: a lead-video flag, a leadVideoId and a matching
        // media item, whose jwMediaId must be set. The indicator, gallery button, menu actions and
        // back button are hidden before the player is set up.
        if(fragment.storyContent?.isLeadVideo == true && fragment.storyContent?.leadVideoId != null && photo != null){
            // Show JW player here
            fragment.requireView().findViewById<ImageView>(R.id._iv_jw_indicator).gone()
            fragment.requireView().findViewById<JWPlayerView>(R.id.jwPlayerView).visible()
            fragment.requireView().findViewById<ImageView>(R.id._btn_gallery).gone()
            fragment.menuBookmark?.setVisible(false)
            fragment.actionShare?.setVisible(false)
            fragment.actionSearch?.setVisible(false)
            fragment.requireView().findViewById<APToolbar>(R.id._toolbar).setBackButtonViewGone()
            fragment.setupJwPlayer(fragment,requireView().findViewById(R.id.jwPlayerView),photo.jwMediaId!!,fragment,fragment.storyContent!!)
        }else{
            // Every other case falls back to the gallery or the external video player.
            fragment.openThumbnailMedia()
        }
    }

    /**
     * Forwards to the parent's gallery handler. The clicked view is not used.
     */
    private fun onGalleryButtonClicked(fragment: StoryDetailsPhoneFragment, v: View?)
    {
        fragment.onBtnGalleryClicked()
    }

    /**
     * Forwards to the parent's video handler. The clicked view is not used.
     */
    private fun onVideoButtonClicked(fragment: StoryDetailsPhoneFragment, v: View?)
    {
        fragment.onBtnVideoClicked()
    }

    /**
     * Resets the header for a video poster: the player view is hidden, the image is shown at the
     * default 1.6 ratio and the toolbar is made transparent.
     */
    private fun showTopImage(image: String,isShowTop: Boolean){
        UiUtils.setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), false)
        UiUtils.setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), true)
        requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = View.VISIBLE
        UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), false)
        UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), true)
        requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).ratio = 1.6f // Default ratio
        applyToolbarTransparency(true)
        // With isShowTop false the ratio container is not made visible here and the video button
        // is hidden again. All callers in this class pass true.
        if (isShowTop){
            UiUtils.setViewVisibility(requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo), true) // Container
        }else{
            UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
        }
        try {
            // The lead video image is loaded directly, without a placeholder
            val glideUrl = GlideUrl(image)
            Glide.with(requireContext())
                .asBitmap()
                .load(glideUrl)
                .listener(object : RequestListener<Bitmap?> {
                    // Returning false from both callbacks leaves Glide's own handling in place, so
                    // the bitmap or error goes to the image view as usual.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the header content for the story, reports lead-media analytics and may schedule a
     * redirect. This needs the view, because every step looks up header views with requireView().
     */
    private fun applyLeadMedia(data: StoryContent) {
        if(data.hasVideo == true){
            Analytics.reportLinkedVideo(true)
        }else{
            Analytics.reportLinkedVideo(false)
        }
        // Video Story Type From Content Feeds
        val isLeadVideo = cardType == CardType.VIDEO_FEATURE.value || (data.isLeadVideo == true && data.leadVideoId != null)
        if (isLeadVideo) {
            data.media?.let { media ->
                val photo = if (data.isLeadVideo == true && data.leadVideoId != null) data.media?.firstOrNull { media -> media.id == data.leadVideoId } else data.media?.firstOrNull()

                if (photo != null) {
                    Analytics.reportLeadMedia("Video")
                    // The poster source depends on playerType. JW uses the JW CDN poster for
                    // jwMediaId, Video uses the media's own image URL and YouTube uses the video's
                    // thumbnail. Any other playerType leaves the header unchanged, although
                    // "Video" was already reported.
                    if (data.playerType=="JW"){
                        showTopImage("https://cdn.jwplayer.com/v2/media/" +photo.jwMediaId+'/'+"poster.jpg",true)
                    }else if(data.playerType==StoryMedia.MediaType.Video.toString()){
                        if (photo.buildImageUrl()!=null){
                            showTopImage(photo.buildImageUrl()!!,true)
                        }else{
                            showTopImage("",true)
                        }
                    }else if (data.playerType == StoryMedia.MediaType.YouTube.toString()) {
                        showTopImage("https://img.youtube.com/vi/" + photo.externalId + "/0.jpg",true)
                    }
                    // For a real lead video the gallery button doubles as an entry point and the
                    // JW indicator is shown. A tap on the header then takes the inline JW path in
                    // onHeadlinePhotoClicked.
                    if (data.isLeadVideo == true && data.leadVideoId != null) {
                        UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), true)
                        UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
                        UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._iv_jw_indicator), true)
                    }
                }
            }
        } else {
            if (data.thumbnailPhoto != null) {
                UiUtils.setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), false)
                UiUtils.setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), true)
                // The thumbnail aspect ratio drives the header size. An example with the clamp
                // below: 0.8 becomes 1.1, and 1.5 stays 1.5.
                val aspectRatio = data.thumbnailPhoto!!.aspectRatio
                // The header is never narrower than a 1.1 ratio
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).ratio = if (aspectRatio < 1.1f) 1.1f else aspectRatio
                requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).loadByMedia(data.thumbnailPhoto)
                requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = View.VISIBLE
                // The gallery button is shown only for more than one media item, and the video
                // button only when the story reports a video.
                UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), data.mediaCount > 1)
                UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), data.hasVideo)
                Analytics.reportLeadMedia("Photo")
            } else {
                // A story without a thumbnail gets a zero ratio, an empty image and no header
                // buttons.
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).ratio = 0f
                requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).showEmpty()
                requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo).visibility = View.GONE
            }

            // For a social embed in the header, the image is swapped for the player view at a 1.78
            // ratio and the parent's player is initialised before the Vimeo id is looked up.
            if(data.needsSocialEmbedInHeader){
                UiUtils.setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), true)
                UiUtils.setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), false)
                requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).ratio = 1.78f
                initPlayer()

                var vimeoVideoId : String? = null

                // The id comes from the first social embed marked as hero image. substringAfter
                // returns the whole string when the marker is missing, so the id is non-null
                // whenever that embed has html.
                val vimeo = data.socialEmbeds?.find { socialEmbed: SocialEmbed -> socialEmbed.isHeroImage == true }
                vimeo?.html?.let { embedUrl ->
                    vimeoVideoId = embedUrl.substringAfter("player.vimeo.com/video/",)
                    vimeoVideoId?.let { vimeoUrlId ->
                        vimeoVideoId = vimeoUrlId.substringBefore("\"")
                        vimeoVideoId?.let { vimeoId ->
                            vimeoVideoId = vimeoId.substringBefore("?")
                        }
                    }
                }

                // The parent's view model resolves the id into a streaming URL.
                if(vimeoVideoId != null) viewModel.getVimeoStreamingUrl(vimeoId = vimeoVideoId!!)
            }

            // Applies only to non-video headers. Video headers already made the toolbar
            // transparent in showTopImage.
            applyToolbarTransparency(data.thumbnailPhoto != null)

            // Featured stories hide both header buttons and show the headline in the title view
            // instead.
            if(data.isFeatured){
                UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_gallery), false)
                UiUtils.setViewVisibility(requireView().findViewById<ImageView>(R.id._btn_video), false)
                requireView().findViewById<TextView>(R.id._tv_title).text = data.headline
            }
        }

        val redirection = data.redirection

        // Redirects by type after 500 ms. "home" needs nothing more, "tag" and "article" need an
        // id, and any other type is ignored without setting the flag.
        if (redirection != null && redirection.type != null && !(redirected)) {
            when(redirection.type) {
                "home" -> {
                    redirected = true
                    Handler().postDelayed({ redirectToHome(this) }, 500)

                }
                "tag" -> {
                    redirection.id?.let {
                        redirected = true
                        Handler().postDelayed({ redirectToTopic(this,it,data) }, 500)
                    }
                }
                "article" -> {
                    redirection.id?.let {
                        redirected = true
                        Handler().postDelayed({ redirectToArticle(this,it) }, 500)
                    }
                }
            }
        }
    }

    /**
     * Each redirect clears the shared flag before checking isAdded, so a detached fragment still
     * frees later stories to redirect.
     */
    private fun redirectToHome(fragment: StoryDetailsPhoneFragment) {
        redirected = false
        if (!fragment.isAdded) return
        (fragment.requireActivity() as MainActivity).replaceFragmentAndClearStack(TopStoriesFeedFragment::class.java)
    }
    private fun redirectToArticle(fragment: StoryDetailsPhoneFragment,id: String) {
        redirected = false
        if (!fragment.isAdded) return

        // Replaces this story screen with the target article.
        ChildScreenOpener.openStoryDetailsRemoveLastFragment(fragment.requireActivity() as MainActivity, id, false)
    }
    private fun redirectToTopic(fragment: StoryDetailsPhoneFragment, id: String, data: StoryContent) {
        redirected = false
        if (!fragment.isAdded) return
        // Replaces this story screen with the topic feed, passing the redirection name as the
        // topic title.
        ChildScreenOpener.openTopicFeedRemoveLastFragment(fragment.requireActivity() as MainActivity, id, data.redirection?.name, false)
    }

    /**
     * Builds a sticky horizontal link bar from the first navigation embed. It returns an empty
     * string when the list is empty or when no link passes the filters.
     */
    fun getRelatedStoryEmbeds(relatedStoryEmbeds: List<RelatedStoryEmbed>, contentID: String?): String {
        if (relatedStoryEmbeds.isEmpty()) {
            return ""
        }

        // All three colours are chosen by dark mode: the divider, the bar background and the link
        // text.
        val rawColor = if (DeviceUtils.isDarkMode(requireContext()))
                "rgba(74,74,74,0.5)"
            else
                "rgba(204,204,204,0.5)" //transparent grey
        val backgroundColor = if (DeviceUtils.isDarkMode(requireContext()))
            "rgba(44, 44, 44)"
        else
            "rgba(244, 244, 244)"
        val rawColorTextColor = if (DeviceUtils.isDarkMode(requireContext()))
            "white"
        else
            "black"
        var htmlcode = ""
        // The bar is sticky at 70px from the top and scrolls sideways. It is opened before any
        // links are known, and the result is discarded if none are added.
        htmlcode += "<div id = 'relatedStoryEmbeds-embed' style='overflow: scroll; white-space: nowrap; border-bottom: solid $rawColor; border-bottom-width: 1px; position: -webkit-sticky; position: sticky; top: 70px; display : block; background-color: $backgroundColor; '>"
        var validStoryEmbeds = 0
        // Only the first navigation embed is rendered
        for (storyEmbed in relatedStoryEmbeds) {
            if (storyEmbed.isNavigationEmbed) {
                if (!storyEmbed.navigationText.isNullOrEmpty() && !storyEmbed.navigationLink.isNullOrEmpty()) {
                    // The topic link uses a custom scheme that joins navigationLink,
                    // TOPIC_LINK_ID_AND_NAME_SEPARATOR and the embed name, so the web view handler
                    // can get both id and name back.
                    htmlcode += "<a href='torvalix-topic:" + storyEmbed.navigationLink + TOPIC_LINK_ID_AND_NAME_SEPARATOR + storyEmbed.name + "' id = '" + storyEmbed.navigationLink+ " " +
                            "'style=' display: inline-block; color: $rawColorTextColor; text-align: center; padding: 14px; text-decoration: none; font-family: GoodMobiPro-Bold; font-size: 12px; '>" + storyEmbed.navigationText + "</a>"
                    htmlcode += "<span style = 'border-left: 2px solid " + rawColor + "; '>" + "</span>"
                    // Set to 1 rather than incremented, because the topic link is always the first
                    // element.
                    validStoryEmbeds = 1
                }
                for (contentList in storyEmbed.contentsList!!) {
                    // Skips the current story, matched when its contentId contains contentID, and
                    // skips entries whose alternative headline is empty; a null altHeadline still
                    // gets a link.
                    if (!(contentList.contentId != null && contentList.contentId!!.contains(contentID!!))
                            && !(contentList.altHeadline != null && contentList.altHeadline!!.isEmpty())){
                        htmlcode += "<a href=\"" + contentList.url + "\" id = '" + contentList.url + "' style=' display: inline-block; color: " + rawColorTextColor + "; text-align: center; padding: 14px; text-decoration: none; font-family: GoodOT-Medium; font-size: 12px; '>" + contentList.altHeadline + "</a>"
                        // Only entries with the same contentId as the last item get no divider, so
                        // the bar ends without a trailing separator.
                        if (contentList.contentId != storyEmbed.contentsList!!.last().contentId) {
                            htmlcode += "<span style = 'border-left: 2px solid " + rawColor + "; '>" + "</span>"
                        }
                        validStoryEmbeds += 1
                    }
                }
                break
            }
        }
        //end div
        htmlcode += "</div>"
        // Example: one navigation embed with a topic link and two other stories gives a count of 3
        // and the full div; an embed with no valid links gives "".
        return if(validStoryEmbeds > 0) htmlcode else ""
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_details_phone, container, false)
    }

    override fun onDestroyView() {
        // Unregistered while the view still exists, before the parent tears it down.
        requireView().findViewById<APScrollView>(R.id._scrollview).setOnScrollChangedListener(null)
        super.onDestroyView()
    }

    /**
     * Leaving fullscreen needs no action here.
     */
    override fun onFullscreenExitRequested() {
    }

    /**
     * A fullscreen request from JW Player opens the parent's video screen instead.
     */
    override fun onFullscreenRequested() {
        onBtnVideoClicked()
    }

    /**
     * Pausing and stopping together means playback does not carry over when the fragment comes
     * back.
     */
    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
        mPlayer?.stop()
    }

    /**
     * Also stopped on resume, so the inline player restarts only from another tap on the header.
     */
    override fun onResume() {
        super.onResume()
        mPlayer?.pause()
        mPlayer?.stop()
    }

    /**
     * Runs on every scroll step. It fades the toolbar, toggles the header buttons, fires one-time
     * analytics markers and pauses or resumes the inline player.
     */
    override fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight > 0) {
            // Example with a 1000 px header: scrollY 750 gives 0, 850 gives (0.85-0.75)*5 = 0.5
            // and 950 or more gives 1, so the toolbar fades in over 75–95% of the header height.
            var relativeNearestImage = (
                    scrollY.toFloat() / requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight
                    - 0.75f)
            relativeNearestImage *= 5f
            if (relativeNearestImage < 0) relativeNearestImage = 0f else if (relativeNearestImage > 1) relativeNearestImage = 1f
            requireView().findViewById<APToolbar>(R.id._toolbar).setOpacity(this, relativeNearestImage)
            val switcherThreshold: Int = UiUtils.getStatusBarAndToolbarHeight() +
                    resources.getDimensionPixelSize(R.dimen.story_details_buttons_scroll_threshold)
            // The buttons stay visible while the part of the header still on screen is at least
            // the toolbar height plus the threshold dimension.
            val visible: Boolean = (
                    requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo).measuredHeight
                    - scrollY
                    >= switcherThreshold)
            UiUtils.setViewVisibility(requireView().findViewById<LinearLayout>(R.id._buttons_headline_photo), visible)
        }

        // Position in dp of the scroll offset plus the scroll view height minus the header image
        // height, with a null imageHeight taken as 0; this position is compared with the web
        // view's offsets.
        var currentScrollPositionInDp = UiUtils.dipFromPix(scrollY)
        currentScrollPositionInDp += UiUtils.dipFromPix((requireView().findViewById<APScrollView>(R.id._scrollview).height - ((imageHeight) ?: 0)))

        // A value of -1 means no pending marker. After reporting, -1 is sent back through
        // webViewInterface.
        if ((webViewInterface?.relatedStoriesOffset ?: -1) > -1) {
            if (currentScrollPositionInDp > (webViewInterface?.relatedStoriesOffset ?: 0)) {
                webViewInterface?.sendRelatedStoriesOffset(-1)
                Analytics.reportRelatedStoriesShown(contentId)
            }
        }
        if ((webViewInterface?.audioEmbedOffset ?: -1) > -1) {
            if (currentScrollPositionInDp > (webViewInterface?.audioEmbedOffset ?: 0)) {
                webViewInterface?.sendAudioEmbedOffset(-1)

                // The title of the first audio item is used when one exists; otherwise the
                // previous audioEmbedTitle is reported.
                if (storyContent?.audioMedia?.isNotEmpty() == true && storyContent?.audioMedia!!.size > 0) {
                    audioEmbedTitle = storyContent?.audioMedia?.first()?.title.toString()
                }
                Analytics.reportAudioEmbedShown(audioEmbedTitle)
            }
        }

        // Only the first entry is checked on each scroll step. Its key is the offset and its value
        // the reported name, and the entry is removed once reported.
        if (!webViewInterface?.hubPeekOffsets.isNullOrEmpty()) {
            if (currentScrollPositionInDp > (webViewInterface?.hubPeekOffsets?.entries?.first()?.key
                        ?: 0)) {
                val key = webViewInterface?.hubPeekOffsets?.entries?.first()?.key
                val value = webViewInterface?.hubPeekOffsets?.entries?.first()?.value
                webViewInterface?.removeHubPeekOffset(key ?: 0)
                Analytics.reportArticleHubPeekShown(value ?: "",contentId)
            }
        }

        // Same pattern: the key is an offset, and the value is a rich-embed id whose tag name is
        // looked up in storyContent.richEmbeds, falling back to "".
        if (!webViewInterface?.richEmbedData.isNullOrEmpty()) {
            if (currentScrollPositionInDp > (webViewInterface?.richEmbedData?.entries?.first()?.key ?: 0)) {
                val keyID = webViewInterface?.richEmbedData?.entries?.first()?.key
                val valueID = webViewInterface?.richEmbedData?.entries?.first()?.value
                webViewInterface?.removeRichEmbedKey(keyID ?: 0)
                val tagName = storyContent?.richEmbeds?.filter { it.id == valueID }?.firstOrNull()?.tag?.name ?: ""
                Analytics.reportRichEmbedArticleShown(tagName)
            }
        }

        if (mPlayer != null) {
            // A playing player pauses past 400 px of scroll, and a paused one resumes below it; at
            // exactly 400 nothing changes.
            if (scrollY > 400 && mPlayer?.state!! == PlayerState.PLAYING) {
                mPlayer?.pause()
                return
            }

            if (scrollY < 400 && mPlayer?.state!! == PlayerState.PAUSED) {
                mPlayer?.play()
            }
        }
    }

    /**
     * Same pause-and-stop as onPause.
     */
    override fun onStop() {
        super.onStop()
        mPlayer?.pause()
        mPlayer?.stop()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll listener is registered here and removed in onDestroyView.
        view.findViewById<APScrollView>(R.id._scrollview).setOnScrollChangedListener(this)
        // Captured so the click lambdas pass this fragment to the handlers.
        val fragment = this
        view.findViewById<StoryMediaImageView>(R.id._iv_headline_photo)
                .setOnClickListener { v -> onHeadlinePhotoClicked(fragment,v) }

        view.findViewById<ImageView>(R.id._btn_gallery)
                .setOnClickListener { v -> onGalleryButtonClicked(fragment,v) }

        view.findViewById<ImageView>(R.id._btn_video)
                .setOnClickListener { v -> onVideoButtonClicked(fragment,v) }
    }


    /**
     * Stops the player when the page is no longer visible to the user, for example when swiped
     * away in a pager.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(!isVisibleToUser) {
            mPlayer?.pause()
            mPlayer?.stop()
        }
    }

    /**
     * The header is applied before the parent shows the story, and missing analytics fields are
     * sent as "No Value". The tags list is expected to be present.
     */
    override fun showData(data: StoryContent) {
        applyLeadMedia(data)
        Analytics.reportArticleVisited(data.headline ?: "No Value", data.id ?: "No Value",FormatUtils.getAnalyticsDate(data.updated) ?: "No Value", data.tags!!, data.bylines ?: "No Value")
        super.showData(data)
    }

    /**
     * Rotation changes from JW Player are ignored.
     */
    override fun onAllowRotationChanged(allowRotation: Boolean) {
    }

    /**
     * Fullscreen layout flags and player layout params are left unchanged, because fullscreen is
     * handled by onBtnVideoClicked.
     */
    override fun setUseFullscreenLayoutFlags(useFullscreenLayoutFlags: Boolean) {}
    override fun updateLayoutParams(layoutParams: ViewGroup.LayoutParams?) {}

}
