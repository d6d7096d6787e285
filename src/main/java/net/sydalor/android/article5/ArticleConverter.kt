/*
 * Converts a live blog GraphQL page into an ArticleDataContainer, and finds thumbnail images for
 * live blog posts. toArticleContainer reads liveBlogPage and maps each part on its own: body,
 * byline, ad banner, below modules, lead type, lead image, tabs, and pinned and current posts.
 * Nested content goes through toBlogBodyElements, toBodyElements, toLeadType and firstBodyImage.
 * Page targeting values (tags, section, page type, production, id, category, environment) are
 * passed into those calls, so ads and videos inside posts and tabs use the page's context.
 * UniqueNames.clear() runs only once the whole container has been built.
 */
package net.sydalor.android.article5

import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import com.torvalix.app.fragment.GallerySlideFragment
import com.torvalix.app.fragment.JwVideoPlayerFragment
import com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment
import com.torvalix.app.fragment.LiveBlogPostViewBodyFieldFragment
import com.torvalix.app.fragment.LiveBlogPostsFragment

import net.sydalor.android.mapping.EmbedModuleMapper
import net.sydalor.android.byline.BylineFormatter
import kotlinx.collections.immutable.toImmutableList as toItemCollection
import net.sydalor.android.graphql.Author2
import net.sydalor.android.graphql.Below
import net.sydalor.android.graphql.BlogBody
import net.sydalor.android.graphql.BlogLead
import net.sydalor.android.graphql.BodyV2
import net.sydalor.android.graphql.CurrentPost
import net.sydalor.android.graphql.PinnedPost
import net.sydalor.android.graphql.Tabs
import net.sydalor.android.models.LiveBlogData
import net.sydalor.android.uq.ApImageMapper
import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.mapping.ArticleLinkMapper
import net.sydalor.android.naming.UniqueNames
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.tabs.TabItemMapper
import net.sydalor.android.tasks.PostComparator

/**
 * Holds no fields of its own. Each call works only from its arguments and the shared mappers it
 * calls.
 */
object ArticleConverter {

    /**
     * Walks the body parts in order and returns the first image any part yields. Within a part it
     * tries enhancement, then carousel, then two-up, then video. Example: bodies [null, part with
     * only a video thumbnail, part with an image enhancement] returns the video image from the
     * second part, because the search stops at the first hit.
     */
    fun firstBodyImage(bodies: List<LiveBlogPostsFragment.Body?>): ApImage? {
        for (body in bodies) {
            // A null body, or a body with no post body fragment, is skipped rather than ending the
            // search.
            val field = body?.liveBlogPostViewBodyFieldFragment ?: continue
            // If all four lookups give null, the trailing continue moves on to the next body
            // instead of returning null early.
            return field.enhancementImage()
                ?: field.carouselImage()
                ?: field.twoUpImage()
                ?: field.videoImage()
                ?: continue
        }
        // Reached when bodies is empty or no part produced an image.
        return null
    }

    /**
     * Takes the first item that has both a view field and a raw image URL. The ApImage is built
     * from the raw URL, and copy then sets dims4Url to the src extracted from imageUrl. When
     * imageUrl is null, dims4Url becomes null whatever the raw-URL mapper put there.
     */
    private fun LiveBlogPostViewBodyFieldFragment.enhancementImage(): ApImage? =
        imageEnhancementFragment?.item?.firstNotNullOfOrNull { entry ->
            val view = entry?.imageEnhancementViewItemField ?: return@firstNotNullOfOrNull null
            // An item without a raw URL is skipped and the search goes on with the next item.
            val fallback = view.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromEnhancementRawImageUrl(fallback).copy(
                dims4Url = view.imageUrl?.let { ApImageMapper.extractEnhancementSrc(it) },
            )
        }

