/*
 * Binds one featured-card entry in a RecyclerView list. The item keeps a fragment, a FeaturedCard
 * and an ad-check string, and onBindViewHolder hands all three to Holder.setContent, which fills
 * the holder's views. setContent first picks either a lead-video thumbnail or a still lead image,
 * then sets intro, date, headline and top title. Next it shows either a summary or up to three
 * latest-story headlines, then up to four right-rail entries, and last it attaches click
 * listeners. Those listeners read the card's lists again when tapped, by fixed index, and open
 * story details, a topic feed or the video player through the hosting MainActivity.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.data.story.FeaturedCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.extensions.ExtensionFunctions.getPlayerType
import mnn.Android.extensions.ExtensionFunctions.gone
import mnn.Android.extensions.ExtensionFunctions.visible
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.controls.NetworkImageView
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = FeaturedCardItem.Holder::class, layout = R.layout.featured_card_item)
class FeaturedCardItem(private val fragment: Fragment,
                       var featuredCard: FeaturedCard,
                       var jwAdCheck: String) : AnnotationRecyclerItem() {
    private var boundHolder: Holder? = null

    /**
     * Holds no card state of its own: every value setContent needs is passed in, and views are
     * looked up with findViewById on each bind.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(fragment: Fragment, featuredCard: FeaturedCard, jwAdCheck: String) {
            itemView.findViewById<TextView>(R.id.tvTitleTop).isAllCaps = true

            // Scans leadStory.media for the first entry whose id equals leadVideoId. For example,
            // media ids [4, 7, 9] with leadVideoId 7 give the second entry and the loop stops
            // there. The result stays null when there is no lead story, no media list or no match.
            var mediaItem : StoryMedia? = null

            if(featuredCard.leadStory != null && featuredCard.leadStory?.media != null)
            {
                for (media in featuredCard.leadStory?.media!!)
                {
                    if (media.id == featuredCard.leadStory?.leadVideoId)
                    {
                        mediaItem = media
                        break
                    }
                }
            }

            // The video layout is used only when isLeadVideo is true, leadVideoId is set and a
            // matching media entry was found. With isLeadVideo true but no id match, the
            // still-image branch below is taken instead.
            if(featuredCard.leadStory?.isLeadVideo != null && featuredCard.leadStory?.isLeadVideo!! && (featuredCard.leadStory?.leadVideoId) != null && mediaItem != null)
            {
                // Hides the still-image views and shows the player thumbnail frame. The other
                // branch does the reverse, so a reused holder ends up with exactly one of the two
                // shown.
                itemView.findViewById<StoryMediaImageView>(R.id.ivLeadStory).gone()
                itemView.findViewById<RatioFrameLayout>(R.id.ivLeadStoryFrame).gone()

                itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).visible()
                // useLeadStoryImage must be non-null here. When true, the thumbnail and tap come
                // from the lead video; when false, the card's own first media image is shown and a
                // tap opens the lead story.
                if(featuredCard.useLeadStoryImage!!)
                {
                    // The player type is compared with "JW", Video and YouTube in turn. For any
                    // other value, this branch sets neither the thumbnail nor the frame's click
                    // listener.
                    if(getPlayerType(featuredCard) == "JW")
                    {
                        // The poster image address is built by inserting the media's jwMediaId
                        // into a fixed path.
                        itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).load("https://cdn.jwplayer.com/v2/media/" + mediaItem?.jwMediaId + "/poster.jpg")
                        itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setOnClickListener{ openJwPlayerVideo(fragment, mediaItem, featuredCard, jwAdCheck, it) }
                    }else if(getPlayerType(featuredCard) == StoryMedia.MediaType.Video.toString())
                    {
                        // When buildImageUrl returns null, the thumbnail is given an empty string
                        // to load.
                        if(mediaItem?.buildImageUrl() != null)
                        {
                            itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).load(mediaItem.buildImageUrl())
                        }else
                        {
                            itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).load("")
                        }
                        itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setOnClickListener{ openVideoMedia(fragment, mediaItem, featuredCard, jwAdCheck, it) }
                    }else if(getPlayerType(featuredCard) == StoryMedia.MediaType.YouTube.toString())
                    {

                        // The YouTube thumbnail address is built from the media's externalId.
                        itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).load("https://img.youtube.com/vi/" + mediaItem?.externalId + "/0.jpg")
                        itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setOnClickListener{ openYouTubeVideo(fragment, mediaItem, featuredCard, jwAdCheck, it) }
                    }
                } else
                {
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).setOnClickListener { openLeadStory(this, featuredCard, it) }
                    // featuredCard.media must be non-null. With an empty list, no thumbnail is
                    // loaded and the JW indicator is left as it was.
                    if (featuredCard.media!!.isNotEmpty()) {

                        val url = featuredCard.media!!.firstOrNull()?.buildImageUrl()
                        itemView.findViewById<NetworkImageView>(R.id._iv_thumbnail).load(url)

                        // The JW indicator sits inside the photo frame and is hidden, because the
                        // frame now shows a plain image.
                        val jwImage = itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).findViewById<ImageView>(R.id._iv_jw_indicator)
                        jwImage.gone()

                        // This tvSubTitle listener is replaced by the one set at the end of
                        // setContent.
                        itemView.findViewById<TextView>(R.id.tvSubTitle).setOnClickListener { openLeadStory(this, featuredCard, it) }
                    }
                }
            }else
            {
                // Still-image layout: the lead image and its frame are shown, and the player frame
                // is hidden.
                itemView.findViewById<StoryMediaImageView>(R.id.ivLeadStory).visible()
                itemView.findViewById<RatioFrameLayout>(R.id.ivLeadStoryFrame).visible()

                itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo).gone()
                // Chooses the lead story's thumbnailPhoto, or else the first entry of the card's
                // media. An empty media list loads nothing.
                if(featuredCard.useLeadStoryImage!!) {
                    itemView.findViewById<StoryMediaImageView>(R.id.ivLeadStory).loadByMedia(featuredCard.leadStory?.thumbnailPhoto)
                }else
                {
                    if (featuredCard.media!!.isNotEmpty()) {
                        itemView.findViewById<StoryMediaImageView>(R.id.ivLeadStory).loadByMedia(featuredCard.media?.firstOrNull())
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.tvIntro).text = featuredCard.introText
            // The relative date comes from the lead story's updated value, not from the card.
            itemView.findViewById<TextView>(R.id.tvTimeAgo).text = FormatUtils.formatNewsDate(featuredCard.leadStory?.updated)
            // altHeadline must be non-null; when it is empty, the plain headline is shown instead.
            // For example, altHeadline "" shows headline.
            if(featuredCard.leadStory?.altHeadline!!.isNotEmpty())
            {
                itemView.findViewById<TextView>(R.id.tvSubTitle).text = featuredCard.leadStory?.altHeadline
            }else
            {
                itemView.findViewById<TextView>(R.id.tvSubTitle).text = featuredCard.leadStory?.headline
            }

            // hasTitle is a nullable Boolean and is asserted non-null in the when below, so titles
            // and titles.a must both be present. hasSubTitle is true only for a non-null,
            // non-empty b.
            val hasTitle = featuredCard.titles?.a?.isNotEmpty()
            val hasSubTitle = !featuredCard.titles?.b.isNullOrEmpty()

            // Precedence is titles.a, then titles.b, then the top title is hidden. tvTitleTop is
            // made visible first, so a recycled holder that hid it shows it again.
            itemView.findViewById<TextView>(R.id.tvTitleTop).visible()
            when {
                hasTitle!! -> {
                    itemView.findViewById<TextView>(R.id.tvTitleTop).text = featuredCard.titles?.a
                }
                hasSubTitle -> {
                    itemView.findViewById<TextView>(R.id.tvTitleTop).text = featuredCard.titles?.b
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tvTitleTop).gone()
                }
            }


            // With useSummaryText false, the intro and up to three latest headlines are shown.
            // With it true, the intro is hidden and the summary shows the lead story's
            // flattenedFirstWords.
            if (!featuredCard.useSummaryText!!) {
                // When latestStories is empty, no view in this block is changed.
                val hasLatestStories = featuredCard.latestStories?.isNotEmpty()
                if (hasLatestStories!!) {
                    itemView.findViewById<TextView>(R.id.tvIntro).visible()
                    itemView.findViewById<AppCompatTextView>(R.id.tvSummary).gone()
                    itemView.findViewById<LinearLayout>(R.id.llLatestStories).visible()
                    // The first headline is always bound, and the second and third only when the
                    // list is long enough; otherwise they are hidden. For example, two stories
                    // bind One and Two and hide Three. Entries past the third are not shown.
                    bindLatestHeadline(itemView.findViewById(R.id.tvLatestStoryOne), fragment, featuredCard.latestStories!![0])

                    if (featuredCard.latestStories!!.size > 1) {
                        bindLatestHeadline(itemView.findViewById(R.id.tvLatestStoryTwo), fragment, featuredCard.latestStories!![1])

                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.tvLatestStoryTwo).visibility = View.GONE
                    }

                    if (featuredCard.latestStories!!.size > 2) {
                        bindLatestHeadline(itemView.findViewById(R.id.tvLatestStoryThree), fragment, featuredCard.latestStories!![2])

                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.tvLatestStoryThree).visibility = View.GONE
                    }
                }

            } else {
                itemView.findViewById<TextView>(R.id.tvIntro).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tvSummary).visible()
                itemView.findViewById<AppCompatTextView>(R.id.tvSummary).text = featuredCard.leadStory!!.flattenedFirstWords
            }

            // Right-rail slots follow the same pattern for up to four entries. For example, a list
            // of size 3 binds One to Three and hides Four. An empty list changes none of the rail
            // views.
            val hasRightRail = featuredCard.rightRailStories?.isNotEmpty()

            if(hasRightRail!!)
            {
                // Show the latest stories block whenever there are right rail items
                itemView.findViewById<LinearLayout>(R.id.llLatestStories).visibility = View.VISIBLE

                bindRightRailStory(itemView.findViewById(R.id.llRightRailOne),
                        featuredCard.rightRailStories!![0],
                        itemView.findViewById(R.id.tvRightRailHeadingOne),
                        itemView.findViewById(R.id.tvRightRailUpdateOne),
                        itemView.findViewById(R.id.ivRightRailImageOne),
                        itemView.findViewById(R.id.ivFrameOne))


                if(featuredCard.rightRailStories!!.size > 1) {
                    bindRightRailStory(itemView.findViewById(R.id.llRightRailTwo),
                            featuredCard.rightRailStories!![1],
                            itemView.findViewById(R.id.tvRightRailHeadingTwo),
                            itemView.findViewById(R.id.tvRightRailUpdateTwo),
                            itemView.findViewById(R.id.ivRightRailImageTwo),
                            itemView.findViewById(R.id.ivFrameTwo))
                }else
                {
                    itemView.findViewById<LinearLayout>(R.id.llRightRailTwo).visibility = View.GONE
                }

                if(featuredCard.rightRailStories!!.size > 2) {
                    bindRightRailStory(itemView.findViewById(R.id.llRightRailThree),
                            featuredCard.rightRailStories!![2],
                            itemView.findViewById(R.id.tvRightRailHeadingThree),
                            itemView.findViewById(R.id.tvRightRailUpdateThree),
                            itemView.findViewById(R.id.ivRightRailImageThree),
                            itemView.findViewById(R.id.ivFrameThree))
                }else
                {
                    itemView.findViewById<LinearLayout>(R.id.llRightRailThree).visibility = View.GONE
                }

                if(featuredCard.rightRailStories!!.size > 3) {
                    bindRightRailStory(itemView.findViewById(R.id.llRightRailFour),
                            featuredCard.rightRailStories!![3],
                            itemView.findViewById(R.id.tvRightRailHeadingFour),
                            itemView.findViewById(R.id.tvRightRailUpdateFour),
                            itemView.findViewById(R.id.ivRightRailImageFour),
                            itemView.findViewById(R.id.ivFrameFour))
                }else
                {
                    itemView.findViewById<LinearLayout>(R.id.llRightRailFour).visibility = View.GONE
                }


            }

            // Listeners are attached on every bind, whatever each view's visibility. Each one
            // captures this holder and the card, and looks up its story id only when tapped.
            itemView.findViewById<TextView>(R.id.tvSubTitle).setOnClickListener { openLeadStoryFromTitle(this, featuredCard, it) }
            itemView.findViewById<TextView>(R.id.tvTitleTop).setOnClickListener { openTopicFeed(featuredCard, this, it) }
            itemView.findViewById<RatioFrameLayout>(R.id.ivLeadStoryFrame).setOnClickListener { openLeadStoryFromFrame(this, featuredCard, it) }
            itemView.findViewById<AppCompatTextView>(R.id.tvLatestStoryOne).setOnClickListener { openLatestStoryOne(this, featuredCard, it) }
            itemView.findViewById<AppCompatTextView>(R.id.tvLatestStoryTwo).setOnClickListener { openLatestStoryTwo(this, featuredCard, it) }
            itemView.findViewById<AppCompatTextView>(R.id.tvLatestStoryThree).setOnClickListener { openLatestStoryThree(this, featuredCard, it) }

            itemView.findViewById<LinearLayout>(R.id.llRightRailOne).setOnClickListener { openRightRailStoryOne(this, featuredCard, it) }
            itemView.findViewById<LinearLayout>(R.id.llRightRailTwo).setOnClickListener { openRightRailStoryTwo(this, featuredCard, it) }
            itemView.findViewById<LinearLayout>(R.id.llRightRailThree).setOnClickListener { openRightRailStoryThree(this, featuredCard, it) }
            itemView.findViewById<LinearLayout>(R.id.llRightRailFour).setOnClickListener { openRightRailStoryFour(this, featuredCard, it) }

        }

        /**
         * Each story opener casts the item view's context to MainActivity and reads the story id
         * at a fixed list index at tap time, passing false as the last argument to
         * openStoryDetails.
         */
        private fun openLatestStoryOne(holder: Holder, featuredCard: FeaturedCard , clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.latestStories!![0].id!!,false)
        }

        private fun openLatestStoryTwo(holder: Holder, featuredCard: FeaturedCard , clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.latestStories!![1].id!!,false)
        }

        private fun openLatestStoryThree(holder: Holder, featuredCard: FeaturedCard, clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.latestStories!![2].id!!,false)
        }

        private fun openRightRailStoryOne(holder: Holder, featuredCard: FeaturedCard, clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.rightRailStories!![0].id!!,false)
        }

        private fun openRightRailStoryTwo(holder: Holder, featuredCard: FeaturedCard, clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.rightRailStories!![1].id!!,false)
        }

        private fun openRightRailStoryThree(holder: Holder, featuredCard: FeaturedCard, clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.rightRailStories!![2].id!!,false)
        }

        private fun openRightRailStoryFour(holder: Holder, featuredCard: FeaturedCard, clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), featuredCard.rightRailStories!![3].id!!,false)
        }

        /**
         * Makes the line visible and wraps the alt or plain headline in the string_bullet
         * resource. If the fragment has no activity, the safe call yields null and the text is set
         * to null.
         */
        private fun bindLatestHeadline(tvHeadline: TextView, fragment: Fragment, storyContent: StoryContent) {
            tvHeadline.visible()

            if (storyContent.altHeadline!!.isNotEmpty()) {
                tvHeadline.text = fragment.activity?.getString(R.string.string_bullet, storyContent.altHeadline)
            }  else {
                tvHeadline.text = fragment.activity?.getString(R.string.string_bullet, storyContent.headline!!)
            }

        }

        /**
         * Fills one right-rail slot: headline, date and image. A lead video is looked up as in
         * setContent, but a null media list is treated as empty and the search runs only when
         * isLeadVideo is true and leadVideoId is set.
         */
        private fun bindRightRailStory(rightRail: LinearLayout,
                                       storyContent: StoryContent, tvHeadline: TextView, tvUpdate: TextView,
                                       image: StoryMediaImageView, imageFrame : RatioFrameLayout) {

            var mediaItem : StoryMedia? = null

            if(storyContent.isLeadVideo != null && storyContent.isLeadVideo!! && (storyContent.leadVideoId) != null)
            {
                for (media in storyContent.media ?: emptyList())
                {
                    if (media.id == storyContent.leadVideoId)
                    {
                        mediaItem = media
                        break
                    }
                }
            }

            rightRail.visible()
            // altHeadline must be non-null here, and headline too when altHeadline is empty.
            if(storyContent.altHeadline!!.isNotEmpty()) {
                tvHeadline.text = storyContent.altHeadline
            }else {
                tvHeadline.text = storyContent.headline!!
            }

            tvUpdate.text = FormatUtils.formatNewsDate(storyContent.updated)

            // The image source is chosen in order: the matched lead video, then thumbnailPhoto,
            // then thumbnailPhotoId. The frame is made visible first, and with none of them, it
            // is hidden.
            imageFrame.visible()
            when {
                mediaItem != null -> {
                    image.loadByMedia(mediaItem)
                }
                storyContent.thumbnailPhoto != null -> {
                    image.loadByMedia(storyContent.thumbnailPhoto)
                }
                storyContent.thumbnailPhotoId != null -> {
                    image.loadByMediaId(storyContent.thumbnailPhotoId!!)
                }
                else -> {
                    imageFrame.gone()
                }
            }
        }

        private fun openLeadStory(holder: Holder, item: FeaturedCard , clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), item.leadStory!!.id!!,false)
        }

        private fun openLeadStoryFromTitle(holder: Holder, item: FeaturedCard , clicked : View?){
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), item.leadStory!!.id!!,false)
        }

        /**
         * Opens the topic feed with the tag id and name from titles. Any exception, including from
         * the non-null assertions or the MainActivity cast, is caught and printed, so a tap that
         * fails does nothing further.
         */
        private fun openTopicFeed(item: FeaturedCard, holder: Holder, clicked : View?){
            try {
                if (item.titles!!.tagId.toString().isNotEmpty()) {
                    ChildScreenOpener.openTopicFeed((holder.itemView.context as MainActivity), item.titles!!.tagId, item.titles!!.tagName)
                }
            }catch (e: Exception)
            {
                e.printStackTrace()
            }
        }


        private fun openLeadStoryFromFrame(holder: Holder, item: FeaturedCard , clicked : View?)
        {
            ChildScreenOpener.openStoryDetails((holder.itemView.context as MainActivity), item.leadStory!!.id!!,false)
        }

        /**
         * All three video openers build the same analytics record from the media id and headline,
         * with the remaining fields fixed to empty strings and false. They pass the player type
         * from getPlayerType, and they cast the fragment's activity, not the view's context, to
         * MainActivity.
         */
        private fun openJwPlayerVideo(fragment: Fragment, item: StoryMedia?, featuredCard: FeaturedCard, jwAdCheck: String, clicked : View?){

            val videoAnalyticsData = VideoAnalyticsContent(item?.id, item?.headline,
                    "",false, "","")

            ScreenOpener.openVideoPlayer(fragment.activity as MainActivity, item, getPlayerType(featuredCard), videoAnalyticsData, jwAdCheck)
        }

        private fun openVideoMedia(fragment: Fragment, item: StoryMedia?, featuredCard: FeaturedCard, jwAdCheck: String, clicked: View?) {
            val videoAnalyticsData = VideoAnalyticsContent(item?.id, item?.headline,
                    "",false, "","")

            ScreenOpener.openVideoPlayer(fragment.activity as MainActivity, item, getPlayerType(featuredCard), videoAnalyticsData, jwAdCheck)
        }

        private fun openYouTubeVideo(fragment: Fragment, item: StoryMedia?, featuredCard: FeaturedCard, jwAdCheck: String, clicked: View?) {
            val videoAnalyticsData = VideoAnalyticsContent(item?.id, item?.headline,
                    "",false, "","")

            ScreenOpener.openVideoPlayer(fragment.activity as MainActivity, item, getPlayerType(featuredCard), videoAnalyticsData, jwAdCheck)
        }


    }

    /**
     * Casts to Holder, so a holder of any other type throws ClassCastException. It stores the
     * holder in boundHolder before filling it with the item's current fields.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).also { boundHolder = it }.setContent(fragment, featuredCard, jwAdCheck)
    }



}
