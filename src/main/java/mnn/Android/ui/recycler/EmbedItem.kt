/*
 * Fills one recycler row from a story card: tags, an optional notification strip, a lead hub link,
 * the title, the caption, the update date and an embed shown in an EmbedItemWebView.
 * onBindViewHolder passes the card and tags to Holder.setContent, which runs the private binders
 * and then loads the first content's embed HTML, or its link, into the web view. Tapping a tag or
 * the hub link opens a topic feed through ChildScreenOpener and reports the tap to Analytics.
 * onClick opens the details screen for the card's first content. Tap handlers cast the context to
 * MainActivity, so the row must be shown inside that activity.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.controls.FlowLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledTagTextView
import mnn.Android.ui.details.EmbedWebViewInterface
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Pairs Holder with the item_embed layout for this item.
 */
@HolderCreator(holder = EmbedItem.Holder::class, layout = R.layout.item_embed)
class EmbedItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard,
    private val tags: List<TagObject>) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * The cast assumes the holder is the Holder type named in the annotation above.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(card, tags)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * findViewById returns null when the layout has no such view, so every use below goes
         * through safe calls.
         */
        val _eyelid: FrameLayout? = itemView.findViewById(R.id._eyelid_container)

        private val scope = CoroutineScope(Dispatchers.Main)

        /**
         * Shows the strip only when the card has a notificationType, with its title as text. A
         * null or blank colorHex, for example "", falls back to the fixed hex color.
         */
        private fun applyNotification(card: StoryCard?) {
            val notificationType = card?.notificationType
            if (notificationType != null) {
                _eyelid?.visibility = View.VISIBLE
                _eyelid?.findViewById<TextView>(R.id._eyelid_text)?.text = notificationType.notificationTitle
                val color = if (!notificationType.colorHex.isNullOrBlank()) {
                    notificationType.colorHex
                } else {
                    "#ffff322e"
                }
                _eyelid?.background = ColorDrawable(Color.parseColor(color!!))
            } else {
                // Hiding the strip here matters for recycled rows that showed it for an earlier
                // card.
                _eyelid?.visibility = View.GONE
            }
        }

        /**
         * Hides the container first so a recycled row keeps no earlier link. It then binds only
         * the first rich embed that has leadHubLink true and a tag with a name, and returns. For
         * embeds [A: leadHubLink null, B: true but tag name null, C: true with name "X"], only C
         * is shown.
         */
        private fun bindHubLink(content: StoryContent) {
            itemView.findViewById<FlowLayout>(R.id._partial_hub_link_container).visibility = View.GONE

            val richEmbeds = content.richEmbeds
            if (richEmbeds != null && richEmbeds.isNotEmpty()) {
                for (embed in richEmbeds) {
                    if (embed.leadHubLink != true) {
                        continue
                    }

                    val tag = embed.tag
                    if (tag?.name == null) {
                        continue
                    }

                    itemView.findViewById<FlowLayout>(R.id._partial_hub_link_container).visibility = View.VISIBLE

                    // The link falls back to the full_coverage string when the embed has no
                    // callout text, and to the tag name when it has no display name.
                    val clickout = embed.calloutText ?: itemView.context.getString(R.string.full_coverage)
                    val displayName = (embed.displayName ?: embed.tag!!.name).toString()

                    itemView.findViewById<TextView>(R.id._hub_link_clickout_name)?.text = clickout
                    itemView.findViewById<TextView>(R.id._hub_link_name)?.text = displayName

                    itemView.findViewById<FrameLayout>(R.id._hub_link_name_container)?.setOnClickListener {
                        ChildScreenOpener.openTopicFeed(itemView.context as MainActivity, embed.tag!!.id, embed.tag.name)
                        Analytics.reportHubLinkClicked(embed.tag.name)
                    }

                    return
                }
            }
        }

        /**
         * Clearing matters because holders are reused: without it, tags from an earlier card would
         * stay next to the new ones.
         */
        private fun bindTags(tags: List<TagObject>, card: StoryCard) {
            itemView.findViewById<FlowLayout>(R.id._tags_container).removeAllViews() // Remove all views before adding

            for (tag in tags) {
                // Each tag gets a new view, and the wrapper applies the StoryItemTag style to it.
                val item = ScaledTagTextView(ContextThemeWrapper(itemView.context, R.style.StoryItemTag))
                item.text = tag.name
                item.setOnClickListener {
                    ChildScreenOpener.openTopicFeed(itemView.context as MainActivity, tag.id, tag.name)
                    // The card type value may be null when the card has no cardType.
                    Analytics.reportTagInFeedClicked(tag.name, card.cardType?.value)
                }
                itemView.findViewById<FlowLayout>(R.id._tags_container).addView(item)
            }
        }

        /**
         * Hub link, caption, date and embed all come from the first entry of contents. When
         * contents is null or empty, the caption text becomes null and no embed is loaded.
         */
        fun setContent(card: StoryCard, tags: List<TagObject>) {
            bindTags(tags, card)
            applyNotification(card)

            card.contents?.firstOrNull()?.apply {
                bindHubLink(this)
            }

            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle

            // The title is recolored only when a color string is present, so the check here
            // decides that case.
            if (!card.embedCardTitleColor.isNullOrEmpty()) {

                itemView.findViewById<TextView>(R.id._tv_card_title).setTextColor(
                    Color.parseColor(card.embedCardTitleColor ?: "#000000"))
            }


            itemView.findViewById<ScaledExcerptTextView>(R.id._tv_caption).text = card.contents?.firstOrNull()?.embedCaption

            itemView.findViewById<ScaledExcerptTextView>(R.id._tv_updated).apply {
                text = FormatUtils.formatNewsDate(card.contents?.firstOrNull()?.updated)
            }

            card.contents?.firstOrNull()?.apply {
                // Page scripts can reach EmbedWebViewInterface under the name WebViewInterface.
                val webView = itemView.findViewById<EmbedItemWebView>(R.id._web_view).apply {
                    addJavascriptInterface(EmbedWebViewInterface(itemView), "WebViewInterface")
                }

                // HTML with no "<body" text, such as a bare "<iframe …>", is wrapped in a body
                // with zero margin and padding so the embed sits flush with the view. The check is
                // case-sensitive, so "<BODY" still gets wrapped.
                if (!embedHTML.isNullOrEmpty()) {
                    val safeHTML = if (!(embedHTML.contains("<body"))) {
                            "<body style=\"margin: 0; padding: 0\">$embedHTML</body>"
                    }  else {
                        embedHTML
                    }

                    // A fixed base URL gives the page an origin for resolving relative links. The
                    // history URL is null.
                    webView.loadDataWithBaseURL(
                        "https://embed.example", safeHTML,
                        "text/html", "utf-8", null)
                } else {
                    // With no HTML, the view loads the embed link, or a blank page when there is
                    // none.
                    webView.loadUrl(embedLinkURL ?: "about:blank")
                }

                // A transparent background lets the row's own background show around the embed.
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Opens details for this card in the feed. The content argument is null when the card has no
     * contents.
     */
    override fun onClick(v: View) {
        FeedItemFactory.openDetails(
            fragment.activity as MainActivity,
            feedUrl,
            card,
            card.contents?.firstOrNull())
    }
}
