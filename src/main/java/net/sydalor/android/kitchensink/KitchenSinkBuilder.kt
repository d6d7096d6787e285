/*
 * Turns one GraphQL feed response into the ordered list of display records a page screen renders,
 * and stores the page's metadata in Paper along the way. buildKitchenSinkList walks the response
 * top to bottom: an optional sponsored slot, the trending list, then every main entry, whose
 * fragments are each mapped into one or more KitchenSinkData records in a fixed block order.
 * Column containers go to toContainerData, which repeats the same kinds of mapping one level down
 * and nests the results as children of a single CONTAINER record. Rich text and media lead
 * fragments are shared by both paths through richTextModuleData and mediaLeadToBaseLead. Analytics
 * numbering lives in two static fields of KitchenSinkData, gtmModuleMain and gtmModuleNumber.
 * buildKitchenSinkList resets them at the start and after each entry, and toContainerData advances
 * them, so the container mapper relies on the numbering a build has set up.
 */
package net.sydalor.android.kitchensink

import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.ListStyle
import com.torvalix.app.core.common.model.graphql.PromoDescriptionModel
import com.torvalix.app.core.common.model.graphql.enums.ListType
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.page.PageDisplayDate

import io.paperdb.Paper

import net.sydalor.android.graphql.FeedResult
import net.sydalor.android.logging.LogTree
import net.sydalor.android.adsignals.NativoViewSignals
import kotlin.random.Random
import net.sydalor.android.mapping.EmbedModuleMapper
import net.sydalor.android.mapping.GoogleDfPAdModelMapper
import net.sydalor.android.mapping.SponsoredAdMapper
import net.sydalor.android.mapping.VideoModelMapper
import net.sydalor.android.mapping.PagePromoDescriptionKt.extractDescription
import net.sydalor.android.mapping.PagePromoModuleDescriptionKt.joinDescriptionV2
import net.sydalor.android.mapping.ListInjectedAdMapperKt.toListInjectedAdAltModel
import net.sydalor.android.mapping.ListInjectedAdMapperKt.toListInjectedAdModel
import net.sydalor.android.mapping.NotARealNewsMapperKt.toNotARealNewsModel
import net.sydalor.android.mapping.TeamModuleMapperKt.toTeamModuleModel
import net.sydalor.android.mapping.TrendingListModuleMapperKt.toTrendingListModel
import net.sydalor.android.pages.AdSession
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.naming.UniqueNames
import net.sydalor.android.collections.CollectionUtils
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.torvalix.app.fragment.ColumnContainerModuleFragment
import net.sydalor.android.article5.toEmbedLead
import net.sydalor.android.article5.toGallery
import net.sydalor.android.article5.toVideoLead
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.lists.ListTypeParser
import net.sydalor.android.mapping.ArticleLinkMapper
import net.sydalor.android.mapping.ListInjectedAdMapperKt
import net.sydalor.android.mapping.NotARealNewsMapperKt
import net.sydalor.android.mapping.PagePromoDescriptionKt
import net.sydalor.android.mapping.PagePromoModuleDescriptionKt
import net.sydalor.android.mapping.PollModuleMapperKt
import net.sydalor.android.mapping.TitleHtmlUtils
import net.sydalor.android.mapping.TrendingListModuleMapperKt
import net.sydalor.android.strings.StringUtils
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.fragment.PageListModuleFragment
import com.torvalix.app.fragment.RichTextModuleFragment
import net.sydalor.android.article5.StoryArticleMapper
import net.sydalor.android.graphql.MainItem
import net.sydalor.android.graphql.Screen2

//  KitchenSinkBuilder.kt

// Converts GraphQL feed responses to a list of KitchenSinkData
object KitchenSinkBuilder {

    /**
     * Builds the full screen list for one response. The result is ordered as follows: the
     * sponsored record first when present, the trending record next, then for each main entry the
     * records of its blocks in the order the blocks appear below (container, page list, promo
     * module, gallery, search lists, gated ads, video, team, HTML, iframe, rich text). The method
     * has side effects beyond its return value: it persists page data, resets and advances the
     * static GTM counters, bumps AdSession.sessionCounter for ads, and calls UniqueNames.clear()
     * once at the end.
     */
    @JvmStatic
    fun buildKitchenSinkList(result: FeedResult): ArrayList<KitchenSinkData?> {
        // The element type admits null, but every add below passes a freshly built record, so
        // callers only ever receive non-null entries.
        val kitchenSinkList: ArrayList<KitchenSinkData?> = ArrayList()
        // The entry counter is reset on every call, so numbering never carries over from an
        // earlier build. It advances by one at the end of each main entry that passes the
        // screen-view check, so the modules of the third such entry carry gtmModuleMain 3.
        KitchenSinkData.gtmModuleMain = 1
        // gtmModuleNumber starts at 1.0 here. Later modules read KitchenSinkData.gtmModuleMain as their
        // element number, so the numbering in this build begins from this value.
        KitchenSinkData.gtmModuleNumber = 1.0

        // Only the response's top-level sponsored slot is read here. It yields a single-item
        // SPONSORED record, and only when sponsoredAdFragment is present, so a sponsored object
        // without that fragment adds nothing. Because it is added before anything else, it always
        // heads the list when it exists.
        result.main?.sponsored?.let { sponsored ->
            sponsored.sponsoredAdFragment?.let { sponsoredAdFragment ->
                val sponsoredKitchenSinkData = KitchenSinkData(
                    dataType = KitchenSinkDataType.SPONSORED,
                    sponsored = CollectionUtils.itemCollectionOf(SponsoredAdMapper.toSponsoredAdModel(sponsoredAdFragment)
                ))
                kitchenSinkList.add(sponsoredKitchenSinkData)
            }
        }

        // When a main screen exists, every nullable field is defaulted (strings to "", flags to
        // false, tags to an empty list), so PageData receives no nulls except
        // viafouraCointainerId. Without a main screen, a default PageData() is used and nothing is
        // written to Paper.
        val pageData = if (result.main != null) {
            // targetingTags drops null tags before wrapping, so ["a", null] becomes ["a"], and a
            // missing list becomes an empty item list. pageDisplayDate picks the PageDisplayDate
            // constant whose raw value equals the response string; an unknown or missing string
            // falls back to DEFAULT.
            val pageData = PageData (
                id = result.main?.id ?: "",
                contentId = result.main?.contentId ?: "",
                pageTypeName = result.main?.pageTypeName ?: "",
                canonicalLink =  result.main?.canonicalLink ?: "",
                category = result.main?.category ?: "",
                environment = result.main?.environmentName ?: "",
                displayName = result.main?.displayName ?: "",
                isProduction = result.main?.production ?: false,
                targetingTags = (result.main?.targetingTags as List<String?>?)?.filterNotNull()?.let { CollectionUtils.toItemList(it) } ?: CollectionUtils.emptyItemList(),
                title = result.main?.title ?: "",
                ga4PageType = result.main?.ga4PageType ?: "",
                pageDisplayDate = PageDisplayDate.entries.firstOrNull { it.raw == result.main?.pageDisplayDate } ?: PageDisplayDate.DEFAULT,
                viafouraCointainerId = result.main?.viafouraCointainerId,
                requiresLogin = result.main?.requiresLogin ?: false
            )
            // The page is stored under the key "current_page_data" in Paper's default book, as the
            // DTO form of PageData. If this throws an Exception, a warning and the page's toString
            // are logged and the build continues with the in-memory pageData. A failed write
            // therefore changes nothing in the returned list.
            try{
                Paper.book().write("current_page_data", pageData.toPageDataPaperDTO())
            } catch (exc: Exception)    {
                LogTree.logger.logWarning("PageDataBook")
                LogTree.logError(pageData.toString())
            }
            // The block's value is the constructed pageData, and the same instance is shared by
            // the trending and video records below.
            pageData
        }  else {
            PageData()
        }
        // The log runs for both branches, after the persistence attempt, so a default PageData is
        // logged too when the response had no main screen.
        LogTree.log(pageData.toString())

        // Trending list module of the page
        result.main?.trending?.pageListModuleFragment?.let { trendingListModuleFragment ->
            val trendingKitchenSinkData = KitchenSinkData(dataType = KitchenSinkDataType.TRENDING)
            // The trending record keeps a reference to the page's data. In this method, only the
            // trending and video records receive pageData.
            trendingKitchenSinkData.pageData = pageData
            trendingKitchenSinkData.hideSubTitle = trendingListModuleFragment.hideSubTitle
            // A null lightTheme becomes false. The hide flags and the eyebrow flag are copied
            // exactly as the fragment gives them.
            trendingKitchenSinkData.lightTheme = trendingListModuleFragment.lightTheme ?: false
            trendingKitchenSinkData.hideDescription = trendingListModuleFragment.hideDescription
            trendingKitchenSinkData.breakingNewsEyebrowEnabled = trendingListModuleFragment.breakingNewsEyebrowEnabled
            // The list's title, which its header shows, as a page list's sublist keeps its own.
            trendingListModuleFragment.title?.let { trendingKitchenSinkData.title = it }

            // anchorId is assigned only when present, so the record keeps its constructor default
            // otherwise.
            trendingListModuleFragment.anchorId?.
            let { anchorId ->
                trendingKitchenSinkData.anchorId = anchorId
            }

            // The mobile style takes priority over listType. For example, a mobile style "X" with
            // listType "Y" gives toListStyle("X"). When both are null, listStyle keeps its
            // constructor default.
            val trendingListStyle = trendingListModuleFragment.mobileListModuleStyle ?: trendingListModuleFragment.listType
            trendingListStyle?.let { trendingStyle ->
                trendingKitchenSinkData.listStyle = FeedStyles.toListStyle(trendingStyle)
            }

            // Every list item yields one record, in response order. That includes an item without
            // a pagePromoFragment, which then carries only the list style and the eyebrow flag.
            trendingListModuleFragment.items?.forEach { trendingListViewItemsField2 ->

                val listStyle = trendingKitchenSinkData.listStyle

                // The item copies the parent's listStyle at creation. This is why the parent style
                // must be resolved before this loop; setting it afterwards would leave earlier
                // items with the old value.
                val trendingItem = KitchenSinkData(dataType = KitchenSinkDataType.TRENDING,
                    listStyle = listStyle,
                    breakingNewsEyebrowEnabled = trendingListModuleFragment.breakingNewsEyebrowEnabled
                )
                trendingListViewItemsField2?.pageListViewItemsFieldFragment?.pagePromoFragment?.let { pagePromoFragment2 ->
                    pagePromoFragment2.title?.let { title1 ->
                        trendingItem.title = title1
                    }

                    pagePromoFragment2.url?.let { url1 ->
                        trendingItem.url = url1
                    }

                    // extractDescription receives the list's hideDescription flag. A null result
                    // leaves the item's description at its default rather than clearing it.
                    extractDescription(pagePromoFragment2, trendingListModuleFragment.hideDescription)?.let { description ->
                        trendingItem.description = description
                    }

                    // The mapped query type can still be replaced further down when the link
                    // targets "_blank".
                    pagePromoFragment2.graphqlQueryType?.let { graphqlQuery ->
                        trendingItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQuery)
                    }

                    // Only an explicit true counts as live; a null liveEvent gives false.
                    trendingItem.liveEvent = pagePromoFragment2.liveEvent == true

                    pagePromoFragment2.graphqlPath?.let { graphqlPath ->
                        trendingItem.graphQLPath = graphqlPath
                    }

                    pagePromoFragment2.eyebrow?.let { eyebrow ->
                        trendingItem.eyebrow = eyebrow
                    }

                    // apImage is assigned unconditionally, so a promo without media sets it to
                    // null rather than keeping any earlier value.
                    trendingItem.apImage = pagePromoFragment2.media?.let { ApImageMapper.extractPagePromoImage(it) }
                    // A missing type becomes the empty string.
                    trendingItem.type = pagePromoFragment2.type ?: ""

                    pagePromoFragment2.primaryMediaType?.let { primaryMediaType ->
                        trendingItem.primaryMediaType = primaryMediaType
                    }

                    // This check runs after graphqlQueryType is mapped, so an external-target link
                    // always ends as WEBVIEW_EXTERNAL, whatever query type the response named.
                    if (pagePromoFragment2.target == "_blank") {
                        trendingItem.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                    }
                }

                // The item collection is rebuilt from the old items plus one new element on each
                // pass. orEmpty covers the first item, when items is still null.
                trendingKitchenSinkData.items = CollectionUtils.toItemCollection(trendingKitchenSinkData.items.orEmpty() + trendingItem)
            }

            // The trending record is added once, after the sponsored slot and before any main
            // entry, even when its item list was empty or missing.
            kitchenSinkList.add(trendingKitchenSinkData)
        }

