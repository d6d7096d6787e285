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
import net.sydalor.android.graphql.BlogLead
import net.sydalor.android.graphql.LiveBlogPageData
import net.sydalor.android.uq.ApImageMapper
import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.mapping.ArticleLinkMapper
import net.sydalor.android.naming.UniqueNames
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.tabs.TabItemMapper
import net.sydalor.android.tasks.PostComparator

object ArticleConverter {

    fun firstBodyImage(bodies: List<LiveBlogPostsFragment.Body?>): ApImage? {
        for (body in bodies) {
            val field = body?.liveBlogPostViewBodyFieldFragment ?: continue
            // Within one body field the sources are tried in a fixed order: enhancement, then
            // carousel, then two-up, then video. The continue moves on to the next body only when
            // all four give nothing, so the first body that has any image wins.
            return field.enhancementImage()
                ?: field.carouselImage()
                ?: field.twoUpImage()
                ?: field.videoImage()
                ?: continue
        }
        return null
    }

    private fun LiveBlogPostViewBodyFieldFragment.enhancementImage(): ApImage? =
        imageEnhancementFragment?.item?.firstNotNullOfOrNull { entry ->
            val view = entry?.imageEnhancementViewItemField ?: return@firstNotNullOfOrNull null
            val fallback = view.rawImageUrl ?: return@firstNotNullOfOrNull null
            // rawImageUrl is required and seeds the image. src is then always replaced from
            // imageUrl, so it becomes null when imageUrl is absent, whatever the mapper put there.
            ApImageMapper.fromEnhancementRawImageUrl(fallback).copy(
                src = view.imageUrl?.let { ApImageMapper.extractEnhancementSrc(it) },
            )
        }

    private fun LiveBlogPostViewBodyFieldFragment.carouselImage(): ApImage? =
        carouselEnhancementFragment?.item?.firstNotNullOfOrNull { entry ->
            val carousel = entry?.carouselFragment ?: return@firstNotNullOfOrNull null
            // Only the first slidesV2 entry is examined. If it is missing or yields no image, the
            // first entry of the older slides list is tried instead.
            carousel.slidesV2?.firstOrNull()?.let { carouselImage ->
                carouselImage.gallerySlideFragment.carouselSlideImage(carouselImage.jwVideoPlayerFragment)
            } ?: carousel.slides?.firstOrNull()?.let { slide ->
                slide.gallerySlideFragment?.media?.firstOrNull()?.imageFragment?.let { image ->
                    image.rawImageUrl?.let { fallback ->
                        ApImageMapper.fromImageRawImageUrl(fallback).copy(
                            src = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
                        )
                    }
                }
            }
        }

    // The video thumbnail is only used when the slide has an image fragment without a raw image url.
    private fun GallerySlideFragment?.carouselSlideImage(jwVideoPlayer: JwVideoPlayerFragment?): ApImage? {
        // A slide with no image fragment returns null here without looking at the video thumbnail.
        val image = this?.media?.firstOrNull()?.imageFragment ?: return null
        val fallback = image.rawImageUrl ?: return jwVideoPlayer.carouselSlideJwVideoImage()
        return ApImageMapper.fromImageRawImageUrl(fallback).copy(
            src = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
        )
    }

    private fun JwVideoPlayerFragment?.carouselSlideJwVideoImage(): ApImage? {
        val image = this?.videoThumbnailImage?.imageFragment ?: return null
        val fallback = image.rawImageUrl ?: return null
        return ApImageMapper.fromImageRawImageUrl(fallback).copy(
            src = image.imageUrl?.let { ApImageMapper.extractImageSrc(it) },
        )
    }

    private fun LiveBlogPostViewBodyFieldFragment.twoUpImage(): ApImage? {
        val fragment = imageTwoUpEnhancementFragment ?: return null
        // Every image1 entry is searched before any image2 entry, so image2 is used only when
        // image1 has no figure with a rawImageUrl.
        return fragment.image1?.firstNotNullOfOrNull { twoUpImage ->
            val figure = twoUpImage?.figureFragment ?: return@firstNotNullOfOrNull null
            val fallback = figure.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromFigureRawImageUrl(fallback).copy(
                src = ApImageMapper.extractFigureSrc(figure.imageUrl),
            )
        } ?: fragment.image2?.firstNotNullOfOrNull { twoUpImage ->
            val figure = twoUpImage?.figureFragment ?: return@firstNotNullOfOrNull null
            val fallback = figure.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromFigureRawImageUrl(fallback).copy(
                src = ApImageMapper.extractFigureSrc(figure.imageUrl),
            )
        }
    }

