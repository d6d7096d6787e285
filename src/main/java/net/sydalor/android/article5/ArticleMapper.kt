/*
 * Turns GraphQL fragment objects for article content (video and other leads, body enhancements,
 * ads, authors, promos) into the app's Article* models, with one top-level function or extension
 * per fragment type. Most mappers return null when a required part is missing, and mappers that
 * collect others, such as toLeadType, toInfoBox, toCarousel and toList, drop or pass on those
 * nulls so a block with nothing usable is left out. Shared helpers such as toArticleImage,
 * toFigureImage, toImageField, toPagePromo, toAuthorSocial and toHtmlString are reused across
 * several mappers. Video and ad mappers take page-level values (consent, player and targeting
 * strings) as parameters and copy them into each model they build, and no state is kept between
 * calls. The JvmName annotation makes Java callers see these functions as members of a class named
 * ArticleMapper.
 */
@file:JvmName("ArticleMapper")

package net.sydalor.android.article5

import com.torvalix.app.core.common.model.article.ArticleAdRichText
import com.torvalix.app.core.common.model.article.ArticleAttachment
import com.torvalix.app.core.common.model.article.ArticleAudio
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.article.ArticleAuthorSocial
import com.torvalix.app.core.common.model.article.ArticleBlockQuote
import com.torvalix.app.core.common.model.article.ArticleCarousel
import com.torvalix.app.core.common.model.article.ArticleEmbedLead
import com.torvalix.app.core.common.model.article.ArticleExternal
import com.torvalix.app.core.common.model.article.ArticleExternalContent
import com.torvalix.app.core.common.model.article.ArticleExternalFacebook
import com.torvalix.app.core.common.model.graphql.html.HtmlEmbedLinkBehavior
import com.torvalix.app.core.common.model.article.ArticleExternalInstagram
import com.torvalix.app.core.common.model.article.ArticleExternalTweet
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.ArticleGallerySlide
import com.torvalix.app.core.common.model.article.ArticleGoogleAd
import com.torvalix.app.core.common.model.article.ArticleHorizontalRule
import com.torvalix.app.core.common.model.article.ArticleHtmlModuleEnhancementList
import com.torvalix.app.core.common.model.article.ArticleHtmlString
import com.torvalix.app.core.common.model.article.ArticleIFrameList
import com.torvalix.app.core.common.model.article.ArticleImage
import com.torvalix.app.core.common.model.article.ArticleImageEnhancement
import com.torvalix.app.core.common.model.article.ArticleImageTwoUp
import com.torvalix.app.core.common.model.article.ArticleInfoBox
import com.torvalix.app.core.common.model.article.ArticleList
import com.torvalix.app.core.common.model.article.ArticleNativoAd
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.torvalix.app.core.common.model.article.ArticlePullQuote
import com.torvalix.app.core.common.model.article.ArticleRichHeading
import com.torvalix.app.core.common.model.article.ArticleVideoEnhancement
import com.torvalix.app.core.common.model.article.ArticleVideoLead
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement
import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.image.NewsImage
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoAdMetaData
import com.torvalix.app.core.common.model.video.VideoOrientation
import com.torvalix.app.core.common.model.video.VideoSettings
import com.torvalix.app.core.common.model.video.YouTubeVideoPlayerModelLite
import com.torvalix.app.core.common.model.video.YtVideoModel
import com.torvalix.app.fragment.AdRichTextElementFragment
import com.torvalix.app.fragment.AttachmentEnhancementFragment
import com.torvalix.app.fragment.AudioEnhancementFragment
import com.torvalix.app.fragment.AuthorFragment
import com.torvalix.app.fragment.AuthorSocialLinkFragment
import com.torvalix.app.fragment.BlockquoteEnhancementFragment
import com.torvalix.app.fragment.CarouselEnhancementFragment
import com.torvalix.app.fragment.CarouselFragment
import com.torvalix.app.fragment.ExternalContentWrapperFragment
import com.torvalix.app.fragment.FigureFragment
import com.torvalix.app.fragment.GallerySlideFragment
import com.torvalix.app.fragment.GoogleDfPAdModuleFragment
import com.torvalix.app.fragment.HorizontalRuleEnhancementFragment
import com.torvalix.app.fragment.HtmlEmbedLeadFragment
import com.torvalix.app.fragment.HtmlModuleEnhancementFragment
import com.torvalix.app.fragment.HtmlStringFragment
import com.torvalix.app.fragment.IframeModuleEnhancementFragment
import com.torvalix.app.fragment.ImageEnhancementFragment
import com.torvalix.app.fragment.ImageEnhancementViewItemField
import com.torvalix.app.fragment.ImageFragment
import com.torvalix.app.fragment.ImageTwoUpEnhancementFragment
import com.torvalix.app.fragment.InfoboxEnhancementFragment
import com.torvalix.app.fragment.ListEnhancementFragment
import com.torvalix.app.fragment.NativoAdFragment
import com.torvalix.app.fragment.PagePromoEnhancementFragment
import com.torvalix.app.fragment.PagePromoFragment
import com.torvalix.app.fragment.PullQuoteEnhancementFragment
import com.torvalix.app.fragment.RichTextHeadingEnhancementFragment
import com.torvalix.app.fragment.VideoEnhancementFragment
import com.torvalix.app.fragment.VideoLeadFragment
import com.torvalix.app.fragment.YouTubeVideoPlayerFragment

