package net.sydalor.android.article2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.torvalix.app.core.android.screen.isTabletScreen
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleAttachment
import com.torvalix.app.core.common.model.article.ArticleAudio
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.article.ArticleBaseSocialExternalContent
import com.torvalix.app.core.common.model.article.ArticleBlockQuote
import com.torvalix.app.core.common.model.article.ArticleCarousel
import com.torvalix.app.core.common.model.article.ArticleExternal
import com.torvalix.app.core.common.model.article.ArticleExternalContent
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.ArticleHorizontalRule
import com.torvalix.app.core.common.model.article.ArticleHtmlLinkContainer
import com.torvalix.app.core.common.model.article.ArticleHtmlModule
import com.torvalix.app.core.common.model.article.ArticleHtmlModuleEnhancementList
import com.torvalix.app.core.common.model.article.ArticleHtmlString
import com.torvalix.app.core.common.model.article.ArticleIFrameList
import com.torvalix.app.core.common.model.article.ArticleImage
import com.torvalix.app.core.common.model.article.ArticleImageEnhancement
import com.torvalix.app.core.common.model.article.ArticleImageTwoUp
import com.torvalix.app.core.common.model.article.ArticleInfoBox
import com.torvalix.app.core.common.model.article.ArticleList
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement
import com.torvalix.app.core.common.model.article.ArticlePromo
import com.torvalix.app.core.common.model.article.ArticlePullQuote
import com.torvalix.app.core.common.model.article.ArticleRichHeading
import com.torvalix.app.core.common.model.article.ArticleVideoEnhancement
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.article.Topics
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.VideoModelType
import com.torvalix.app.core.common.model.video.YtVideoModel
import net.sydalor.android.youtube3.YouTubePlayerHolder as r
import com.uber.rxdogtag.p

import net.sydalor.android.article4.ArticleAttachmentItem
import net.sydalor.android.article4.ArticleAudioItem
import net.sydalor.android.article4.ArticleBlockQuoteItem
import net.sydalor.android.article4.ArticleGalleryItem
import net.sydalor.android.article4.ArticleHtmlStringItem
import net.sydalor.android.article4.ArticleHorizontalRuleItem
import net.sydalor.android.article4.ArticleImageOrSponsorItem
import net.sydalor.android.article4.ArticleInfoboxItem
import net.sydalor.android.article4.ArticlePullQuoteItem
import net.sydalor.android.article4.EmbedOrTopicItem
import net.sydalor.android.article4.HubRowItem
import net.sydalor.android.article4.LeadMediaItem
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.logging.LogTree
import net.sydalor.android.videostate.VideoScreenHolder
import net.sydalor.android.topics.TopicsData
import net.sydalor.android.listitems.SearchTermHolder
import net.sydalor.android.listitems.SpacerItem
import net.sydalor.android.listitems.ComposeState
import net.sydalor.android.viewitem.ViewItem
import net.sydalor.android.signin2.BookmarkSelectionCallback
import androidx.lifecycle.LifecycleOwner
import net.sydalor.android.consent.DianomiConsentInjector

/**
 * Merges each run of consecutive ArticleHtmlString models into one ArticleHtmlLinkContainer and
 * passes every other model through in its original order. For example [S1, S2, Img, S3] becomes
 * [Container(S1, S2), Img, Container(S3)]. An empty input gives an empty result.
 */
internal fun List<BaseArticleModel>.groupHtmlStrings(): ArrayList<BaseArticleModel> {
    val groupedModels = ArrayList<BaseArticleModel>()
    // This is a var so that each finished run keeps its own list. A fresh list is assigned after a
    // flush instead of clearing this one, because the container already emitted holds a reference
    // to it.
    var htmlStringAccumulator = mutableListOf<ArticleHtmlString>()
    this@groupHtmlStrings.forEachIndexed { index, baseArticleModel ->
        when (baseArticleModel) {
            is ArticleHtmlString -> {
                htmlStringAccumulator.add(baseArticleModel)
                // reached end of list, add htmlStringAccumulator to list
                if (htmlStringAccumulator.isNotEmpty() && index == this@groupHtmlStrings.size - 1) {
                    groupedModels.add(
                        ArticleHtmlLinkContainer(list = htmlStringAccumulator)
                    )
                    htmlStringAccumulator = mutableListOf()
                }
            }
            else -> {
                // A non-string model closes any open run. The run is emitted before the model
                // itself so the original order is kept.
                if (htmlStringAccumulator.isNotEmpty()) {
                    groupedModels.add(
                        ArticleHtmlLinkContainer(list = htmlStringAccumulator)
                    )
                    htmlStringAccumulator = mutableListOf()
                }
                groupedModels.add(baseArticleModel)
            }
        }
    }
    return groupedModels
}