        (result.main?.main as List<MainItem?>?)?.forEach { main2 ->
            // Entries without a screen view fragment are skipped entirely
            main2?.screenViewMainFieldFragment ?: return@forEach

            // A container entry maps to a single CONTAINER record whose children hold its columns.
            // result.main is non-null here because the entries come from it. The raw
            // pageDisplayDate string is passed rather than the enum, since toContainerData
            // compares raw strings.
            main2?.screenViewMainFieldFragment?.columnContainerModuleFragment?.let { containerModuleFragment ->
                kitchenSinkList.add(toContainerData(result.main!!.pageDisplayDate, containerModuleFragment, pageData, result))
            }

            // Each page-list module becomes one record holding its items. Header flags and
            // analytics come from the module. gtmModuleNumber is the entry number as a string, for
            // example "3" for the third counted entry. The id is a random Int rendered as text, so
            // it can be negative, such as "-1024".
            main2?.screenViewMainFieldFragment?.pageListModuleFragment?.let { pageListModulFragment ->
                val sublistData = KitchenSinkData(
                    hideDate = pageListModulFragment.hideDate,
                    pageDisplayDateEnum = pageData.pageDisplayDate,
                    hideTopImage = pageListModulFragment.hideTopImage,
                    hideImages = pageListModulFragment.hideImages,
                    hideReadingTime = pageListModulFragment.hideReadingTime,
                    hideAuthors = pageListModulFragment.hideAuthors,
                    showListNumbers = pageListModulFragment.showListNumbers,
                    displayImagesForHeadlines = pageListModulFragment.displayImagesForHeadlines,
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = pageListModulFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = pageListModulFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = pageListModulFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = pageListModulFragment.gtmModuleHeadline?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()
                    ),
                    breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled
                )
                // These three fields are set after construction, so they are the values the record
                // ends with.
                sublistData.hideDescription = pageListModulFragment.hideDescription
                sublistData.hideSubTitle = pageListModulFragment.hideSubTitle
                // A null lightTheme becomes false.
                sublistData.lightTheme = pageListModulFragment.lightTheme ?: false
                val trendingListModel = pageListModulFragment.trending?.pageTrendingListModuleFragment
                // The trending sublist is mapped only when the fragment exists; otherwise the
                // field is explicitly set to null.
                sublistData.trending = if (trendingListModel != null) toTrendingListModel(trendingListModel) else null

                // mediaLeadToBaseLead keeps at most one lead kind. The page's category serves as
                // both section name and screen title, and null tags are dropped first.
                pageListModulFragment.moduleMediaLeadV2?.let { moduleMediaLeadV2Fragment ->
                    sublistData.moduleMediaLeadV2 = mediaLeadToBaseLead(
                        mediaLeadV2 = moduleMediaLeadV2Fragment,
                        sectionName = result.main!!.category,
                        pageType = result.main!!.targetingPageType,
                        tags = (result.main!!.targetingTags as List<String?>?)?.filterNotNull(),
                        environment = result.main!!.environmentName,
                        screenTitle = result.main!!.category,
                    )
                }
                // The sublist title is kept separately from the main title set further down.
                pageListModulFragment.subListTitle?.let { subListTitle ->
                    sublistData.sublistTitle = subListTitle
                }

                // The response's hideStylePrompt flag drives the record's hidePrompt.
                sublistData.hidePrompt = pageListModulFragment.hideStylePrompt

                pageListModulFragment.anchorId?.
                let { anchorId ->
                    sublistData.anchorId = anchorId
                }
                pageListModulFragment.title?.let { title0 ->
                    sublistData.title = title0
                }

                // First title icon that maps to an image
                sublistData.titleIcon = pageListModulFragment.titleIcon?.firstNotNullOfOrNull {
                    // A null icon entry hands null to fromTitleIcon. Later icons are examined only
                    // while the earlier ones map to null, and a missing icon list leaves titleIcon
                    // null.
                    ApImageMapper.fromTitleIcon(it?.titleIconFragment)
                }

                pageListModulFragment.description?.let { description ->
                    sublistData.description = description
                }

                // The module-level url field receives the CTA link; the module has no separate url
                // of its own here.
                pageListModulFragment.ctaUrl?.let { ctaUrl ->
                    sublistData.url = ctaUrl
                }

                pageListModulFragment.ctaButtonText?.let { ctaButtonText ->
                    sublistData.ctaButtonText = ctaButtonText
                }

                sublistData.breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled

                // The CTA GraphQL path, query type and type below describe where the module's
                // call-to-action leads.
                pageListModulFragment.ctaGraphqlPath?.let { ctaGraphqlPath ->
                    sublistData.graphQLPath = ctaGraphqlPath
                }

                // The query type string is converted by ResultChecks; no "_blank" override exists
                // at the module level.
                pageListModulFragment.ctaGraphqlQueryType?.let { ctaGraphqlQueryType ->
                    sublistData.graphqlQueryType = ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType)
                }

                pageListModulFragment.ctaType?.let { ctaType ->
                    sublistData.type = ctaType
                }


                // Without a mobile style, a listType that is no ListStyle constant name gives
                // Default.
                if (pageListModulFragment.mobileListModuleStyle == null) {
                    pageListModulFragment.listType?.let { listType ->
                        sublistData.listStyle = FeedStyles.toListStyle(listType)
                    }

                } else {
                    // A present mobile style is used as is, and listType is ignored for the style
                    // except in the override just below.
                    sublistData.listStyle = FeedStyles.toListStyle(pageListModulFragment.mobileListModuleStyle)
                }

                // This runs after the style choice, so a listType of "LocalNewsItemStream"
                // replaces even a mobile style. For example, mobile style "A" with that listType
                // gives toListStyle("LocalNewsItemStream"). The list type itself is parsed for
                // every non-null value.
                pageListModulFragment.listType?.let { listType ->
                    if (listType == "LocalNewsItemStream") {
                        sublistData.listStyle = FeedStyles.toListStyle(listType)
                    }
                    sublistData.listType = ListTypeParser.fromName(listType)
                }

                // The injected-ad models are attached only when the module supplies them. Both
                // injected-ad fields are independent, so a module can carry one, both or neither.
                pageListModulFragment.listInjectedAd?.let { viewAdHorizontalPost ->
                    sublistData.injectedAds = toListInjectedAdModel(viewAdHorizontalPost)
                }

                pageListModulFragment.listInjectedAdAlt?.let { listInjectedAdAltFragment ->
                    sublistData.injectedAdsAlt = toListInjectedAdAltModel(listInjectedAdAltFragment)
                }