import kotlinx.collections.immutable.toImmutableList

import net.sydalor.android.mapping.EmbedModuleMapper
import net.sydalor.android.graphql.StoryLead2
import net.sydalor.android.mapping.VideoModelMapper
import net.sydalor.android.mapping.GoogleDfPAdModelMapper
import net.sydalor.android.mapping.PagePromoModuleDescriptionKt.joinDescriptionV2
import net.sydalor.android.mapping.ArticleLinkMapper
import net.sydalor.android.trending4.toNewsImage
import net.sydalor.android.uq.ApImageMapper

/**
 * Returns null only when htmlText itself is null. Null entries are dropped, so [null, "<b>A</b>"]
 * gives a heading with one string, and a list holding only nulls still gives a heading with an
 * empty list.
 */
fun toRichHeading(fragment: RichTextHeadingEnhancementFragment): ArticleRichHeading? {
    return fragment.htmlText?.filterNotNull()?.map(::ArticleHtmlString)?.let(::ArticleRichHeading)
}

/**
 * Uses only the first player entry and prefers its JW fragment over its YouTube fragment. It
 * returns null when player is null or empty, when the first entry is null, or when that entry has
 * neither fragment. Title and description come from the enhancement, not from the player.
 */
fun toVideoEnhancement(
    fragment: VideoEnhancementFragment,
    consentId: String?,
    pageItemSegments: List<String?>?,
    playerId: String?,
    appRemoveAds: String?,
    deferPlayerScriptInjection: String?,
): ArticleVideoEnhancement? {
    // Every null path inside this run block ends at the trailing elvis, which makes the whole
    // function return null.
    val videoModel = fragment.player?.firstOrNull()?.run {
        jwVideoPlayerFragment?.let {
            // The JW model takes its thumbnail from the player fragment and its proximic segments
            // with nulls removed, or an empty list when any link in that chain is null.
            // VideoSettings receives the player fragment's own playerId, while the playerId
            // parameter is stored as primarySection in the ad metadata.
            JwVideoModel(
                VideoModelMapper.mapJwVideoPlayer(it).toJwVideoPlayerModelLite(),
                fragment.title,
                fragment.description,
                false,
                "",
                "",
                "",
                it.videoThumbnailImage?.imageFragment?.toNewsImage(),
                it.dataLayerObject?.dataLayerFragment?.proximicVideoSegments?.filterNotNull()
                    .orEmpty(),
                appRemoveAds,
                VideoSettings(
                    consentId,
                    it.playerId,
                    videoAdMetaData = VideoAdMetaData(
                        primarySection = playerId.orEmpty(),
                        targetingPageType = appRemoveAds.orEmpty(),
                        targetingTags = pageItemSegments?.filterNotNull().orEmpty(),
                        environment = deferPlayerScriptInjection.orEmpty()
                    )
                ),
            )
        }
            ?: youtubePlayerFragment?.let {
                // Reached only when the first entry has no JW fragment. Unlike the JW branch, this
                // model gets no segment list and no appRemoveAds argument, but it gets the same ad
                // metadata.
                YtVideoModel(
                    YouTubeVideoPlayerModelLite(
                        videoId = it.videoId,
                        youTubeUrl = it.youTubeUrl,
                        seekSeconds = it.seekSeconds,
                    ),
                    fragment.title,
                    fragment.description,
                    false,
                    "",
                    "",
                    "",
                    it.videoThumbnailImage?.imageFragment?.toNewsImage(),
                    VideoSettings(
                        consentId,
                        it.playerId,
                        videoAdMetaData = VideoAdMetaData(
                            primarySection = playerId.orEmpty(),
                            targetingPageType = appRemoveAds.orEmpty(),
                            targetingTags = pageItemSegments?.filterNotNull().orEmpty(),
                            environment = deferPlayerScriptInjection.orEmpty()
                        )
                    ),
                )
            }
    } ?: return null
    // The thumbnail is optional. A missing or null first thumbnail leaves it null and does not
    // fail the mapping.
    val thumbnail = fragment.thumbnail?.firstOrNull()?.imageFragment?.toArticleImage()
    return ArticleVideoEnhancement(
        videoModel, thumbnail
    )
}

/**
 * Builds one VideoSettings from lead-level values with fallback to the first player, then wraps it
 * in a JW or YouTube model. Returns null when the first player entry has neither fragment.
 */
