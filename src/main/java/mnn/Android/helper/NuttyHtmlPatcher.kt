/*
 * Rewrites a story's HTML body before it is shown. It parses the body with Jsoup, then swaps
 * placeholder elements for generated markup: media, pull quotes, hub links, sports polls, social
 * embeds, related stories, audio, hub peeks, medal counts and reporter photos. Placeholders are
 * found by CSS class and matched by id to the story data. Each replace step takes and returns the
 * same Document, and many also append tags such as "Photo, " to the shared
 * storyContent.stackedStoryDetails, which updateStoryHTML trims at the end. Generated links use
 * the custom HREF_ prefixes below, and some fragments come from asset templates whose ##NAME##
 * tokens are replaced by escaped text.
 */
package mnn.Android.helper

import android.content.Context
import android.text.TextUtils
import android.util.Log
import mnn.Android.TorvaLixApplication
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.CardLayoutType
import mnn.Android.api.data.story.RelatedStoryHeadline
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryContentAdditionalData
import mnn.Android.api.data.story.StoryImageAlignment
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.StoryMedia.MediaType
import mnn.Android.ui.FormatUtils
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * Holds no mutable state apart from the precompiled URL pattern. Application resources and assets
 * are reached through TorvaLixApplication.INSTANCE, so that instance must exist before any method
 * here runs.
 */
object NuttyHtmlPatcher {

    /**
     * CSS class that marks social embed placeholders; updateSocialEmbeds selects elements by it.
     */
    const val SOCIAL_EMBED_PLACEHOLDER_CLASS = "social-embed"

    /**
     * Link prefix constant kept next to the other custom href schemes used for in-story taps.
     */
    const val HREF_REPORTER = "torvalix-reporter:"

    // Video
    const val HREF_VIDEO = "torvalix-video-embed:"
    const val HREF_VIDEO_BUTTON = "torvalix-video-gallery-button"
    const val HREF_GALLERY_ONLY_BUTTON = "torvalix-gallery-only-button"
    /**
     * Prefix for photo embed links; the media id follows it, giving e.g.
     * "torvalix-image-embed:123".
     */
    const val HREF_IMAGE = "torvalix-image-embed:"

    // Related Stories
    const val HREF_RELATED_STORIES = "torvalix-related-story-content-id:"

    // Rich Embeds
    const val HREF_RICH_EMBED = "torvalix-rich-embed:"

    // Hub Link
    const val HREF_HUB_LINK = "torvalix-hub-link:"

    // Hub Peek
    const val HREF_HUB_PEEK_SEE_MORE = "torvalix-hub-peek-see-more:"
    /**
     * Hub peek story links carry the story id, then ";;", then the hub peek tag name after this
     * prefix.
     */
    const val HREF_HUB_PEEK_STORY = "torvalix-hub-peek-story:"

    // Sports Poll
    const val HREF_SPORTS_POLL = "torvalix-sports-poll-embed:"
    /**
     * The share icon in each sports poll row uses the same "tagId;;fullName" payload as
     * HREF_SPORTS_POLL, only with this prefix.
     */
    const val HREF_SPORTS_POLL_SHARE = "torvalix-share-sports-poll-embed:"

    // Medal Count
    const val HREF_MEDAL_COUNT_OPEN_TOPIC = "torvalix-medal-count-open-topic:"

    /**
     * Topic link prefix kept alongside the other custom schemes.
     */
    const val HREF_TOPIC = "torvalix-topic:"


    private val urlPattern = ("[\\s[&#160;]](http|https):\\/\\/[\\w\\d\\.\\/\\-\\@]*").toRegex()

    /**
     * The steps run in a fixed order on one parsed document and all feed the same
     * stackedStoryDetails string. The trailing ", " trim must come after every step that appends
     * to it. Sports poll, related story, audio, hub peek and medal count steps only run when their
     * data is present; otherwise their placeholders stay in the HTML untouched. Reporter images
     * are handled on every call.
     */
    fun updateStoryHTML(context: Context?, htmlDoc: String, storyContent: StoryContent, additionalContentData: StoryContentAdditionalData? = null): String

    {
        // Jsoup.parse wraps the input in html, head and body elements, so later steps can rely on
        // a body existing (injectScript needs it).
        val parsedDocument = Jsoup.parse(htmlDoc)

        //Inject appropriate media embeds into html content
        var htmlDocument = replaceMediaPlaceholders(parsedDocument, storyContent)
        // Pull quotes run after media, and each later step only looks at its own placeholder
        // class, so the order between them only affects the order of tags in stackedStoryDetails.
        htmlDocument = replacePullQuotes(htmlDocument, storyContent)
        htmlDocument = replaceHubLinkEmbeds(htmlDocument, storyContent)
        // Inject sports poll embed
        if (additionalContentData?.sportsPollData != null) {
            // Only the first sports poll placeholder is filled; see replaceSportsPollEmbed.
            htmlDocument = replaceSportsPollEmbed(htmlDocument, additionalContentData.sportsPollData)
        }
        // Runs on every call; social embeds are already present in the HTML and are only adjusted
        // and tagged here.
        htmlDocument = updateSocialEmbeds(htmlDocument, storyContent)
        if (!additionalContentData?.relatedStoriesData.isNullOrEmpty()) {
            // Headlines come from relatedStoriesData; embeds whose content has no loaded headline
            // fall back to the story url.
            htmlDocument = replaceRelatedStoryEmbeds(htmlDocument, storyContent, additionalContentData?.relatedStoriesData)
        }

        if (!storyContent.audioMedia.isNullOrEmpty()) {
            // Only runs when the story has audio media; otherwise audio placeholders remain as
            // authored.
            htmlDocument = replaceAudioEmbeds(htmlDocument, storyContent)
        }

        if (!additionalContentData?.hubPeekCards.isNullOrEmpty()) {
            // Hub peek cards come from the additional data, not from storyContent, so this step
            // has no effect on stackedStoryDetails.
            htmlDocument = replaceHubPeekEmbeds(htmlDocument, additionalContentData?.hubPeekCards)
        }
        if (!additionalContentData?.medalCountCards.isNullOrEmpty()) {
            // The context is passed on only for string resources and date formatting; a null
            // context still produces the table.
            htmlDocument = replaceMedalCountEmbeds(context, htmlDocument, additionalContentData?.medalCountCards)
        }
        // Runs even when reporterList is null, because insertReporterImages removes the
        // reporter-images placeholder in that case. The document must contain an element with that
        // id.
        htmlDocument = insertReporterImages(htmlDocument, additionalContentData?.reporterList)
        //remove the extra comma and space from the stackedStoryDetails string
        if (!storyContent.stackedStoryDetails.isNullOrBlank()) {
            // Each step appends "Name, ", so dropping two characters removes the final separator,
            // e.g. "Photo, PullQuote, " becomes "Photo, PullQuote". Blank or null values are left
            // as they are.
            storyContent.stackedStoryDetails = storyContent.stackedStoryDetails?.dropLast(2)
        }
        // Return updated HTML
        val htmlString = htmlDocument.html()
        return linkifyUrls(htmlString)
    }

    /**
     * Returns the id of the first element with class sports-poll-embed. It returns null for null
     * input or when no such element exists, and an empty string when that element has no id.
     */
    fun getSportsPollId(storyHtml: String?): String? {
        if (storyHtml == null) {
            return null
        }
        val document = Jsoup.parse(storyHtml)
        val sportsPollPlaceholders =  document.getElementsByClass("sports-poll-embed")
        return if (sportsPollPlaceholders.isEmpty()) null else sportsPollPlaceholders[0].id()

    }

