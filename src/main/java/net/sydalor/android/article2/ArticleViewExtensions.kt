/*
 * Turns article body models into the view items an article screen lists. groupHtmlStrings folds
 * each run of consecutive ArticleHtmlString models into one ArticleHtmlLinkContainer, which
 * toViewItems then renders as a single ArticleHtmlStringItem. toViewItems picks the item type or
 * types from the runtime type of one model and recurses into nested lists. It hands the activity,
 * player pool, lifecycle owner and callbacks on unchanged to the items it builds. endsWithHeading
 * reads an already built item list and tells whether it ends with an h2 heading. The JvmName
 * annotation gives Java callers the class name ArticleViewExtensions for these top-level
 * functions.
 */
@file:JvmName("ArticleViewExtensions")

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
import com.uber.rxdogtag.EmbedItemFactory

import net.sydalor.android.article4.AttachmentItem
import net.sydalor.android.article4.ArticleAudioItem
import net.sydalor.android.article4.MultiLayoutItem
import net.sydalor.android.article4.GalleryItem
import net.sydalor.android.article4.ArticleHtmlStringItem
import net.sydalor.android.article4.DividerItem
import net.sydalor.android.article4.ArticleImageOrSponsorItem
import net.sydalor.android.article4.ArticleInfoboxItem
import net.sydalor.android.article4.ArticlePullQuoteItem
import net.sydalor.android.article4.EmbedOrTopicItem
import net.sydalor.android.article4.HubRowItem
import net.sydalor.android.article4.LeadMediaItem
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.logging.LogTree
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.topics.TopicsData
import net.sydalor.android.listitems.SearchTermHolder
import net.sydalor.android.listitems.SpacerItem
import net.sydalor.android.listitems.ArticleListState
import net.sydalor.android.viewitem.ViewItem
import net.sydalor.android.signin2.BookmarkSelectionCallback
import androidx.lifecycle.LifecycleOwner
import net.sydalor.android.consent.DianomiConsentInjector

/**
 * Returns a new list and leaves the receiver unchanged. Each maximal run of ArticleHtmlString
 * models becomes one ArticleHtmlLinkContainer, and every other model is copied through in order.
 * For example, [H1, H2, Image, H3] becomes [Container(H1, H2), Image, Container(H3)]. An empty
 * receiver gives an empty list.
 */
internal fun List<BaseArticleModel>.groupHtmlStrings(): ArrayList<BaseArticleModel> {
    val groupedModels = ArrayList<BaseArticleModel>()
    // Holds the current run of text models. It is flushed into a container when a non-text model
    // arrives, or when the last element is text.
    var htmlStringAccumulator = mutableListOf<ArticleHtmlString>()
    // The index is needed only to detect the last element. A run that reaches the end has no
    // following non-text model to trigger its flush.
    this@groupHtmlStrings.forEachIndexed { index, baseArticleModel ->
        when (baseArticleModel) {
            is ArticleHtmlString -> {
                // A text model is never added to the output directly. It appears only inside a
                // container built from its run.
                htmlStringAccumulator.add(baseArticleModel)
                // reached end of list, add htmlStringAccumulator to list
                if (htmlStringAccumulator.isNotEmpty() && index == this@groupHtmlStrings.size - 1) {
                    // This is the end-of-list flush. It is the only place a trailing run of text
                    // is emitted, because a run followed by anything else is flushed in the else
                    // branch first.
                    groupedModels.add(
                        ArticleHtmlLinkContainer(list = htmlStringAccumulator)
                    )
                    // Assigning a fresh list instead of calling clear() means later adds never
                    // touch the list just handed to the container, whether or not the container
                    // copies it.
                    htmlStringAccumulator = mutableListOf()
                }
            }
            else -> {
                // The pending run is flushed before the current model is added, so the text stays
                // in front of the model that ended it.
                if (htmlStringAccumulator.isNotEmpty()) {
                    groupedModels.add(
                        ArticleHtmlLinkContainer(list = htmlStringAccumulator)
                    )
                    htmlStringAccumulator = mutableListOf()
                }
                // Non-text models keep their position relative to the containers around them.
                groupedModels.add(baseArticleModel)
            }
        }
    }
    // Models are never dropped. Only adjacent text models are merged.
    return groupedModels
}