fun toVideoLead(
    fragment: VideoLeadFragment,
    consentId: String?,
    playerId: String?,
    appRemoveAds: String?,
    pageItemSegments: List<String?>?,
    deferPlayerScriptInjection: String?,
    contentUrl: String?,
): ArticleVideoLead? {
    // Settings on the lead win; the first JW player fills in what the lead leaves out.
    val appPlayerId = fragment.appPlayerId ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appPlayerId
    // Each of these values falls back on its own, so a lead can take appPlayerId from itself and
    // appAutostart from the player.
    val appWeatherAndSchoolClosingEnabled = fragment.appRemoveAds ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appRemoveAds
    val appAutoStart = fragment.appAutostart ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appAutostart
    val appMute = fragment.appMuteOnStart ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appMuteOnStart
    val appAdOffset = fragment.appAdOffset ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appAdOffset
    val appAdScheduleTagAndroid = fragment.appAdScheduleTagAndroid ?: fragment.player?.firstOrNull()?.jwVideoPlayerFragment?.appAdScheduleTagAndroid
    // The same settings object goes to whichever model is built below. Null page segments are
    // removed, and an absent segment list becomes an empty list.
    val playerSettings = VideoSettings(
        consentId,
        appPlayerId,
        appWeatherAndSchoolClosingEnabled,
        appAutoStart,
        appMute,
        appAdOffset,
        appAdScheduleTagAndroid,
        VideoAdMetaData(
            primarySection = playerId.orEmpty(),
            targetingPageType = appRemoveAds.orEmpty(),
            targetingTags = pageItemSegments?.filterNotNull() ?: arrayListOf(),
            environment = deferPlayerScriptInjection.orEmpty()
        )
    )
    val player = fragment.player
    // Only the first player entry counts. A null first entry leaves both fragment values null, so
    // the else branch returns null.
    val dataFragment = player?.firstOrNull()
    val jwVideoPlayerFragment = dataFragment?.jwVideoPlayerFragment
    val ytVideoPlayerFragment = dataFragment?.youtubePlayerFragment
    // When the first entry has both a JW and a YouTube fragment, JW wins.
    val videoModel = if (jwVideoPlayerFragment != null) {
        // Orientation is matched by its raw string against VideoOrientation entries. A null or
        // unknown value falls back to LANDSCAPE, so "portrait" maps only if some entry has exactly
        // that raw value. The contentUrl argument goes to this JW model only.
        JwVideoModel(
            VideoModelMapper.mapJwVideoPlayer(jwVideoPlayerFragment).toJwVideoPlayerModelLite(),
            fragment.headline,
            fragment.subHeadline,
            false,
            "",
            "",
            fragment.duration,
            jwVideoPlayerFragment.videoThumbnailImage?.imageFragment?.toNewsImage(),
            jwVideoPlayerFragment.dataLayerObject?.dataLayerFragment?.proximicVideoSegments?.filterNotNull().orEmpty(),
            contentUrl,
            playerSettings,
            orientation = VideoOrientation.entries.firstOrNull { it.raw == fragment.orientation } ?: VideoOrientation.LANDSCAPE,
        )
    } else if (ytVideoPlayerFragment != null) {
        // The YouTube model gets no orientation, segments or contentUrl. It reuses the headline,
        // subheadline, duration and shared settings.
        YtVideoModel(
            YouTubeVideoPlayerModelLite(
                videoId = ytVideoPlayerFragment.videoId,
                youTubeUrl = ytVideoPlayerFragment.youTubeUrl,
                seekSeconds = ytVideoPlayerFragment.seekSeconds,
            ),
            fragment.headline,
            fragment.subHeadline,
            false,
            "",
            "",
            fragment.duration,
            ytVideoPlayerFragment.videoThumbnailImage?.imageFragment?.toNewsImage(),
            playerSettings,
        )
    } else {
        // Neither player type is present, so there is no lead video.
        return null
    }
    return ArticleVideoLead(
        videoModel
    )
}

/**
 * Checks the lead's fragments in a fixed order: video, carousel, figure, HTML embed, image field.
 * Page-level video arguments are used only by the video branch.
 */
fun toLeadType(
    lead: StoryLead2,
    consentId: String?,
    playerId: String?,
    appRemoveAds: String?,
    pageItemSegments: List<String?>?,
    deferPlayerScriptInjection: String?,
): BaseLeadType? {
    // The first fragment present decides the lead type, even when its mapping yields nothing.
    lead.videoLeadFragment?.let {
        return toVideoLead(
            fragment = it,
            consentId = consentId,
            playerId = playerId,
            appRemoveAds = appRemoveAds,
            pageItemSegments = pageItemSegments,
            deferPlayerScriptInjection = deferPlayerScriptInjection,
            contentUrl = appRemoveAds
        )
    }
    // Gives null when no slide of the carousel survives toGallery's filtering.
    lead.carouselFragment?.let {
        return it.toGallery()
    }
    // Gives null when the figure has no raw image URL.
    lead.figureFragment?.let {
        return toFigureImage(it)
    }
    // Gives null when the embed's rawHtml is null or empty.
    lead.htmlEmbedLeadFragment?.let {
        return it.toEmbedLead()
    }
    // The image field mapping never returns null, so a present image field always produces a lead.
    lead.imageEnhancementViewItemField?.let {
        return toImageField(it)
    }
    // None of the five lead fragments is present.
    return null
}

/**
 * Copies a page promo fragment into ArticlePromo and never returns null. id, anchorId,
 * appPromoModuleStyle, ctaButtonText, moduleTitle and authorName are always null here. A missing
 * url or graphqlQueryType becomes an empty string. Social links from all groups are flattened into
 * one list, dropping null groups, null items and links that toAuthorSocial rejects.
 */