    /**
     * For each carousel item, looks only at the first slidesV2 entry. The legacy slides list is
     * consulted only when that entry yields null, and then only its first slide's first media
     * image is used.
     */
    private fun LiveBlogPostViewBodyFieldFragment.carouselImage(): ApImage? =
        carouselEnhancementFragment?.item?.firstNotNullOfOrNull { entry ->
            val carousel = entry?.carouselFragment ?: return@firstNotNullOfOrNull null
            // slidesV2 may exist yet give null, for example when the first slide has no image
            // fragment. The elvis then falls through to the legacy slides.
            carousel.slidesV2?.firstOrNull()?.let { carouselImage ->
                carouselImage.gallerySlideFragment.carouselSlideImage(carouselImage.jwVideoPlayerFragment)
            } ?: carousel.slides?.firstOrNull()?.let { slide ->
                slide.gallerySlideFragment?.media?.firstOrNull()?.imageFragment?.let { image ->
                    image.rawImageUrl?.let { fallback ->
                        ApImageMapper.fromImageRawImageUrl(fallback).copy(
                            dims4Url = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
                        )
                    }
                }
            }
        }

    // The video thumbnail is only used when the slide has an image fragment without a raw image url.
    private fun GallerySlideFragment?.carouselSlideImage(jwVideoPlayer: JwVideoPlayerFragment?): ApImage? {
        // Only the first media entry is examined. A null receiver, missing media or a missing
        // image fragment ends here with null, and the video thumbnail is not tried.
        val image = this?.media?.firstOrNull()?.imageFragment ?: return null
        // Example: an image fragment with rawImageUrl null, and a player whose thumbnail has a raw
        // URL, returns the thumbnail image.
        val fallback = image.rawImageUrl ?: return jwVideoPlayer.carouselSlideJwVideoImage()
        return ApImageMapper.fromImageRawImageUrl(fallback).copy(
            dims4Url = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
        )
    }

    /**
     * Null-receiver safe. It returns null when there is no player, no thumbnail image fragment, or
     * no raw URL on that thumbnail.
     */
    private fun JwVideoPlayerFragment?.carouselSlideJwVideoImage(): ApImage? {
        val image = this?.videoThumbnailImage?.imageFragment ?: return null
        val fallback = image.rawImageUrl ?: return null
        return ApImageMapper.fromImageRawImageUrl(fallback).copy(
            dims4Url = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
        )
    }

    /**
     * The image1 list is searched first. image2 is consulted only when no entry in image1 has a
     * figure with a raw URL.
     */
    private fun LiveBlogPostViewBodyFieldFragment.twoUpImage(): ApImage? {
        val fragment = imageTwoUpEnhancementFragment ?: return null
        return fragment.image1?.firstNotNullOfOrNull { twoUpImage ->
            val figure = twoUpImage?.figureFragment ?: return@firstNotNullOfOrNull null
            val fallback = figure.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromFigureRawImageUrl(fallback).copy(
                dims4Url = ApImageMapper.extractFigureSrc(figure.imageUrl),
            )
        } ?: fragment.image2?.firstNotNullOfOrNull { twoUpImage ->
            val figure = twoUpImage?.figureFragment ?: return@firstNotNullOfOrNull null
            val fallback = figure.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromFigureRawImageUrl(fallback).copy(
                dims4Url = ApImageMapper.extractFigureSrc(figure.imageUrl),
            )
        }
    }

    /**
     * Returns the first thumbnail that has an image fragment with a raw URL. Thumbnails lacking
     * either are skipped.
     */
    private fun LiveBlogPostViewBodyFieldFragment.videoImage(): ApImage? =
        videoEnhancementFragment?.thumbnail?.firstNotNullOfOrNull { thumbnail ->
            val image = thumbnail?.imageFragment ?: return@firstNotNullOfOrNull null
            val fallback = image.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromImageRawImageUrl(fallback).copy(
                dims4Url = ApImageMapper.extractImageSrc(image.imageUrl),
            )
        }