    /**
     * Collects the ids of every medal-count-embed element in document order. It returns null, not
     * an empty list, when there are none.
     */
    fun getMedalCountIds(storyHtml: String?): List<String>? {
        if (storyHtml == null) {
            return null
        }
        val document = Jsoup.parse(storyHtml)
        val medalCountPlaceholders =  document.getElementsByClass("medal-count-embed")
        return if (medalCountPlaceholders.isEmpty()) null else medalCountPlaceholders.map { it.id() }
    }

    /**
     * Encodes via TextUtils.htmlEncode after toString(), so a null value becomes the text "null".
     * Callers that must avoid this pass "?: \"\"" first.
     */
    private fun escapeHtml(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Keeps only the text after the first ";" and uses it as both href and link text. When there
     * is no ";", the whole match, including its leading whitespace character, is used.
     */
    private fun buildAnchor(value: String): String {
        val embedUrl = value.substringAfter(";")

        return "<a href='" + embedUrl + "'>" + embedUrl + "</a>"
    }

    /**
     * For each media-placeholder element, looks up media with the same id. The lead video, and ids
     * with no matching media, are skipped with the placeholder left in place. The markup is chosen
     * by playerType: JW, YouTube and Video get a poster with a play overlay, and Photo is checked
     * on the media type directly. Any other case yields null and the placeholder is removed. On
     * tablets playerType returns "Tablet", so videos fall through to removal and only photos are
     * rendered.
     */
    private fun replaceMediaPlaceholders(htmlDocument: Document, storyContent: StoryContent): Document {
        val mediaPlaceholders = htmlDocument.getElementsByClass("media-placeholder")
        for (placeholder in mediaPlaceholders) {
            val id = placeholder.id()
            val storyMedia = storyContent.media?.find { it.id == id }
            // The loop iterates the Elements list collected before any replacement, so inserted
            // fragments that carry the media-placeholder class are not visited again.
            if (id == storyContent.leadVideoId || storyMedia == null) {
                continue
            }

            // JW embeds use the JW poster image for the media's jwMediaId. Tapping the poster or
            // the overlay calls embeddedVideoSelected, and the anchor href carries HREF_VIDEO plus
            // the media id.
            val element: Element? = if (playerType(storyMedia) == "JW") {
                val jwHtmlData: String
                // The first two branches build identical markup. The last branch, used when both
                // captions are null or empty, omits the absolute positioning on the play overlay.
                // The caption uses embedCaption unless it is null, so an empty embedCaption does
                // not fall back to flattenedCaption.
                if (!storyMedia.embedCaption.isNullOrEmpty()) {
                    jwHtmlData = "<a style='display:block;' id='embed-to-add' href='$HREF_VIDEO${storyMedia.id}'>" +
                            "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                            "<img src='https://cdn.jwplayer.com/v2/media/${storyMedia.jwMediaId}/poster.jpg' onclick='embeddedVideoSelected(this)' align='center'/>" +
                            "<img src='torvalix-play.svg' class='video-overlay' onclick='embeddedVideoSelected(this)' style='position:absolute; top:40%'/>" +
                            "</div>" +
                            "<div class='media-caption'>${storyMedia.embedCaption ?: storyMedia.flattenedCaption}</div>" +
                            "</a>"

                }
                else if(!storyMedia.flattenedCaption.isNullOrEmpty())
                {
                    jwHtmlData = "<a style='display:block;' id='embed-to-add' href='$HREF_VIDEO${storyMedia.id}'>" +
                            "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                            "<img src='https://cdn.jwplayer.com/v2/media/${storyMedia.jwMediaId}/poster.jpg' onclick='embeddedVideoSelected(this)' align='center'/>" +
                            "<img src='torvalix-play.svg' class='video-overlay' onclick='embeddedVideoSelected(this)' style='position:absolute; top:40%'/>" +
                            "</div>" +
                            "<div class='media-caption'>${storyMedia.embedCaption ?: storyMedia.flattenedCaption}</div>" +
                            "</a>"

                } else {

                    jwHtmlData = "<a style='display:block;' id='embed-to-add' href='$HREF_VIDEO${storyMedia.id}'>" +
                            "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                            "<img src='https://cdn.jwplayer.com/v2/media/${storyMedia.jwMediaId}/poster.jpg' onclick='embeddedVideoSelected(this)' align='center'/>" +
                            "<img src='torvalix-play.svg' class='video-overlay' onclick='embeddedVideoSelected(this)'/>" +
                            "</div>" +
                            "<div class='media-caption'>${storyMedia.embedCaption ?: storyMedia.flattenedCaption}</div>" +
                            "</a>"

                }

                // JW videos are recorded as "YouTube" in stackedStoryDetails, the same tag as the
                // YouTube branch. The contains check keeps each tag to one occurrence, and nothing
                // is appended while the field is null.
                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("YouTube") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "YouTube, "
                }
                // The AutoVideo tag depends on the story-level leadVideoAutoEmbed flag, not on
                // this particular media item.
                if (storyContent.leadVideoAutoEmbed == true) {
                    if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("AutoVideo") != true) {
                        storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "AutoVideo, "
                    }
                }
                // The XML parser keeps the fragment as written without adding html or body
                // wrappers, so getElementById("embed-to-add") later finds the outer anchor
                // directly.
                Jsoup.parse(jwHtmlData, "", Parser.xmlParser())
            } else if (playerType(storyMedia) == MediaType.YouTube.toString()) {

                // The thumbnail is the YouTube still image addressed by the media's externalId,
                // and the link still uses the internal media id.
                var youtubeElementHtml = "<a style='display:block;' id='embed-to-add' href='${HREF_VIDEO}${storyMedia.id}'>" +
                        "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                        "<img src='https://img.youtube.com/vi/${storyMedia.externalId}/0.jpg' onclick='embeddedVideoSelected(this)' align='center'/> " +
                        "<img src='torvalix-play.svg' class='video-overlay' onclick='embeddedVideoSelected(this)' align='center'/>" +
                        " </div>" +
                        "</div><div class='media-caption'>${storyMedia.embedCaption ?: storyMedia.flattenedCaption}</div>" +
                        "</a>"

                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("YouTube") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "YouTube, "
                }
                if (storyContent.leadVideoAutoEmbed == true) {
                    if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("AutoVideo") != true) {
                        storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "AutoVideo, "
                    }
                }
                Jsoup.parse(youtubeElementHtml, "", Parser.xmlParser())

            } else if (playerType(storyMedia) == MediaType.Video.toString()) {

                // Self-hosted videos use the media's own image URL as the poster. It is escaped
                // because it is placed inside a quoted attribute.
                var youtubeElementHtml = "<a style='display:block;' id='embed-to-add' href='${HREF_VIDEO}${storyMedia.id}'>" +
                        "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                        "<img src='${escapeHtml(storyMedia.buildImageUrl())}' onclick='embeddedVideoSelected(this)'/> " +
                        "<img src='torvalix-play.svg' class='video-overlay' onclick='embeddedVideoSelected(this)' align='center'/>" +
                        " </div>" +
                        "</div><div class='media-caption'>${storyMedia.embedCaption ?: storyMedia.flattenedCaption}</div>" +
                        "</a>"

                // contains("Video") also matches "AutoVideo". If an earlier auto-embedded JW or
                // YouTube item already added "AutoVideo, ", this branch does not add "Video, ".
                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("Video") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "Video, "
                }
                if (storyContent.leadVideoAutoEmbed == true) {
                    if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("AutoVideo") != true) {
                        storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "AutoVideo, "
                    }
                }
                Jsoup.parse(youtubeElementHtml, "", Parser.xmlParser())

            } else if (storyMedia.type== MediaType.Photo) {
                // Photos are tagged before the layout is chosen, so the tag is added on both
                // tablet and phone.
                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("Photo") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "Photo, "
                }


                // Tablet layout derives sizes from screenWidthDp and writes them as px values.
                // With a width of 800, LEFT or RIGHT gives a 340px image (800/2 - 60) with 40px on
                // the outer side and 20px on the inner side. MIDDLE and FULL use 800px. Any other
                // alignment gives 578px with (800 - 578)/2 = 111px on each side.
                if (DeviceUtils.isTablet()) {
                    var align: String
                    var leftMargin = "0px"
                    var rightMargin = "0px"
                    var width: String
                    val screenWidth = TorvaLixApplication.INSTANCE.resources.configuration.screenWidthDp
                    when (storyMedia.imageAlignment) {
                        StoryImageAlignment.LEFT -> {
                            align = "left"
                            width = ((screenWidth / 2) - 60).toString() + "px"
                            rightMargin = "20px"
                            leftMargin = "40px"
                        }

                        StoryImageAlignment.RIGHT -> {
                            align = "right"
                            width = ((screenWidth / 2) - 60).toString() + "px"
                            leftMargin = "20px"
                            rightMargin = "40px"
                        }

                        StoryImageAlignment.MIDDLETIGHT, StoryImageAlignment.MIDDLEWIDE -> {
                            align = "center"
                            width = screenWidth.toString() + "px"
                        }

                        StoryImageAlignment.FULL -> {
                            align = "center"
                            width = screenWidth.toString() + "px"
                        }
                        else -> {
                            align = "center"
                            width = "578px"
                            leftMargin = ((screenWidth - 578)/2).toString() + "px"
                            rightMargin = ((screenWidth - 578)/2).toString() + "px"
                        }

                    }
                    // The anchor floats to the chosen side with the computed margins. The caption
                    // uses embedCaption when it is not blank, else flattenedCaption; when both are
                    // blank, an empty paragraph takes its place.
                    var photoElementHtml = "<a href='${HREF_IMAGE}${storyMedia.id}' style='float:$align; display:inline-block; margin:20px $rightMargin 20px $leftMargin;' align=$align>" +
                            "<div class='media-placeholder' style='width:$width; display:block;'><div id='${storyMedia.id}'><img src='${escapeHtml(storyMedia.buildImageUrl())}' onclick='embeddedImageSelected(this)'></div>" +
                            (if (!storyMedia.embedCaption.isNullOrBlank() || !storyMedia.flattenedCaption.isNullOrBlank()) {
                                "<div class='media-caption'>${(if (!storyMedia.embedCaption.isNullOrBlank()) storyMedia.embedCaption else storyMedia.flattenedCaption)}</div>"
                            } else "<p></p>") + "</div></a>"

                    // The wrapper's negative side margins use the same (screenWidth - 578)/2 value
                    // for every alignment, e.g. 111 for an 800-wide screen.
                    val screenMargin = (screenWidth - 578)/2
                    photoElementHtml = "<div id='embed-to-add' style='margin-left:-$screenMargin; margin-right:-$screenMargin;'>$photoElementHtml</div>"
                    Jsoup.parse(photoElementHtml, "", Parser.xmlParser())

                } else {

                    // On phones every photo is full width with no float, regardless of
                    // imageAlignment.
                    var photoElementHtml = "<a id='embed-to-add' href='${HREF_IMAGE}${storyMedia.id}'>" +
                            "<div class='media-placeholder'><div id='${storyMedia.id}' align='center' >" +
                            "<img src='${escapeHtml(storyMedia.buildImageUrl())}' onclick='embeddedImageSelected(this)' style='width:100%'></div>" +
                            (if (!storyMedia.embedCaption.isNullOrBlank() || !storyMedia.flattenedCaption.isNullOrBlank()) {
                                "<div class='media-caption'>${(if (storyMedia.embedCaption.isNullOrBlank()) storyMedia.flattenedCaption else storyMedia.embedCaption)}</div>"
                            } else "<p></p>") + "</div></a>"
                    Jsoup.parse(photoElementHtml, "", Parser.xmlParser())
                }
            } else {
                null
            }

            // The null case covers media that is neither a recognised player type nor a photo; its
            // placeholder is dropped from the story.
            if (element == null) {
                placeholder.remove()
            } else {
                // replaceWith moves the element from the parsed fragment into the story document.
                // Every non-null branch above builds an element with id embed-to-add, which the !!
                // depends on.
                placeholder.replaceWith(element.getElementById("embed-to-add")!!)
            }
        }
        return htmlDocument
    }

    /**
     * Unlike most other steps, a pull-quote placeholder with no matching quote is left in the
     * document rather than removed. The quote text and attribution are inserted without escaping,
     * between typographic double quotes.
     */
    private fun replacePullQuotes(htmlDocument: Document, storyContent: StoryContent): Document {
        val quotePlaceholders = htmlDocument.getElementsByClass("pull-quote")
        for (placeholder in quotePlaceholders) {
            val id = placeholder.id()
            val quote = storyContent.pullQuoteObjs?.find { it.id == id }
            if (quote != null) {
                // The attribution block is added only when the attribution is not blank.
                val pullQuoteHtml = "<div id='${quote.id}' class='pull-quote'><div class='pull-quote-red-top'></div>" +
                        "\u201C" + quote.quote + "\u201D" +
                        (if (!quote.attribution.isNullOrBlank()) "<div class='pull-quote-attribution'>${quote.attribution}</div>" else "</div>")

                val element = Jsoup.parse(pullQuoteHtml, "", Parser.xmlParser())

                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("PullQuote") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "PullQuote, "
                }
                // quote.id cannot be null here because it matched the non-null placeholder.id().
                // The fragment's outer div carries that same id, which is how it is found.
                placeholder.replaceWith(element.getElementById(quote.id!!)!!)
            }
        }
        return htmlDocument
    }

    /**
     * Replaces hub-link-embed placeholders with a titled link to a tag, and removes any whose id
     * has no matching entry in richEmbeds.
     */
    private fun replaceHubLinkEmbeds(htmlDocument: Document, storyContent: StoryContent): Document {
        val hubLinkPlaceholders = htmlDocument.getElementsByClass("hub-link-embed")
        for (placeholder in hubLinkPlaceholders) {
            val id = placeholder.id()
            val hubLinkObj = storyContent.richEmbeds?.find { it.id == id }
            if (hubLinkObj != null) {

                // Falls back to the full_coverage string resource when the embed has no callout
                // text of its own.
                var calloutText = if (!hubLinkObj.calloutText.isNullOrBlank())
                    hubLinkObj.calloutText
                else
                    TorvaLixApplication.INSTANCE.getString(R.string.full_coverage)

                // The link text falls back to the tag name; if both are missing, escapeHtml
                // renders it as "null".
                val linkText = if (!hubLinkObj.displayName.isNullOrBlank())
                    hubLinkObj.displayName
                else
                    hubLinkObj.tag?.name

                // The href payload is "tagId;;tagName" after HREF_HUB_LINK, e.g. a tag with id 42
                // named Weather gives "torvalix-hub-link:42;;Weather", escaped for the attribute.
                val hubLink = "<div id='embed-to-add'><div class=\"hub-link-top-divider\"></div><div id=${hubLinkObj.id} class=\"hub-link-embed-title\">${escapeHtml(calloutText)}</div> " +
                        "<div class=\"hub-link-embed-link\"><a href=\"$HREF_HUB_LINK${escapeHtml("${hubLinkObj.tag?.id};;${hubLinkObj.tag?.name}")}\">${escapeHtml(linkText)}</a></div>" +
                        "<div class=\"hub-link-low-divider\"></div></div>"

                val element = Jsoup.parse(hubLink, "", Parser.xmlParser())

                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("HubLink") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "HubLink, "
                }
                placeholder.replaceWith(element.getElementById("embed-to-add")!!)
            } else {
                placeholder.remove()
            }
        }
        return htmlDocument
    }

    /**
     * Builds a list of links for each matching related-story embed and removes placeholders with
     * no matching embed. The uppercased intro text becomes the title, and each link's href is
     * HREF_RELATED_STORIES plus the content id.
     */
    private fun replaceRelatedStoryEmbeds(htmlDocument: Document, storyContent: StoryContent, relatedStoriesData: List<RelatedStoryHeadline>?): Document {
        val relatedStoriesPlaceholders = htmlDocument.getElementsByClass("related-story-embed")
        for (placeholder in relatedStoriesPlaceholders) {
            val id = placeholder.id()
            val relatedStoryEmbed = storyContent.relatedStoryEmbeds?.find { it.id == id }
            if (relatedStoryEmbed != null) {
                var relatedStoriesHtml = "<div id='embed-to-add'><div class=\"hub-link-embed-title\">${escapeHtml(relatedStoryEmbed.introText?.uppercase())}</div><ul>"
                relatedStoryEmbed.contentsList?.forEach { content ->
                    // Fall back to the story url when no headline was loaded for it
                    val headline = relatedStoriesData?.find { it.contentId == content.contentId }?.headline ?: content.url
                    relatedStoriesHtml += "<li><div class=\"related-story-embed-link\"><a href=\"$HREF_RELATED_STORIES${escapeHtml(content.contentId)}\">${escapeHtml(headline)}</a></div></li>"
                }

                val element = Jsoup.parse("$relatedStoriesHtml</ul></div></div>", "", Parser.xmlParser())

                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("RelatedStories") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "RelatedStories, "
                }
                placeholder.replaceWith(element.getElementById("embed-to-add")!!)
            } else {
                placeholder.remove()
            }
        }
        return htmlDocument
    }

    /**
     * The click-handling script is injected whenever this step runs, even if the document has no
     * hub peek placeholders. Analytics is told whether any placeholder exists. Cards with the
     * SMALL_PHOTO layout use the standard templates; every other layout uses the embed template
     * with a photo slot and a text list. Placeholders with no matching card, or whose card has an
     * empty feed, are removed.
     */
    private fun replaceHubPeekEmbeds(htmlDocument: Document, hubPeekCards: List<StoryCard>?): Document {
        // add click handling js
        injectScript(htmlDocument, "html/hubPeekScript.js")

        val hubPeekPlaceholders = htmlDocument.getElementsByClass("hub-peek-embed")
        if (hubPeekPlaceholders.isNotEmpty()) {
            Analytics.reportRelatedContentPresent(true)
        } else {
            Analytics.reportRelatedContentPresent(false)
        }

        for (placeholder in hubPeekPlaceholders) {
            val id = placeholder.id()
            val hubPeekCard = hubPeekCards?.find { it.id == id }
            if (hubPeekCard != null && !hubPeekCard.feed.isNullOrEmpty()) {
                // check if standard card
                if (hubPeekCard.layoutTypeEnum == CardLayoutType.SMALL_PHOTO) {

                    // The whole asset is read with a single read sized by available(). The
                    // template is also passed through String.format with no arguments, so a
                    // literal percent sign in it must be written as "%%".
                    val embedHubPeekHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/hubPeekStandardEmbed.html")
                    val buffer1 = ByteArray(embedHubPeekHtml.available())
                    embedHubPeekHtml.read(buffer1)
                    var standardHubPeekHtml = String.format(String(buffer1))

                    // standard embed id and title replacement
                    standardHubPeekHtml = standardHubPeekHtml.replace("##HUB_PEEK_ID##", escapeHtml(hubPeekCard.hubPeekTagName ?: ""))
                    // Call build for title and see more
                    standardHubPeekHtml = standardHubPeekHtml.replace("##HUB_PEEK_TITLE##", buildHubPeekTitle(hubPeekCard))
                    standardHubPeekHtml = standardHubPeekHtml.replace("##HUB_PEEK_SEE_MORE##", buildHubPeekSeeMore(hubPeekCard))

                    val hubPeekStandardElement = Jsoup.parse(standardHubPeekHtml, "", Parser.xmlParser())

                    // The standard template must contain an element with id standard-stories;
                    // stories are appended into it in feed order.
                    var standardHubPeekStories = hubPeekStandardElement.getElementById("standard-stories")!!

                    // Items whose first content has no id are skipped. A separator follows every
                    // appended story except one at the last feed index; with three items,
                    // separators follow the first and second.
                    for (index in hubPeekCard.feed.indices) {
                        if (hubPeekCard.feed[index].contents?.firstOrNull()?.id != null) {

                            val embedHubPeekStandardStoryHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/hubPeekStandardStory.html")
                            val buffer2 = ByteArray(embedHubPeekStandardStoryHtml.available())
                            embedHubPeekStandardStoryHtml.read(buffer2)
                            var standardHubStoryHtml = String.format(String(buffer2))

                            // standard embed story id, url, and title replacement
                            standardHubStoryHtml = standardHubStoryHtml.replace("##STORY_ID##", hubPeekCard.feed[index].contents!!.first().id!!)
                            standardHubStoryHtml = standardHubStoryHtml.replace("##STORY_TITLE##", escapeHtml(hubPeekCard.feed[index].contents!!.first().headline ?: ""))
                            standardHubStoryHtml = standardHubStoryHtml.replace("##STORY_IMAGE##", escapeHtml(hubPeekCard.feed[index].contents!!.first().thumbnailPhoto?.buildImageUrl() ?: ""))
                            standardHubStoryHtml = standardHubStoryHtml.replace("##STORY_URL##", escapeHtml(HREF_HUB_PEEK_STORY + hubPeekCard.feed[index].contents!!.first().id + ";;" + hubPeekCard.hubPeekTagName))

                            val storyElement = Jsoup.parse(standardHubStoryHtml, "", Parser.xmlParser())

                            // The story template has to put ##STORY_ID## as an element id, because
                            // that id is used to pull the story element out of the parsed
                            // fragment.
                            standardHubPeekStories.appendChild(storyElement.getElementById(hubPeekCard.feed[index].contents!!.first().id!!)!!)

                            if (index != hubPeekCard.feed.indices.last) {
                                standardHubPeekStories.appendChild(storyElement.getElementById("separator")!!)
                            }
                            embedHubPeekStandardStoryHtml.close()
                        }
                    }
                    embedHubPeekHtml.close()

                    // The standard template's outer element must have id embed-standard, while the
                    // other layout uses embed-to-add.
                    placeholder.replaceWith(hubPeekStandardElement.getElementById("embed-standard")!!)
                } else {

                    // Generate div for embed
                    val embedHubPeekHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/hubPeekEmbed.html")
                    val buffer = ByteArray(embedHubPeekHtml.available())
                    embedHubPeekHtml.read(buffer)
                    var hubPeekHtml = String.format(String(buffer))

                    // replace in id and callout text
                    hubPeekHtml = hubPeekHtml.replace("##HUB_PEEK_ID##", escapeHtml(hubPeekCard.hubPeekTagName ?: ""))
                    // Only the non-standard template has a callout slot, filled from cardHeadline.
                    hubPeekHtml = hubPeekHtml.replace("##HUB_PEEK_CALLOUT_TEXT##", escapeHtml(hubPeekCard.cardHeadline ?: ""))
                    // Call build for title and see more
                    hubPeekHtml = hubPeekHtml.replace("##HUB_PEEK_TITLE##", buildHubPeekTitle(hubPeekCard))
                    hubPeekHtml = hubPeekHtml.replace("##HUB_PEEK_SEE_MORE##", buildHubPeekSeeMore(hubPeekCard))

                    val hubPeekElement = Jsoup.parse(hubPeekHtml, "", Parser.xmlParser())
                    // Both ids must exist in hubPeekEmbed.html: hub-peek-photo-story receives at
                    // most one photo story, and hub-peek-stories-list receives the text-only
                    // stories.
                    val hubPeekPhotoStory = hubPeekElement.getElementById("hub-peek-photo-story")!!
                    val hubPeekStoriesList = hubPeekElement.getElementById("hub-peek-stories-list")!!

                    val embedHubPeekStoryPhotoHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/hubPeekEmbedStoryPhoto.html")
                    val storyPhotoBuffer = ByteArray(embedHubPeekStoryPhotoHtml.available())
                    embedHubPeekStoryPhotoHtml.read(storyPhotoBuffer)
                    var photoHubPeekHtml = String.format(String(storyPhotoBuffer))

                    // add first story
                    if (hubPeekCard.layoutTypeEnum == CardLayoutType.FEATURE) {
                        // An exception here is only printed. The placeholder is still replaced
                        // with whatever was appended before the failure.
                        try {
                            if (!hubPeekCard.feed.isNullOrEmpty()) {
                                Log.d("CardID", hubPeekCard.id.toString())
                                val firstCard = hubPeekCard.feed.first()
                                if (firstCard.id == null) {
                                    // A first feed item without an id skips to the next
                                    // placeholder, so this placeholder stays in the document.
                                    continue
                                }
                                // The photo story link uses the feed item's own id, whereas the
                                // text stories use the id of each item's first content.
                                photoHubPeekHtml = photoHubPeekHtml.replace("##STORY_URL##", escapeHtml(HREF_HUB_PEEK_STORY + "${firstCard.id};;" + (hubPeekCard.hubPeekTagName ?: "")))
                                photoHubPeekHtml = photoHubPeekHtml.replace("##STORY_ID##", firstCard.id!!)
                                photoHubPeekHtml = photoHubPeekHtml.replace("##STORY_IMAGE##", escapeHtml(firstCard.contents?.firstOrNull()?.thumbnailPhoto?.buildImageUrl() ?: ""))
                                photoHubPeekHtml = photoHubPeekHtml.replace("##STORY_TITLE##", escapeHtml(firstCard.contents?.firstOrNull()?.headline ?: ""))
                                hubPeekPhotoStory.appendChild(Jsoup.parse(photoHubPeekHtml, "", Parser.xmlParser()).getElementById(firstCard.id!!)!!)

                                // add rest of the stories
                                addNoPhotoHubPeekStories(hubPeekStoriesList, hubPeekCard.feed.subList(1, hubPeekCard.feed.size), hubPeekCard.hubPeekTagName)
                                embedHubPeekStoryPhotoHtml.close()
                            } else {
                                addNoPhotoHubPeekStories(hubPeekStoriesList, hubPeekCard.feed ?: emptyList(), hubPeekCard.hubPeekTagName)
                                embedHubPeekStoryPhotoHtml.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {

                        addNoPhotoHubPeekStories(hubPeekStoriesList, hubPeekCard.feed ?: emptyList(), hubPeekCard.hubPeekTagName)
                        embedHubPeekStoryPhotoHtml.close()
                    }
                    embedHubPeekHtml.close()

                    placeholder.replaceWith(hubPeekElement.getElementById("embed-to-add")!!)
                }
            } else {
                // Card not in injected data, clean up placeholder
                placeholder.remove()
            }
        }
        return htmlDocument
    }

    /**
     * Pairs with buildHubPeekSeeMore so that at most one of them links to the tag. With no link
     * text but a tag id, the title itself links to the tag and shows no extra colour. With both,
     * the title is plain and a "see more" link follows. Without a tag id, neither links.
     */
    private fun buildHubPeekTitle(hubPeekCard: StoryCard): String {
        return if (hubPeekCard.hubPeekLinkText.isNullOrBlank() && !hubPeekCard.hubPeekTagId.isNullOrBlank()) {
            "<a href=\"$HREF_HUB_PEEK_SEE_MORE${escapeHtml("${hubPeekCard.hubPeekTagId};;${hubPeekCard.hubPeekTagName}")}\"><p class=\"hub-peek-title\" style='color: #0a3175;'>" +
                    escapeHtml(hubPeekCard.cardTitle ?: "") +
                    "</p></a>"
        } else {
            "<p class=\"hub-peek-title\">" + escapeHtml(hubPeekCard.cardTitle ?: "") + "</p>"
        }
    }
    /**
     * Returns an empty string when either the link text or the tag id is blank, which removes the
     * token's slot from the template.
     */
    private fun buildHubPeekSeeMore(hubPeekCard: StoryCard): String {
        return if (!hubPeekCard.hubPeekLinkText.isNullOrBlank() && !hubPeekCard.hubPeekTagId.isNullOrBlank()) {
            "<a  href=\"${HREF_HUB_PEEK_SEE_MORE}${escapeHtml("${hubPeekCard.hubPeekTagId};;${hubPeekCard.hubPeekTagName}")}\"><p class=\"hub-peek-see-more\">${escapeHtml(hubPeekCard.hubPeekLinkText)}</p></a>"
        } else ""
    }

    /**
     * Appends one text-only story element per item whose first content has an id. The template is
     * read from assets for each appended story.
     */
    private fun addNoPhotoHubPeekStories(hubPeekArrayDiv: Element, subList: List<StoryCard>, hubPeekTagName: String?) {
        for (index in 0 until subList.size) {
            if (subList[index].contents?.firstOrNull()?.id != null) {

                // create a stripped down card for story without photo
                val embedHubPeekStoryNoPhotoHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/hubPeekEmbedStoryNoPhoto.html")
                val buffer = ByteArray(embedHubPeekStoryNoPhotoHtml.available())
                embedHubPeekStoryNoPhotoHtml.read(buffer)
                var htmlAddition = String.format(String(buffer))

                htmlAddition = htmlAddition.replace("##STORY_ID##", subList[index].contents?.firstOrNull()?.id!!)
                htmlAddition = htmlAddition.replace("##STORY_TITLE##", escapeHtml(subList[index].contents?.firstOrNull()?.headline ?: ""))
                htmlAddition = htmlAddition.replace("##STORY_URL##", escapeHtml("${HREF_HUB_PEEK_STORY}${subList[index].contents?.firstOrNull()?.id};;${hubPeekTagName ?: ""}"))

                // The last two elements have no border below
                if (index < subList.size -2) {
                    htmlAddition = htmlAddition.replace("##NO_PHOTO_CLASS##", "hub-peek-no-photo-story-div")

                }
                else {
                    htmlAddition = htmlAddition.replace("##NO_PHOTO_CLASS##", "hub-peek-no-photo-story-div-no-border")
                }
                val element = Jsoup.parse(htmlAddition, "", Parser.xmlParser())
                // The no-photo template must use ##STORY_ID## as an element id, because that id
                // selects what is appended.
                hubPeekArrayDiv.appendChild(element.getElementById(subList[index].contents?.firstOrNull()?.id!!)!!)
                embedHubPeekStoryNoPhotoHtml.close()
            }
        }
    }

    /**
     * Fills only the first sports-poll-embed placeholder, so the caller must ensure one exists;
     * with none, the [0] lookup throws. Rows come from FormatUtils.getItemsBeforeIndex and the
     * "others" footer from getItemsAfterIndex, both using the card's teamLimit. Each cell links
     * with HREF_SPORTS_POLL and the team's "tagId;;fullName", and the share cell uses
     * HREF_SPORTS_POLL_SHARE.
     */
    private fun replaceSportsPollEmbed(htmlDocument: Document, sportPollCard: StoryCard): Document {
        val pollPlaceholders = htmlDocument.getElementsByClass("sports-poll-embed")

        //Header
        var sportsPollHtml = "<div><span class='sports-poll-header-week'>" +
                "WEEK " + sportPollCard.pollWeek.toString() +
                "</span><span class='sports-poll-header-date'>" +
                "Released " + FormatUtils.getPollDate(sportPollCard.pollUpdated) +
                "</span><table class='sports-poll-table'><tr>" +
                "<th colspan='2' class='sports-poll-header-rank-label' align='left'>RANK</th><th class='sports-poll-header-team-label' align='left'>TEAM</th>" +
                "<th class='sports-poll-header-prv-rank-label' align='left'>PV RANK</th><th colspan='2' class='sports-poll-header-points-label' align='left'>POINTS</th>" +
                "</tr> "

        //Teams
        val teams = FormatUtils.getItemsBeforeIndex(sportPollCard.teams, sportPollCard.teamLimit)
        for (team in teams) {
            //Rank
           val teamHref = escapeHtml("${team.tagId};;${team.fullName}")
           val rankText = "<td class='sports-poll-team-rank' align='center'><a " + "style='color: inherit;' " + "href='$HREF_SPORTS_POLL$teamHref'>" +  escapeHtml(team.rank) + "</a></td>"

            //Team logo
           var logo= "<td class='sports-poll-team-logo-cell'>" + (if (!team.logoUrl.isNullOrBlank()) {
                    "<a " +
                        "style='color: inherit;' " +
                        "href='$HREF_SPORTS_POLL$teamHref'>" +
                            "<input class='sports-poll-team-logo-image' type='image' " +
                            "src='${escapeHtml(team.logoUrl)}' " +
                            "onclick='embeddedPollTeamSelected(this)'/>" +
                    "</a>"
                } else {
                    ""
                }) + "</td>"

            // Ties show only when non-null and non-zero. A 10-2-1 record renders as "(10 - 2 -
            // 1)", and 10-2 with zero ties as "(10 - 2)".
            val ties = if (team.overallRecord?.ties != null) {
                if (team.overallRecord?.ties == null || team.overallRecord?.ties != 0) " - ${team.overallRecord?.ties}" else ""
            } else ""

            //Team name and record
            val teamNameRecord = "<td class='sports-poll-team-name-container' align='left'>" +
                    "<a style='color: inherit;' " +
                    "href='$HREF_SPORTS_POLL$teamHref'>" +
                    "<span class='sports-poll-team-name'>${escapeHtml(team.name)}<span class='sports-poll-team-record'> (${team.overallRecord?.wins} - ${team.overallRecord?.losses}${ties})</span></a>" +
                    "</td>"

           val teamPreviousRank = "<td class='sports-poll-team-prv-rank'>" + "<a " +
                    "style='color: inherit;' " +
                    "href='$HREF_SPORTS_POLL$teamHref'>" +
                   escapeHtml(team.lastRank) + "</a></td>"

            // Points
           val pointsTag = "<td class='sports-poll-team-points'>" + "<a " +
                    "style='color: inherit;' " +
                    "href='$HREF_SPORTS_POLL$teamHref'>" +
                    escapeHtml(team.pollPoints) + "</a></td>"

            // Share icon
            val shareIcon = "<td class='sport-poll-team-share-cell' align='center'><a style='color: inherit;' " +
                    "href='$HREF_SPORTS_POLL_SHARE$teamHref'>" +
                    "<img class='sport-poll-team-share-image'src='torvalix-share.svg' onclick='embeddedPollTeamShared(this)'/></a>" +
                    "</td>"

            sportsPollHtml += "<tr style='padding-left:5px;padding-right:5px;'>" +
                    "$rankText $logo $teamNameRecord $teamPreviousRank $pointsTag $shareIcon" +
                    "</tr>"
        }

        sportsPollHtml += "</table> "

        var others = ""
        val otherList = FormatUtils.getItemsAfterIndex(sportPollCard.teams, sportPollCard.teamLimit)
        // Teams are separated by ", " with a trailing space after the last, e.g. "Alpha 12, Beta 5
        // ".
        for ((index, team) in otherList.withIndex()) {
            others += if (index < otherList.size - 1) "${escapeHtml(team.name)} ${escapeHtml(team.pollPoints)}, " else "${escapeHtml(team.name)} ${escapeHtml(team.pollPoints)} "
        }

        // The footer section is added only when at least one team falls after the limit.
        if (others.isNotBlank()) {
            sportsPollHtml += "<div><div class='sports-poll-footer-title'>Others receiving votes:</div><div class='sports-poll-footer-list'>$others</div></div>"
        }

        // The wrapper's id is the card id, so the card must have a non-null id for the lookup
        // below to succeed.
        sportsPollHtml = "<div class='sports-poll-main' id='" + sportPollCard.id + "'>$sportsPollHtml</div>"
        val element = Jsoup.parse(sportsPollHtml, "", Parser.xmlParser())
        pollPlaceholders[0].replaceWith(element.getElementById(sportPollCard.id!!)!!)
        return htmlDocument
    }

    /**
     * Injects the medal count script whenever this step runs. It then replaces each
     * medal-count-embed placeholder that matches a card with a table, leaving unmatched
     * placeholders in place. Header labels come from context string resources and show "null" when
     * the context is null.
     */
    private fun replaceMedalCountEmbeds(context: Context?, htmlDocument: Document, medalCountCards: List<StoryCard>?): Document {
        // add script
        injectScript(htmlDocument, "html/medalCountScript.js")
        val medalCountPlaceholders = htmlDocument.getElementsByClass("medal-count-embed")
        for (placeholder in medalCountPlaceholders) {
            val id = placeholder.id()
            val medalCard = medalCountCards?.find { it.id == id }
            if (medalCard !== null) {

                //Header
                var cardTitle = if (medalCard.cardTitle != null) "<div class='medal-count-header-title'>${escapeHtml(medalCard.cardTitle)}</div>" else ""
                cardTitle += "<div><table class='medal-count-table'><tr style='border-bottom: 1px solid #B5B5B6'><th class='medal-count-header-team'><br>${context?.getString(R.string.medal_count_team)}</th>" +
                        "<th class='medal-count-header-gold'>${context?.getString(R.string.medal_count_gold)}<div><span class='medal-count-dot' style='background:#F1BE00'></span></div></th>" +
                        "<th class='medal-count-header-silver'>${context?.getString(R.string.medal_count_silver)}<div><span class='medal-count-dot' style='background:#B5B5B6'></span></div></th>" +
                        "<th class='medal-count-header-bronze'>${context?.getString(R.string.medal_count_bronze)}<div><span class='medal-count-dot' style='background:#A76A30'></span></div></th>" +
                        "<th class='medal-count-header-total'>${context?.getString(R.string.medal_count_total)}<div><span class='medal-count-dot'></span></div></th></tr>"

                // Builds table rows for medalCounts indices from start up to, but not including,
                // end. An empty range yields an empty string.
                fun buildRowHtml(start: Int, end: Int): String {
                    var rowHtml = ""
                    for (index in start until end) {
                        //Rank
                        val countryName = medalCard.medalCounts?.get(index)?.country?.countryName
                        // Holds either the country's tag id or a style string that disables
                        // pointer events. The next line compares against that exact string to
                        // decide between the style and a HREF_MEDAL_COUNT_OPEN_TOPIC href ending
                        // in ";;".
                        val tagLink = medalCard.medalCounts?.get(index)?.country?.tag?.tagId ?: ("style='pointer-events: none; cursor: default;'")

                        // Countries without a logo URL still get an img element, made invisible
                        // with opacity 0, so rows keep the same layout.
                        val teamLogo ="<a class='medal-count-team-link' ${if (tagLink == "style='pointer-events: none; cursor: default;'") tagLink else "href='${HREF_MEDAL_COUNT_OPEN_TOPIC + escapeHtml(medalCard.medalCounts?.get(index)?.country!!.tag!!.tagId)};;'"}>" +
                                "<div><img class='medal-count-team-logo-image' ${if (medalCard.medalCounts?.get(index)?.country?.logoUrl == null) "style='opacity:0'" else "src='${escapeHtml(medalCard.medalCounts?.get(index)?.country?.logoUrl)}'"}></div>${escapeHtml(countryName ?: "")}</a>"

                        rowHtml += "<tr><td>$teamLogo</td>" +
                                "<td class='medal-count-medal-number'>${medalCard.medalCounts?.get(index)?.goldMedalCount ?: ""}</td>" +
                                "<td class='medal-count-medal-number'>${medalCard.medalCounts?.get(index)?.silverMedalCount ?: ""}</td>" +
                                "<td class='medal-count-medal-number'>${medalCard.medalCounts?.get(index)?.bronzeMedalCount ?: ""}</td>" +
                                "<td class='medal-count-medal-number-bold'>${medalCard.medalCounts?.get(index)?.totalCount ?: ""}</td></tr>"
                    }
                    return rowHtml
                }

                // Lists longer than 20 show the first 20 rows, with the rest in a hidden tbody.
                // With 25 entries the visible body holds rows 0 to 19 and the hidden one rows 20
                // to 24. With 12 entries, all rows are visible and the hidden body is empty.
                val showButtonNeeded = (medalCard.medalCounts?.count()?.let { it > 20 }) ?: false

                val topTeams = "<tbody>${buildRowHtml(0, if (showButtonNeeded) 20 else medalCard.medalCounts?.count() ?: 0)}</tbody>"
                // The hidden body's id is the card id plus "-bottom-teams"; the show-all button
                // passes that id to medalCountShowBottomTeams from the injected script.
                val bottomTeams = "<tbody id='${medalCard.id}-bottom-teams' style='display:none'>${buildRowHtml(20, medalCard.medalCounts?.count() ?: 0)}</tbody>"

                //Show all teams
                val showMoreButton = if (showButtonNeeded) "<div class='medal-count-show-all-button-container'>" +
                        "<a class='medal-count-show-all-button' id='${medalCard.id}-show-all-button'" +
                        " onClick=\"medalCountShowBottomTeams('${medalCard.id}-bottom-teams', this);\">" +
                        "${context?.getString(R.string.medal_count_show_all_teams)}</a></div>" else ""

                // updated date
                val updatedDate = if (medalCard.medalsUpdated != null && context != null) {
                    val date = FormatUtils.getMedalCountDate(context, medalCard.medalsUpdated)
                    context.getString(R.string.medal_count_updated_date, date)
                } else ""

                // See more link
                val seeMoreLink = if (!showButtonNeeded && !medalCard.hubPeekLinkText.isNullOrBlank() && !medalCard.hubPeekTagId.isNullOrBlank()) {
                    "<div class='medal-count-see-more'><a class='medal-count-see-more-link' href='${HREF_MEDAL_COUNT_OPEN_TOPIC + escapeHtml("${medalCard.hubPeekTagId};;${medalCard.hubPeekTagName}")}'>" +
                            escapeHtml(medalCard.hubPeekLinkText) +
                            "</a>" +
                            "</div>"
                } else ""

                // The card id is the id of the outer element, and the lookup below uses it to pull
                // the table out of the parsed fragment.
                val medalCountHtml = "<div class='medal-count-main' id='${medalCard.id}'>$cardTitle $topTeams$bottomTeams</div> $showMoreButton <div class='medal-count-updated-date'>$updatedDate</div> $seeMoreLink" +
                        "</div>"

                val element = Jsoup.parse(medalCountHtml, "", Parser.xmlParser())
                placeholder.replaceWith(element.getElementById(medalCard.id!!)!!)

            }
        }


        return htmlDocument
    }

    /**
     * Fills the audio asset template for each placeholder that matches an audio media item, and
     * removes unmatched placeholders. When the item has no image, the image slot is dropped and
     * the container class changes to audio-embed-single. When it has no caption, the caption
     * container is removed.
     */
    private fun replaceAudioEmbeds(htmlDocument: Document, storyContent: StoryContent): Document {
        var audioHtml: String
        val audioPlaceholders = htmlDocument.getElementsByClass("audio-embed")

        for (placeholder in audioPlaceholders) {
            //look for placeholders that match the id
            val id = placeholder.id()
            val audioMedia = storyContent.audioMedia?.find { it.id == id }
            if (audioMedia != null) {
                val embedHubPeekHtml = TorvaLixApplication.INSTANCE.resources.assets.open("html/audioEmbedHtml.html")
                val buffer = ByteArray(embedHubPeekHtml.available())
                embedHubPeekHtml.read(buffer)
                audioHtml = String.format(String(buffer))
                // When there is no image URL, the ##IMAGE_SRC## token is left in the template. Its
                // image div is removed further down in that same case.
                audioHtml = if (audioMedia.buildImageUrl() != null) {
                    audioHtml.replace("##IMAGE_SRC##", escapeHtml(audioMedia.buildImageUrl() ?: ""))
                } else {
                    audioHtml
                }
                audioHtml = audioHtml.replace("##EMBED_TITLE##", escapeHtml(audioMedia.title ?: ""))
                if (audioMedia.flattenedCaption != null) {
                    // The caption is inserted without escaping, unlike the title and URLs.
                    audioHtml = audioHtml.replace("##EMBED_DESCRIPTION##", audioMedia.flattenedCaption!!)
                }
                audioHtml = audioHtml.replace("##AUDIO_SRC##", escapeHtml(audioMedia.buildAudioStreamUrl() ?: ""))

                embedHubPeekHtml.close()
                val element = Jsoup.parse(audioHtml, "", Parser.xmlParser())

                if (audioMedia.flattenedCaption == null) {
                    val audioDiv = element.getElementsByClass("audio-caption-container")
                    // The template must contain elements with classes audio-caption-container,
                    // audio-embed and audio-image-div, because these lookups use first()!!.
                    audioDiv.first()!!.remove()
                }

                if (audioMedia.buildImageUrl() == null) {
                    val audioDiv = element.getElementsByClass("audio-embed")
                    audioDiv.first()!!.removeClass("audio-embed").addClass("audio-embed-single")
                    val audioDivImage = element.getElementsByClass("audio-image-div")
                    audioDivImage.first()!!.remove()
                }


                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("AudioEmbed") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "AudioEmbed, "
                }
                placeholder.replaceWith(element.getElementById("embed-to-add")!!)
            } else {
                placeholder.remove()
            }
        }


        return htmlDocument
    }

    /**
     * Leaves each social placeholder in place and sets its first child's width attribute to 100%.
     * It tags the story as Twitter, YouTube or Social and renames a social-caption child to
     * media-caption so it is styled like other captions. Each placeholder must have at least one
     * child, or child(0) throws.
     */
    private fun updateSocialEmbeds(htmlDocument: Document, storyContent: StoryContent): Document {
        val socialPlaceholders = htmlDocument.getElementsByClass(SOCIAL_EMBED_PLACEHOLDER_CLASS)
        val widthString = "100%"
        val isTablet = DeviceUtils.isTablet()
        val screenWidth = TorvaLixApplication.INSTANCE.resources.configuration.screenWidthDp

        for (placeholder in socialPlaceholders) {
            val embed = placeholder.child(0)
            embed.attr("width", widthString)
            // className() is the whole class attribute, so only an element whose class is exactly
            // "twitter-tweet" counts as Twitter here.
            if(embed.className()!="twitter-tweet")
            {
                // Among non-Twitter embeds, one with a direct child carrying the youtube-container
                // class is tagged YouTube; all others are tagged Social.
                val youtubeElementContainer = placeholder.child(0).children().find { it.hasClass("youtube-container") }
                //If there is a youtube video, add it,
                if (youtubeElementContainer !== null) {
                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("YouTube") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "YouTube, "
                }
                } else { //Else add the Social flag for the embed
                    if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("Social") != true) {
                        storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "Social, "
                    }
                }
            }
            else{
                if (storyContent.stackedStoryDetails != null && storyContent.stackedStoryDetails?.contains("Twitter") != true) {
                    storyContent.stackedStoryDetails = storyContent.stackedStoryDetails + "Twitter, "
                }
            }
            // get the image caption existing class and replace with media caption
            val captionClass = placeholder.children().find { it.className() == "social-caption" }
            if (captionClass != null) {
                captionClass.removeClass("social-caption").addClass("media-caption")

            }
        }

        return htmlDocument
    }

    /**
     * Walks every match in the original string and wraps each distinct match text once.
     * String.replace converts all occurrences of that text in one pass, so the set stops a later
     * identical match from wrapping the already wrapped text again.
     */
    private fun linkifyUrls(htmlDoc: String): String {
        var newDoc = htmlDoc
        // Collect links
        var match = urlPattern.find(htmlDoc)
        val linkedValues = mutableSetOf<String>()
        while (match != null) {
            // Replace text with linked text
            if (linkedValues.add(match.value)) {
                newDoc = newDoc.replace(match.value, buildAnchor(match.value))
            }
            match = match.next()
        }
        return newDoc
    }

    /**
     * Reads the asset in one read sized by available() and appends it as a script element at the
     * end of the last body element. A DataNode is used so the script text is written out as is
     * instead of being HTML-escaped.
     */
    private fun injectScript(htmlDocument: Document, script: String) {
        val jsScriptInput = TorvaLixApplication.INSTANCE.resources.assets.open(script)
        val scriptBuffer = ByteArray(jsScriptInput.available())
        jsScriptInput.read(scriptBuffer)
        val jsScript = String(scriptBuffer)
        val element = htmlDocument.select("body").last()!!.appendElement("script")
        element.attr("type", "text/javascript")
        val dataNode = DataNode(jsScript)
        element.appendChild(dataNode)
        jsScriptInput.close()
    }


    /**
     * Requires an element with id reporter-images, or the !! throws. That element is removed when
     * there are no reporters; otherwise it is replaced by a flex row holding one escaped img per
     * reporter URL, in list order.
     */
    private fun insertReporterImages(htmlDocument: Document, reporters: List<String>?): Document {
        val placeholder = htmlDocument.getElementById("reporter-images")!!
        if (reporters.isNullOrEmpty()) {
            placeholder.remove()
        } else {
            var photoInsertHtml = "<div id='embed-to-add' style='display:flex; margin-right:5px; margin-top:5px;'>"
            for (reporter in reporters) {
                photoInsertHtml = "$photoInsertHtml<img class='reporter-image' src='${escapeHtml(reporter)}'/>"
            }
            photoInsertHtml += "</div>"

            val element = Jsoup.parse(photoInsertHtml, "", Parser.xmlParser())
            placeholder.replaceWith(element.getElementById("embed-to-add")!!)
        }
        return htmlDocument
    }

    /**
     * Returns the text after the first YouTube embed URL prefix, up to the next double quote. For
     * '.../embed/abc123?rel=0" width=...' it returns "abc123?rel=0". Without the prefix, the text
     * up to the first double quote is returned. Null input gives null.
     */
    fun parseYoutubeIdFromEmbed(embedHtml: String?): String? {
        var embedId: String? = null

        embedHtml?.let {
            // assume embed format: https://www.youtube.com/embed/[embedId]?rel=0?vq=hd720" width="720" height="480" frameborder="0" allowfullscreen
            val trimmedHtml = it.substringAfter("https://www.youtube.com/embed/")
            embedId = trimmedHtml.substringBefore("\"")
        }

        return embedId
    }

    /**
     * Tablets always get "Tablet", which replaceMediaPlaceholders matches to no video branch. On
     * phones, "JW" is returned when isPlayer is "JW", jwMediaId is set and jwVideoStatus is true.
     * Otherwise a non-null isPlayer is returned for any type except Photo, and failing that, the
     * type's name. So isPlayer "JW" with status false on a Video still returns "JW", while on a
     * Photo it returns "Photo".
     */
    fun playerType(media: StoryMedia): String = if (DeviceUtils.isTablet()) {
        "Tablet"
    } else {
        if (media.isPlayer == "JW" && (media.jwMediaId != null) && (media.jwVideoStatus == true)) "JW" else if (media.isPlayer != null && media.type.toString() != "Photo") media.isPlayer!! else media.type.toString()
    }

}