fun toPagePromo(
    fragment: PagePromoFragment,
): ArticlePromo {
    return ArticlePromo(
        id = null,
        itemId = fragment.itemId,
        title = fragment.title,
        type = fragment.type,
        typeId = fragment.typeId,
        url = fragment.url.orEmpty(),
        anchorId = null,
        authorUrl = fragment.authorUrl,
        appPromoModuleStyle = null,
        category = fragment.category,
        categoryUrl = fragment.categoryUrl,
        ctaButtonText = null,
        eyebrow = fragment.eyebrow,
        description = fragment.description,
        graphqlPath = fragment.graphqlPath,
        graphqlQueryType = fragment.graphqlQueryType.orEmpty(),
        itemLookupName = fragment.itemLookupName,
        itemMediaApiContentId = fragment.itemMediaApiContentId,
        itemMediaApiItemId = fragment.itemMediaApiItemId,
        itemWiresId = fragment.itemWiresId,
        leadType = fragment.leadType,
        primaryMediaType = fragment.primaryMediaType,
        moduleTitle = null,
        target = fragment.target,
        authorName = null,
        authorImage = fragment.authorImage?.filterNotNull()?.map { it.imageFragment.toArticleImage() },
        media = fragment.media?.filterNotNull()?.map { it.imageFragment.toArticleImage() },
        publishedTime = fragment.publishedTime,
        social = fragment.socialLinks?.mapNotNull { socialLinks ->
            socialLinks?.items?.mapNotNull {
                // This local name hides the function's fragment parameter inside the lambda, so
                // fragment here means the social-link fragment.
                val fragment = it?.authorSocialLinkFragment
                if (it != null && fragment != null) toAuthorSocial(fragment) else null
            }
        }?.flatten().orEmpty(),
    )
}

/**
 * Returns null when no raw image URL can be parsed, because the takeIf needs apImage.rawUrl. The
 * caption is the first non-null caption string, or null.
 */
fun toFigureImage(fragment: FigureFragment): ArticleImage? {
    val caption = fragment.caption?.filterNotNull()?.firstOrNull()?.let { ArticleHtmlString(it) }
    // The ApImage is built from rawImageUrl, and then its dims4Url is replaced with the src
    // extracted from imageUrl. The result is kept only if that raw parse produced a rawUrl.
    val image = NewsImage(
        alt = fragment.alt,
        anchorId = fragment.anchorId,
        id = fragment.id,
        typeId = fragment.typeId,
        apImage = ApImageMapper.fromFigureRawImageUrl(fragment.rawImageUrl).copy(dims4Url = ApImageMapper.extractFigureSrc(fragment.imageUrl)),
    ).takeIf { it.apImage?.rawUrl != null } ?: return null
    return ArticleImage(
        image = image,
        htmlCaption = caption,
    )
}

/**
 * Reads key/value entries from the thumbnail's raw image. rawUrl comes from the "src" entry, and
 * width and height are parsed as Int. Given src=a.jpg, width=640, height=abc, this gives width 640
 * and height null. Returns null only when the thumbnail or its raw URL object is missing. Absent
 * keys just leave fields null.
 */
fun toYouTubeThumbnailImage(fragment: YouTubeVideoPlayerFragment): ApImage? {
    val videoThumbnailImage = fragment.videoThumbnailImage ?: return null
    val rawThumbnailImage = videoThumbnailImage.rawImageUrl ?: return null

    return ApImage(
        rawUrl = rawThumbnailImage.entries?.firstOrNull { it?.key == "src" }?.value,
        width = rawThumbnailImage.entries?.firstOrNull { it?.key == "width" }?.value?.toIntOrNull(),
        height = rawThumbnailImage.entries?.firstOrNull { it?.key == "height" }?.value?.toIntOrNull(),
    ).copy(
        dims4Url = videoThumbnailImage.image?.entries?.firstOrNull { it?.key == "src" }?.value
    )
}

/**
 * Picks the image that represents a lead: the video thumbnail, the first media image of the first
 * gallery slide, or the image itself. A null receiver, an embed lead or any other type gives null.
 */
fun BaseLeadType?.leadImage(): ApImage? {
    return when (this) {
        is ArticleVideoLead -> videoModel.thumbnailImage?.apImage
        is ArticleGallery -> slides.firstOrNull()?.media?.firstOrNull()?.image?.apImage
        is ArticleImage -> image.apImage
        else -> null
    }
}

/**
 * Walks the ad entries in order, and each entry adds at most one item. Google ads win when an
 * entry has both fragments. Nativo ads are skipped when toNativoAd returns null, and entries with
 * neither fragment are ignored. The result is never null but can hold an empty list.
 */