    private fun LiveBlogPostViewBodyFieldFragment.videoImage(): ApImage? =
        videoEnhancementFragment?.thumbnail?.firstNotNullOfOrNull { thumbnail ->
            val image = thumbnail?.imageFragment ?: return@firstNotNullOfOrNull null
            val fallback = image.rawImageUrl ?: return@firstNotNullOfOrNull null
            ApImageMapper.fromImageRawImageUrl(fallback).copy(
                src = ApImageMapper.extractImageSrc(image.imageUrl),
            )
        }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun LiveBlogPageData.toArticleContainer(
        originalPath: String,
        and: String,
        by: String,
    ): ArticleDataContainer? {
        // Without a liveBlogPage there is nothing to convert, so the result is null. This early
        // return also skips the UniqueNames.clear() call further down.
        val liveBlog = liveBlogPage ?: return null
        val section = liveBlog.primarySection
        val type = liveBlog.targetingPageType
        val environment = liveBlog.environmentName
        val authors = liveBlog.authors
        val lead = liveBlog.blogLead
        // A missing id becomes "". The later id?.takeIf { it.isNotEmpty() } ?: "" expressions give
        // the same value.
        val id = liveBlog.id.orEmpty()
        val targetingTags = liveBlog.targetingTags

        val body = mutableListOf<BaseArticleModel>()
        // Blog body fields are expanded in server order, and each field may add several elements
        // to the flat body list.
        liveBlog.blogBody?.let { blogBodies ->
            blogBodies.filterNotNull()
                .map { it.liveBlogBodyFragment }
                .forEach { blogBody ->
                    val tags = targetingTags?.filterNotNull() ?: emptyList()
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

        // Names are trimmed and blank ones dropped, so [" A ", " ", null] becomes ["A"]. takeIf
        // leaves byline null when no names remain, instead of formatting an empty list.
        val byline = authors
            ?.mapNotNull { it?.authorFragment?.name }
            ?.map { it.trim().toString() }
            ?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { BylineFormatter.formatBylines(and, null, it) }

        val tags = targetingTags?.filterNotNull() ?: emptyList()

        // Extract ad from adBanner
        val googleAd = liveBlog.adBanner?.googleDfPAdModuleFragment?.let { adModule ->
            ArticleMapper.toGoogleAd(
                adModule,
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
            ?.mapNotNull { ArticleMapper.toAuthor(it.authorFragment) }
            ?: emptyList()

        // Extract below content (could be ads or HTML modules)
        val below = mutableListOf<BaseArticleModel>()
        // For each below item the ad types are tried in order: Nativo ad, then Google ad, then
        // HTML module. Items matching none of these are skipped, so below can be shorter than the
        // source list.
        liveBlog.below?.forEach { belowItem ->
            val convertedAd = belowItem?.nativoAdFragment?.let { ArticleMapper.toNativoAd(it) }
                ?: belowItem?.googleDfPAdModuleFragment?.let { adModule ->
                    ArticleMapper.toGoogleAd(
                        adModule,
                        tags,
                        section ?: "",
                        type ?: "",
                        liveBlog.production,
                        id,
                        liveBlog.category
                    )
                }
                ?: belowItem?.htmlModuleFragment?.let {
                    EmbedModuleMapper.toHtmlModuleModel(it).toArticleHtmlModule()
                }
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
                ArticleMapper.toYouTubeThumbnailImage(youTube)
            }
            ?: lead?.firstOrNull()?.carouselFragment?.let {
                val carousel = ArticleMapper.toGallery(it)
                carousel?.slides?.firstOrNull()?.media?.firstOrNull()?.image?.apImage
            }
            ?: lead?.firstNotNullOfOrNull { blogLeadItem ->
                val leadType = blogLeadItem?.toLeadType(
                    primarySection = section,
                    targetingPageType = type,
                    targetingTags = targetingTags?.filterNotNull(),
                    environmentName = environment
                )
                // The lead type is recomputed here so the image can come from a later item when
                // the first yields none.
                leadType?.let { ArticleMapper.leadImage(it) }
            }

        // Map tabs
        val tabs = liveBlog.tabs?.let { tabs ->
            val list: ImmutableList<TabItemData> = tabs.mapNotNull { tab ->
                val tabData = tab?.liveBlogTabFragment ?: return@mapNotNull null
                // Tabs without a display name are dropped entirely. Missing tab ids become "".
                val displayName = tabData.displayName ?: return@mapNotNull null
                val headline = tabData.headline
                val bodyContainers = tab.bodyV2?.flatMap { bodyItem ->
                    val part = bodyItem?.tabsViewBodyFieldFragment ?: return@flatMap emptyList()
                    val partBody = mutableListOf<BaseArticleModel?>()
                    // Map tab body fields
                    part.htmlStringFragment?.let { partBody.add(ArticleMapper.toHtmlString(it)) }
                    // Each tab body part may carry several fragments. They are appended in this
                    // fixed order, and null mapper results are removed by filterNotNull below.
                    part.htmlModuleEnhancementFragment?.let { partBody.add(ArticleMapper.toHtmlModuleList(it)) }
                    part.iframeModuleEnhancementFragment?.let { partBody.add(ArticleMapper.toIFrameList(it)) }
                    part.infoboxEnhancementFragment?.let { partBody.add(ArticleMapper.toInfoBox(it)) }
                    part.attachmentEnhancementFragment?.let { partBody.add(ArticleMapper.toAttachment(it)) }
                    part.blockquoteEnhancementFragment?.let { partBody.add(ArticleMapper.toBlockQuote(it)) }
                    part.externalContentWrapperFragment?.let { partBody.add(ArticleMapper.toExternal(it)) }
                    part.adRichTextElementFragment?.let {
                        partBody.add(
                            ArticleMapper.toAdRichText(
                                fragment = it,
                                tags = tags,
                                primarySection = section ?: "",
                                pageType = type ?: "",
                                production = liveBlog.production,
                                id = id,
                                category = liveBlog.category
                            )
                        )
                    }
                    part.imageEnhancementFragment?.let { partBody.add(ArticleMapper.toImageEnhancement(it)) }
                    part.horizontalRuleEnhancementFragment?.let { partBody.add(ArticleMapper.toHorizontalRule(it)) }
                    part.videoEnhancementFragment?.let {
                        partBody.add(
                            ArticleMapper.toVideoEnhancement(
                                fragment = it,
                                googleAd = null,
                                tags = tags,
                                primarySection = section ?: "",
                                pageType = type ?: "",
                                environmentName = environment ?: ""
                            )
                        )
                    }
                    part.richTextHeadingEnhancementFragment?.let { partBody.add(ArticleMapper.toRichHeading(it)) }
                    part.listEnhancementFragment?.let { partBody.add(ArticleMapper.toList(it)) }
                    part.imageTwoUpEnhancementFragment?.let { partBody.add(ArticleMapper.toImageTwoUp(it)) }
                    part.pullQuoteEnhancementFragment?.let { partBody.add(ArticleMapper.toPullQuote(it)) }
                    part.carouselEnhancementFragment?.let { partBody.add(ArticleMapper.toCarousel(it)) }
                    part.pagePromoEnhancementFragment?.let { partBody.add(ArticleMapper.toPagePromoEnhancement(it)) }
                    part.linkEnhancementFragment?.let { partBody.add(ArticleLinkMapper.toArticleLink(it)) }
                    part.audioEnhancementFragment?.let { partBody.add(ArticleMapper.toAudio(it)) }
                    partBody.filterNotNull()
                }?.takeIf { it.isNotEmpty() }?.toItemCollection()
                val author = BylineFormatter.formatTabAuthors(and, by, tabData.authors)
                TabItemData(tabData.id.orEmpty(), displayName, headline, bodyContainers, author)
            }.toItemCollection() ?: CollectionUtils.EMPTY
            list
        } ?: CollectionUtils.EMPTY

        val pinned = liveBlog.pinnedPosts?.mapNotNull { item ->
            val pinnedData = item?.liveBlogPostsFragment ?: return@mapNotNull null

            val pinnedId = pinnedData.postId
            val pinnedHeadline = pinnedData.headline
            val pinnedBodyParts = pinnedData.body
            // Pinned post body parts without the post view fragment are skipped. The remaining
            // parts are flattened into one element list.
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
            // The author text is formatted from the raw author list. imageAuthors keeps only the
            // authors that toAuthor can map.
            val pinnedAuthor = pinnedAuthors?.let { BylineFormatter.formatAuthors(and, by, it) }
            val imageAuthors = pinnedAuthors?.filterNotNull()
                ?.mapNotNull { fragment -> ArticleMapper.toAuthor(fragment.authorFragment) }
                ?.toItemCollection()
            // Post tabs use the same and/by wording as the page byline.
            val postTabs = TabItemMapper.toTabItems(and, by, pinnedData.tabs)
            // The post image is the first image found across the post's bodies, or null if none
            // has one.
            val image = pinnedData.body?.let { firstBodyImage(it) }
            val postItem: PostItemData =
                PostItemData(pinnedId, pinnedHeadline, pinnedBody, pinnedPostedDateTimestamp, pinnedAuthor, imageAuthors, postTabs, image)
            postItem
        }?.toItemCollection()
        // Map currentPosts
        val current = liveBlog.currentPosts?.mapNotNull { item ->
            val currentData = item?.liveBlogPostsFragment ?: return@mapNotNull null

            val currentId = currentData.postId
            val currentHeadline = currentData.headline
            val currentPostedDateTimestamp = currentData.postedDateTimestamp
            val currentBodyParts = currentData.body
            // Current post bodies are flattened in the same way as pinned ones.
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
            val currentAuthor = currentAuthors?.let { BylineFormatter.formatAuthors(and, by, it) }
            // Authors whose fragment toAuthor cannot map are dropped from imageAuthors.
            val imageAuthors = currentAuthors?.filterNotNull()
                ?.mapNotNull { fragment -> ArticleMapper.toAuthor(fragment.authorFragment) }
                ?.toItemCollection()
            val currentPostTabs = TabItemMapper.toTabItems(and, by, currentData.tabs)
            val currentImage = currentData.body?.let { firstBodyImage(it) }
            val postItem = PostItemData(
                id = currentId,
                headline = currentHeadline,
                body = currentBodyParts1,
                postedDateTimestamp = currentPostedDateTimestamp,
                authorText = currentAuthor,
                authors = imageAuthors,
                tabs = currentPostTabs,
                image = currentImage
            )
            postItem
        }
            ?.sortedWith(PostComparator(13))
            ?.toItemCollection()

        // The page URL falls back to originalPath when it is missing or empty. ga4PageType
        // defaults to "LiveUpdate", pages defaults to 0, and showTab defaults to true.
        val articleDataContainer = ArticleDataContainer(
            id = id,
            ad = googleAd,
            authors = mapped,
            datePublished = liveBlog.datePublished,
            datePublishedISO = liveBlog.datePublishedISO,
            dateUpdated = liveBlog.pageDisplayDate,
            updateUpdatedISO = liveBlog.publishedTime,
            hideDates = liveBlog.dateModified,
            hideDatesISO = liveBlog.dateModifiedISO,
            pageDisplayDate = liveBlog.showUpdatedDate,
            publishedTime = liveBlog.description,
            dateModified = environment,
            dateModifiedISO = liveBlog.headline,
            showUpdatedDate = byline,
            description = liveBlog.pageTypeName,
            environmentName = liveBlog.primaryMediaType,
            headline = section,
            primaryMediaType = liveBlog.production,
            body = body,
            category = liveBlog.subHeadline,
            below = below,
            targetingPageType = type,
            targetingTags = tags,
            pageTypeName = liveBlog.typeId,
            pageType = liveBlog.url?.takeIf { it.isNotEmpty() } ?: originalPath,
            url = image,
            ga4LeadMedia = liveBlog.ga4LeadMedia.toString(),
            ga4LinkedVideo = liveBlog.ga4LinkedVideo.toString(),
            ga4PageType = liveBlog.ga4PageType ?: "LiveUpdate",
            // Lead
            leadType = leadType,
            liveBlogId = liveBlog.viafouraContainerId,

            liveBlogShowTab = liveBlog.showTab ?: true,
            liveBlogShowFirstTab = liveBlog.skipMainPostInFilteredView ?: false,
            liveBlogSkipMainPostInFilteredView = liveBlog.liveEvent ?: false,
            tabs = tabs,
            mPages = liveBlog.pages?.toInt() ?: 0,
            pinnedPosts = pinned,
            currentPosts = current,
            requiresLogin = liveBlog.requiresLogin
        )
        // UniqueNames.clear() runs only after the whole container has been built. Anything
        // registered while mapping this page stays available during the build and is dropped
        // before returning.
        UniqueNames.clear()
        return articleDataContainer
    }

    /**
     * Lead kinds are tried in order: video, carousel, figure, embed, image field. A present video
     * fragment that maps to null falls through to the carousel rather than ending the search.
     */
    fun BlogLead.toLeadType(
        primarySection: String?,
        targetingPageType: String?,
        targetingTags: List<String>?,
        environmentName: String?
    ): BaseLeadType? {
        // Try video lead first
        videoLeadFragment?.let { videoLead ->
            val leadType = ArticleMapper.toVideoLead(
                videoLead,
                null,
                primarySection,
                targetingPageType,
                targetingTags,
                environmentName,
                targetingPageType
            )
            if (leadType != null) return leadType
        }

        // Try carousel (gallery)
        carouselFragment?.let { carousel ->
            ArticleMapper.toGallery(carousel)?.let { return it }
        }

        // Try figure (image)
        figureFragment?.let { ArticleMapper.toFigureImage(it) }?.let { return it }

        // Try embed lead
        htmlEmbedLeadFragment?.let { ArticleMapper.toEmbedLead(it) }?.let { return it }

        // Try image field
        imageEnhancementViewItemField?.let {
            // The image field is the last candidate, so its result is returned even when it is
            // null.
            return ArticleMapper.toImageField(it)
        }

        return null
    }

    /**
     * Converts LiveBlogPostViewBodyFieldFragment to list of BaseArticleModel for live blog posts.
     */
    fun toBodyElements(bodyField: LiveBlogPostViewBodyFieldFragment, tags: List<String>, primarySection: String, pageType: String, production: Boolean, environmentName: String, id: String, category: String?): List<BaseArticleModel> = buildList<BaseArticleModel?> {
        // Map all body elements
        bodyField.htmlStringFragment?.let { add(ArticleMapper.toHtmlString(it)) }
        // A single body field may carry several fragments. Each present fragment adds one element
        // in this fixed order, and null mapper results are removed by the final filterNotNull.
        bodyField.htmlModuleEnhancementFragment?.let { add(ArticleMapper.toHtmlModuleList(it)) }
        bodyField.iframeModuleEnhancementFragment?.let { add(ArticleMapper.toIFrameList(it)) }
        bodyField.infoboxEnhancementFragment?.let { add(ArticleMapper.toInfoBox(it)) }
        bodyField.attachmentEnhancementFragment?.let { add(ArticleMapper.toAttachment(it)) }
        bodyField.blockquoteEnhancementFragment?.let { add(ArticleMapper.toBlockQuote(it)) }
        bodyField.externalContentWrapperFragment?.let { add(ArticleMapper.toExternal(it)) }
        bodyField.adRichTextElementFragment?.let {
            add(
                ArticleMapper.toAdRichText(
                    fragment = it,
                    tags = tags,
                    primarySection = primarySection,
                    pageType = pageType,
                    production = production,
                    id = id,
                    category = category
                )
            )
        }
        bodyField.imageEnhancementFragment?.let { add(ArticleMapper.toImageEnhancement(it)) }
        bodyField.horizontalRuleEnhancementFragment?.let { add(ArticleMapper.toHorizontalRule(it)) }
        // Video enhancements in post bodies are built without a Google ad.
        bodyField.videoEnhancementFragment?.let {
            add(
                ArticleMapper.toVideoEnhancement(
                    fragment = it,
                    googleAd = null,
                    tags = tags,
                    primarySection = primarySection,
                    pageType = pageType,
                    environmentName = environmentName
                )
            )
        }
        bodyField.richTextHeadingEnhancementFragment?.let { add(ArticleMapper.toRichHeading(it)) }
        bodyField.listEnhancementFragment?.let { add(ArticleMapper.toList(it)) }
        bodyField.imageTwoUpEnhancementFragment?.let { add(ArticleMapper.toImageTwoUp(it)) }
        bodyField.pullQuoteEnhancementFragment?.let { add(ArticleMapper.toPullQuote(it)) }
        bodyField.carouselEnhancementFragment?.let { add(ArticleMapper.toCarousel(it)) }
        bodyField.pagePromoEnhancementFragment?.let { add(ArticleMapper.toPagePromoEnhancement(it)) }
        bodyField.linkEnhancementFragment?.let { add(ArticleLinkMapper.toArticleLink(it)) }
        bodyField.audioEnhancementFragment?.let { add(ArticleMapper.toAudio(it)) }
    }.filterNotNull()

    /**
     * Converts a live blog page body field to list of BaseArticleModel.
     */
    private fun LiveBlogPageViewBlogBodyFieldFragment.toBlogBodyElements(tags: List<String>, primarySection: String, pageType: String, production: Boolean, environmentName: String, id: String, category: String?): List<BaseArticleModel> = buildList<BaseArticleModel?> {
        // Map all body elements
        htmlStringFragment?.let { add(ArticleMapper.toHtmlString(it)) }
        // This mirrors toBodyElements for page-level body fields, using the same fixed order and
        // null filtering.
        htmlModuleEnhancementFragment?.let { add(ArticleMapper.toHtmlModuleList(it)) }
        iframeModuleEnhancementFragment?.let { add(ArticleMapper.toIFrameList(it)) }
        infoboxEnhancementFragment?.let { add(ArticleMapper.toInfoBox(it)) }
        attachmentEnhancementFragment?.let { add(ArticleMapper.toAttachment(it)) }
        blockquoteEnhancementFragment?.let { add(ArticleMapper.toBlockQuote(it)) }
        externalContentWrapperFragment?.let { add(ArticleMapper.toExternal(it)) }
        adRichTextElementFragment?.let {
            add(
                ArticleMapper.toAdRichText(
                    fragment = it,
                    tags = tags,
                    primarySection = primarySection,
                    pageType = pageType,
                    production = production,
                    id = id,
                    category = category
                )
            )
        }
        imageEnhancementFragment?.let { add(ArticleMapper.toImageEnhancement(it)) }
        horizontalRuleEnhancementFragment?.let { add(ArticleMapper.toHorizontalRule(it)) }
        // Page body video enhancements also get no Google ad.
        videoEnhancementFragment?.let {
            add(
                ArticleMapper.toVideoEnhancement(
                    fragment = it,
                    googleAd = null,
                    tags = tags,
                    primarySection = primarySection,
                    pageType = pageType,
                    environmentName = environmentName
                )
            )
        }
        richTextHeadingEnhancementFragment?.let { add(ArticleMapper.toRichHeading(it)) }
        listEnhancementFragment?.let { add(ArticleMapper.toList(it)) }
        imageTwoUpEnhancementFragment?.let { add(ArticleMapper.toImageTwoUp(it)) }
        pullQuoteEnhancementFragment?.let { add(ArticleMapper.toPullQuote(it)) }
        carouselEnhancementFragment?.let { add(ArticleMapper.toCarousel(it)) }
        pagePromoEnhancementFragment?.let { add(ArticleMapper.toPagePromoEnhancement(it)) }
        linkEnhancementFragment?.let { add(ArticleLinkMapper.toArticleLink(it)) }
        audioEnhancementFragment?.let { add(ArticleMapper.toAudio(it)) }
    }.filterNotNull()
}