    /**
     * Returns null only when liveBlogPage is null; every other missing field falls back to null,
     * empty or a default. The words and and by go to BylineFormatter for joining author names.
     * originalPath is used as webViewLink when the page link is null or empty.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun LiveBlogData.toArticleContainer(
        originalPath: String,
        and: String,
        by: String,
    ): ArticleDataContainer? {
        // Everything below reads from this page, so a missing page stops the conversion before any
        // mapping or the UniqueNames.clear() call.
        val liveBlog = liveBlogPage ?: return null
        val section = liveBlog.primarySection
        val type = liveBlog.targetingPageType
        val environment = liveBlog.environmentName
        // Nullable casts: a null field passes through as null, and each later use guards it with a
        // safe call.
        val authors = liveBlog.authors as List<Author2?>?
        val lead = liveBlog.blogLead as List<BlogLead?>?
        val id = liveBlog.id.orEmpty()
        val targetingTags = liveBlog.targetingTags as List<String?>?

        val body = mutableListOf<BaseArticleModel>()
        (liveBlog.blogBody as List<BlogBody?>?)?.let { blogBodies ->
            blogBodies.filterNotNull()
                .map { it.liveBlogPageViewBlogBodyFieldFragment }
                .forEach { blogBody ->
                    val tags = targetingTags?.filterNotNull() ?: emptyList()
                    // Each page body part expands into zero or more models, appended in page
                    // order. Null section, page type and environment are passed as empty strings.
                    body.addAll(
                        blogBody.toBlogBodyElements(
                            tags = tags,
                            primarySection = section ?: "",
                            pageType = type ?: "",
                            production = liveBlog.production,
                            environmentName = environment ?: "",
                            id = id,
                            category = liveBlog.category,
                        )
                    )
                }
        }

        // Null authors and null names are dropped, names are trimmed, and blank ones are removed.
        // If nothing is left, byline is null and the formatter is not called. Example: names ["
        // Ann ", null, "  "] become ["Ann"].
        val byline = authors
            ?.mapNotNull { it?.authorFragment?.name }
            ?.map { it.trim().toString() }
            ?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { BylineFormatter.formatBylines(and, null, it) }

        // Null tags are removed once here. The same list is then used for the ad banner, below
        // items, tab ads and post bodies, and it is stored as targetingTags.
        val tags = targetingTags?.filterNotNull() ?: emptyList()

        // Extract ad from adBanner
        val googleAd = liveBlog.adBanner?.googleDfPAdModuleFragment?.let { adModule ->
            adModule.toGoogleAd(
                tags,
                liveBlog.primarySection ?: "",
                liveBlog.targetingPageType ?: "",
                liveBlog.production,
                liveBlog.id?.takeIf { it.isNotEmpty() } ?: "",
                liveBlog.category
            )
        }

        // Extract authors
        val mapped = authors
            ?.filterNotNull()
            ?.mapNotNull { it.authorFragment.toAuthor() }
            ?: emptyList()

        // Extract below content (could be ads or HTML modules)
        val below = mutableListOf<BaseArticleModel>()
        (liveBlog.below as List<Below?>?)?.forEach { belowItem ->
            val convertedAd = belowItem?.nativoAdFragment?.let { it.toNativoAd() }
                ?: belowItem?.googleDfPAdModuleFragment?.let { adModule ->
                    adModule.toGoogleAd(
                        tags,
                        section ?: "",
                        type ?: "",
                        liveBlog.production,
                        id,
                        liveBlog.category
                    )
                }
                ?: belowItem?.htmlModuleFragment?.let {
                    // HTML modules are the last choice for a below item, used only when it carries
                    // neither ad fragment.
                    EmbedModuleMapper.toHtmlModuleModel(it).toArticleHtmlModule()
                }
            // Per item the order is Nativo ad, then Google ad, then HTML module, and the first
            // that maps wins. An item with none of them, or a null item, adds nothing, so below
            // can be shorter than liveBlog.below.
            convertedAd?.let { below.add(it) }
        }

        // Map blogLead to leadType (Base class)
        // Check if any lead item can be mapped
        val leadType: BaseLeadType? = lead?.firstNotNullOfOrNull { blogLeadItem ->
            blogLeadItem?.toLeadType(
                primarySection = section,
                targetingPageType = type,
                targetingTags = targetingTags?.filterNotNull(),
                environmentName = environment
            )
        }

        // Generate lead image
        val image: ApImage? = lead?.firstOrNull()
            ?.carouselFragment?.slidesV2?.firstOrNull()?.youTubeVideoPlayerFragment?.let { youTube ->
                toYouTubeThumbnailImage(youTube)
            }
            ?: lead?.firstOrNull()?.carouselFragment?.let {
                // Second choice for the lead image, reached when the first lead item has no
                // YouTube player in its first slidesV2 slide, or its thumbnail is null. It uses
                // the first lead item's carousel, turned into a gallery, and takes the first
                // slide's first media image.
                val carousel = it.toGallery()
                carousel?.slides?.firstOrNull()?.media?.firstOrNull()?.image?.apImage
            }
            ?: lead?.firstNotNullOfOrNull { blogLeadItem ->
                val leadType = blogLeadItem?.toLeadType(
                    primarySection = section,
                    targetingPageType = type,
                    targetingTags = targetingTags?.filterNotNull(),
                    environmentName = environment
                )
                // Last choice. toLeadType is run again for every lead item, and the first item
                // whose lead type gives a non-null image wins. leadType above keeps only the first
                // mappable type, but this search goes on past items whose leadImage is null.
                leadType?.let { it.leadImage() }
            }

        // Map tabs
        val tabs = (liveBlog.tabs as List<Tabs?>?)?.let { tabs ->
            val list: ImmutableList<TabItemData> = tabs.mapNotNull { tab ->
                val tabData = tab?.liveBlogTabFragment ?: return@mapNotNull null
                // Tabs without a tab fragment or without a display name are dropped from the list.
                val displayName = tabData.displayName ?: return@mapNotNull null
                val headline = tabData.headline
                // Each bodyV2 entry is flattened into the tab body. Null entries and entries
                // without a body fragment contribute nothing.
                val bodyContainers = (tab.bodyV2 as List<BodyV2?>?)?.flatMap { bodyItem ->
                    val part = bodyItem?.tabsViewBodyFieldFragment ?: return@flatMap emptyList()
                    // One part can carry several fragment kinds. Each one present adds a mapped
                    // item, in the fixed order below, and items that map to null are removed at
                    // the end.
                    val partBody = mutableListOf<BaseArticleModel?>()
                    // Map tab body fields
                    part.htmlStringFragment?.let { partBody.add(it.toHtmlString()) }
                    part.htmlModuleEnhancementFragment?.let { partBody.add(it.toHtmlModuleList()) }
                    part.iframeModuleEnhancementFragment?.let { partBody.add(it.toIFrameList()) }
                    part.infoboxEnhancementFragment?.let { partBody.add(it.toInfoBox()) }
                    part.attachmentEnhancementFragment?.let { partBody.add(it.toAttachment()) }
                    part.blockquoteEnhancementFragment?.let { partBody.add(it.toBlockQuote()) }
                    part.externalContentWrapperFragment?.let { partBody.add(it.toExternal()) }
                    // Ad rich text is the only tab element that receives production, id and
                    // category.
                    part.adRichTextElementFragment?.let {
                        partBody.add(
                            toAdRichText(
                                it,
                                tags,
                                section ?: "",
                                type ?: "",
                                liveBlog.production,
                                id,
                                liveBlog.category
                            )
                        )
                    }
                    part.imageEnhancementFragment?.let { partBody.add(it.toImageEnhancement()) }
                    part.horizontalRuleEnhancementFragment?.let { partBody.add(it.toHorizontalRule()) }
                    // Video receives the environment but not production or id, and its second
                    // argument is always null here.
                    part.videoEnhancementFragment?.let {
                        partBody.add(
                            toVideoEnhancement(
                                it,
                                null,
                                tags,
                                section ?: "",
                                type ?: "",
                                environment ?: ""
                            )
                        )
                    }
                    part.richTextHeadingEnhancementFragment?.let { partBody.add(toRichHeading(it)) }
                    part.listEnhancementFragment?.let { partBody.add(it.toList()) }
                    part.imageTwoUpEnhancementFragment?.let { partBody.add(it.toImageTwoUp()) }
                    part.pullQuoteEnhancementFragment?.let { partBody.add(it.toPullQuote()) }
                    part.carouselEnhancementFragment?.let { partBody.add(it.toCarousel()) }
                    part.pagePromoEnhancementFragment?.let { partBody.add(it.toPagePromoEnhancement()) }
                    part.linkEnhancementFragment?.let { partBody.add(ArticleLinkMapper.toArticleLink(it)) }
                    part.audioEnhancementFragment?.let { partBody.add(it.toAudio()) }
                    // Nulls from the mappers are dropped per part before the parts are joined.
                    partBody.filterNotNull()
                }?.takeIf { it.isNotEmpty() }?.toItemCollection()
                // bodyContainers is null, not empty, when bodyV2 is missing or every part maps to
                // nothing, because takeIf turns an empty result into null.
                val author = BylineFormatter.formatTabAuthors(and, by, tabData.authors)
                // A missing tab id becomes an empty string. The headline and author may still be
                // null.
                TabItemData(tabData.id.orEmpty(), displayName, headline, bodyContainers, author)
            }.toItemCollection() ?: CollectionUtils.EMPTY
            // A missing tabs field yields CollectionUtils.EMPTY instead of null.
            list
        } ?: CollectionUtils.EMPTY

        // Pinned posts keep their source order; only current posts are sorted. Entries without a
        // posts fragment are dropped, and a missing pinnedPosts field leaves pinned null.
        val pinned = (liveBlog.pinnedPosts as List<PinnedPost?>?)?.mapNotNull { item ->
            val pinnedData = item?.liveBlogPostsFragment ?: return@mapNotNull null

            val pinnedId = pinnedData.postId
            val pinnedHeadline = pinnedData.headline
            val pinnedBodyParts = pinnedData.body
            // Each post body part goes through toBodyElements with the page's context, so ads and
            // videos in a pinned post use the page's tags, section and id.
            val pinnedBody = pinnedBodyParts?.flatMap { pinnedBodyPartContainer ->
                val pinnedBodyPart = pinnedBodyPartContainer?.liveBlogPostViewBodyFieldFragment
                    ?: return@flatMap emptyList()
                toBodyElements(
                    bodyField = pinnedBodyPart,
                    tags = tags,
                    primarySection = liveBlog.primarySection ?: "",
                    pageType = liveBlog.targetingPageType ?: "",
                    production = liveBlog.production,
                    environmentName = liveBlog.environmentName ?: "",
                    id = liveBlog.id?.takeIf { it.isNotEmpty() } ?: "",
                    category = liveBlog.category
                )
           }?.toItemCollection()
            val pinnedPostedDateTimestamp = pinnedData.postedDateTimestamp
            val pinnedAuthors = pinnedData.authors
            // The text byline is built with formatAuthors from the raw author list. imageAuthors
            // below keeps the structured authors that map successfully.
            val pinnedAuthor = pinnedAuthors?.let { BylineFormatter.formatAuthors(and, by, it) }
            val imageAuthors = pinnedAuthors?.filterNotNull()
                ?.mapNotNull { fragment -> fragment.authorFragment.toAuthor() }
                ?.toItemCollection()
            // Post tabs are mapped by TabItemMapper with the same joining words as the page
            // byline.
            val postTabs = TabItemMapper.toTabItems(and, by, pinnedData.tabs)
            // The thumbnail comes from the unmapped body fragments, not from pinnedBody, so it
            // depends only on firstBodyImage's search order.
            val image = pinnedData.body?.let { firstBodyImage(it) }
            val postItem: PostItemData =
                PostItemData(pinnedId, pinnedHeadline, pinnedBody, pinnedPostedDateTimestamp, pinnedAuthor, imageAuthors, postTabs, image)
            postItem
        }?.toItemCollection()
        // Map currentPosts
        val current = (liveBlog.currentPosts as List<CurrentPost?>?)?.mapNotNull { item ->
            val currentData = item?.liveBlogPostsFragment ?: return@mapNotNull null

            val currentId = currentData.postId
            val currentHeadline = currentData.headline
            val currentPostedDateTimestamp = currentData.postedDateTimestamp
            val currentBodyParts = currentData.body
            // Built the same way as the pinned body: each part is mapped with page context, and
            // parts without a post body fragment are skipped.
            val currentBodyParts1 = currentBodyParts?.flatMap { currentBodyPart ->
                val part = currentBodyPart?.liveBlogPostViewBodyFieldFragment
                    ?: return@flatMap emptyList()
                toBodyElements(
                    bodyField = part,
                    tags = tags,
                    primarySection = liveBlog.primarySection ?: "",
                    pageType = liveBlog.targetingPageType ?: "",
                    production = liveBlog.production,
                    environmentName = liveBlog.environmentName ?: "",
                    id = liveBlog.id?.takeIf { it.isNotEmpty() } ?: "",
                    category = liveBlog.category
                )
            }?.toItemCollection()
            val currentAuthors = currentData.authors
            // A null author list leaves both the byline and imageAuthors null, not empty.
            val currentAuthor = currentAuthors?.let { BylineFormatter.formatAuthors(and, by, it) }
            val imageAuthors = currentAuthors?.filterNotNull()
                ?.mapNotNull { fragment -> fragment.authorFragment.toAuthor() }
                ?.toItemCollection()
            val currentPostTabs = TabItemMapper.toTabItems(and, by, currentData.tabs)
            // Found by the same search over raw body fragments as the pinned thumbnail.
            val currentImage = currentData.body?.let { firstBodyImage(it) }
            val postItem = PostItemData(
                postId = currentId,
                headline = currentHeadline,
                body = currentBodyParts1,
                postedTimestamp = currentPostedDateTimestamp,
                authorByline = currentAuthor,
                authors = imageAuthors,
                tabs = currentPostTabs,
                apImage = currentImage
            )
            // After mapping, the current posts are ordered by PostComparator and then made
            // immutable. Dropped entries never reach the comparator.
            postItem
        }
            ?.sortedWith(PostComparator(13))
            ?.toItemCollection()

        // Defaults applied here: webViewLink falls back to originalPath when null or empty,
        // ga4PageType to "LiveUpdate", showTab to true, skipMainPostInFilteredView and liveEvent
        // to false, and totalPages to 0 when pages is null. Example: webViewLink "" with
        // originalPath "/live" stores "/live".
        val articleDataContainer = ArticleDataContainer(
            id = id,
            adBanner = googleAd,
            authors = mapped,
            datePublished = liveBlog.datePublished,
            datePublishedIso = liveBlog.datePublishedISO,
            pageDisplayDate = liveBlog.pageDisplayDate,
            publishedTime = liveBlog.publishedTime,
            dateModified = liveBlog.dateModified,
            dateModifiedIso = liveBlog.dateModifiedISO,
            showUpdatedDate = liveBlog.showUpdatedDate,
            description = liveBlog.description,
            environment = environment,
            headline = liveBlog.headline,
            authorByline = byline,
            pageType = liveBlog.pageTypeName,
            primaryMediaType = liveBlog.primaryMediaType,
            primarySection = section,
            production = liveBlog.production,
            storyBodyV2 = body,
            subHeadline = liveBlog.subHeadline,
            below = below,
            targetingPageType = type,
            targetingTags = tags,
            typeId = liveBlog.typeId,
            webViewLink = liveBlog.webViewLink?.takeIf { it.isNotEmpty() } ?: originalPath,
            apImage = image,
            leadMedia = (liveBlog.ga4LeadMedia as String?).toString(),
            linkedVideo = (liveBlog.ga4LinkedVideo as String?).toString(),
            ga4PageType = liveBlog.ga4PageType ?: "LiveUpdate",
            // Lead
            storyLead = leadType,
            viaFouraContainerId = liveBlog.viafouraCointainerId,

            liveBlogShowTab = liveBlog.showTab ?: true,
            skipMainPostInFilteredView = liveBlog.skipMainPostInFilteredView ?: false,
            isLiveEvent = liveBlog.liveEvent ?: false,
            tabs = tabs,
            totalPages = liveBlog.pages?.toInt() ?: 0,
            pinnedPosts = pinned,
            currentPosts = current,
            requiresLogin = liveBlog.requiresLogin
        )
        // Runs only after every mapping above has finished and the container exists. It never runs
        // on the early null return.
        UniqueNames.clear()
        return articleDataContainer
    }

    /**
     * Tries the lead kinds in a fixed order: video, carousel gallery, figure, embed, image field.
     * The first non-null result wins. Returns null when none of the five fragments is present or
     * none maps.
     */
    fun BlogLead.toLeadType(
        primarySection: String?,
        targetingPageType: String?,
        targetingTags: List<String>?,
        environmentName: String?
    ): BaseLeadType? {
        // Try video lead first
        videoLeadFragment?.let { videoLead ->
            val leadType = toVideoLead(
                videoLead,
                null,
                primarySection,
                targetingPageType,
                targetingTags,
                environmentName,
                targetingPageType
            )
            // A video fragment that maps to null falls through to the carousel check instead of
            // ending the search.
            if (leadType != null) return leadType
        }

        // Try carousel (gallery)
        carouselFragment?.let { carousel ->
            carousel.toGallery()?.let { return it }
        }

        // Try figure (image)
        figureFragment?.let { toFigureImage(it) }?.let { return it }

        // Try embed lead
        htmlEmbedLeadFragment?.let { it.toEmbedLead() }?.let { return it }

        // Try image field
        imageEnhancementViewItemField?.let {
            // Last option, so its result is returned as it is, even when toImageField gives null.
            return toImageField(it)
        }

        // Reached only when the item has none of the five lead fragments, or the ones present all
        // mapped to null.
        return null
    }