fun toAdRichText(
    fragment: AdRichTextElementFragment,
    pageItemSegments: List<String?>?,
    consentId: String?,
    playerId: String?,
    appRemoveAds: Boolean,
    id: String,
    contentUrl: String?,
): ArticleAdRichText {
    val articleAdElementItems = buildList {
        fragment.ad?.filterNotNull()?.forEach { ad ->
            when {
                // Page segments are passed without nulls as an immutable list, or as null when the
                // caller gave none. Every other page value is handed to GoogleDfPAdModelMapper
                // unchanged.
                ad.googleDfPAdModuleFragment != null -> {
                    add(
                        GoogleDfPAdModelMapper.buildGoogleDfPAdModel(
                            ad.googleDfPAdModuleFragment,
                            pageItemSegments?.filterNotNull()?.toImmutableList(),
                            consentId,
                            playerId,
                            appRemoveAds,
                            id,
                            contentUrl,
                        )
                    )
                }

                // An empty androidSectionUrl makes toNativoAd return null, so nothing is added for
                // this entry.
                ad.nativoAdFragment != null -> {
                    ad.nativoAdFragment.toNativoAd()?.let { add(it) }
                }

                else -> Unit
            }
        }
    }
    return ArticleAdRichText(articleAdElementItems)
}

/**
 * Copies the fields one to one with no checks, so an attachment is always produced, even with a
 * null url.
 */
fun AttachmentEnhancementFragment.toAttachment(): ArticleAttachment {
    return ArticleAttachment(
        data = AttachmentEnhancement(
            description = description,
            fileName = fileName,
            fileSize = fileSize,
            fileTypeDisplayName = fileTypeDisplayName,
            iconType = iconType,
            mimeType = mimeType,
            target = target,
            title = title,
            url = url,
        )
    )
}

/**
 * Collects the sources of all HTML5 players into one list. Two players with one and two sources
 * give three entries. Returns null unless title and description are non-empty and at least one
 * source exists.
 */
fun AudioEnhancementFragment.toAudio(): ArticleAudio? {
    // A null player list or a null sources list adds nothing instead of failing.
    val sources = audioPlayer?.filterNotNull()?.map {
        it.html5AudioPlayerFragment.sources?.filterNotNull()?.map {
            it.html5AudioPlayerSourceFragment
        }.orEmpty()
    }?.flatten().orEmpty()
    if (
        title.isNullOrEmpty() ||
        description.isNullOrEmpty() ||
        sources.isEmpty()
    ) {
        return null
    }

    return ArticleAudio(
        anchorId = anchorId,
        description = description,
        title = title,
        audioPlayers = sources.map {
            // Only src and type are carried over from each source fragment.
            Html5AudioPlayerSource(
                src = it.src,
                type = it.type,
            )
        }
    )
}

/**
 * Returns null when the name is null or empty. A missing image list stays null rather than
 * becoming empty. Social links are flattened and filtered the same way as in toPagePromo.
 */
fun AuthorFragment.toAuthor(): ArticleAuthor? {
    if (name.isNullOrEmpty()) return null
    val authorImage = image?.filterNotNull()?.map { it.imageFragment.toNewsImage() }
    return ArticleAuthor(
        name = name,
        biography = biography,
        image = authorImage,
        url = url,
        graphqlPath = graphqlPath,
        graphqlQueryType = graphqlQueryType,
        social = authorSocialLinks?.mapNotNull { socialLinks ->
            socialLinks?.items?.mapNotNull {
                // This local name hides no parameter here and refers to the social-link fragment
                // of the current item.
                val fragment = it?.authorSocialLinkFragment
                if (it != null && fragment != null) toAuthorSocial(fragment) else null
            }
        }?.flatten().orEmpty()
    )
}

/**
 * body, href and itemType must all be non-empty, or the link is dropped by its callers'
 * mapNotNull. A missing socialService becomes an empty string.
 */
fun toAuthorSocial(fragment: AuthorSocialLinkFragment): ArticleAuthorSocial? {
    if (
        fragment.body.isNullOrEmpty() || fragment.href.isNullOrEmpty() || fragment.itemType.isNullOrEmpty()
    ) {
        return null
    }
    return ArticleAuthorSocial(
        body = fragment.body,
        href = fragment.href,
        itemType = fragment.itemType,
        socialService = fragment.socialService.orEmpty()
    )
}

/**
 * Returns null only when quote is null. Null entries are dropped, so a quote list of only nulls
 * still gives a block quote with no lines. A null attribution list becomes an empty one.
 */
fun BlockquoteEnhancementFragment.toBlockQuote(): ArticleBlockQuote? {
    val articleQuote: List<ArticleHtmlString> = quote?.mapNotNull { it?.let(::ArticleHtmlString) } ?: return null
    val articleAttribution = attribution?.mapNotNull { it?.let(::ArticleHtmlString) }
    return ArticleBlockQuote(
        attribution = articleAttribution.orEmpty(),
        quote = articleQuote
    )
}

/**
 * Returns null when item is null or when no carousel item produces a gallery, so an empty carousel
 * is never emitted.
 */
fun CarouselEnhancementFragment.toCarousel(): ArticleCarousel? {
    val gallery = this.item
        ?.filterNotNull()
        ?.mapNotNull { it.carouselFragment.toGallery() }
        ?.takeIf { it.isNotEmpty() }
        ?: return null
    return ArticleCarousel(
        list = gallery
    )
}

/**
 * The elvis inside the argument list returns null from the function when rawHtml is null or empty.
 * linkBehavior is matched on the enum's value, and unknown or null values fall back to NO_LINK.
 */