                // Items without pageListViewItemsFieldFragment are dropped. Every other item
                // yields exactly one appended record, even when none of the sub-fragments below is
                // present. The sub-fragment blocks run in order, and later blocks overwrite fields
                // set by earlier ones, so an ad or HTML block's dataType replaces the default on
                // the same record.
                pageListModulFragment.items?.forEach { item ->
                    if (item?.pageListViewItemsFieldFragment != null){
                        // A missing sponsored list gives an empty list, and entries that are null
                        // or lack sponsoredAdFragment are skipped.
                        val sponsored = item.pageListViewItemsFieldFragment.pagePromoFragment?.sponsored
                            ?.mapNotNull { sponsored ->
                                sponsored?.sponsoredAdFragment?.let {
                                    SponsoredAdMapper.toSponsoredAdModel(
                                        it
                                    )
                                }
                            }  ?: emptyList()

                        // The promo module's sponsored entries are collected the same way, so both
                        // fragment kinds can contribute.
                        val sponsoredSecond = item.pageListViewItemsFieldFragment.pagePromoModuleFragment?.sponsored
                            ?.mapNotNull { sponsored ->
                                sponsored?.sponsoredAdFragment?.let {
                                    SponsoredAdMapper.toSponsoredAdModel(
                                        it
                                    )
                                }
                            }  ?: emptyList()
                        // The promo fragment's sponsored ads come first, then the module's. For
                        // example, [s1] and [s2] give [s1, s2]. The item copies the list style
                        // resolved above.
                        val sublistItem = KitchenSinkData(
                            hideDate = pageListModulFragment.hideDate,
                            listStyle = sublistData.listStyle,
                            sponsored = CollectionUtils.toItemCollection(sponsored + sponsoredSecond),
                        )

                        item.pageListViewItemsFieldFragment.pagePromoFragment?.let { pagePromoFragment2 ->
                            sublistItem.byline = pagePromoFragment2.authorNames
                                ?.filterNotNull()
                                ?.filter {
                                    it.isNotBlank()
                                }
                                ?.joinToString(", ")
                                ?: ""

                            pagePromoFragment2.itemId?.let { itemId ->
                                sublistItem.itemId = itemId
                            }

                            pagePromoFragment2.title?.let { title1 ->
                                sublistItem.title = title1
                            }

                            // The page-list module's hideDescription flag is passed through, so
                            // the same list setting governs every item's description.
                            extractDescription(pagePromoFragment2, pageListModulFragment.hideDescription)?.let { description ->
                                sublistItem.description = description
                            }

                            pagePromoFragment2.url?.let { url1 ->
                                sublistItem.url = url1
                            }

                            // apImage is set even when media is missing, leaving it null in that
                            // case.
                            sublistItem.apImage = pagePromoFragment2.media?.let { ApImageMapper.extractPagePromoImage(it) }

                            pagePromoFragment2.category?.let { category ->
                                sublistItem.category = category
                            }

                            pagePromoFragment2.displayReadingTime?.let { displayReadingTime ->
                                sublistItem.displayReadingTime = displayReadingTime
                            }

                            pagePromoFragment2.readingTime?.let { readingTime ->
                                sublistItem.readingTime = readingTime
                            }

                            pagePromoFragment2.type?.let { type ->
                                sublistItem.type = type
                            }

                            pagePromoFragment2.eyebrow?.let { eyebrow ->
                                sublistItem.eyebrow = eyebrow
                            }

                            // A live blog always keeps its time. Otherwise, the module's hideDate
                            // clears it. When the date is not hidden, display mode "default" keeps
                            // it only while it is recent, "alwaysdisplay" keeps it, and any other
                            // mode clears it. A cleared time is stored as 0.
                            pagePromoFragment2.publishedTime?.let { publishedTime ->

                                val timestamp = publishedTime.toLong()


                                // A missing display mode becomes "No Value". That string matches
                                // neither named mode below, so it clears the time unless the item
                                // is a live blog.
                                var date = result.main!!.pageDisplayDate ?: "No Value"

                                val hideDate = pageListModulFragment.hideDate
                                // The page type is derived from the promo's raw type string, so a
                                // missing type is handed on as null.
                                val type = FeedStyles.pageTypeFromRaw(pagePromoFragment2.type)
                                // The live-blog check comes first, so it bypasses hideDate as well
                                // as the display mode.
                                val finalTimestamp = if (FeedStyles.isLiveBlog(type)) {
                                    // Always show date
                                    timestamp
                                } else {
                                    when {
                                        // The module hides dates
                                        hideDate -> 0L
                                        // The age limit is 59 × 60 × 1000 = 3,540,000 ms. An age
                                        // of 60 minutes clears the time, and 50 minutes keeps it.
                                        // An age of exactly 3,540,000 ms is not greater, so it is
                                        // kept. A timestamp in the future gives a negative age, so
                                        // it is kept too.
                                        date == "default" -> {
                                            val currentTime = System.currentTimeMillis()
                                            if (currentTime - timestamp > 59 * 60 * 1000) {
                                                // Hide date if timestamp is older than 59 minutes from now
                                                0L
                                            } else {
                                                // Show date if timestamp is within the last 59 minutes
                                                timestamp
                                            }
                                        }
                                        // In "alwaysdisplay" mode, the time is kept regardless of
                                        // age.
                                        date == "alwaysdisplay" -> {
                                            // Always show date
                                            timestamp
                                        }
                                        else -> 0L
                                    }
                                }

                                // The chosen value, either the original timestamp or 0, is written
                                // once at the end of the branch.
                                sublistItem.publishedTime = finalTimestamp
                            }

                            // The promo's query type string is mapped with ResultChecks, as for
                            // the trending items.
                            pagePromoFragment2.graphqlQueryType?.let { graphqlQueryType ->
                                sublistItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQueryType)
                            }


                            pagePromoFragment2.graphqlPath?.let { graphqlPath ->
                                sublistItem.graphQLPath = graphqlPath
                            }

                            pagePromoFragment2.primaryMediaType?.let { primaryMediaType ->
                                sublistItem.primaryMediaType = primaryMediaType
                            }

                            // Null roundup entries are skipped before mapping, so the list can be
                            // shorter than the response's.
                            pagePromoFragment2.notRealNewsRoundupObject?.let { notRealNewsRoundupObject ->
                                sublistItem.notARealNewsList = CollectionUtils.toItemCollection(
                                    notRealNewsRoundupObject.mapNotNull { it?.let { obj ->
                                        toNotARealNewsModel(obj)
                                    } }
                                )
                            }

                            // Only an explicit true counts as live.
                            sublistItem.liveEvent = pagePromoFragment2.liveEvent == true
                        }
                        // This block runs after the promo block. When both are present, the
                        // module's values replace the promo's, including byline, title and
                        // apImage. The module carries a single author name, which is used without
                        // joining.
                        item.pageListViewItemsFieldFragment.pagePromoModuleFragment?.let { pagePromoModule2 ->
                            sublistItem.byline = pagePromoModule2.authorName ?: ""

                            pagePromoModule2.itemId?.let { itemId ->
                                sublistItem.itemId = itemId
                            }

                            pagePromoModule2.title?.let { title1 ->
                                sublistItem.title = title1
                            }

                            // joinDescriptionV2 takes no hide flag, so the list's hideDescription
                            // does not suppress a module's description here.
                            joinDescriptionV2(pagePromoModule2)?.let { description ->
                                sublistItem.description = description
                            }

                            pagePromoModule2.url?.let { url1 ->
                                sublistItem.url = url1
                            }

                            pagePromoModule2.ctaUrl?.let { ctaUrl ->
                                sublistItem.ctaUrl = ctaUrl
                            }

                            pagePromoModule2.ctaButtonText?.let { ctaButtonText ->
                                sublistItem.ctaButtonText = ctaButtonText
                            }

                            // Module media goes through extractModuleImage rather than the
                            // page-promo extractor.
                            sublistItem.apImage = pagePromoModule2.media?.let { ApImageMapper.extractModuleImage(it) }

                            pagePromoModule2.category?.let { category ->
                                sublistItem.category = category
                            }

                            pagePromoModule2.type?.let { type ->
                                sublistItem.type = type
                            }

                            pagePromoModule2.eyebrow?.let { eyebrow ->
                                sublistItem.eyebrow = eyebrow
                            }

                            // The module's time is stored as given; the display-date rules applied
                            // to promo fragments above are not applied here.
                            pagePromoModule2.publishedTime?.let { publishedTime ->
                                sublistItem.publishedTime = publishedTime.toLong()
                            }

                            // day is converted with toInt, while month is copied unchanged.
                            pagePromoModule2.day?.let { day ->
                                sublistItem.tihDay = day.toInt()
                            }

                            pagePromoModule2.month?.let { month ->
                                sublistItem.tihMonth = month
                            }

                            pagePromoModule2.graphqlQueryType?.let { graphqlQueryType ->
                                sublistItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQueryType)
                            }

                            pagePromoModule2.graphqlPath?.let { graphqlPath ->
                                sublistItem.graphQLPath = graphqlPath
                            }

                            pagePromoModule2.primaryMediaType?.let { primaryMediaType ->
                                sublistItem.primaryMediaType = primaryMediaType
                            }

                            // This analytics block is built without a gtmModuleNumber argument, so
                            // the number is whatever GtmModule uses as its default.
                            sublistItem.gtmModule = GtmModule(
                                gtmModuleId = Random.nextInt().toString(),
                                gtmModuleTopic = pagePromoModule2.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = pagePromoModule2.gtmModuleStyle ?: "No Value",
                                gtmModuleName = pagePromoModule2.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = pagePromoModule2.gtmModuleHeadline ?: "No Value",
                            )

                            pagePromoModule2.moduleTitle?.let { moduleTitle ->
                                sublistItem.moduleTitle = moduleTitle
                            }

                            // This check runs after graphqlQueryType is mapped, so "_blank" always
                            // wins.
                            if (pagePromoModule2.target == "_blank") {
                                sublistItem.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                            }

                            sublistItem.liveEvent = pagePromoModule2.liveEvent == true
                        }
                        // The item becomes an ad record. Any promo fields set above stay on it,
                        // but its dataType now marks it as an ad. Ads inside a main entry's page
                        // list are added without reading the targeting value. Each one increments
                        // AdSession.sessionCounter, and its GTM id is "".
                        item.pageListViewItemsFieldFragment.googleDfPAdModuleFragment?.let { googleDfPAdModuleFragment1 ->
                            AdSession.sessionCounter += 1
                            sublistItem.dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD
                            sublistItem.googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleDfPAdModuleFragment1)
                            sublistItem.gtmModule = GtmModule(
                                gtmModuleId = "",
                                gtmModuleTopic = googleDfPAdModuleFragment1.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = googleDfPAdModuleFragment1.gtmModuleStyle ?: "No Value",
                                gtmModuleName = googleDfPAdModuleFragment1.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = googleDfPAdModuleFragment1.gtmModuleHeadline ?: "No Value",
                            )
                        }
                        // A Nativo ad is handled like the Google ad above: it sets its own
                        // dataType and model and bumps the session counter. If both fragments
                        // exist, NATIVO_AD wins because this block runs later.
                        item.pageListViewItemsFieldFragment.nativoAdFragment?.let { nativoAalFragment ->
                            AdSession.sessionCounter += 1
                            sublistItem.dataType = KitchenSinkDataType.NATIVO_AD
                            sublistItem.nativoAd = NativoViewSignals.toAdModel(nativoAalFragment)

                            sublistItem.gtmModule = GtmModule(
                                gtmModuleId = "",
                                gtmModuleTopic = nativoAalFragment.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = nativoAalFragment.gtmModuleStyle ?: "No Value",
                                gtmModuleName = nativoAalFragment.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = nativoAalFragment.gtmModuleHeadline ?: "No Value",
                            )
                        }
                        // An HTML item takes the next element number after the shared
                        // gtmModuleNumber rather than the entry number, unlike the page list
                        // record itself.
                        item.pageListViewItemsFieldFragment.htmlModuleFragment?.let { htmlModuleFragment1 ->
                            sublistItem.dataType = KitchenSinkDataType.HTML_EMBED
                            sublistItem.htmlEmbed = EmbedModuleMapper.toHtmlModuleModel(htmlModuleFragment1)
                            sublistItem.gtmModule = GtmModule(
                                gtmModuleId =  Random.nextInt().toString(),
                                gtmModuleTopic = htmlModuleFragment1.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = htmlModuleFragment1.gtmModuleStyle ?: "No Value",
                                gtmModuleName = htmlModuleFragment1.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = htmlModuleFragment1.gtmModuleHeadline ?: "No Value",
                                gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString()

                            )
                            // gtmModuleNumber is moved to this HTML item's element number, so modules
                            // created afterwards in this entry read the advanced value; gtmModule
                            // was assigned just above with that number.
                            KitchenSinkData.gtmModuleNumber = sublistItem.gtmModule.gtmModuleNumber.toDouble()
                        }
                        // The item is appended whether or not any sub-fragment filled it.
                        sublistData.items = CollectionUtils.toItemCollection(sublistData.items.orEmpty() + sublistItem)
                    }
                }

                // The page list record is added only after all its items have been attached.
                kitchenSinkList.add(sublistData)
            }

            // A top-level promo module becomes one DATA record. A missing appPromoModuleStyle is
            // passed to toListStyle as "". sponsored stays null, not empty, when the response has
            // no sponsored list.
            main2?.screenViewMainFieldFragment?.pagePromoModuleFragment?.let { pagePromoModuleFragment ->
                val promoData = KitchenSinkData(
                    dataType = KitchenSinkDataType.DATA,
                    listStyle = FeedStyles.toListStyle(pagePromoModuleFragment.appPromoModuleStyle ?: ""),
                    sponsored = pagePromoModuleFragment.sponsored
                        ?.mapNotNull { sponsored ->
                            sponsored?.sponsoredAdFragment?.let { SponsoredAdMapper.toSponsoredAdModel(it) }
                        }
                        ?.let { CollectionUtils.toItemCollection(it) },
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = pagePromoModuleFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = pagePromoModuleFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = pagePromoModuleFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = pagePromoModuleFragment.gtmModuleHeadline ?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()
                    )
                )

                // Each optional promo field below is copied only when present, so absent values
                // keep the record's defaults.
                pagePromoModuleFragment.itemId?.let { itemId ->
                    promoData.itemId = itemId
                }

                pagePromoModuleFragment.anchorId?.
                let { anchorId ->
                    promoData.anchorId = anchorId
                }

                pagePromoModuleFragment.title?.let { title ->
                    promoData.title = title
                }

                // The description comes from joinDescriptionV2, which needs no hide flag.
                joinDescriptionV2(pagePromoModuleFragment)?.let { description ->
                    promoData.description = description
                }

                pagePromoModuleFragment.url?.let { url ->
                    promoData.url = url
                }

                pagePromoModuleFragment.ctaUrl?.let { ctaUrl ->
                    promoData.ctaUrl = ctaUrl
                }

                pagePromoModuleFragment.ctaButtonText?.let { ctaButtonText ->
                    promoData.ctaButtonText = ctaButtonText
                }

                pagePromoModuleFragment.graphqlPath?.let { graphqlPath ->
                    promoData.graphQLPath = graphqlPath
                }

                pagePromoModuleFragment.graphqlQueryType?.let { graphqlQueryType ->
                    promoData.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQueryType)
                }

                pagePromoModuleFragment.eyebrow?.let { eyebrow ->
                    promoData.eyebrow = eyebrow
                }

                // The time is stored raw, with no display-date rule, and day and month are
                // converted as in the page-list module items.
                pagePromoModuleFragment.publishedTime?.let { publishedTime ->
                    promoData.publishedTime = publishedTime.toLong()
                }

                pagePromoModuleFragment.day?.let { day ->
                    promoData.tihDay = day.toInt()
                }

                pagePromoModuleFragment.month?.let { month ->
                    promoData.tihMonth = month
                }

                pagePromoModuleFragment.type?.let { type ->
                    promoData.type = type
                }

                // A promo without media sets apImage to null.
                promoData.apImage = pagePromoModuleFragment.media?.let { ApImageMapper.extractModuleImage(it) }

                pagePromoModuleFragment.moduleTitle?.let { moduleTitle ->
                    promoData.moduleTitle = moduleTitle
                }

                // First title icon that maps to an image
                promoData.titleIcon = pagePromoModuleFragment.titleIcon?.firstNotNullOfOrNull {
                    ApImageMapper.fromTitleIcon(it?.titleIconFragment)
                }

                // This check comes after the mapping of graphqlQueryType earlier in the block, so
                // an external target always ends as WEBVIEW_EXTERNAL.
                if (pagePromoModuleFragment.target == "_blank") {
                    promoData.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                }

                pagePromoModuleFragment.category?.let { category ->
                    promoData.category = category
                }

                // Null entries are skipped, and each remaining entry supplies its event and year.
                pagePromoModuleFragment.promoDescriptionObject?.let { promoDescriptionObject ->
                    promoData.promoDescriptionList = CollectionUtils.toItemCollection(
                        promoDescriptionObject.mapNotNull {
                            it?.let { obj ->
                                PromoDescriptionModel(
                                    event = obj.promoDescriptionFragment.event,
                                    year = obj.promoDescriptionFragment.year
                                )
                            }
                        }
                    )
                }

                kitchenSinkList.add(promoData)
            }

            // A carousel becomes one GALLERY record with no GTM block.
            main2?.screenViewMainFieldFragment?.carouselFragment?.let { carouselFragment ->
                // Gallery
                val gallery = KitchenSinkData(
                    dataType = KitchenSinkDataType.GALLERY
                )
                gallery.galleryModule = carouselFragment.toGallery()
                kitchenSinkList.add(gallery)
            }

            // Each initial-content entry carrying a page-list module is added as its own list
            // record right away, so one search module can add several records. Entries without a
            // page-list module are skipped.
            main2?.screenViewMainFieldFragment?.searchResultsModule?.let { searchResultsModuleFragment ->

                searchResultsModuleFragment.initialContent?.forEach { content2 ->
                    content2?.pageListModuleFragment?.let { pageListModulFragment ->
                        val searchListItems = KitchenSinkData(
                            hideDate = pageListModulFragment.hideDate,
                            hideTopImage = pageListModulFragment.hideTopImage,
                            hidePrompt = true,
                            hideImages = pageListModulFragment.hideImages,
                            hideReadingTime = pageListModulFragment.hideReadingTime,
                            hideAuthors = pageListModulFragment.hideAuthors,
                            showListNumbers = pageListModulFragment.showListNumbers,
                            displayImagesForHeadlines = pageListModulFragment.displayImagesForHeadlines,
                            gtmModule = GtmModule(
                                gtmModuleId = Random.nextInt().toString(),
                                gtmModuleTopic = pageListModulFragment.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = pageListModulFragment.gtmModuleStyle ?: "No Value",
                                gtmModuleName = pageListModulFragment.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = pageListModulFragment.gtmModuleHeadline ?: "No Value",
                            ),
                            breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled
                        )
                        // These flags are set after construction, in the same way as for page
                        // lists.
                        searchListItems.hideDescription = pageListModulFragment.hideDescription
                        searchListItems.hideSubTitle = pageListModulFragment.hideSubTitle
                        searchListItems.lightTheme = pageListModulFragment.lightTheme ?: false
                        val trendingListModel = pageListModulFragment.trending?.pageTrendingListModuleFragment
                        searchListItems.trending = if (trendingListModel != null) toTrendingListModel(trendingListModel) else null
                        pageListModulFragment.subListTitle?.let { subListTitle ->
                            searchListItems.sublistTitle = subListTitle
                        }
                        pageListModulFragment.anchorId?.
                        let { anchorId ->
                            searchListItems.anchorId = anchorId
                        }
                        pageListModulFragment.title?.let { title0 ->
                            searchListItems.title = title0
                        }

                        // First title icon that maps to an image
                        searchListItems.titleIcon = pageListModulFragment.titleIcon?.firstNotNullOfOrNull {
                            ApImageMapper.fromTitleIcon(it?.titleIconFragment)
                        }

                        pageListModulFragment.description?.let { description ->
                            searchListItems.description = description
                        }

                        pageListModulFragment.ctaUrl?.let { ctaUrl ->
                            searchListItems.url = ctaUrl
                        }

                        pageListModulFragment.ctaButtonText?.let { ctaButtonText ->
                            searchListItems.ctaButtonText = ctaButtonText
                        }

                        pageListModulFragment.ctaGraphqlPath?.let{ ctaGraphqlPath ->
                            searchListItems.graphQLPath = ctaGraphqlPath
                        }

                        searchListItems.breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled

                        pageListModulFragment.ctaGraphqlQueryType?.let { ctaGraphqlQueryType ->
                            searchListItems.graphqlQueryType = ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType)
                        }

                        pageListModulFragment.ctaType?.let { ctaType ->
                            searchListItems.type = ctaType
                        }

                        // The mobile style takes priority over listType, and the result must be
                        // set before the item loop, which copies it into each item.
                        val searchListcStyle = pageListModulFragment.mobileListModuleStyle ?: pageListModulFragment.listType
                        searchListcStyle?.let { searchListStyle ->
                            searchListItems.listStyle = FeedStyles.toListStyle(searchListStyle)
                        }
                        // Only promo fragments become search items. Other item kinds such as ads
                        // or HTML are skipped. Search items get no published time or reading time.
                        pageListModulFragment.items?.forEach { item ->
                            item?.pageListViewItemsFieldFragment?.let { pageListViewItemsFieldFragment2 ->
                                pageListViewItemsFieldFragment2.pagePromoFragment?.let { pagePromoFragment2 ->

                                    val listStyle = searchListItems.listStyle

                                    // Unlike the page-list path, a missing sponsored list stays
                                    // null here rather than becoming empty.
                                    val sponsored = pagePromoFragment2.sponsored
                                        ?.mapNotNull { sponsored ->
                                            sponsored?.sponsoredAdFragment?.let {
                                                SponsoredAdMapper.toSponsoredAdModel(
                                                    it
                                                )
                                            }
                                        }

                                    val searchListItem = KitchenSinkData(
                                        listStyle = listStyle,
                                        sponsored = sponsored?.let { CollectionUtils.toItemCollection(it) }
                                    )


                                    // Nulls and blank names are dropped before joining with ", ",
                                    // so a missing author list gives "".
                                    searchListItem.byline = pagePromoFragment2.authorNames
                                        ?.filterNotNull()
                                        ?.filter { !it.isBlank() }
                                        ?.joinToString(", ")
                                        ?: ""

                                    pagePromoFragment2.itemId?.let { itemId1 ->
                                        searchListItem.itemId = itemId1
                                    }

                                    pagePromoFragment2.title?.let { title1 ->
                                        searchListItem.title = title1
                                    }

                                    extractDescription(pagePromoFragment2, pageListModulFragment.hideDescription)?.let { description ->
                                        searchListItem.description = description
                                    }

                                    pagePromoFragment2.url?.let { url1 ->
                                        searchListItem.url = url1
                                    }

                                    searchListItem.apImage = pagePromoFragment2.media?.let { ApImageMapper.extractPagePromoImage(it) }

                                    pagePromoFragment2.category?.let { category ->
                                        searchListItem.category = category
                                    }

                                    pagePromoFragment2.type?.let { type ->
                                        searchListItem.type = type
                                    }

                                    pagePromoFragment2.eyebrow?.let { eyebrow ->
                                        searchListItem.eyebrow = eyebrow
                                    }

                                    pagePromoFragment2.graphqlQueryType?.let { graphqlQueryType ->
                                        searchListItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQueryType)
                                    }

                                    pagePromoFragment2.graphqlPath?.let { graphqlPath ->
                                        searchListItem.graphQLPath = graphqlPath
                                    }

                                    pagePromoFragment2.primaryMediaType?.let { primaryMediaType ->
                                        searchListItem.primaryMediaType = primaryMediaType
                                    }

                                    pagePromoFragment2.notRealNewsRoundupObject?.let { notRealNewsRoundupObject ->
                                        searchListItem.notARealNewsList = CollectionUtils.toItemCollection(
                                            notRealNewsRoundupObject.mapNotNull { it?.let { obj ->
                                                toNotARealNewsModel(obj)
                                            } }
                                        )
                                    }
                                    // Each search item is appended by rebuilding the collection,
                                    // in response order.
                                    searchListItems.items = CollectionUtils.toItemCollection(searchListItems.items.orEmpty() + searchListItem)
                                }
                            }
                        }
                        // The list record is added per page-list entry, inside the loop.
                        kitchenSinkList.add(searchListItems)
                    }
                }
            }

            // The stored consent value is read once per main entry. An Exception is logged and
            // yields null.
            val showTargeting = try {
                Paper.book().read<String>("targeting")
            } catch (exc: Exception) {
                LogTree.logger.logWarning("OneTrustConsentBook")
                LogTree.logError(exc)
                null
            }

            // Anything other than the exact string "1", including null from a failed read, skips
            // both standalone ad blocks of this entry.
            if (showTargeting == "1") {
                // The standalone Google ad bumps AdSession.sessionCounter and uses "" as its GTM
                // id and no element number.
                main2?.screenViewMainFieldFragment?.googleDfPAdModuleFragment?.let { googleDfPAdModuleFragment ->
                    AdSession.sessionCounter += 1
                    val kitchenSinkData = KitchenSinkData(
                        dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                        googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleDfPAdModuleFragment),
                        gtmModule = GtmModule(
                            gtmModuleId = "",
                            gtmModuleTopic = googleDfPAdModuleFragment.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = googleDfPAdModuleFragment.gtmModuleStyle ?: "No Value",
                            gtmModuleName = googleDfPAdModuleFragment.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = googleDfPAdModuleFragment.gtmModuleHeadline ?: "No Value",
                        )
                    )
                    kitchenSinkList.add(kitchenSinkData)
                }

                // The standalone Nativo ad follows the same pattern, and it is added after the
                // Google ad when both are present.
                main2?.screenViewMainFieldFragment?.nativoAdFragment?.let { nativoAalFragment ->
                    AdSession.sessionCounter += 1
                    val nativoAdKitchen = KitchenSinkData(
                        dataType = KitchenSinkDataType.NATIVO_AD,
                        nativoAd = NativoViewSignals.toAdModel(nativoAalFragment),
                        gtmModule = GtmModule(
                            gtmModuleId = "",
                            gtmModuleTopic = nativoAalFragment.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = nativoAalFragment.gtmModuleStyle ?: "No Value",
                            gtmModuleName = nativoAalFragment.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = nativoAalFragment.gtmModuleHeadline ?: "No Value",
                        )
                    )
                    kitchenSinkList.add(nativoAdKitchen)
                }
            }

            // A video playlist becomes one VIDEO record that carries the page data alongside the
            // mapped videos.
            main2?.screenViewMainFieldFragment?.videoPlaylistModuleFragment?.let { videoPlaylistModuleFragment ->
                // Video Playlist

                var playlistStyle: String? = videoPlaylistModuleFragment.videoPlaylistStyle
                // Both null and "" fall back to "VideoPlaylistModuleBasic", so the mapper always
                // receives a non-empty style.
                if (playlistStyle.isNullOrEmpty()) {
                    playlistStyle = "VideoPlaylistModuleBasic"
                }

                // Only the style differs in the copy. The mapper receives the copy, while the GTM
                // fields are read from the original, which holds the same values.
                val fixedVideoPlaylistModuleFragment = videoPlaylistModuleFragment.copy(
                    videoPlaylistStyle = playlistStyle
                )

                // The record's GTM number is the current entry number, like the other top-level
                // modules.
                val videoKitchenSink = KitchenSinkData(
                    dataType = KitchenSinkDataType.VIDEO,
                    videoList = VideoModelMapper.mapVideoPlaylistModule(fixedVideoPlaylistModuleFragment),
                    pageData = pageData,
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = videoPlaylistModuleFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = videoPlaylistModuleFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = videoPlaylistModuleFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = videoPlaylistModuleFragment.gtmModuleHeadline ?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()

                    )
                )

                kitchenSinkList.add(videoKitchenSink)
            }

            // Team Module
            main2?.screenViewMainFieldFragment?.teamModuleFragment?.let { teamModuleFragment ->
                val teamData = KitchenSinkData(
                    dataType = KitchenSinkDataType.TEAM_MODULE,
                    teamModuleFragment = toTeamModuleModel(teamModuleFragment),
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = teamModuleFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = teamModuleFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = teamModuleFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = teamModuleFragment.gtmModuleHeadline ?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()
                    )
                )
                // The team record is appended in block order, after any video record of the same
                // entry.
                kitchenSinkList.add(teamData)
            }

            // HTML Module
            main2?.screenViewMainFieldFragment?.htmlModuleFragment?.let { htmlModuleFragment ->
                val htmlEmbed =  KitchenSinkData(
                    dataType = KitchenSinkDataType.HTML_EMBED,
                    htmlEmbed = EmbedModuleMapper.toHtmlModuleModel(htmlModuleFragment),
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = htmlModuleFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = htmlModuleFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = htmlModuleFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = htmlModuleFragment.gtmModuleHeadline ?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()

                    )
                )
                // A top-level HTML module uses the entry number, whereas HTML items inside lists
                // advance gtmModuleNumber instead.
                kitchenSinkList.add(htmlEmbed)
            }

            // IFRAME Module
            main2?.screenViewMainFieldFragment?.iFrameModuleFragment?.let { iFrameModuleFragment ->
                val iFrameEmbed =  KitchenSinkData(
                    dataType = KitchenSinkDataType.IFRAME,
                    iframe = EmbedModuleMapper.toIFrameModuleModel(iFrameModuleFragment),
                    gtmModule = GtmModule(
                        gtmModuleId = Random.nextInt().toString(),
                        gtmModuleTopic = iFrameModuleFragment.gtmModuleTopic ?: "No Value",
                        gtmModuleStyle = iFrameModuleFragment.gtmModuleStyle ?: "No Value",
                        gtmModuleName = iFrameModuleFragment.gtmModuleName ?: "No Value",
                        gtmModuleHeadline = iFrameModuleFragment.gtmModuleHeadline ?: "No Value",
                        gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()

                    )
                )
                // The iframe record follows the same number and id rules as the HTML record.
                kitchenSinkList.add(iFrameEmbed)
            }

            // Rich Text Module
            main2?.screenViewMainFieldFragment?.richTextModuleFragment?.let { richTextModuleFragment ->
                val richText =  richTextModuleData(richTextModuleFragment, result.main!!, KitchenSinkData.gtmModuleMain.toString())
                // The rich text record receives the entry number as its GTM number.
                kitchenSinkList.add(richText)
            }
            // Only entries that passed the screen-view check reach this point, so skipped entries
            // do not consume a number. For example, entries [valid, skipped, valid] are numbered 1
            // and 2. gtmModuleNumber is then re-based to the new entry number, discarding any
            // sub-element increments made during this entry.
            KitchenSinkData.gtmModuleMain = KitchenSinkData.gtmModuleMain + 1
            KitchenSinkData.gtmModuleNumber = KitchenSinkData.gtmModuleMain.toDouble()
        }
        // clear() runs once, after every entry has been mapped and before the list is returned.
        UniqueNames.clear()
        // The returned list is new on every call.
        return kitchenSinkList
    }


    /**
     * Maps a column container into one CONTAINER record, whose items are the children built from
     * each column in order. Within a column, children appear in the order of the blocks below.
     * displayMode is the page's raw display-date string, used for the publish-time rules. The
     * method reads gtmModuleMain and advances gtmModuleNumber. fragment.eyebrowTreatmentEnabled
     * must be non-null, because the !! throws NullPointerException otherwise, both here and for
     * every page-list child.
     */
    @JvmStatic
    fun toContainerData(displayMode: String?, fragment: ColumnContainerModuleFragment, data: PageData, feedResult: FeedResult): KitchenSinkData {
        // The title HTML result is computed once and feeds both linkedTitleHtml and titleLinks.
        val value = TitleHtmlUtils.buildTitleHtml(fragment)
        // titleLinks prefer the links from the built title HTML. Only when that result is null are
        // they mapped from titleLink, skipping entries without a link fragment. A missing
        // description becomes "".
        val output = KitchenSinkData(
            dataType = KitchenSinkDataType.CONTAINER,
            eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!,
            overhangStyle = FeedStyles.parseOverhangStyle(fragment.enableOverhang),
            style = FeedStyles.parseContainerStyle(fragment.style),
            description = fragment.description.orEmpty(),
            headingFontStyle = fragment.headingFontStyle,
            titleAlignment = TitleHtmlUtils.getTitleAlignment(fragment),
            linkedTitleHtml = value?.html,
            gtmModule = GtmModule(
                gtmModuleId = Random.nextInt().toString(),
                gtmModuleTopic = fragment.gtmModuleTopic ?: "No Value",
                gtmModuleStyle = fragment.gtmModuleStyle ?: "No Value",
                gtmModuleName = fragment.gtmModuleName ?: "No Value",
                gtmModuleHeadline = fragment.gtmModuleHeadline ?: "No Value",
                gtmModuleNumber = KitchenSinkData.gtmModuleMain.toString()
            ),
            titleLinks = value?.let { CollectionUtils.toImmutable(it.links) }
                ?: fragment.titleLink?.mapNotNull { it?.linkEnhancementFragment?.let(ArticleLinkMapper::toArticleLink) }?.let(CollectionUtils::toImmutable)
        )
        // anchorId and title are assigned only when present.
        fragment.anchorId?.also { output.anchorId = it }
        fragment.title?.let { output.title = it }
        // This takes the first icon that maps to an image. Later icons are examined only while
        // earlier ones yield null.
        output.titleIcon = fragment.titleIcon?.firstNotNullOfOrNull { title ->
            ApImageMapper.fromTitleIcon(title?.titleIconFragment)
        }
        // index is the column position. Only the page list of column 0 receives the overhang
        // parsed from enableOverhang; every later column gets STANDARD. For example, with three
        // columns, the first is parsed and the second and third are STANDARD.
        fragment.columns?.forEachIndexed { index, columnItem ->
            columnItem?.columnContainerFragment?.let { columnContainer ->
                columnContainer.pageListModuleFragment?.let { moduleList ->
                    val container = KitchenSinkData(
                        dataType = KitchenSinkDataType.DATA,
                        showListNumbers = moduleList.showListNumbers,
                        hideDate = moduleList.hideDate,
                        pageDisplayDateEnum = data.pageDisplayDate,
                        hideTopImage = moduleList.hideTopImage,
                        hideImages = moduleList.hideImages,
                        hideReadingTime = moduleList.hideReadingTime,
                        hideAuthors = moduleList.hideAuthors,
                        displayImagesForHeadlines = moduleList.displayImagesForHeadlines,
                        breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled,
                        overhangStyle = if (index == 0) FeedStyles.parseOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                        gtmModule = GtmModule(
                            gtmModuleId = Random.nextInt().toString(),
                            gtmModuleTopic = moduleList.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = moduleList.gtmModuleStyle ?: "No Value",
                            gtmModuleName = moduleList.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = moduleList.gtmModuleHeadline ?: "No Value",
                            gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                        ),
                        eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                    )
                    // These flags are set after construction; a null lightTheme becomes false.
                    container.hideDescription = moduleList.hideDescription
                    container.hideSubTitle = moduleList.hideSubTitle
                    container.lightTheme = moduleList.lightTheme ?: false
                    // The trending sublist is mapped only when present.
                    container.trending = moduleList.trending?.pageTrendingListModuleFragment?.let { mapper ->
                        TrendingListModuleMapperKt.toTrendingListModel(mapper)
                    }
                    container.hidePrompt = moduleList.hideStylePrompt
                    // The lead's context comes from feedResult.pageInfo(), and each of its values
                    // may be null. The category serves as both section name and screen title.
                    moduleList.moduleMediaLeadV2?.also { lead ->
                        container.moduleMediaLeadV2 = mediaLeadToBaseLead(
                            mediaLeadV2 = lead,
                            sectionName = feedResult.pageInfo()?.category,
                            pageType = feedResult.pageInfo()?.targetingPageType,
                            tags = (feedResult.pageInfo()?.targetingTags as List<String?>?)?.filterNotNull(),
                            environment = feedResult.pageInfo()?.environmentName,
                            screenTitle = feedResult.pageInfo()?.category
                        )
                    }
                    // Each optional header field is copied only when present. As in the page-list
                    // path, ctaUrl goes into url.
                    moduleList.subListTitle?.let { container.sublistTitle = it }
                    moduleList.anchorId?.let { container.anchorId = it }
                    moduleList.title?.let { container.title = it }
                    container.titleIcon = moduleList.titleIcon?.firstNotNullOfOrNull { map ->
                        ApImageMapper.fromTitleIcon(map?.titleIconFragment)
                    }
                    moduleList.description?.let { container.description = it }
                    moduleList.ctaUrl?.let { container.url = it }
                    moduleList.ctaButtonText?.let { container.ctaButtonText = it }
                    moduleList.ctaGraphqlPath?.let { container.graphQLPath = it }
                    container.breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled
                    moduleList.ctaGraphqlQueryType?.let { type ->
                        container.graphqlQueryType = ResultChecks.toGraphqlQueryType(type)
                    }
                    // The mobile style takes priority over listType. Unlike the main-entry path,
                    // there is no "LocalNewsItemStream" override here.
                    moduleList.ctaType?.let { container.type = it }
                    (moduleList.mobileListModuleStyle ?: moduleList.listType)?.let { container.listStyle =
                        FeedStyles.toListStyle(it) }
                    moduleList.listInjectedAd?.also { container.injectedAds = ListInjectedAdMapperKt.toListInjectedAdModel(it) }
                    moduleList.listInjectedAdAlt?.also { container.injectedAdsAlt = ListInjectedAdMapperKt.toListInjectedAdAltModel(it) }
                    // The list type is parsed for any non-null listType.
                    moduleList.listType?.also { container.listType = ListTypeParser.fromName(it) }
                    // itemCount is the item's position, and only item 0 takes the parsed overhang.
                    // An item with none of the handled fragments adds nothing. One item can add
                    // several records, appended in block order: promo, promo module, Google ad,
                    // Nativo ad, HTML embed.
                    moduleList.items?.forEachIndexed { itemCount, listItem ->
                        listItem?.pageListViewItemsFieldFragment?.pagePromoFragment?.also { promo ->
                            KitchenSinkData(
                                listStyle = container.listStyle,
                                hideDate = moduleList.hideDate,
                                overhangStyle = if (itemCount == 0) FeedStyles.parseOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                                sponsored = promo.sponsored?.mapNotNull { item ->
                                    item?.sponsoredAdFragment?.let { fragment ->
                                        SponsoredAdMapper.toSponsoredAdModel(fragment)
                                    }
                                }?.let(CollectionUtils::toImmutable),
                                eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                            ).also { item ->
                                item.byline = promo.authorNames.orEmpty().filterNotNull().filterNot(StringUtils::isBlank).joinToString(separator = ", ")
                                // Optional promo fields are copied only when present. The byline
                                // just above drops nulls and blanks, so ["A", " "] gives "A".
                                promo.itemId?.also { item.itemId = it }
                                promo.title?.also { item.title = it }
                                // The column list's hideDescription flag governs the description.
                                PagePromoDescriptionKt.extractDescription(promo, moduleList.hideDescription)?.also { item.description = it }
                                promo.displayReadingTime?.also { item.displayReadingTime = it }
                                promo.readingTime?.also { item.readingTime = it }
                                promo.url?.also { item.url = it }
                                promo.graphqlPath?.also { item.graphQLPath = it }
                                promo.graphqlQueryType?.also { item.graphqlQueryType = ResultChecks.toGraphqlQueryType(it) }
                                // A promo without media sets apImage to null.
                                item.apImage = promo.media?.let { media ->
                                    ApImageMapper.extractPagePromoImage(media)
                                }
                                promo.category?.also { item.category = it }
                                promo.type?.also { item.type = it }
                                promo.eyebrow?.also { item.eyebrow = it }
                                promo.primaryMediaType?.also { item.primaryMediaType = it }
                                // This applies the same rule as the main-entry path. A live blog
                                // keeps its time. Otherwise, hideDate clears it, "default" keeps
                                // only times up to 3,540,000 ms old, "alwaysdisplay" keeps it, and
                                // any other mode clears it.
                                promo.publishedTime?.also { time ->
                                    var publishedTime = time.toLong()
                                    // A null displayMode becomes "", which matches neither named
                                    // mode, so the time is cleared unless the date rule exempts
                                    // the item.
                                    val marker = displayMode.orEmpty()
                                    val hide = moduleList.hideDate
                                    // The time is cleared unless the page type keeps it or the display mode allows it
                                    if (!FeedStyles.isLiveBlog(FeedStyles.pageTypeFromRaw(promo.type))) {
                                        if (!hide) {
                                            if (marker == "default") {
                                                // older than 59 minutes
                                                if (System.currentTimeMillis() - publishedTime > 3540000L) {
                                                    // For example, a 60-minute-old item in "default"
                                                    // mode is cleared, and a 10-minute-old one keeps its
                                                    // time.
                                                    publishedTime = 0L
                                                }
                                            } else if (marker != "alwaysdisplay") {
                                                publishedTime = 0L
                                            }
                                        } else {
                                            publishedTime = 0L
                                        }
                                    }
                                    item.publishedTime = publishedTime
                                }
                                // Null roundup entries are skipped before mapping.
                                promo.notRealNewsRoundupObject?.also { list ->
                                    item.notARealNewsList = CollectionUtils.toImmutable(list.mapNotNull { it?.let(NotARealNewsMapperKt::toNotARealNewsModel) })
                                }
                                // Only an explicit true counts as live.
                                item.liveEvent = promo.liveEvent == true
                                // Each promo is appended immediately, so the items keep response
                                // order.
                                container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = item))
                            }
                        }
                        // A promo module carries a GTM block without an element number, and its
                        // sponsored list stays null when missing.
                        listItem?.pageListViewItemsFieldFragment?.pagePromoModuleFragment?.also { promoModule ->
                            KitchenSinkData(
                                listStyle = container.listStyle,
                                hideDate = moduleList.hideDate,
                                overhangStyle = if (itemCount == 0) FeedStyles.parseOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                                gtmModule = GtmModule(
                                    gtmModuleId = Random.nextInt().toString(),
                                    gtmModuleTopic = promoModule.gtmModuleTopic ?: "No Value",
                                    gtmModuleStyle = promoModule.gtmModuleStyle ?: "No Value",
                                    gtmModuleName = promoModule.gtmModuleName ?: "No Value",
                                    gtmModuleHeadline = promoModule.gtmModuleHeadline ?: "No Value"
                                ),
                                sponsored = promoModule.sponsored?.mapNotNull { item ->
                                    item?.sponsoredAdFragment?.let { fragment ->
                                        SponsoredAdMapper.toSponsoredAdModel(fragment)
                                    }
                                }?.let(CollectionUtils::toImmutable),
                                eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                            ).also { module ->
                                module.byline = promoModule.authorName.orEmpty()
                                promoModule.itemId?.let { module.itemId = it }
                                promoModule.title?.let { module.title = it }
                                // joinDescriptionV2 takes no hide flag, so the list's
                                // hideDescription does not apply to modules.
                                PagePromoModuleDescriptionKt.joinDescriptionV2(promoModule)?.also { module.description = it }
                                promoModule.url?.let { module.url = it }
                                promoModule.ctaUrl?.let { module.ctaUrl = it }
                                promoModule.ctaButtonText?.let { module.ctaButtonText = it }
                                promoModule.graphqlPath?.let { module.graphQLPath = it }
                                promoModule.graphqlQueryType?.let { type ->
                                    module.graphqlQueryType = ResultChecks.toGraphqlQueryType(type)
                                }
                                module.apImage =
                                        promoModule.media?.let { ApImageMapper.extractModuleImage(it) }
                                promoModule.category?.let { module.category = it }
                                promoModule.type?.let { module.type = it }
                                promoModule.eyebrow?.let { module.eyebrow = it }
                                // The module's time is stored raw, without the display-date rule.
                                promoModule.publishedTime?.also { time -> module.publishedTime = time.toLong() }
                                promoModule.day?.also { day -> module.tihDay = day.toInt() }
                                promoModule.month?.also { module.tihMonth = it }
                                promoModule.primaryMediaType?.let { module.primaryMediaType = it }
                                promoModule.moduleTitle?.let { module.moduleTitle = it }
                                // This runs after the query type mapping, so "_blank" wins.
                                if (promoModule.target == "_blank") module.graphqlQueryType =
                                    GraphqlQueryType.WEBVIEW_EXTERNAL
                                module.liveEvent = promoModule.liveEvent == true
                                // The module is appended after any promo record from the same
                                // item.
                                container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = module))
                            }
                        }
                        // The consent value is read again for every list item. An Exception is
                        // logged and reported, and yields null.
                        val targeting = try {
                            Paper.book().read<String>("targeting")
                        } catch (e: Exception) {
                            LogTree.logger.log("OneTrustConsentBook")
                            LogTree.report()
                            null
                        }
                        // Ads and embeds are only added when the stored targeting flag is "1"
                        if (targeting == "1") {
                            // Each Google ad in a column list bumps the session counter, has an
                            // empty GTM id, and is appended to the list's items.
                            listItem?.pageListViewItemsFieldFragment?.googleDfPAdModuleFragment?.also { googleAd ->
                                AdSession.sessionCounter++
                                KitchenSinkData(
                                    dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                                    googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAd),
                                    gtmModule = GtmModule(
                                        gtmModuleId = "",
                                        gtmModuleTopic = googleAd.gtmModuleTopic ?: "No Value",
                                        gtmModuleStyle = googleAd.gtmModuleStyle ?: "No Value",
                                        gtmModuleName = googleAd.gtmModuleName ?: "No Value",
                                        gtmModuleHeadline = googleAd.gtmModuleHeadline ?: "No Value"
                                    )
                                ).also { googleSigns ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = googleSigns))
                                }
                            }
                            // A Nativo ad here is handled the same way, and is appended after the
                            // Google ad when an item carries both.
                            listItem?.pageListViewItemsFieldFragment?.nativoAdFragment?.also { nativoSignals ->
                                AdSession.sessionCounter++
                                KitchenSinkData(
                                    dataType = KitchenSinkDataType.NATIVO_AD,
                                    nativoAd = NativoViewSignals.toAdModel(nativoSignals),
                                    gtmModule = GtmModule(
                                        gtmModuleId = "",
                                        gtmModuleTopic = nativoSignals.gtmModuleTopic ?: "No Value",
                                        gtmModuleStyle = nativoSignals.gtmModuleStyle ?: "No Value",
                                        gtmModuleName = nativoSignals.gtmModuleName ?: "No Value",
                                        gtmModuleHeadline = nativoSignals.gtmModuleHeadline ?: "No Value"
                                    )
                                ).also { adSignals ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = adSignals))
                                }
                            }
                            // The HTML embed advances gtmModuleNumber, so it takes the next
                            // element number after the list's own.
                            listItem?.pageListViewItemsFieldFragment?.htmlModuleFragment?.also { html ->
                                KitchenSinkData(
                                    dataType = KitchenSinkDataType.HTML_EMBED,
                                    htmlEmbed = EmbedModuleMapper.toHtmlModuleModel(html),
                                    gtmModule = GtmModule(
                                        gtmModuleId = Random.nextInt().toString(),
                                        gtmModuleTopic = html.gtmModuleTopic ?: "No Value",
                                        gtmModuleStyle = html.gtmModuleStyle ?: "No Value",
                                        gtmModuleName = html.gtmModuleName ?: "No Value",
                                        gtmModuleHeadline = html.gtmModuleHeadline ?: "No Value",
                                        gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                                    )
                                ).also { signals ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = signals))
                                }
                            }
                        }
                    }
                    // The list record is appended only after all its items are attached, so it
                    // precedes the column's other children.
                    output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = container))
                }
                // A promo module in a column becomes a DATA record with its own element number. A
                // missing headline becomes "" here, not "No Value".
                columnContainer.pagePromoModuleFragment?.also { promoModule ->
                    KitchenSinkData(
                        dataType = KitchenSinkDataType.DATA,
                        listStyle = FeedStyles.toListStyle(promoModule.appPromoModuleStyle.orEmpty()),
                        gtmModule = GtmModule(
                            gtmModuleId = Random.nextInt().toString(),
                            gtmModuleTopic = promoModule.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = promoModule.gtmModuleStyle ?: "No Value",
                            gtmModuleName = promoModule.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = promoModule.gtmModuleHeadline ?: "",
                            gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                        ),
                        sponsored = promoModule.sponsored?.mapNotNull { item ->
                            item?.sponsoredAdFragment?.let { fragment ->
                                SponsoredAdMapper.toSponsoredAdModel(fragment)
                            }
                        }?.let(CollectionUtils::toImmutable)
                    ).also { module ->
                        promoModule.itemId?.also { module.itemId = it }
                        // Each optional field is copied only when present.
                        promoModule.anchorId?.also { module.anchorId = it }
                        promoModule.title?.also { module.title = it }
                        PagePromoModuleDescriptionKt.joinDescriptionV2(promoModule)?.also { module.description = it }
                        promoModule.url?.also { module.url = it }
                        promoModule.ctaUrl?.also { module.ctaUrl = it }
                        promoModule.ctaButtonText?.also { module.ctaButtonText = it }
                        // This raw time is overwritten by the filtered block further down whenever
                        // publishedTime exists. day and month are set twice with the same values.
                        promoModule.publishedTime?.also { time -> module.publishedTime = time.toLong() }
                        promoModule.day?.also { day -> module.tihDay = day.toInt() }
                        promoModule.month?.also { module.tihMonth = it }
                        promoModule.graphqlPath?.also { module.graphQLPath = it }
                        // The mapped query type can be replaced by the "_blank" check below.
                        promoModule.graphqlQueryType?.also { type -> module.graphqlQueryType = ResultChecks.toGraphqlQueryType(type) }
                        promoModule.eyebrow?.also { module.eyebrow = it }
                        // The raw style string is kept alongside the listStyle mapped from it.
                        promoModule.appPromoModuleStyle?.also { module.appPromoModuleStyle = it }
                        promoModule.moduleTitle?.also { module.moduleTitle = it }
                        module.titleIcon =
                            promoModule.titleIcon?.firstNotNullOfOrNull { promoModuleTitle ->
                                ApImageMapper.fromTitleIcon(promoModuleTitle?.titleIconFragment)
                            }
                        // This runs after the query type mapping, so "_blank" always ends as
                        // WEBVIEW_EXTERNAL.
                        if (promoModule.target == "_blank") module.graphqlQueryType =
                            GraphqlQueryType.WEBVIEW_EXTERNAL
                        promoModule.publishedTime?.also { time ->
                            var publishedTime = time.toLong()
                            // A null displayMode becomes an empty string, as in the page-list
                            // path; it matches neither mode below.
                            val marker = displayMode.orEmpty()
                            // The time is cleared unless the page type keeps it or the display mode allows it;
                            // in the default mode it is cleared once older than 59 minutes
                            if (!FeedStyles.isLiveBlog(FeedStyles.pageTypeFromRaw(promoModule.type)) &&
                                (if (marker == "default") System.currentTimeMillis() - publishedTime > 3540000L else marker != "alwaysdisplay")
                            ) {
                                // For example, a non-live-blog item in "default" mode that is 60
                                // minutes old is cleared, while one in "alwaysdisplay" mode is
                                // kept. Unlike the list path, no hideDate check applies here.
                                publishedTime = 0L
                            }
                            // The filtered value replaces the raw time assigned earlier in this
                            // block.
                            module.publishedTime = publishedTime
                        }
                        promoModule.day?.also { day -> module.tihDay = day.toInt() }
                        promoModule.month?.also { module.tihMonth = it }
                        promoModule.type?.also { module.type = it }
                        // A module without media sets apImage to null.
                        module.apImage = promoModule.media?.let { media -> ApImageMapper.extractModuleImage(media) }
                        promoModule.category?.also { module.category = it }
                        // Entries that are null, or that lack a promo description fragment, are
                        // skipped.
                        promoModule.promoDescriptionObject?.let { description ->
                            module.promoDescriptionList = CollectionUtils.toImmutable(description.mapNotNull { model ->
                                model?.promoDescriptionFragment?.let { fragment ->
                                    PromoDescriptionModel(
                                        event = fragment.event,
                                        year = fragment.year
                                    )
                                }
                            })
                        }
                        // The promo module is appended after any page list record from the same
                        // column.
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // A poll becomes a SPORTS_POLL_MODULE record with its own element number. A
                // missing headline becomes "".
                columnContainer.pollModuleFragment?.also { pollModuleFragment ->
                    KitchenSinkData(
                        dataType = KitchenSinkDataType.SPORTS_POLL_MODULE,
                        pollModule = PollModuleMapperKt.toPollModuleModel(pollModuleFragment),
                        gtmModule = GtmModule(
                            gtmModuleId = Random.nextInt().toString(),
                            gtmModuleTopic = pollModuleFragment.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = pollModuleFragment.gtmModuleStyle ?: "No Value",
                            gtmModuleName = pollModuleFragment.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = pollModuleFragment.gtmModuleHeadline ?: "",
                            gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                        )
                    ).also { module ->
                        pollModuleFragment.rows?.forEach { row ->
                            val items = module.items ?: CollectionUtils.emptyItems()
                            // Each row becomes a DATA child carrying the mapped row, the Google
                            // ad, or both. This ad is added without the targeting check and
                            // without touching AdSession.sessionCounter. A row with neither
                            // fragment still adds a record with both fields null.
                            KitchenSinkData(
                                dataType = KitchenSinkDataType.DATA,
                                pollModuleRowFragment = row?.pollModuleRowFragment?.let { PollModuleMapperKt.toPollModuleRow(it) },
                                googleAd = row?.googleDfPAdModuleFragment?.let { googleAd ->
                                    GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAd)
                                }
                            ).also { rowData -> module.items = CollectionUtils.toImmutable(items.plus(element = rowData)) }
                        }
                        // The poll is appended after all its rows are attached.
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // The video record is built inline and appended through plus. A null or empty
                // style becomes "VideoPlaylistModuleBasic" before mapping, and the page data is
                // attached.
                columnContainer.videoPlaylistModuleFragment?.also { videoModule ->
                    (output.items ?: CollectionUtils.emptyItems()).plus(
                        element = KitchenSinkData(
                            dataType = KitchenSinkDataType.VIDEO,
                            videoList = VideoModelMapper.mapVideoPlaylistModule(videoModule.copy(
                                videoPlaylistStyle = videoModule.videoPlaylistStyle?.takeUnless { it.isEmpty() } ?: "VideoPlaylistModuleBasic"
                            )),
                            pageData = data,
                            gtmModule = GtmModule(
                                gtmModuleId = Random.nextInt().toString(),
                                gtmModuleTopic = videoModule.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = videoModule.gtmModuleStyle ?: "No Value",
                                gtmModuleName = videoModule.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = videoModule.gtmModuleHeadline ?: "No Value",
                                gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString()
                            )
                        )
                    ).also { block -> output.items = CollectionUtils.toImmutable(block) }
                }
                // The consent value is read once per column. An Exception is logged and reported,
                // and yields null.
                val targeting = try {
                    Paper.book().read<String>("targeting")
                } catch (e: Exception) {
                    LogTree.logger.log("OneTrustConsentBook")
                    LogTree.report()
                    null
                }
                // Ads are only added when the stored targeting flag is "1"
                if (targeting == "1") {
                    // Each standalone ad bumps AdSession.sessionCounter and uses an empty GTM id.
                    columnContainer.googleDfPAdModuleFragment?.also { googleAdModule ->
                        AdSession.sessionCounter++
                        KitchenSinkData(
                            dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                            googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAdModule),
                            gtmModule = GtmModule(
                                gtmModuleId = "",
                                gtmModuleTopic = googleAdModule.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = googleAdModule.gtmModuleStyle ?: "No Value",
                                gtmModuleName = googleAdModule.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = googleAdModule.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { module ->
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                        }
                    }
                    // A Nativo ad follows the Google ad in the column's children when both are
                    // present.
                    columnContainer.nativoAdFragment?.also { nativoAd ->
                        AdSession.sessionCounter++
                        KitchenSinkData(
                            dataType = KitchenSinkDataType.NATIVO_AD,
                            nativoAd = NativoViewSignals.toAdModel(nativoAd),
                            gtmModule = GtmModule(
                                gtmModuleId = "",
                                gtmModuleTopic = nativoAd.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = nativoAd.gtmModuleStyle ?: "No Value",
                                gtmModuleName = nativoAd.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = nativoAd.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { module ->
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                        }
                    }
                }
                // Each initial-content entry with a page list adds its own list record. hidePrompt
                // is forced true, and the page's display date enum is set.
                columnContainer.searchResultsModule?.initialContent?.forEach { listItem ->
                    listItem?.pageListModuleFragment?.also { moduleList ->
                        KitchenSinkData(
                            showListNumbers = moduleList.showListNumbers,
                            hideDate = moduleList.hideDate,
                            pageDisplayDateEnum = data.pageDisplayDate,
                            hideTopImage = moduleList.hideTopImage,
                            hideImages = moduleList.hideImages,
                            hideReadingTime = moduleList.hideReadingTime,
                            hideAuthors = moduleList.hideAuthors,
                            breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled,
                            displayImagesForHeadlines = moduleList.displayImagesForHeadlines,
                            hidePrompt = true,
                            gtmModule = GtmModule(
                                gtmModuleId = Random.nextInt().toString(),
                                gtmModuleTopic = moduleList.gtmModuleTopic ?: "No Value",
                                gtmModuleStyle = moduleList.gtmModuleStyle ?: "No Value",
                                gtmModuleName = moduleList.gtmModuleName ?: "No Value",
                                gtmModuleHeadline = moduleList.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { container ->
                            container.hideDescription = moduleList.hideDescription
                            // A null lightTheme becomes false, and the trending sublist is mapped
                            // only when present.
                            container.hideSubTitle = moduleList.hideSubTitle
                            container.lightTheme = moduleList.lightTheme ?: false
                            container.trending = moduleList.trending?.pageTrendingListModuleFragment?.let { mapper ->
                                TrendingListModuleMapperKt.toTrendingListModel(mapper)
                            }
                            // Header fields are copied only when present, and ctaUrl goes into
                            // url.
                            moduleList.subListTitle?.let { container.sublistTitle = it }
                            moduleList.anchorId?.let { container.anchorId = it }
                            moduleList.title?.let { container.title = it }
                            container.titleIcon = moduleList.titleIcon?.firstNotNullOfOrNull { map ->
                                ApImageMapper.fromTitleIcon(map?.titleIconFragment)
                            }
                            moduleList.description?.let { container.description = it }
                            moduleList.ctaUrl?.let { container.url = it }
                            moduleList.ctaButtonText?.let { container.ctaButtonText = it }
                            moduleList.ctaGraphqlPath?.let { container.graphQLPath = it }
                            container.breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled
                            moduleList.ctaGraphqlQueryType?.let { type ->
                                container.graphqlQueryType = ResultChecks.toGraphqlQueryType(type)
                            }
                            moduleList.ctaType?.let { container.type = it }
                            (moduleList.mobileListModuleStyle ?: moduleList.listType)?.let { container.listStyle = FeedStyles.toListStyle(it) }
                            // Only promo fragments become items. Search items receive no published
                            // time and no overhang.
                            moduleList.items?.forEach { item ->
                                item?.pageListViewItemsFieldFragment?.pagePromoFragment?.also { promo ->
                                    KitchenSinkData(
                                        listStyle = container.listStyle,
                                        sponsored = promo.sponsored?.mapNotNull { sponsored ->
                                            sponsored?.sponsoredAdFragment?.let { fragment ->
                                                SponsoredAdMapper.toSponsoredAdModel(fragment)
                                            }
                                        }?.let(CollectionUtils::toImmutable)
                                    ).also { promoData ->
                                        promoData.byline = promo.authorNames.orEmpty().filterNotNull()
                                            .filterNot(StringUtils::isBlank)
                                            .joinToString(separator = ", ")
                                        // Optional promo fields are copied only when present;
                                        // hideDescription applies to the description.
                                        promo.itemId?.also { promoData.itemId = it }
                                        promo.title?.also { promoData.title = it }
                                        PagePromoDescriptionKt.extractDescription(promo, moduleList.hideDescription)?.also { promoData.description = it }
                                        promo.url?.also { promoData.url = it }
                                        promo.displayReadingTime?.also { promoData.displayReadingTime = it }
                                        promo.readingTime?.also { promoData.readingTime = it }
                                        promoData.apImage = promo.media?.let { media ->
                                            ApImageMapper.extractPagePromoImage(media)
                                        }
                                        promo.category?.also { promoData.category = it }
                                        promo.type?.also { promoData.type = it }
                                        promo.eyebrow?.also { promoData.eyebrow = it }
                                        promo.graphqlQueryType?.also { type -> promoData.graphqlQueryType = ResultChecks.toGraphqlQueryType(type) }
                                        promo.graphqlPath?.also { promoData.graphQLPath = it }
                                        promo.primaryMediaType?.also { promoData.primaryMediaType = it }
                                        // Null roundup entries are skipped before mapping.
                                        promo.notRealNewsRoundupObject?.also { list -> promoData.notARealNewsList = CollectionUtils.toImmutable(list.mapNotNull { it?.let(NotARealNewsMapperKt::toNotARealNewsModel) }) }
                                        // Each promo is appended in response order.
                                        container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = promoData))
                                    }
                                }
                            }
                            // The search list is appended after its items, so several lists keep
                            // the order of initialContent.
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = container))
                        }
                    }
                }
                // A column HTML module is added without the targeting check, and it advances
                // gtmModuleNumber.
                columnContainer.htmlModuleFragment?.also { html ->
                    KitchenSinkData(
                        dataType = KitchenSinkDataType.HTML_EMBED,
                        htmlEmbed = EmbedModuleMapper.toHtmlModuleModel(html),
                        gtmModule = GtmModule(
                            gtmModuleId = Random.nextInt().toString(),
                            gtmModuleTopic = html.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = html.gtmModuleStyle ?: "No Value",
                            gtmModuleName = html.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = html.gtmModuleHeadline ?: "No Value",
                            gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                        )
                    ).also { module ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // The iframe advances gtmModuleNumber in the same way and follows the HTML record.
                columnContainer.iFrameModuleFragment?.also { iframe ->
                    KitchenSinkData(
                        dataType = KitchenSinkDataType.IFRAME,
                        iframe = EmbedModuleMapper.toIFrameModuleModel(iframe),
                        gtmModule = GtmModule(
                            gtmModuleId = Random.nextInt().toString(),
                            gtmModuleTopic = iframe.gtmModuleTopic ?: "No Value",
                            gtmModuleStyle = iframe.gtmModuleStyle ?: "No Value",
                            gtmModuleName = iframe.gtmModuleName ?: "No Value",
                            gtmModuleHeadline = iframe.gtmModuleHeadline ?: "No Value",
                            gtmModuleNumber = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                        )
                    ).also { module ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // A carousel becomes a GALLERY child without a GTM block and without advancing the
                // number.
                columnContainer.carouselFragment?.also { carousel ->
                    KitchenSinkData(
                        dataType = KitchenSinkDataType.GALLERY
                    ).also { module ->
                        module.galleryModule = carousel.toGallery()
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // pageInfo can be null, in which case richTextModuleData uses empty strings and
                // false for the screen values.
                columnContainer.richTextModuleFragment?.also { richFragment ->
                    val pageInfo = feedResult.pageInfo()
                    // The number is advanced and stored before the call, so the rich text record
                    // takes it as its GTM number.
                    val parcId = FeedStyles.nextElementNumber(KitchenSinkData.gtmModuleNumber).toString().also { KitchenSinkData.gtmModuleNumber = it.toDouble() }
                    richTextModuleData(richFragment, pageInfo, parcId).also { contain ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = contain))
                    }
                }
            }
        }
        // The container's items are null when no column produced a child.
        return output
    }

        /**
         * Builds the [KitchenSinkData] of a rich text module.
         *
         * @param richTextModule  [RichTextModuleFragment]
         * @param screen    [Screen2]
         * @param pageTitle  page title reported with the module's analytics
         * @return  [KitchenSinkData]
         */
        @JvmStatic
        fun richTextModuleData(
            richTextModule: RichTextModuleFragment,
            screen: Screen2?,
            pageTitle: String
        ): KitchenSinkData {
            // Each story body field of the module is mapped with the screen's targeting values.
            val richTextLead = richTextModule.items
                ?.mapNotNull { it?.storyPageViewStoryBodyFieldFragment }
                ?.flatMap { storyBodyField ->
                    StoryArticleMapper.toStoryBodyModels(
                        storyBodyField,
                        (screen?.targetingTags as List<String?>?)?.filterNotNull() ?: arrayListOf<String>(),
                        screen?.category ?: "",
                        screen?.targetingPageType ?: "",
                        screen?.production ?: false,
                        screen?.environmentName ?: "",
                        screen?.id.let { if (it.isNullOrEmpty()) "" else it },
                        "",
                        screen?.category ?: "",
                        null,
                        null
                    ) as List<BaseArticleModel>
                }

            // Each call draws a fresh random id, so building the same module twice
            // gives two distinct GtmModule identities. Missing GTM fields are reported as "No
            // Value" rather than left empty.
            return KitchenSinkData(
                dataType = KitchenSinkDataType.RICH_TEXT_MODULE,
                title = richTextModule.title ?: "",
                richTextModuleList = CollectionUtils.toItemList(richTextLead ?: emptyList()),
                gtmModule = GtmModule(
                    gtmModuleId = Random.nextInt().toString(),
                    gtmModuleTopic = richTextModule.gtmModuleTopic ?: "No Value",
                    gtmModuleStyle = richTextModule.gtmModuleStyle ?: "No Value",
                    gtmModuleName = richTextModule.gtmModuleName ?: "No Value",
                    gtmModuleHeadline = richTextModule.gtmModuleHeadline ?: "No Value",
                    gtmModuleNumber = pageTitle
                ),
            )
        }

        /**
         * Converts a [ModuleMediaLeadV2][PageListModuleFragment.ModuleMediaLeadV2] object into [BaseLeadType].
         */
        @JvmStatic
        fun mediaLeadToBaseLead(
            mediaLeadV2: PageListModuleFragment.ModuleMediaLeadV2,
            sectionName: String?,
            screenTitle: String?,
            tags: List<String?>?,
            pageType: String?,
            environment: String?
        ): BaseLeadType? {
            // The first present lead kind wins, in this order: video, then carousel, then HTML
            // embed. For example, a lead with both a video and a carousel maps to the video. With
            // none of the three present, the result is null.
            return when {
                // The second argument is always "". The remaining values are passed through as
                // given, and any of them may be null.
                mediaLeadV2.videoLeadFragment != null -> toVideoLead(
                    mediaLeadV2.videoLeadFragment,
                    "",
                    sectionName,
                    screenTitle,
                    tags,
                    pageType,
                    environment
                )
                // A carousel lead reuses the same gallery conversion as GALLERY records.
                mediaLeadV2.carouselFragment != null -> mediaLeadV2.carouselFragment.toGallery()
                // An HTML embed lead is used only when neither a video nor a carousel is present.
                mediaLeadV2.htmlEmbedLeadFragment != null -> mediaLeadV2.htmlEmbedLeadFragment.toEmbedLead()
                else -> null
            }
        }
}