    /**
     * Converts LiveBlogPostViewBodyFieldFragment to list of BaseArticleModel for live blog posts.
     */
    fun toBodyElements(bodyField: LiveBlogPostViewBodyFieldFragment, tags: List<String>, primarySection: String, pageType: String, production: Boolean, environmentName: String, id: String, category: String?): List<BaseArticleModel> = buildList<BaseArticleModel?> {
        // Map all body elements
        bodyField.htmlStringFragment?.let { add(it.toHtmlString()) }
        // Uses the same fragment order as the tab body loop and toBlogBodyElements; the three
        // differ only in the fragment type they read. Each fragment present adds one entry, and
        // the final filterNotNull drops mappers that return null.
        bodyField.htmlModuleEnhancementFragment?.let { add(it.toHtmlModuleList()) }
        bodyField.iframeModuleEnhancementFragment?.let { add(it.toIFrameList()) }
        bodyField.infoboxEnhancementFragment?.let { add(it.toInfoBox()) }
        bodyField.attachmentEnhancementFragment?.let { add(it.toAttachment()) }
        bodyField.blockquoteEnhancementFragment?.let { add(it.toBlockQuote()) }
        bodyField.externalContentWrapperFragment?.let { add(it.toExternal()) }
        // Only the ad element receives production, id and category. Without them its targeting
        // would not match the page's.
        bodyField.adRichTextElementFragment?.let {
            add(
                toAdRichText(
                    it,
                    tags,
                    primarySection,
                    pageType,
                    production,
                    id,
                    category
                )
            )
        }
        bodyField.imageEnhancementFragment?.let { add(it.toImageEnhancement()) }
        bodyField.horizontalRuleEnhancementFragment?.let { add(it.toHorizontalRule()) }
        // The video element receives environmentName and a null second argument, but not
        // production or id.
        bodyField.videoEnhancementFragment?.let {
            add(
                toVideoEnhancement(
                    it,
                    null,
                    tags,
                    primarySection,
                    pageType,
                    environmentName
                )
            )
        }
        bodyField.richTextHeadingEnhancementFragment?.let { add(toRichHeading(it)) }
        bodyField.listEnhancementFragment?.let { add(it.toList()) }
        bodyField.imageTwoUpEnhancementFragment?.let { add(it.toImageTwoUp()) }
        bodyField.pullQuoteEnhancementFragment?.let { add(it.toPullQuote()) }
        bodyField.carouselEnhancementFragment?.let { add(it.toCarousel()) }
        bodyField.pagePromoEnhancementFragment?.let { add(it.toPagePromoEnhancement()) }
        bodyField.linkEnhancementFragment?.let { add(ArticleLinkMapper.toArticleLink(it)) }
        // Audio is mapped last, so it ends up after every other element taken from the same body
        // field.
        bodyField.audioEnhancementFragment?.let { add(it.toAudio()) }
    }.filterNotNull()