fun HtmlEmbedLeadFragment.toEmbedLead(): ArticleEmbedLead? {
    return ArticleEmbedLead(
        data = rawHtml.takeUnless { it.isNullOrEmpty() } ?: return null,
        embedCaption = "",
        linkBehavior = HtmlEmbedLinkBehavior.entries.firstOrNull { it.value == linkBehavior } ?: HtmlEmbedLinkBehavior.NO_LINK,
        htmlQueryPath = htmlQueryPath
    )
}

/**
 * Maps each item by the first kind that matches, in this order: generic external content,
 * Facebook, Instagram, tweet. The social kinds need both an embed and a post identifier. Items
 * that match no kind are dropped, and the result is null when none remain.
 */
fun ExternalContentWrapperFragment.toExternal(): ArticleExternal? {
    val externalContentItems = this.item?.filterNotNull()?.map { it.externalContentWrapperViewItemFieldFragment }?.mapNotNull { fragment ->
        when {
            fragment?.externalContentFragment?.embed != null -> {
                ArticleExternalContent(fragment.externalContentFragment.embed)
            }

            // The second null check makes the Facebook fragment smart-cast, so embed and postUrl
            // are non-null when passed on.
            fragment?.facebookUrlFragment?.embed != null && fragment.facebookUrlFragment.postUrl != null -> {
                ArticleExternalFacebook(
                    embed = fragment.facebookUrlFragment.embed,
                    postUrl = fragment.facebookUrlFragment.postUrl,
                )
            }

            // The Instagram postId is stored in the postUrl field of ArticleExternalInstagram.
            fragment?.instagramUrlFragment?.embed != null && fragment.instagramUrlFragment.postId != null -> {
                ArticleExternalInstagram(
                    embed = fragment.instagramUrlFragment.embed,
                    postUrl = fragment.instagramUrlFragment.postId,
                )
            }

            // As with Instagram, the tweet's postId fills postUrl.
            fragment?.tweetUrlFragment?.embed != null && fragment.tweetUrlFragment.postId != null -> {
                ArticleExternalTweet(
                    embed = fragment.tweetUrlFragment.embed,
                    postUrl = fragment.tweetUrlFragment.postId,
                )
            }

            else -> null
        }
    }.orEmpty()
    if (externalContentItems.isEmpty()) return null
    return ArticleExternal(list = externalContentItems)
}

/**
 * A slide is dropped when its slide fragment is null or when toGallerySlide returns null. The
 * gallery is null when no slide remains.
 */
fun CarouselFragment.toGallery(): ArticleGallery? {
    val slides = slidesV2?.filterNotNull()
        ?.mapNotNull { it.gallerySlideFragment?.toGallerySlide() }
        ?.takeIf { it.isNotEmpty() }
        ?: return null
    return ArticleGallery(
        id = id,
        anchorId = anchorId,
        description = description,
        title = title,
        slides = slides
    )
}

/**
 * Returns null only when the media list is null. An empty media list still makes a slide, and
 * captions stay null when caption is null.
 */
fun GallerySlideFragment.toGallerySlide(): ArticleGallerySlide? {
    return ArticleGallerySlide(
        captions = caption?.filterNotNull()?.map { ArticleHtmlString(it) }?.toImmutableList(),
        title = title,
        media = media?.filterNotNull()
            ?.map { it.imageFragment.toArticleImage() }
            ?.toImmutableList()
            ?: return null
    )
}

/**
 * Copies the ad fields unchanged and adds page context. Segments without nulls become
 * targetingTags. consentId fills primarySection and playerId fills targetingPageType, each as an
 * empty string when null. appRemoveAds is stored as isProduction, and contentUrl is stored as
 * category.
 */
fun GoogleDfPAdModuleFragment.toGoogleAd(
    pageItemSegments: List<String?>?,
    consentId: String?,
    playerId: String?,
    appRemoveAds: Boolean,
    id: String,
    contentUrl: String?,
): ArticleGoogleAd {
    return ArticleGoogleAd(
        adId = adId,
        adIndex = adIndex,
        adModuleType = adModuleType,
        adRefresh = adRefresh,
        adSizeMaps = adSizeMaps,
        adTimeout = adTimeout,
        ampEnabled = ampEnabled,
        ampHeight = ampHeight,
        ampMultiSizeValidation = ampMultiSizeValidation,
        ampSizes = ampSizes,
        ampWidth = ampWidth,
        enableSticky = enableSticky,
        gamTargetingKey = gamTargetingKey,
        gamTargetingValue = gamTargetingValue,
        hideOnDesktop = hideOnDesktop,
        hideOnMobile = hideOnMobile,
        outOfPage = outOfPage,
        androidPubmaticId = androidPubmaticId,
        sizes = sizes,
        slot = slot,
        targetingMap = targetingMap,
        targetingTags = pageItemSegments?.filterNotNull().orEmpty(),
        primarySection = consentId.orEmpty(),
        targetingPageType = playerId.orEmpty(),
        isProduction = appRemoveAds,
        id = id,
        category = contentUrl
    )
}

/**
 * Returns null only when markup is null. Null entries are removed, so an all-null markup list
 * gives a rule with no strings.
 */