/**
 * Maps one article model to zero or more view items. Container models such as ArticleList and
 * ArticleHtmlModuleEnhancementList recurse, so their children are flattened into one list in
 * source order. Unknown model types produce an empty list and a report instead of an exception.
 */
internal fun BaseArticleModel.toViewItems(
    isDarkMode: Boolean,
    fa: FragmentActivity,
    isStackedPromo: Boolean,
    jwPlayerPoolManager: PlayerPool,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    onItemAction: ((String, List<Article>) -> Unit)? = null,
    onBodyLinkTap: ((Article) -> Unit)? = null,
    onBodyLinkLongTap: ((String) -> Unit)? = null,
    showAbTestArticleTitle: Boolean,
    pageDisplayDate: String,
    navigationHelper: NavigationHelper? = null,
    onShareSelectedText: (String?) -> Unit,
    dianomiConsentInjector: DianomiConsentInjector,
    onNavigate: ((LinkDestination) -> Unit)? = null,
    topicsSubtitle: String? = null,
    topicsMoreUrl: String? = null,
    videoState: VideoScreenHolder
): ArrayList<ViewItem> {
    val viewItems = ArrayList<ViewItem>()
    when (this) {
        is ArticleHtmlLinkContainer -> {
            viewItems.add(
                ArticleHtmlStringItem(
                    isDarkMode = isDarkMode,
                    articleModel = this,
                    onBodyLinkTap = { link -> onBodyLinkTap?.invoke(link as Article) },
                    onBodyLinkLongTap = { link -> onBodyLinkLongTap?.invoke(link) },
                    showAbTestArticleTitle = showAbTestArticleTitle,
                    onShareSelectedText = onShareSelectedText
                )
            )
        }
        is ArticleInfoBox -> {
            viewItems.add(
                ArticleInfoboxItem(
                    list = list,
                    activity = fa,
                    isDarkMode = isDarkMode,
                    isTablet = isStackedPromo,
                    videoPoolManager = jwPlayerPoolManager,
                    lifecycleOwner = lifecycleOwner,
                    childFragmentManager = fragmentManager,
                    onItemAction = onItemAction,
                    onBodyLinkTap = onBodyLinkTap,
                    showAbTestArticleTitle = showAbTestArticleTitle,
                    pageDisplayDate = pageDisplayDate,
                    onShareSelectedText = onShareSelectedText,
                    consentData = dianomiConsentInjector,
                    videoScreenHolder = videoState
                )
            )
        }
        is ArticleHtmlModule -> {
            // The spacer is added ahead of the HTML module item, so each module is visually
            // separated from the content above it.
            viewItems.add(SpacerItem(isDarkMode))

            // the last argument is the bit mask of the defaulted parameters
            viewItems.add(
                p.d(
                    fa,
                    rawHtml,
                    isDarkMode,
                    embedCaption.orEmpty(),
                    null,
                    null,
                    false,
                    isStackedPromo,
                    dianomiConsentInjector,
                    linkBehavior,
                    ctaLinkText,
                    htmlQueryPath,
                    false,
                    false,
                    null,
                    null,
                    null,
                    258160
                )
            )
        }
        is ArticleHtmlModuleEnhancementList -> {
            // Each module recurses through this same function, so each one also gets its own
            // leading spacer. navigationHelper and onNavigate are not forwarded here, so the
            // nested calls use their defaults.
            viewItems.addAll(
                list.flatMap { articleHtmlModule ->
                    articleHtmlModule.toViewItems(
                        isDarkMode = isDarkMode,
                        fa = fa,
                        isStackedPromo = isStackedPromo,
                        jwPlayerPoolManager = jwPlayerPoolManager,
                        lifecycleOwner = lifecycleOwner,
                        fragmentManager = fragmentManager,
                        onItemAction = onItemAction,
                        onBodyLinkTap = onBodyLinkTap,
                        onBodyLinkLongTap = onBodyLinkLongTap,
                        showAbTestArticleTitle = showAbTestArticleTitle,
                        pageDisplayDate = pageDisplayDate,
                        onShareSelectedText = onShareSelectedText,
                        dianomiConsentInjector = dianomiConsentInjector,
                        topicsSubtitle = topicsSubtitle,
                        topicsMoreUrl = topicsMoreUrl,
                        videoState = videoState
                    )
                }
            )
        }
        is ArticleIFrameList -> {
            // Embeds always get null topicsSubtitle and topicsMoreUrl, even when those were passed
            // in. The topic values are only used by the Topics branch.
            viewItems.addAll(
                list.map { module ->
                    EmbedOrTopicItem(
                        isDarkMode = isDarkMode,
                        embedModel = module,
                        topicsSubtitle = null,
                        topicsMoreUrl = null
                    )
                }
            )
        }
        is ArticleRichHeading -> {
            // Each heading is wrapped in its own one-element container, so every heading becomes a
            // separate item rather than being grouped like body strings. endsWithHeading relies on
            // a heading being the sole content of an ArticleHtmlStringItem.
            viewItems.addAll(
                list.map { heading ->
                    ArticleHtmlStringItem(
                        isDarkMode = isDarkMode,
                        articleModel = ArticleHtmlLinkContainer(list = listOf(heading)),
                        onBodyLinkTap = { link -> onBodyLinkTap?.invoke(link as Article) },
                        onBodyLinkLongTap = { link -> onBodyLinkLongTap?.invoke(link) },
                        showAbTestArticleTitle = showAbTestArticleTitle,
                        onShareSelectedText = onShareSelectedText
                    )
                }
            )
        }
        is ArticleAudio -> {
            viewItems.add(
                ArticleAudioItem(
                    articleModel = this,
                    isDarkMode = isDarkMode,
                    activity = fa
                )
            )
        }
        is Topics -> {
            viewItems.add(
                ArticlePullQuoteItem(
                    topicsData = TopicsData(topicsSubtitle, topicsMoreUrl, this),
                    isDarkMode = isDarkMode,
                    logType = 2
                )
            )
        }
        is ArticleVideoEnhancement -> {
            // The pool is only told about JW-backed videos. The call is posted to the UI thread
            // because this mapping may run off the main thread.
            if (videoModel is JwVideoModel) {
                fa.runOnUiThread {
                    jwPlayerPoolManager.setActiveVideoModel(this)
                }
            }
            val isTablet = fa.isTabletScreen()
            // JW and YouTube models are copied with captions enabled so the source model is left
            // unchanged. Any other model type is passed through as it is.
            val videoModelPart = when (val sourceVideoModel = videoModel) {
                is JwVideoModel -> {
                    sourceVideoModel.copy(
                        modelType = VideoModelType.WithCaptions
                    )
                }
                is YtVideoModel -> {
                    sourceVideoModel.copy(
                        modelType = VideoModelType.WithCaptions
                    )
                }
                else -> sourceVideoModel
            }

            // Built once per video enhancement, from the shared video state, the lifecycle owner
            // and the activity.
            val videoScreenHolderPart = r(videoState, lifecycleOwner, fa)

            // the last argument is the bit mask of the defaulted parameters
            viewItems.add(
                LeadMediaItem(
                    isDarkMode,
                    isTablet,
                    videoModelPart,
                    null,
                    null,
                    lifecycleOwner,
                    jwPlayerPoolManager,
                    videoScreenHolderPart,
                    isStackedPromo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    8354840
                )
            )
        }
        is ArticleGallery -> {
            viewItems.add(
                ArticleGalleryItem(
                    isDarkMode = isDarkMode,
                    articleModel = this,
                    isTopStory = isStackedPromo,
                    activity = fa,
                    childFragmentManager = fragmentManager,
                    lifecycle = lifecycleOwner.lifecycle,
                    navigationHelper = navigationHelper
                )
            )
        }
        is ArticleCarousel -> {
            viewItems.addAll(
                list.map { gallery ->
                    ArticleGalleryItem(
                        isDarkMode = isDarkMode,
                        articleModel = gallery,
                        isTopStory = isStackedPromo,
                        activity = fa,
                        childFragmentManager = fragmentManager,
                        lifecycle = lifecycleOwner.lifecycle,
                        navigationHelper = navigationHelper
                    )
                }
            )
        }
        is ArticleImageTwoUp -> {

            // A two-up always yields exactly two image items, image1 and then image2, with no
            // pairing item.
            viewItems.addAll(
                listOf(
                    ArticleImageOrSponsorItem(
                        isDarkMode = isDarkMode,
                        articleModel = image1,
                        activity = fa
                    ),
                    ArticleImageOrSponsorItem(
                        isDarkMode = isDarkMode,
                        articleModel = image2,
                        activity = fa
                    )
                )
            )
        }
        is ArticleImage -> {
            viewItems.add(
                ArticleImageOrSponsorItem(
                    isDarkMode = isDarkMode,
                    articleModel = this,
                    activity = fa
                )
            )
        }
        is ArticleImageEnhancement -> {
            viewItems.addAll(
                list.map { articleImage ->
                    ArticleImageOrSponsorItem(
                        isDarkMode = isDarkMode,
                        articleModel = articleImage,
                        activity = fa
                    )
                }
            )
        }
        is ArticleBlockQuote -> {
            viewItems.add(
                ArticleBlockQuoteItem(isDarkMode, this)
            )
        }
        is ArticlePullQuote -> {
            viewItems.add(
                ArticlePullQuoteItem(isDarkMode, this)
            )
        }
        is ArticleAttachment -> {
            viewItems.add(
                ArticleAttachmentItem(this)
            )
        }
        is ArticleExternal -> {
            // Both external content kinds are rendered through the same embed builder with
            // identical arguments. They differ only in the type that supplies embed. The when
            // needs no else, so the map always returns one item per element.
            viewItems.addAll(
                list.map { baseExternalContent ->
                    when (baseExternalContent) {
                        is ArticleExternalContent -> {
                            p.d(
                                fa,
                                baseExternalContent.embed,
                                isDarkMode,
                                null,
                                null,
                                null,
                                false,
                                isStackedPromo,
                                dianomiConsentInjector,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                261752
                            )
                        }
                        is ArticleBaseSocialExternalContent -> {
                            p.d(
                                fa,
                                baseExternalContent.embed,
                                isDarkMode,
                                null,
                                null,
                                null,
                                false,
                                isStackedPromo,
                                dianomiConsentInjector,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                null,
                                261752
                            )
                        }
                    }
                }
            )
        }
        is ArticleList -> {
            // Nested models are expanded depth-first, and every callback and setting is forwarded
            // so that nested items behave like top-level ones.
            val nestedItems = list.flatMap { articleModel ->
                articleModel.toViewItems(
                    isDarkMode = isDarkMode,
                    fa = fa,
                    isStackedPromo = isStackedPromo,
                    jwPlayerPoolManager = jwPlayerPoolManager,
                    lifecycleOwner = lifecycleOwner,
                    fragmentManager = fragmentManager,
                    onItemAction = onItemAction,
                    onBodyLinkTap = onBodyLinkTap,
                    onBodyLinkLongTap = onBodyLinkLongTap,
                    showAbTestArticleTitle = showAbTestArticleTitle,
                    pageDisplayDate = pageDisplayDate,
                    navigationHelper = navigationHelper,
                    onShareSelectedText = onShareSelectedText,
                    dianomiConsentInjector = dianomiConsentInjector,
                    onNavigate = onNavigate,
                    topicsSubtitle = topicsSubtitle,
                    topicsMoreUrl = topicsMoreUrl,
                    videoState = videoState
                )
            }
            viewItems.addAll(nestedItems)
        }
        is ArticleHorizontalRule -> {
            // Produces one rule item per list element, and the element values themselves are
            // ignored. An empty list adds nothing.
            viewItems.addAll(
                list.map {
                    ArticleHorizontalRuleItem(
                        isDarkMode = isDarkMode
                    )
                }
            )
        }
        is ArticlePagePromoEnhancement -> viewItems.add(
            ComposeState(
                isDarkMode = isDarkMode,
                pagePromoData = this,
                callback = BookmarkSelectionCallback { model, action ->
                    onItemAction?.invoke(model as String, action as List<Article>)
                },
                publishTime = pageDisplayDate
            )
        )
        is ArticlePageList -> {
            // Chooses the layout from listType. Any other list type falls through to the title
            // check below.
            when (listType) {
                "HubPeekPageItemStream" -> viewItems.add(
                    ComposeState(
                        isDarkMode = isDarkMode,
                        pagePromoData = this,
                        callback = BookmarkSelectionCallback { model, action ->
                            onItemAction?.invoke(model as String, action as List<Article>)
                        },
                        publishTime = pageDisplayDate
                    )
                )
                "ContentAuthorsPageItemStream" -> {
                    // Only promo entries take part. Other item types in the list are dropped
                    // silently.
                    val authorPromoLinks = items.filterIsInstance<ArticlePromo>()
                    val authors = authorPromoLinks.map { authorPromo ->
                        val authorName = authorPromo.authorName ?: authorPromo.title ?: ""
                        ArticleAuthor(
                            authorName = authorName,
                            authorBio = authorPromo.description,
                            authorImages = authorPromo.media?.mapNotNull {
                                it?.image
                            } ?: authorPromo.authorImage?.map {
                                it.image
                            },
                            authorUrl = authorPromo.url,
                            graphqlPath = authorPromo.graphqlPath,
                            graphqlQueryType = authorPromo.graphqlQueryType,
                            articleAuthorSocial = authorPromo.social
                        )
                    }

                    // Without at least one promo author, no hub row is added at all, rather than
                    // an empty one.
                    if (authors.isNotEmpty()) {
                        viewItems.add(
                            HubRowItem(
                                hubRowType = 5,
                                authors = authors,
                                onNavigate = { url ->
                                    onNavigate?.invoke(LinkDestination.PinnedRelatedContentAuthor(url))
                                },
                                isDarkMode = isDarkMode
                            )
                        )
                    }
                }
                else ->
                    if (title?.startsWith("hub", true) == true) {
                        viewItems.add(
                            SearchTermHolder(
                                pageList = this,
                                isDarkMode = isDarkMode,
                                callback = BookmarkSelectionCallback { model, action ->
                                    onItemAction?.invoke(model as String, action as List<Article>)
                                }
                            )
                        )
                    } else {
                        viewItems.add(
                            ComposeState(
                                isDarkMode = isDarkMode,
                                pagePromoData = this,
                                callback = BookmarkSelectionCallback { model, action ->
                                    onItemAction?.invoke(model as String, action as List<Article>)
                                },
                                publishTime = pageDisplayDate
                            )
                        )
                    }
            }
        }
        else -> {
            LogTree.tag("ArticleViewExtensions")
            LogTree.report()
        }
    }
    return viewItems
}

/**
 * Reports whether the list's last item is a string item whose built HTML begins with an h2 tag. An
 * empty list returns false.
 */
internal fun List<ViewItem>.endsWithHeading(): Boolean {
    return if (isNotEmpty()) {
        val lastItem: ViewItem = last()
        // The check is a literal prefix match, so an h2 carrying attributes or leading whitespace
        // does not count as a heading.
        lastItem is ArticleHtmlStringItem && lastItem.buildHtml().startsWith("<h2>")
    } else {
        false
    }
}