/**
 * Maps a single model to the view items that render it and returns a new list. Container models
 * are flattened, so one model may yield none, one or many items. Every parameter is passed through
 * to the items or to the recursive calls, and none is stored here. Model types with no branch
 * yield an empty list and a log report.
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
    // Every branch appends to this list, so the result order follows the order of the source
    // model's nested list.
    val viewItems = ArrayList<ViewItem>()
    // Branches are tested in order against the runtime type, so a model matching several types
    // takes the first branch listed.
    when (this) {
        is ArticleHtmlLinkContainer -> {
            // One item renders a whole grouped run of text. The tap and long-tap lambdas cast the
            // link to the type each outer callback expects, and both callbacks may be null, in
            // which case the gesture does nothing.
            viewItems.add(
                ArticleHtmlStringItem(
                    isDarkMode,
                    this,
                    { link -> onBodyLinkTap?.invoke(link as Article) },
                    { link -> onBodyLinkLongTap?.invoke(link as String) },
                    showAbTestArticleTitle,
                    onShareSelectedText
                )
            )
        }
        is ArticleInfoBox -> {
            // The info box gets the full set of collaborators because it renders its own nested
            // list of models.
            viewItems.add(
                ArticleInfoboxItem(
                    list,
                    fa,
                    isDarkMode,
                    isStackedPromo,
                    jwPlayerPoolManager,
                    lifecycleOwner,
                    fragmentManager,
                    onItemAction,
                    onBodyLinkTap,
                    showAbTestArticleTitle,
                    pageDisplayDate,
                    onShareSelectedText,
                    dianomiConsentInjector,
                    videoState
                )
            )
        }
        is ArticleHtmlModule -> {
            // Every HTML module yields two items, a spacer and then the embed. An enhancement list
            // of three modules therefore yields six items.
            viewItems.add(SpacerItem(isDarkMode))

            // A null caption is passed on as an empty string. The compact layout follows the
            // stacked-promo flag, and the consent injector is used as the deeplink handler.
            viewItems.add(
                EmbedItemFactory.createEmbedItem(
                    activity = fa,
                    data = rawHtml,
                    isDarkMode = isDarkMode,
                    embedCaption = embedCaption.orEmpty(),
                    useCompactLayout = isStackedPromo,
                    deeplinkHandler = dianomiConsentInjector,
                    openLinksInApp = linkBehavior,
                    ctaLinkText = ctaLinkText,
                    htmlPath = htmlQueryPath
                )
            )
        }
        is ArticleHtmlModuleEnhancementList -> {
            // Recurses so that each module goes through the ArticleHtmlModule branch above.
            // navigationHelper and onNavigate are not forwarded here, so the nested calls use
            // their default values.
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
            // Produces one item per iframe module, with both trailing arguments set to null.
            viewItems.addAll(
                list.map { module ->
                    EmbedOrTopicItem(
                        isDarkMode,
                        module,
                        null,
                        null
                    )
                }
            )
        }
        is ArticleRichHeading -> {
            // Unlike groupHtmlStrings, which merges neighbouring text, each heading is wrapped in
            // its own one-element container. Each heading therefore becomes a separate
            // ArticleHtmlStringItem.
            viewItems.addAll(
                list.map { heading ->
                    ArticleHtmlStringItem(
                        isDarkMode,
                        ArticleHtmlLinkContainer(list = listOf(heading)),
                        { link -> onBodyLinkTap?.invoke(link as Article) },
                        { link -> onBodyLinkLongTap?.invoke(link as String) },
                        showAbTestArticleTitle,
                        onShareSelectedText
                    )
                }
            )
        }
        is ArticleAudio -> {
            // Receives only the model, the theme flag and the activity, and no callbacks.
            viewItems.add(
                ArticleAudioItem(
                    this,
                    isDarkMode,
                    fa
                )
            )
        }
        is Topics -> {
            // Combines the topics subtitle and more-URL parameters with this model in a
            // TopicsData. Either value may be null when the caller leaves the default.
            viewItems.add(
                ArticlePullQuoteItem(
                    TopicsData(topicsSubtitle, topicsMoreUrl, this),
                    isDarkMode,
                    2
                )
            )
        }
        is ArticleVideoEnhancement -> {
            // The JW player is prepared on the UI thread from the pool before the item is built.
            // runOnUiThread runs the block at once when already on that thread, and otherwise
            // posts it.
            if (videoModel is JwVideoModel) {
                fa.runOnUiThread {
                    jwPlayerPoolManager.preparePlayer(videoModel)
                }
            }
            val isTablet = fa.isTabletScreen()
            // JW and YouTube models are copied with the WithCaptions type, and any other model is
            // passed on as it is. The copies do not change the original model, which is the one
            // handed to preparePlayer.
            val videoModelPart = when (val sourceVideoModel = videoModel) {
                is JwVideoModel -> {
                    sourceVideoModel.copy(
                        videoType = VideoModelType.WithCaptions
                    )
                }
                is YtVideoModel -> {
                    sourceVideoModel.copy(
                        videoType = VideoModelType.WithCaptions
                    )
                }
                else -> sourceVideoModel
            }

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
            // A single gallery becomes one item. It observes the owner's Lifecycle, and
            // navigationHelper is passed in as its analytics argument.
            viewItems.add(
                GalleryItem(
                    isDark = isDarkMode,
                    data = this,
                    isTextVisible = isStackedPromo,
                    fa = fa,
                    fragmentManager = fragmentManager,
                    lifecycle = lifecycleOwner.lifecycle,
                    analytics = navigationHelper
                )
            )
        }
        is ArticleCarousel -> {
            // A carousel produces one GalleryItem per nested gallery, each built with the same
            // arguments as a single gallery.
            viewItems.addAll(
                list.map { gallery ->
                    GalleryItem(
                        isDark = isDarkMode,
                        data = gallery,
                        isTextVisible = isStackedPromo,
                        fa = fa,
                        fragmentManager = fragmentManager,
                        lifecycle = lifecycleOwner.lifecycle,
                        analytics = navigationHelper
                    )
                }
            )
        }
        is ArticleImageTwoUp -> {

            // Always adds exactly two items, image1 first and then image2.
            viewItems.addAll(
                listOf(
                    ArticleImageOrSponsorItem(
                        isDarkMode,
                        image1,
                        fa
                    ),
                    ArticleImageOrSponsorItem(
                        isDarkMode,
                        image2,
                        fa
                    )
                )
            )
        }
        is ArticleImage -> {
            // A single image becomes a single ArticleImageOrSponsorItem.
            viewItems.add(
                ArticleImageOrSponsorItem(
                    isDarkMode,
                    this,
                    fa
                )
            )
        }
        is ArticleImageEnhancement -> {
            // Produces one ArticleImageOrSponsorItem per image, kept in list order.
            viewItems.addAll(
                list.map { articleImage ->
                    ArticleImageOrSponsorItem(
                        isDarkMode,
                        articleImage,
                        fa
                    )
                }
            )
        }
        is ArticleBlockQuote -> {
            // A block quote is rendered by a MultiLayoutItem that takes only the theme flag and
            // the model.
            viewItems.add(
                MultiLayoutItem(isDarkMode, this)
            )
        }
        is ArticlePullQuote -> {
            viewItems.add(
                ArticlePullQuoteItem(isDarkMode, this)
            )
        }
        is ArticleAttachment -> {
            // An attachment item is built from the model alone, without the theme flag.
            viewItems.add(
                AttachmentItem(this)
            )
        }
        is ArticleExternal -> {
            // Both external-content subtypes build an embed from their embed field with the same
            // arguments. Unlike the HTML module branch, no caption, link behaviour or query path
            // is passed.
            viewItems.addAll(
                list.map { baseExternalContent ->
                    when (baseExternalContent) {
                        is ArticleExternalContent -> {
                            EmbedItemFactory.createEmbedItem(
                                activity = fa,
                                data = baseExternalContent.embed,
                                isDarkMode = isDarkMode,
                                useCompactLayout = isStackedPromo,
                                deeplinkHandler = dianomiConsentInjector
                            )
                        }
                        is ArticleBaseSocialExternalContent -> {
                            EmbedItemFactory.createEmbedItem(
                                activity = fa,
                                data = baseExternalContent.embed,
                                isDarkMode = isDarkMode,
                                useCompactLayout = isStackedPromo,
                                deeplinkHandler = dianomiConsentInjector
                            )
                        }
                    }
                }
            )
        }
        is ArticleList -> {
            // Recurses with every parameter forwarded, so an ArticleList may contain any supported
            // model type, including further lists, which are flattened depth first.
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
            // Nested items are added after they have all been built, so the order follows the
            // inner list.
            viewItems.addAll(nestedItems)
        }
        is ArticleHorizontalRule -> {
            // Produces one divider per element of the rule's list, and the element itself is not
            // read. An empty list yields no divider.
            viewItems.addAll(
                list.map {
                    DividerItem(
                        isDarkMode = isDarkMode
                    )
                }
            )
        }
        is ArticlePagePromoEnhancement -> viewItems.add(
            ArticleListState(
                isDarkMode,
                this,
                BookmarkSelectionCallback(2) { model, action ->
                    onItemAction?.invoke(model as String, action as List<Article>)
                },
                pageDisplayDate
            )
        )
        is ArticlePageList -> {
            // The list type string chooses the rendering, and the comparison is exact and
            // case-sensitive. Any unrecognised value, including null, falls to the else branch.
            when (listType) {
                "HubPeekPageItemStream" -> viewItems.add(
                    ArticleListState(
                        isDarkMode,
                        this,
                        BookmarkSelectionCallback(3) { model, action ->
                            onItemAction?.invoke(model as String, action as List<Article>)
                        },
                        pageDisplayDate
                    )
                )
                "ContentAuthorsPageItemStream" -> {
                    // Entries that are not ArticlePromo are dropped before the authors are built.
                    val authorPromoLinks = items.filterIsInstance<ArticlePromo>()
                    // The name falls back from authorName to title to an empty string. Images come
                    // from the non-null images in media, or from authorImage only when media
                    // itself is null.
                    val authors = authorPromoLinks.map { authorPromo ->
                        val authorName = authorPromo.authorName ?: authorPromo.title ?: ""
                        ArticleAuthor(
                            name = authorName,
                            biography = authorPromo.description,
                            image = authorPromo.media?.mapNotNull {
                                it?.image
                            } ?: authorPromo.authorImage?.map {
                                it.image
                            },
                            url = authorPromo.url,
                            graphqlPath = authorPromo.graphqlPath,
                            graphqlQueryType = authorPromo.graphqlQueryType,
                            social = authorPromo.social
                        )
                    }

                    // An author stream with no promos adds nothing, so no empty row is shown.
                    if (authors.isNotEmpty()) {
                        // A tapped author URL is cast to String and sent to onNavigate as a pinned
                        // author destination. Nothing happens when onNavigate is null.
                        viewItems.add(
                            HubRowItem(
                                5,
                                authors,
                                { url ->
                                    onNavigate?.invoke(LinkDestination.PinnedRelatedContentAuthor(url as String))
                                },
                                isDarkMode
                            )
                        )
                    }
                }
                else ->
                    if (title?.startsWith("hub", true) == true) {
                        // Chosen when the title starts with "hub" in any case. For example, "Hub
                        // news" and "HUBS" both match, while a null title compares as false and
                        // falls to the ArticleListState branch.
                        viewItems.add(
                            SearchTermHolder(
                                this,
                                isDarkMode,
                                BookmarkSelectionCallback(4) { model, action ->
                                    onItemAction?.invoke(model as String, action as List<Article>)
                                }
                            )
                        )
                    } else {
                        // This is the default rendering for page lists whose type matched nothing
                        // above and whose title does not start with "hub".
                        viewItems.add(
                            ArticleListState(
                                isDarkMode,
                                this,
                                BookmarkSelectionCallback(5) { model, action ->
                                    onItemAction?.invoke(model as String, action as List<Article>)
                                },
                                pageDisplayDate
                            )
                        )
                    }
            }
        }
        else -> {
            // Models with no matching branch add no item. They are only tagged and reported to the
            // log, so the function still returns normally.
            LogTree.tag("ArticleViewExtensions")
            LogTree.report()
        }
    }
    // The caller gets a fresh list each time and may append to it.
    return viewItems
}

/**
 * Checks only the last item. It is true when that item is an ArticleHtmlStringItem whose built
 * HTML begins exactly with "<h2>", and an empty list gives false.
 */
internal fun List<ViewItem>.endsWithHeading(): Boolean {
    return if (isNotEmpty()) {
        val lastItem: ViewItem = last()
        // The prefix test is case-sensitive and expects no leading whitespace, so "<H2>" or "
        // <h2>" returns false. Text that merely contains an h2 later on also returns false.
        lastItem is ArticleHtmlStringItem && lastItem.buildHtml().startsWith("<h2>")
    } else {
        false
    }
}