fun HorizontalRuleEnhancementFragment.toHorizontalRule(): ArticleHorizontalRule? {
    return ArticleHorizontalRule(
        markup?.filterNotNull()?.map(::ArticleHtmlString) ?: return null
    )
}

/**
 * Returns null only when item is null. Modules whose HTML model maps to null are dropped, so the
 * list may be empty.
 */
fun HtmlModuleEnhancementFragment.toHtmlModuleList(): ArticleHtmlModuleEnhancementList? {
    val htmlModuleFragments = item
        ?.filterNotNull()
        ?.map { it.htmlModuleFragment }
        ?: return null
    return ArticleHtmlModuleEnhancementList(
        list = htmlModuleFragments.mapNotNull {
            EmbedModuleMapper.toHtmlModuleModel(it).toArticleHtmlModule()
        }
    )
}

/**
 * Wraps the HTML text, or gives null when html is null.
 */
fun HtmlStringFragment.toHtmlString(): ArticleHtmlString? {
    return html?.let(::ArticleHtmlString)
}

/**
 * iFrames with a null url are removed before mapping. The result is null only when item is null
 * and may otherwise hold an empty list.
 */
fun IframeModuleEnhancementFragment.toIFrameList(): ArticleIFrameList? {
    val iFrames = item
        ?.filterNotNull()
        ?.map { it.iFrameModuleFragment }
        ?.filter { it.url != null }
        ?: return null
    return ArticleIFrameList(
        list = iFrames.map {
            EmbedModuleMapper.toIFrameModuleModel(it)
        }
    )
}

/**
 * Never returns null, even when no raw image URL parses, unlike toFigureImage. The caption is the
 * first non-null caption string.
 */
fun toImageField(field: ImageEnhancementViewItemField): ArticleImage {
    val image = NewsImage(
        anchorId = field.anchorId,
        id = field.id,
        typeId = field.typeId,
        apImage = ApImageMapper.fromEnhancementRawImageUrl(field.rawImageUrl).copy(dims4Url = ApImageMapper.extractEnhancementSrc(field.imageUrl))
    )
    return ArticleImage(
        image = image,
        htmlCaption = field.caption?.filterNotNull()?.firstOrNull()?.let { ArticleHtmlString(it) }
    )
}

/**
 * Builds an image with no caption.
 */
fun ImageFragment.toArticleImage(): ArticleImage {
    return ArticleImage(
        image = this.toNewsImage()
    )
}

/**
 * Returns null only when item is null. Every non-null item becomes one image, because toImageField
 * cannot fail.
 */
fun ImageEnhancementFragment.toImageEnhancement(): ArticleImageEnhancement? {
    val imageEnhancementItems = item?.filterNotNull()?.map { it.imageEnhancementViewItemField }
        ?.map { toImageField(it) }
        ?: return null
    return ArticleImageEnhancement(list = imageEnhancementItems)
}

/**
 * Each side uses the first entry that has a figure fragment. Both sides must map to an image, or
 * the whole two-up is null, so one valid picture alone is not shown.
 */
fun ImageTwoUpEnhancementFragment.toImageTwoUp(): ArticleImageTwoUp? {
    val first = image1?.filterNotNull()
        ?.firstNotNullOfOrNull { it.figureFragment }
        ?.let(::toFigureImage)
    val second = image2?.filterNotNull()
        ?.firstNotNullOfOrNull { it.figureFragment }
        ?.let(::toFigureImage)
    if (first == null || second == null) return null
    return ArticleImageTwoUp(
        image1 = first,
        image2 = second
    )
}

/**
 * Each item adds up to four pieces in a fixed order: HTML string, link, rich heading, horizontal
 * rule. An item carrying HTML and a rule adds two entries. The pieces from all items are flattened
 * into one list, and the box is null when that list is empty.
 */
fun InfoboxEnhancementFragment.toInfoBox(): ArticleInfoBox? {
    val array = items?.filterNotNull()
        ?.mapNotNull {
            // The order of these adds sets the display order of the pieces within one item.
            buildList {
                it.htmlStringFragment?.toHtmlString()?.let(::add)
                it.linkEnhancementFragment?.let(ArticleLinkMapper::toArticleLink)?.let(::add)
                it.richTextHeadingEnhancementFragment?.let(::toRichHeading)?.let(::add)
                it.horizontalRuleEnhancementFragment?.toHorizontalRule()?.let(::add)
            }.takeIf { it.isNotEmpty() }
        }
        ?.flatten()
        ?.takeIf { it.isNotEmpty() }
        ?: return null
    return ArticleInfoBox(
        list = array,
        anchorId = anchorId
    )
}

/**
 * Each page-list module becomes an ArticlePageList only if at least one of its promos is kept. The
 * result is null when no module survives.
 */
