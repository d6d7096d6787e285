/*
 * Builds the item list for an article screen and returns it with a map from anchor ids to item
 * positions and a count for the story part. The story part covers the header items, the flattened
 * body blocks, the inline ads, an authors row, the consent-gated ads below the article and the
 * selected tab's body. It is built once and stored in the fragment's contentCache under a key, and
 * later calls with the same key reuse it. Each call then copies the cached lists into fresh
 * collections and appends pinned and current posts through ArticleFragment.addPostItems. When
 * targeting consent reads "1", it also adds one item per below-the-article HTML module.
 */
package net.sydalor.android.cs

import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.ArticleAdRichText
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.article.ArticleHtmlLinkContainer
import com.torvalix.app.core.common.model.article.ArticleHtmlModule
import com.torvalix.app.core.common.model.article.ArticleLink
import com.torvalix.app.core.common.model.article.ArticleList
import com.torvalix.app.core.common.model.article.ArticleNativoAd
import com.torvalix.app.core.common.model.article.ArticlePageList
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.article.presentation.ArticleFragment
import io.paperdb.Paper

/**
 * Keeps no state of its own beyond these constructor values, so repeated calls differ only through
 * the fragment's cache, the fragment's state and the stored consent value.
 */
class f(
    val container: ArticleDataContainer,
    val fragment: ArticleFragment,
    val adsHelper: net.sydalor.android.w8.o0,
    val lifecycle: androidx.fragment.app.FragmentActivity,
    val fragmentManager: androidx.fragment.app.j,
) {

    /**
     * Returns the items, the anchor map and the summed item count of the story part; the count
     * comes from the cached result, so posts and HTML modules appended later never change it.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): Triple<ArrayList<Any>, LinkedHashMap<String, Int>, Int> {
        val fragment = fragment
        // The cache lives on the fragment, so stored results outlive this object and serve any f
        // built for the same fragment.
        val cache = fragment.contentCache
        val localItems = arrayListOf<Any>()
        val localAnchors = linkedMapOf<String, Int>()
        // The key includes the tab, dark mode, the inline-ads flag and targeting consent because
        // each changes the built items; any other input that changes the output but is missing
        // from the key yields stale cached content.
        val consentKey = try {
            // Only the exact value "1" counts as consent; a failed read also gives false, so
            // errors select the non-consent cache entry.
            Paper.book().read<String>("targeting") == "1"
        } catch (error: Exception) {
            false
        }
        // For example, dark mode on, the flag value true and consent given end the key in
        // _true_true_true; toggling dark mode changes the key and forces a rebuild.
        val cacheKey =
            "${container.id}_${container.selectedTab}_${fragment.isDarkMode}_${net.sydalor.android.mo.a.b(FirebaseFeatureFlag.AndroidAdArticlesInline)}_$consentKey"

        // The story body is built once per key; posts and below-the-article modules are added on every call.
        @Suppress("UNCHECKED_CAST")
        val contentResult = cache[cacheKey] as Triple<List<Any>, Map<String, Int>, Int>? ?: run {
            val contentItems = arrayListOf<Any>()
            val anchorIndexes = linkedMapOf<String, Int>()
            val placement = ScreenTypeAdsPlacement.ARTICLE
            val perfAdsEnabled = net.sydalor.android.coroutine3.AdLiteChecker.isAdLiteEnabled()

            val articleUrl = fragment.currentArticle()?.url
            // Without an article URL the category falls back to "unknown".
            val pageCategory = if (articleUrl != null) net.sydalor.android.z00.a.q(articleUrl) else "unknown"
            // This one object is shared by every ad item built in this block, both inline and
            // below the article.
            val perfAdsData = net.sydalor.android.perfads.PerfAdsData(
                placement, perfAdsEnabled, pageCategory
            )

            // The two items added here always come first, in this order, so the first body block
            // starts at index 2.
            contentItems.add(
                net.sydalor.android.tr.d0(
                    fragment.isDarkMode,
                    fragment.articleViewModel.f(),
                    container.primarySection,
                    container.headline,
                    container.subHeadline,
                    fragment.currentArticle()?.graphqlQueryType ?: GraphqlQueryType.UNKNOWN,
                    container.blendedGallery,
                    container.storyLead,
                    lifecycle,
                    fragment.viewPool(),
                    adsHelper,
                    fragmentManager,
                    emptyList(),
                    container.pageDisplayDate ?: "default",
                    fragment.headerHelper,
                    a(fragment, 13),
                    fragment.dianomiAdController(),
                    fragment.videoState
                )
            )

            contentItems.add(
                net.sydalor.android.tr.b0(
                    fragment.isDarkMode,
                    container.graphQlQueryType.isLiveBlog(),
                    container.authors,
                    container.datePublishedIso,
                    container.dateModifiedIso,
                    container.showUpdatedDate,
                    container.authorByline,
                    fragment.bylineAction,
                    container.language ?: "",
                    container.translatedStoryLink ?: "",
                    b(fragment, 0),
                    a(fragment, 2)
                )
            )

            val flattenedStoryBody = net.sydalor.android.es.a.a(container.storyBodyV2)

            // Checked once over the whole body, whether the stream appears as a page list or
            // inside a list's entries; when found, the authors HubRowItem below is not added.
            val hasAuthorsPageItemStreamAt = flattenedStoryBody.any { model ->
                (model is ArticlePageList && model.listType == "ContentAuthorsPageItemStream") ||
                    (model is ArticleList && model.list.any { it.listType == "ContentAuthorsPageItemStream" })
            }

            for (model in flattenedStoryBody) {
                // Ad rich-text blocks add no content item of their own; when the flag value is
                // false they add nothing at all.
                if (model is ArticleAdRichText) {
                    if (net.sydalor.android.mo.a.b(FirebaseFeatureFlag.AndroidAdArticlesInline)) {
                        // Only ads with a non-blank id and a module type of exactly GAM or
                        // OpenWrap are kept, so a GAM ad with a blank id is dropped.
                        val validAds = model.list.filterIsInstance<GoogleDfPAdModel>()
                            .filter { !it.adId.isNullOrBlank() && setOf("GAM", "OpenWrap").contains(it.adModuleType) }

                        // createAdItem may return null, and then that ad adds nothing.
                        validAds.forEach { ad ->
                            fragment.createAdItem(
                                ad,
                                lifecycle,
                                perfAdsData,
                                net.sydalor.android.x0.a.Q(container.webViewLink)
                            )?.let { contentItems.add(it) }
                        }
                    }
                } else {
                    // Position of this block's first item, taken before its items are added; it is
                    // the default anchor target.
                    val index = contentItems.size
                    // es.a.d receives the items added so far, so its input depends on which blocks
                    // came earlier.
                    val firstItem = net.sydalor.android.es.a.c(
                        model,
                        fragment.isDarkMode,
                        lifecycle,
                        fragment.articleViewModel.f(),
                        fragment.viewPool(),
                        adsHelper,
                        fragmentManager,
                        c(fragment, container),
                        a(fragment, 3),
                        a(fragment, 4),
                        isAlreadyHasListWithDescendantsType = net.sydalor.android.es.a.d(contentItems),
                        pageDisplayDate = container.pageDisplayDate ?: "default",
                        clearSRCService = a(fragment, 5),
                        dianomiAdController = fragment.dianomiAdController(),
                        onAuthorItemClick = fragment::navigateToAuthor,
                        mteId = fragment.currentArticle()
                            ?.url,
                        contentTypeGA4 = fragment.articleData?.ga4PageType,
                        videoState = fragment.videoState
                    )
                    contentItems.addAll(firstItem)

                    // Only link containers contribute anchors; their pieces are joined back into
                    // one HTML string that is searched for id and name attributes.
                    if (model is ArticleHtmlLinkContainer) {
                        val viewData =
                            model.list.fold(StringBuilder()) { sb, string ->
                                if (string is ArticleLink) {
                                    // A link with an href is wrapped in an a tag: href x with data
                                    // Read gives <a href="x">Read</a>, while a link without an
                                    // href adds only Read.
                                    string.href?.let { value ->
                                        sb.append("<a href=\"$value\">")
                                    }
                                    sb.append(string.data)
                                    if (string.href != null) {
                                        sb.append("</a>")
                                    }
                                } else {
                                    sb.append(string.data)
                                }
                                sb
                            }.toString()

                        // Captures the quoted value of an id or name attribute in either quote
                        // style and any letter case, so name='top' gives top.
                        val idPattern = Regex(
                            "\\b(?:id|name)\\s*=\\s*[\"']([^\"']+)[\"']",
                            RegexOption.IGNORE_CASE
                        )

                        for (match in idPattern.findAll(viewData)) {
                            val keyId = match.groupValues[1].trim()
                            // Blank ids are skipped, and the first position recorded for an id
                            // wins, both within this block and over later blocks.
                            if (keyId.isNotEmpty() && !anchorIndexes.containsKey(keyId)) {
                                val viewLength = viewData.length
                                // Anchors near the end of the text point past this block's items.
                                val anchorOffset = if (viewLength > 0) {
                                    // For text 100 characters long, a match ending at index 85
                                    // gives 0.85, so the anchor takes the size after this block's
                                    // items; a match ending at 40 gives 0.4 and points at the
                                    // block's first item.
                                    match.range.last.toFloat() / viewLength
                                } else {
                                    // Avoids dividing by zero, although empty text yields no
                                    // matches.
                                    0.0f
                                }
                                val placeAtCurrent = anchorOffset >= 0.8f
                                val anchorIndex = if (placeAtCurrent) contentItems.size else index
                                anchorIndexes.put(keyId, anchorIndex)
                                net.sydalor.android.logging.LogTree.e(arrayOf<Any>())
                            }
                        }
                    }
                }
            }

            // A missing article or query type counts as not an article, so the authors row is
            // skipped.
            val isArticle = !((fragment.currentArticle()?.graphqlQueryType)?.isLiveBlog() ?: true)
            // Authors with empty names are dropped before deciding on the row.
            val authors = container.authors.filter { it.name.isNotEmpty() }

            if (isArticle && !hasAuthorsPageItemStreamAt && authors.isNotEmpty()) {
                contentItems.add(net.sydalor.android.article4.HubRowItem(
                    5,
                    authors,
                    fragment::navigateToAuthor,
                    fragment.isDarkMode
                ))
            }

            // This read is separate from consentKey, but it also treats only "1" as consent; a
            // read error logs and behaves as no consent.
            val consentPrefs = try {
                Paper.book().read<String>("targeting")
            } catch (error: Exception) {
                net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook")
                net.sydalor.android.logging.LogTree.o()
                null
            }

            if (consentPrefs == "1") {
                // Only the first Nativo ad and the first Google ad in the below list are used.
                val nativoAd = container.below.filterIsInstance<ArticleNativoAd>().firstOrNull()
                if (nativoAd != null) {
                    val articleUrl = nativoAd.androidSectionUrl.let { it ?: "" }.ifEmpty { "http://section.example/article" }
                    val container = fragment.binding.h as RecyclerView
                    contentItems.add(net.sydalor.android.tr.x(lifecycle, articleUrl, adsHelper, container))
                }

                val googlePreviewAd = container.below.filterIsInstance<GoogleDfPAdModel>().firstOrNull()
                if (googlePreviewAd != null) {
                    fragment.createAdItem(
                        googlePreviewAd,
                        lifecycle,
                        perfAdsData,
                        net.sydalor.android.x0.a.Q(container.webViewLink)
                    )?.let { contentItems.add(it) }
                }
            }

            // Each item is cast to com.xwray.groupie.Group, so every item added above must be of
            // that type or this throws ClassCastException. Tab content added below is not counted.
            val storyBodyItemCount =
                contentItems.fold(0) { sum, model -> sum + (model as com.xwray.groupie.Group).itemCount }

            // When there are no tabs or no tab's id equals selectedTab, nothing is added here.
            val tabs = container.tabs
            val selectedId = container.selectedTab
            val selectedTab = tabs?.find { it.id == selectedId }

            if (selectedTab != null) {
                // This item, built from the selected tab, comes before the tab's body items.
                contentItems.add(net.sydalor.android.tr.c0(selectedTab, fragment.isDarkMode, 1))
                val bodyV2 = selectedTab.bodyV2
                if (bodyV2 != null) {
                    // flatMap finishes before addAll runs, so every es.a.d call here sees the list
                    // without any of this tab's body items.
                    contentItems.addAll(net.sydalor.android.es.a.a(bodyV2).flatMap { model ->
                        net.sydalor.android.es.a.c(
                            model = model,
                            isDarkMode = fragment.isDarkMode,
                            lifecycle = lifecycle,
                            forPreview = fragment.articleViewModel.f(),
                            pool = fragment.viewPool(),
                            adsLoader = adsHelper,
                            fragmentManager = fragmentManager,
                            peopleOptimizedArticleInlineImageHandler = d(fragment, 0),
                            fullscreenEventHandler = a(fragment, 6),
                            playInlineVideo = a(fragment, 0),
                            isAlreadyHasListWithDescendantsType = net.sydalor.android.es.a.d(contentItems),
                            pageDisplayDate = container.pageDisplayDate ?: "default",
                            clearSRCService = a(fragment, 1),
                            dianomiAdController = fragment.dianomiAdController(),
                            mteId = fragment.currentArticle()?.url,
                            contentTypeGA4 = fragment.articleData?.ga4PageType,
                            videoState = fragment.videoState
                        )
                    })
                    // The closing divider is added only when the tab has a body.
                    contentItems.add(net.sydalor.android.listitems.DividerAndFooterItem(fragment.isDarkMode, 2))
                }
            }

            val result = Triple(contentItems, anchorIndexes, storyBodyItemCount)
            // The stored lists are the same objects built here; callers receive copies made below.
            cache[cacheKey] = result
            result
        }

        // Copying into fresh collections keeps posts and modules added after this point out of the
        // cached lists, so a later cache hit starts from the story part alone.
        localItems.addAll(contentResult.first)
        localAnchors.putAll(contentResult.second)
        val storyBodyItemCount = contentResult.third

        // Pinned posts are handed over before current posts, each call getting the local item list
        // and anchor map.
        container.pinnedPosts?.let { pinnedPosts ->
            ArticleFragment.addPostItems(
                fragment, pinnedPosts, localItems, container, localAnchors, adsHelper, lifecycle, fragmentManager
            )
        }
        container.currentPosts?.let { currentPosts ->
            ArticleFragment.addPostItems(
                fragment, currentPosts, localItems, container, localAnchors, adsHelper, lifecycle, fragmentManager
            )
        }

        // Read on every call, cache hit or not; only "1" adds the HTML modules.
        val targeting = try {
            Paper.book().read<String>("targeting")
        } catch (error: Exception) {
            net.sydalor.android.logging.LogTree.a.I("OneTrustConsentBook")
            net.sydalor.android.logging.LogTree.o()
            null
        }

        if (targeting == "1") {
            // One item per HTML module in the below list, in list order; a null embedCaption
            // becomes an empty string.
            for (module in container.below.filterIsInstance<ArticleHtmlModule>()) {
                localItems.add(
                    com.uber.rxdogtag.p.d(
                        lifecycle,
                        module.rawHtml,
                        fragment.isDarkMode,
                        module.embedCaption ?: "",
                        forPreview = fragment.articleViewModel.f(),
                        dianomiAdController = fragment.dianomiAdController(),
                        linkBehavior = module.linkBehavior,
                        ctaLinkText = module.ctaLinkText,
                        htmlQueryPath = module.htmlQueryPath
                    )
                )
            }
        }

        // The count still covers only the cached story part, with no posts or modules included.
        return Triple(localItems, localAnchors, storyBodyItemCount)
    }
}
