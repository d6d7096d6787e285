/*
 * Binds one wire-story card's views from a StoryContent: the lead photo or video poster, topic
 * tag, notification eyelid, lead hub-link embed, headline, excerpt, date, and the bookmark and
 * share buttons. Item classes call setContent from onBindViewHolder, and it runs the private bind
 * steps in turn. Each step sets both the shown and the hidden state, so a reused holder never
 * keeps the previous story's views. Click handling lives in the companion object, which acts on
 * AccountManager, ScreenOpener, ChildScreenOpener and Analytics.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.RichEmbed
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.extensions.ExtensionFunctions
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.controls.FlowLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.ScaledTagTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity

/**
 * Base holder shared by the wire-story items; open so that layouts with extra views can add a
 * subclass, as the large-photo item does.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
open class WireStoryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every view is nullable because each layout holds only some of them, and each bind step uses
     * ?. so a missing view is skipped without failing.
     */
    val _iv_photo: StoryMediaImageView? = itemView.findViewById(R.id._iv_photo)
    val _tv_tag: ScaledTagTextView? = itemView.findViewById(R.id._tv_tag)
    val _tv_headline: ScaledHeadlineTextView? = itemView.findViewById(R.id._tv_headline)
    val _tv_first_words: ScaledExcerptTextView? = itemView.findViewById(R.id._tv_first_words)
    val _tv_updated: ScaledExcerptTextView? = itemView.findViewById(R.id._tv_updated_at)
    val _btn_bookmark: ImageView? = itemView.findViewById(R.id._iv_bookmark)
    val _btn_share: ImageView? = itemView.findViewById(R.id._iv_share)
    val _eyelid: FrameLayout? = itemView.findViewById(R.id._card_eyelid)
    val _hub_link_container: FlowLayout? = itemView.findViewById(R.id._hub_link_container)

    /**
     * Reads 0 until the photo has been measured, or when the layout has no photo view.
     */
    val imageHeight: Int
        get() = _iv_photo?.measuredHeight ?: 0

    /**
     * A null card, which is the default, hides the eyelid. The listeners are set again on every
     * bind so they capture the current content, not the one the holder last showed.
     */
    open fun setContent(
        fragment: Fragment,
        content: StoryContent,
        tag: TagObject?,
        card: StoryCard? = null
    ) {
        bindPhoto(content)
        bindTag(tag)
        bindNotification(card)
        bindRichEmbeds(content)

        _tv_headline?.text = content.headline
        _tv_first_words?.text = content.flattenedFirstWords
        _tv_updated?.text = FormatUtils.formatNewsDate(content.updated)

        // A signed-out user (null account) always gets the empty bookmark icon.
        _btn_bookmark?.let {
            val account = AccountManager.account
            it.setImageResource(if (account == null || !account.isFavoriteContent(content.id)) {
                R.drawable.ic_bookmark
            } else {
                R.drawable.ic_bookmarked
            })
        }

        _btn_bookmark?.setOnClickListener { v -> bookmarkClicked(this, content, v) }
        _btn_share?.setOnClickListener { v -> shareClicked(fragment, content, v) }
    }

    /**
     * Each branch sets visibility, so a recycled holder that showed an eyelid hides it again when
     * the new card has no notification type.
     */
    private fun bindNotification(card: StoryCard?) {
        if (card?.notificationType != null) {
            _eyelid?.visibility = View.VISIBLE
            _eyelid?.findViewById<TextView>(R.id._eyelid_text)?.text = card.notificationType?.notificationTitle

            // Fall back to the default red when no colour is provided
            val color = if (card.notificationType?.colorHex.isNullOrBlank()) {
                "#ffff322e"
            }else {
                card.notificationType?.colorHex
            }
            // Color.parseColor throws IllegalArgumentException if colorHex is not a colour string
            // it accepts.
            _eyelid?.background = ColorDrawable(Color.parseColor(color))
        }else {
            _eyelid?.visibility = View.GONE
        }
    }

    /**
     * The container is hidden first, so every early return leaves a reused holder without a hub
     * link.
     */
    private fun bindRichEmbeds(content: StoryContent) {
        _hub_link_container?.visibility = RecyclerView.GONE
        if (content.richEmbeds.isNullOrEmpty()) {
            return
        }

        // Only the first embed flagged as a lead hub link is shown
        val feedRichEmbed = content.richEmbeds.firstOrNull { it.leadHubLink == true }
        val tag = feedRichEmbed?.tag
        // Without a tag name nothing is shown. This check is also what keeps the tag!! in
        // openEmbedTopic from failing.
        if (feedRichEmbed == null || tag?.name == null) {
            return
        }

        _hub_link_container?.visibility = RecyclerView.VISIBLE

        val fullCoverageText = _hub_link_container?.findViewById<TextView>(R.id._tv_full_coverage)
        val hubLinkText = _hub_link_container?.findViewById<TextView>(R.id._tv_hub_link)
        val hubLinkTextDot = _hub_link_container?.findViewById<FrameLayout>(R.id._tv_hub_link_dot)

        // The callout text falls back to the localized full-coverage string, and the link text
        // falls back to the tag name.
        val fullCoverage = feedRichEmbed.calloutText ?: itemView.context.getString(R.string.full_coverage)
        val hubLink = feedRichEmbed.displayName ?: tag.name

        fullCoverageText?.text = fullCoverage
        hubLinkText?.text = hubLink

        // This is reported on every bind, so a card that scrolls back into view is counted again.
        Analytics.reportRichEmbedFeedShown(tag.name)

        // Only the dot frame takes the click; the two text views carry no listener of their own.
        hubLinkTextDot?.setOnClickListener { view -> openEmbedTopic(this, feedRichEmbed, view) }

    }

    /**
     * The lead-video path needs all three of these: the isLeadVideo flag, a leadVideoId, and an
     * entry in media whose id matches it. The player type of that entry then picks how the poster
     * URL is built.
     */
    private fun bindPhoto(content: StoryContent) {
        if (_iv_photo == null) return
        val media = content.media?.firstOrNull { it.id == content.leadVideoId }

        if (content.isLeadVideo == true && content.leadVideoId != null && media != null) {
            when {
                ExtensionFunctions.getPlayerTypeFromContent(media) == "JW" -> {
                    _iv_photo.load("https://cdn.jwplayer.com/v2/media/${media.jwMediaId}/poster.jpg")
                }
                ExtensionFunctions.getPlayerTypeFromContent(media) == StoryMedia.MediaType.Video.toString() -> {
                    if (media.buildImageUrl() != null) {
                        _iv_photo.load(media.buildImageUrl())
                    } else {
                        _iv_photo.load("")
                    }
                }
                ExtensionFunctions.getPlayerTypeFromContent(media) == StoryMedia.MediaType.YouTube.toString() -> {
                    _iv_photo.load("https://img.youtube.com/vi/${media.externalId}/0.jpg")
                }
            }
        } else {
            // For a non-video story the thumbnail object is tried first, then its id alone, and
            // load(null) last.
            val media = content.thumbnailPhoto
            val mediaId = content.thumbnailPhotoId
            if (media != null) {
                _iv_photo.loadByMedia(media)
            } else if (mediaId != null) {
                _iv_photo.loadByMediaId(mediaId)
            } else {
                _iv_photo.load(null)
            }
        }
    }

    /**
     * With no tag, the text and the listener are cleared along with hiding the view, so a recycled
     * card can't open the previous story's topic.
     */
    private fun bindTag(tag: TagObject?) {
        _tv_tag?.let { tv ->
            if (tag != null) {
                tv.visibility = View.VISIBLE
                tv.text = tag.name
                tv.setOnClickListener { openTagFeed(this, tag, it) }
            } else {
                tv.visibility = View.GONE
                tv.text = ""
                tv.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * The icon is set to the opposite of the current favourite state before the account call
         * runs. For example, content that is not yet a favourite switches to ic_bookmarked
         * straight away.
         */
        private fun bookmarkClicked(holder: WireStoryItemHolder, content: StoryContent, v: View) {
            holder._btn_bookmark?.let {

                val account = AccountManager.account
                it.setImageResource(if (account == null || !account.isFavoriteContent(content.id)) {
                    R.drawable.ic_bookmarked
                } else {
                    R.drawable.ic_bookmark
                })
            }

            // The prTag argument passes only whether prTag exists, and the date is passed in its
            // analytics format.
            AccountManager.bookMarkContentNew(content.id, content.headline, false, content.prTag != null, content.alertLinkDateTime, FormatUtils.getAnalyticsDate(content.updated), content.bylines)
        }

        private fun shareClicked(fragment: Fragment, content: StoryContent, v: View) {
            // The fragment must be attached to a MainActivity; the cast throws otherwise.
            ScreenOpener.openShareChooser(fragment.activity as MainActivity, content, null)
        }

        private fun openEmbedTopic(holder: WireStoryItemHolder, feedRichEmbed: RichEmbed, view: View) {
            // The cast needs the item's context to be the MainActivity itself.
            ChildScreenOpener.openTopicFeed(holder.itemView.context as MainActivity, feedRichEmbed.tag!!.id, feedRichEmbed.tag!!.name)
            Analytics.reportRichEmbedFeedClicked(feedRichEmbed.tag!!.name)
        }

        /**
         * The null second argument is passed as is to the tag-click report.
         */
        private fun openTagFeed(holder: WireStoryItemHolder, tag: TagObject, view: View) {
            ChildScreenOpener.openTopicFeed(holder.itemView.context as MainActivity, tag.id, tag.name)
            Analytics.reportTagInFeedClicked(tag.name, null)
        }
    }
}