fun ListEnhancementFragment.toList(): ArticleList? {
    val pageList = item?.filterNotNull()
        ?.mapNotNull { item ->
            val pageListModuleFragment = item.pageListModuleFragment
            // Author lists are recognised by this exact listType string and follow a different
            // keep rule below.
            val isAuthorPageList = pageListModuleFragment.listType == "ContentAuthorsPageItemStream"
            pageListModuleFragment.items?.filterNotNull()?.mapNotNull {
                val fragment = it.pageListViewItemsFieldFragment.pagePromoFragment
                when {
                    isAuthorPageList -> {
                        // In author lists a promo is kept when its title is not blank, even
                        // without a url or graphqlQueryType.
                        if (fragment?.title.isNullOrBlank()) null else fragment?.let { toPagePromo(it) }
                    }

                    // Other lists keep only promos with both url and graphqlQueryType. toPagePromo
                    // would otherwise turn those into empty strings.
                    fragment?.url != null && fragment.graphqlQueryType != null -> {
                        toPagePromo(fragment)
                    }

                    else -> null
                }
            }?.takeIf { it.isNotEmpty() }?.let {
                ArticlePageList(
                    title = pageListModuleFragment.title,
                    description = pageListModuleFragment.description,
                    hideDate = pageListModuleFragment.hideDate,
                    mobileListModuleStyle = pageListModuleFragment.mobileListModuleStyle,
                    typeId = pageListModuleFragment.typeId,
                    anchorId = pageListModuleFragment.anchorId,
                    ctaGraphqlPath = pageListModuleFragment.ctaGraphqlPath,
                    breakingNewsEyebrowEnabled = pageListModuleFragment.breakingNewsEyebrowEnabled,
                    ctaGraphqlQueryType = pageListModuleFragment.ctaGraphqlQueryType,
                    ctaTarget = pageListModuleFragment.ctaTarget,
                    ctaUrl = pageListModuleFragment.ctaUrl,
                    ctaType = pageListModuleFragment.ctaType,
                    subListTitle = pageListModuleFragment.subListTitle,
                    parselyUrl = pageListModuleFragment.parselyUrl,
                    parselyHubPeekTitle = pageListModuleFragment.parselyHubPeekTitle,
                    items = it,
                    listType = pageListModuleFragment.listType,
                )
            }
        }
        ?.takeIf { it.isNotEmpty() }
        ?: return null
    return ArticleList(
        list = pageList
    )
}

/**
 * Returns null when androidSectionUrl is null or empty, through the elvis inside the argument
 * list.
 */
fun NativoAdFragment.toNativoAd(): ArticleNativoAd? {
    return ArticleNativoAd(
        adModuleType = adModuleType,
        enableSticky = enableSticky,
        nativoClass = nativoClass,
        sectionUrl = sectionUrl,
        androidSectionUrl = androidSectionUrl.takeUnless { it.isNullOrEmpty() } ?: return null
    )
}

/**
 * Never returns null. A null item list gives an empty promo list. Each promo needs url and
 * graphqlQueryType. The enhancement's appPromoModuleStyle is applied to every promo, and leadType
 * and primaryMediaType are always null.
 */
fun PagePromoEnhancementFragment.toPagePromoEnhancement(): ArticlePagePromoEnhancement {
    val pagePromoItems = item?.filterNotNull()
        ?.mapNotNull { fragment ->
            fragment.pagePromoModuleFragment.let {
                // Both checks are needed because ArticlePromo receives these two values here
                // without the empty-string defaults used in toPagePromo.
                if (it.url != null && it.graphqlQueryType != null) {
                    ArticlePromo(
                        id = it.id,
                        itemId = it.itemId,
                        title = it.title,
                        type = it.type,
                        typeId = it.typeId,
                        url = it.url,
                        anchorId = it.anchorId,
                        authorUrl = it.authorUrl,
                        appPromoModuleStyle = appPromoModuleStyle,
                        category = it.category,
                        categoryUrl = it.categoryUrl,
                        ctaButtonText = it.ctaButtonText,
                        eyebrow = it.eyebrow,
                        description = joinDescriptionV2(it),
                        graphqlPath = it.graphqlPath,
                        graphqlQueryType = it.graphqlQueryType,
                        moduleTitle = it.moduleTitle,
                        itemLookupName = it.itemLookupName,
                        itemMediaApiContentId = it.itemMediaApiContentId,
                        itemMediaApiItemId = it.itemMediaApiItemId,
                        itemWiresId = it.itemWiresId,
                        target = it.target,
                        publishedTime = it.publishedTime,
                        authorName = it.authorName,
                        authorImage = it.authorImage?.filterNotNull()?.map { it.imageFragment.toArticleImage() },
                        media = it.media?.filterNotNull()?.map { it.imageFragment.toArticleImage() },
                        leadType = null,
                        primaryMediaType = null,
                    )
                } else null
            }
        }.orEmpty()
    return ArticlePagePromoEnhancement(
        items = pagePromoItems
    )
}

/**
 * Returns null only when both quote and attribution are null. Null entries are dropped, and a
 * missing side becomes an empty list.
 */
fun PullQuoteEnhancementFragment.toPullQuote(): ArticlePullQuote? {
    val quoteList: List<ArticleHtmlString>? = quote?.mapNotNull { fragment ->
        fragment?.let { ArticleHtmlString(it) }
    }
    val attributionList: List<ArticleHtmlString>? = attribution?.mapNotNull { fragment ->
        fragment?.let { ArticleHtmlString(it) }
    }
    if (quoteList == null && attributionList == null) return null
    return ArticlePullQuote(
        quote = quoteList.orEmpty(),
        attribution = attributionList.orEmpty()
    )
}