    /**
     * Converts a live blog page body field to list of BaseArticleModel.
     */
    private fun LiveBlogPageViewBlogBodyFieldFragment.toBlogBodyElements(tags: List<String>, primarySection: String, pageType: String, production: Boolean, environmentName: String, id: String, category: String?): List<BaseArticleModel> = buildList<BaseArticleModel?> {
        // Map all body elements
        htmlStringFragment?.let { add(it.toHtmlString()) }
        // Mirrors toBodyElements for the page-level body fragment, in the same element order, so
        // page body parts render like post body parts.
        htmlModuleEnhancementFragment?.let { add(it.toHtmlModuleList()) }
        iframeModuleEnhancementFragment?.let { add(it.toIFrameList()) }
        infoboxEnhancementFragment?.let { add(it.toInfoBox()) }
        attachmentEnhancementFragment?.let { add(it.toAttachment()) }
        blockquoteEnhancementFragment?.let { add(it.toBlockQuote()) }
        externalContentWrapperFragment?.let { add(it.toExternal()) }
        // Gets the same page targeting as ads in posts and tabs, which toArticleContainer passes
        // in as empty strings when absent.
        adRichTextElementFragment?.let {
            add(
                toAdRichText(
                    it,
                    tags,
                    primarySection,
                    pageType,
                    production,
                    id,
                    category
                )
            )
        }
        imageEnhancementFragment?.let { add(it.toImageEnhancement()) }
        horizontalRuleEnhancementFragment?.let { add(it.toHorizontalRule()) }
        // As in toBodyElements, the video mapping gets a null second argument and the page's
        // environment.
        videoEnhancementFragment?.let {
            add(
                toVideoEnhancement(
                    it,
                    null,
                    tags,
                    primarySection,
                    pageType,
                    environmentName
                )
            )
        }
        richTextHeadingEnhancementFragment?.let { add(toRichHeading(it)) }
        listEnhancementFragment?.let { add(it.toList()) }
        imageTwoUpEnhancementFragment?.let { add(it.toImageTwoUp()) }
        pullQuoteEnhancementFragment?.let { add(it.toPullQuote()) }
        carouselEnhancementFragment?.let { add(it.toCarousel()) }
        pagePromoEnhancementFragment?.let { add(it.toPagePromoEnhancement()) }
        linkEnhancementFragment?.let { add(ArticleLinkMapper.toArticleLink(it)) }
        // Last element added before nulls are filtered out of the built list.
        audioEnhancementFragment?.let { add(it.toAudio()) }
    }.filterNotNull()
}
