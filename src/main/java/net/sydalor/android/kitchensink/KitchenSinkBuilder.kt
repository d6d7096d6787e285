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

import net.sydalor.android.ids.Identifiers
import net.sydalor.android.entry.EntryPoints
import net.sydalor.android.graphql.FeedResult
import net.sydalor.android.logging.LogTree
import net.sydalor.android.parcel5.MetricsCounter
import net.sydalor.android.adsignals.ApplicationContexts
import net.sydalor.android.adsignals.NativoViewSignals
import net.sydalor.android.adsignals.HtmlModuleMapper
import net.sydalor.android.adsignals.IFrameModuleMapper
import net.sydalor.android.mapping.GoogleDfPAdModelMapper
import net.sydalor.android.mapping.SponsoredAdMapper
import net.sydalor.android.mapping.VideoModelMapper
import net.sydalor.android.mapping.extractDescription
import net.sydalor.android.mapping.joinDescriptionV2
import net.sydalor.android.mapping.toListInjectedAdAltModel
import net.sydalor.android.mapping.toListInjectedAdModel
import net.sydalor.android.mapping.toNotARealNewsModel
import net.sydalor.android.mapping.toTeamModuleModel
import net.sydalor.android.mapping.trendingListModuleFragmentToTrendingListModel
import net.sydalor.android.ui4.PageTypes
import net.sydalor.android.ui4.UiUtils
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.naming.UniqueNames
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.article5.ArticleMapper
import net.sydalor.android.querytypes.ResultChecks

//  KitchenSinkBuilder.kt

// Converts GraphQL feed responses to a list of KitchenSinkData
object KitchenSinkBuilder {

    @JvmStatic
    fun buildKitchenSinkList(result: FeedResult): ArrayList<KitchenSinkData?> {
        val kitchenSinkList: ArrayList<KitchenSinkData?> = ArrayList()
        // The build resets shared counters, so element ids and the main module index restart for
        // every feed and are not carried over from an earlier page.
        KitchenSinkData.gtmModuleMain = 1
        // MetricsCounter starts at 1.0 here. Later modules read MetricsCounter.count() as their
        // elementId, so the numbering in this build begins from this value.
        MetricsCounter.set(1.0)

        // A page-level sponsored ad goes first in the list, ahead of trending and every main
        // module.
        result.main?.sponsored?.let { sponsored ->
            sponsored.sponsoredAdFragment?.let { sponsoredAdFragment ->
                val sponsoredKitchenSinkData = KitchenSinkData(
                    dataType = KitchenSinkDataType.SPONSORED,
                    navHeaderOdds = CollectionUtils.itemCollectionOf(SponsoredAdMapper.toSponsoredAdModel(sponsoredAdFragment)
                ))
                // Only a sponsored entry with a sponsoredAdFragment adds a row. A sponsored entry
                // without one adds nothing.
                kitchenSinkList.add(sponsoredKitchenSinkData)
            }
        }

        // With no main section, pageData is a default PageData and nothing is persisted. Every
        // nullable field below falls back to an empty string, false or an empty list, so a sparse
        // response still yields a complete PageData.
        val pageData = if (result.main != null) {
            val pageData = PageData (
                id = result.main?.id ?: "",
                contentId = result.main?.contentId ?: "",
                pageTypeName = result.main?.pageTypeName ?: "",
                canonicalLink =  result.main?.canonicalLink ?: "",
                category = result.main?.category ?: "",
                environment = result.main?.environmentName ?: "",
                displayName = result.main?.displayName ?: "",
                isProduction = result.main?.isProduction ?: false,
                targetingTags = result.main?.targetingTags?.filterNotNull()?.let { CollectionUtils.toItemList(it) } ?: CollectionUtils.emptyItemList(),
                title = result.main?.title ?: "",
                ga4PageType = result.main?.ga4PageType ?: "",
                pageDisplayDate = PageDisplayDate.findByRaw(result.main?.pageDisplayDate),
                viafouraContainerId = result.main?.viafouraCointainerId,
                isRequiresLogin = result.main?.isRequiresLogin ?: false
            )
            // The current page's data is stored under "current_page_data" so other code can read
            // it back later. A write failure is only logged and the build continues with the
            // in-memory pageData.
            try{
                Paper.book().write("current_page_data", pageData.toPageDataPaperDTO())
            } catch (exc: Exception)    {
                LogTree.logger.logWarning("PageDataBook")
                // On a failed write the whole pageData is logged, not the exception, so the
                // failing page can be identified.
                LogTree.logError(pageData.toString())
            }
            pageData
        }  else {
            PageData()
        }
        LogTree.log(pageData.toString())

        // Trending list module of the page
        result.main?.trending?.pageTrendingListModuleFragment?.let { trendingListModuleFragment ->
            val trendingKitchenSinkData = KitchenSinkData(dataType = KitchenSinkDataType.TRENDING)
            // The trending block carries the page data itself, unlike the sublists below, which
            // copy only pageDisplayDate.
            trendingKitchenSinkData.pageData = pageData
            trendingKitchenSinkData.hideSubTitle = trendingListModuleFragment.hideSubTitle
            trendingKitchenSinkData.lightTheme = trendingListModuleFragment.lightTheme ?: false
            trendingKitchenSinkData.hideDescription = trendingListModuleFragment.hideDescription
            trendingKitchenSinkData.breakingNewsEyebrowEnabled = trendingListModuleFragment.breakingNewsEyebrowEnabled

            // anchorId is copied only when present, so a missing value leaves the KitchenSinkData
            // default in place.
            trendingListModuleFragment.anchorId?.
            let { anchorId ->
                trendingKitchenSinkData.anchorId = anchorId
            }

            // mobileListModuleStyle takes precedence over listType. listType is used only when the
            // mobile style is null.
            val trendingListStyle = trendingListModuleFragment.mobileListModuleStyle ?: trendingListModuleFragment.listType
            trendingListStyle?.let { trendingStyle ->
                trendingKitchenSinkData.listStyle = ApplicationContexts.toListStyle(trendingStyle)
            }

            // A trending item whose promo fragment is missing still gets added, but only with the
            // list style and eyebrow flag. Every trending item inherits the parent's list style at
            // the moment it is created.
            trendingListModuleFragment.items?.forEach { trendingListViewItemsField2 ->

                val listStyle = trendingKitchenSinkData.listStyle

                // Each trending item carries the module's breakingNewsEyebrowEnabled flag, so the
                // eyebrow setting applies per item as well as per module.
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

                    // extractDescription receives the module's hideDescription flag, so hiding is
                    // decided per module and not per item.
                    extractDescription(pagePromoFragment2, trendingListModuleFragment.hideDescription)?.let { description ->
                        trendingItem.description = description
                    }

                    pagePromoFragment2.graphqlQueryType?.let { graphqlQuery ->
                        trendingItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQuery)
                    }

                    // A null liveEvent counts as false.
                    trendingItem.liveEvent = pagePromoFragment2.liveEvent == true

                    pagePromoFragment2.graphqlPath?.let { graphqlPath ->
                        trendingItem.graphQLPath = graphqlPath
                    }

                    pagePromoFragment2.eyebrow?.let { eyebrow ->
                        trendingItem.eyebrow = eyebrow
                    }

                    trendingItem.apImage = pagePromoFragment2.media?.let { ApImageMapper.extractPagePromoImage(it) }
                    trendingItem.type = pagePromoFragment2.type ?: ""

                    pagePromoFragment2.primaryMediaType?.let { primaryMediaType ->
                        trendingItem.primaryMediaType = primaryMediaType
                    }

                    // An item whose target is "_blank" always opens as WEBVIEW_EXTERNAL, whatever
                    // graphqlQueryType it set above. This check must stay after that assignment,
                    // or it would be overwritten.
                    if (pagePromoFragment2.target == "_blank") {
                        trendingItem.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                    }
                }

                // Items are appended in feed order. Each append builds a new collection from the
                // old items plus the new one.
                trendingKitchenSinkData.items = CollectionUtils.toItemCollection(trendingKitchenSinkData.items.orEmpty() + trendingItem)
            }

            // The trending block is added after the page sponsored ad and before any main modules.
            kitchenSinkList.add(trendingKitchenSinkData)
        }

        result.main?.main?.forEach { main2 ->
            // Entries without a screen view fragment are skipped entirely
            main2?.screenViewMainFieldFragment ?: return@forEach

            main2?.screenViewMainFieldFragment?.columnContainerModuleFragment?.let { containerModuleFragment ->
                kitchenSinkList.add(toContainerData(result.main!!.pageDisplayDate, containerModuleFragment, pageData, result))
            }

            // A single main entry may hold several fragment kinds. Each present fragment adds its
            // own row, in the fixed order of the blocks below.
            main2?.screenViewMainFieldFragment?.pageListModuleFragment?.let { pageListModulFragment ->
                val sublistData = KitchenSinkData(
                    hideDate = pageListModulFragment.hideDate,
                    pageDisplayDate = pageData.pageDisplayDate,
                    hideSwipe = pageListModulFragment.hideTopImage,
                    hideImages = pageListModulFragment.hideImages,
                    hideReadingTime = pageListModulFragment.hideReadingTime,
                    hideAuthors = pageListModulFragment.hideAuthors,
                    showListNumbers = pageListModulFragment.showListNumbers,
                    displayImages = pageListModulFragment.displayImagesForHeadlines,
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = pageListModulFragment.gtmModuleTopic ?: "No Value",
                        style = pageListModulFragment.gtmModuleStyle ?: "No Value",
                        name = pageListModulFragment.gtmModuleName ?: "No Value",
                        headline = pageListModulFragment.gtmModuleHeadline?: "No Value",
                        elementId = MetricsCounter.count().toString()
                    ),
                    breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled
                )
                sublistData.hideDescription = pageListModulFragment.hideDescription
                sublistData.hideSubTitle = pageListModulFragment.hideSubTitle
                sublistData.lightTheme = pageListModulFragment.lightTheme ?: false
                val trendingListModel = pageListModulFragment.trending?.pageTrendingListModuleFragment
                // trending stays null unless the list module has its own trending fragment.
                sublistData.trending = if (trendingListModel != null) trendingListModuleFragmentToTrendingListModel(trendingListModel) else null

                // The media lead uses the page-level category and targeting data. category is
                // passed both as category and as categoryName.
                pageListModulFragment.moduleMediaLeadV2?.let { moduleMediaLeadV2Fragment ->
                    sublistData.moduleMediaLeadV2 = mediaLeadToBaseLead(
                        v = moduleMediaLeadV2Fragment,
                        category = result.main!!.category,
                        pageType = result.main!!.targetingPageType,
                        tag = result.main!!.targetingTags?.filterNotNull(),
                        environmentName = result.main!!.environmentName,
                        categoryName = result.main!!.category,
                    )
                }
                pageListModulFragment.subListTitle?.let { subListTitle ->
                    sublistData.sublistTitle = subListTitle
                }

                // hidePrompt is driven by the module's hideStylePrompt flag.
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
                    // Icons that do not map to an image are skipped. If none map, titleIcon is
                    // null.
                    ApImageMapper.fromTitleIcon(it?.titleIconFragment)
                }

                pageListModulFragment.description?.let { description ->
                    sublistData.description = description
                }

                pageListModulFragment.ctaUrl?.let { ctaUrl ->
                    sublistData.url = ctaUrl
                }

                pageListModulFragment.ctaButtonText?.let { ctaButtonText ->
                    sublistData.ctaButtonText = ctaButtonText
                }

                // The flag was already passed to the constructor. This assignment sets it to the
                // same value again.
                sublistData.breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled

                pageListModulFragment.ctaGraphqlPath?.let { ctaGraphqlPath ->
                    sublistData.graphQLPath = ctaGraphqlPath
                }

                pageListModulFragment.ctaGraphqlQueryType?.let { ctaGraphqlQueryType ->
                    sublistData.graphqlQueryType = ResultChecks.toGraphqlQueryType(ctaGraphqlQueryType)
                }

                pageListModulFragment.ctaType?.let { ctaType ->
                    sublistData.type = ctaType
                }


                // Without a mobile style, listType must match a ListStyle constant name exactly,
                // because valueOf throws IllegalArgumentException for any other string.
                if (pageListModulFragment.mobileListModuleStyle == null) {
                    pageListModulFragment.listType?.let { listType ->
                        sublistData.listStyle = ListStyle.valueOf(listType)
                    }

                } else {
                    sublistData.listStyle = ApplicationContexts.toListStyle(pageListModulFragment.mobileListModuleStyle)
                }

                // A listType of "LocalNewsItemStream" overrides whatever list style was chosen
                // above. listType is also recorded separately as a ListType in every case.
                pageListModulFragment.listType?.let { listType ->
                    if (listType == "LocalNewsItemStream") {
                        sublistData.listStyle = ApplicationContexts.toListStyle(listType)
                    }
                    sublistData.listType = ListType.fromName(listType)
                }

                // Injected ads and their alternate form are attached to the sublist itself, not to
                // its items.
                pageListModulFragment.listInjectedAd?.let { viewAdHorizontalPost ->
                    sublistData.injectedAds = toListInjectedAdModel(viewAdHorizontalPost)
                }

                pageListModulFragment.listInjectedAdAlt?.let { listInjectedAdAltFragment ->
                    sublistData.injectedAdsAlt = toListInjectedAdAltModel(listInjectedAdAltFragment)
                }

                // Items without a pageListViewItemsFieldFragment are dropped entirely. They add no
                // row.
                pageListModulFragment.items?.forEach { item ->
                    if (item?.pageListViewItemsFieldFragment != null){
                        // Sponsored ads come from both the promo fragment and the promo module
                        // fragment and are combined, promo first. An item with neither gets an
                        // empty collection.
                        val sponsored = item.pageListViewItemsFieldFragment.pagePromoFragment?.sponsored
                            ?.mapNotNull { sponsored ->
                                sponsored?.sponsoredAdFragment?.let {
                                    SponsoredAdMapper.toSponsoredAdModel(
                                        it
                                    )
                                }
                            }  ?: emptyList()

                        val sponsoredSecond = item.pageListViewItemsFieldFragment.pagePromoModuleFragment?.sponsored
                            ?.mapNotNull { sponsored ->
                                sponsored?.sponsoredAdFragment?.let {
                                    SponsoredAdMapper.toSponsoredAdModel(
                                        it
                                    )
                                }
                            }  ?: emptyList()
                        // Items take the sublist's list style as it stands after the style logic
                        // above, so that logic must run before this loop.
                        val sublistItem = KitchenSinkData(
                            hideDate = pageListModulFragment.hideDate,
                            listStyle = sublistData.listStyle,
                            navHeaderOdds = CollectionUtils.toItemCollection(sponsored + sponsoredSecond),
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

                            extractDescription(pagePromoFragment2, pageListModulFragment.hideDescription)?.let { description ->
                                sublistItem.description = description
                            }

                            pagePromoFragment2.url?.let { url1 ->
                                sublistItem.url = url1
                            }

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

                            // publishedTime is treated as epoch milliseconds, because it is
                            // compared against System.currentTimeMillis().
                            pagePromoFragment2.publishedTime?.let { publishedTime ->

                                val timestamp = publishedTime.toLong()


                                // A null page display date becomes "No Value", which falls to the
                                // else branch and hides the date.
                                var date = result.main!!.pageDisplayDate ?: "No Value"

                                val hideDate = pageListModulFragment.hideDate
                                // Date-exempt types always keep their timestamp, even if the
                                // module hides dates or the page setting is "No Value".
                                val type = PageTypes.normalize(pagePromoFragment2.type)
                                val finalTimestamp = if (PageTypes.isDateExempt(type)) {
                                    // Always show date
                                    timestamp
                                } else {
                                    // The branches are checked in order: a module-level hideDate
                                    // wins over the page's "default" and "alwaysdisplay" settings.
                                    // A publishedTime of 0 means no date is shown.
                                    when {
                                        // The module hides dates
                                        hideDate -> 0L
                                        date == "default" -> {
                                            val currentTime = System.currentTimeMillis()
                                            // The cutoff is 59 × 60 × 1000 = 3,540,000 ms. A story
                                            // from 60 minutes ago is shown without a date, one
                                            // from 58 minutes ago keeps its date, and a future
                                            // timestamp also keeps it.
                                            if (currentTime - timestamp > 59 * 60 * 1000) {
                                                // Hide date if timestamp is older than 59 minutes from now
                                                0L
                                            } else {
                                                // Show date if timestamp is within the last 59 minutes
                                                timestamp
                                            }
                                        }
                                        date == "alwaysdisplay" -> {
                                            // Always show date
                                            timestamp
                                        }
                                        else -> 0L
                                    }
                                }

                                sublistItem.publishedTime = finalTimestamp
                            }

                            pagePromoFragment2.graphqlQueryType?.let { graphqlQueryType ->
                                sublistItem.graphqlQueryType = ResultChecks.toGraphqlQueryType(graphqlQueryType)
                            }


                            pagePromoFragment2.graphqlPath?.let { graphqlPath ->
                                sublistItem.graphQLPath = graphqlPath
                            }

                            pagePromoFragment2.primaryMediaType?.let { primaryMediaType ->
                                sublistItem.primaryMediaType = primaryMediaType
                            }

                            pagePromoFragment2.notRealNewsRoundupObject?.let { notRealNewsRoundupObject ->
                                sublistItem.notARealNewsList = CollectionUtils.toItemCollection(
                                    notRealNewsRoundupObject.mapNotNull { it?.let { obj ->
                                        toNotARealNewsModel(obj)
                                    } }
                                )
                            }

                            sublistItem.liveEvent = pagePromoFragment2.liveEvent == true
                        }
                        // If an item has both fragments, the module fragment's values replace the
                        // promo's wherever both set a field, including byline, which becomes ""
                        // when authorName is null.
                        item.pageListViewItemsFieldFragment.pagePromoModuleFragment?.let { pagePromoModule2 ->
                            sublistItem.byline = pagePromoModule2.authorName ?: ""

                            pagePromoModule2.itemId?.let { itemId ->
                                sublistItem.itemId = itemId
                            }

                            pagePromoModule2.title?.let { title1 ->
                                sublistItem.title = title1
                            }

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

                            // Unlike promo items, module items keep publishedTime unconditionally.
                            // The date-hiding rules above are not applied.
                            pagePromoModule2.publishedTime?.let { publishedTime ->
                                sublistItem.publishedTime = publishedTime.toLong()
                            }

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

                            // Each promo module item gets a fresh module id but no elementId.
                            sublistItem.gtmModule = GtmModule(
                                moduleId = Identifiers.generator.nextId().toString(),
                                contentId = pagePromoModule2.gtmModuleTopic ?: "No Value",
                                style = pagePromoModule2.gtmModuleStyle ?: "No Value",
                                name = pagePromoModule2.gtmModuleName ?: "No Value",
                                headline = pagePromoModule2.gtmModuleHeadline ?: "No Value",
                            )

                            pagePromoModule2.moduleTitle?.let { moduleTitle ->
                                sublistItem.moduleTitle = moduleTitle
                            }

                            // "_blank" forces an external web view, the same way as for trending
                            // items. This check must stay after the query-type assignment.
                            if (pagePromoModule2.target == "_blank") {
                                sublistItem.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                            }

                            sublistItem.liveEvent = pagePromoModule2.liveEvent == true
                        }
                        // An ad fragment turns the item into an ad row. Because it runs after the
                        // promo blocks, it replaces their dataType and gtmModule.
                        item.pageListViewItemsFieldFragment.googleDfPAdModuleFragment?.let { googleDfPAdModuleFragment1 ->
                            UiUtils.sessionCounter += 1
                            sublistItem.dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD
                            sublistItem.googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleDfPAdModuleFragment1)
                            // Ad rows get an empty moduleId and no elementId, so they do not take
                            // part in the id sequence.
                            sublistItem.gtmModule = GtmModule(
                                moduleId = "",
                                contentId = googleDfPAdModuleFragment1.gtmModuleTopic ?: "No Value",
                                style = googleDfPAdModuleFragment1.gtmModuleStyle ?: "No Value",
                                name = googleDfPAdModuleFragment1.gtmModuleName ?: "No Value",
                                headline = googleDfPAdModuleFragment1.gtmModuleHeadline ?: "No Value",
                            )
                        }
                        // If an item has both Google and Nativo fragments, the Nativo one runs
                        // last and wins on dataType and gtmModule.
                        item.pageListViewItemsFieldFragment.nativoAdFragment?.let { nativoAalFragment ->
                            UiUtils.sessionCounter += 1
                            sublistItem.dataType = KitchenSinkDataType.NATIVO_AD
                            sublistItem.nativoAd = NativoViewSignals.toAdModel(nativoAalFragment)

                            sublistItem.gtmModule = GtmModule(
                                moduleId = "",
                                contentId = nativoAalFragment.gtmModuleTopic ?: "No Value",
                                style = nativoAalFragment.gtmModuleStyle ?: "No Value",
                                name = nativoAalFragment.gtmModuleName ?: "No Value",
                                headline = nativoAalFragment.gtmModuleHeadline ?: "No Value",
                            )
                        }
                        item.pageListViewItemsFieldFragment.htmlModuleFragment?.let { htmlModuleFragment1 ->
                            sublistItem.dataType = KitchenSinkDataType.HTML_EMBED
                            sublistItem.htmlEmbed = HtmlModuleMapper.toModel(htmlModuleFragment1)
                            sublistItem.gtmModule = GtmModule(
                                moduleId =  Identifiers.generator.nextId().toString(),
                                contentId = htmlModuleFragment1.gtmModuleTopic ?: "No Value",
                                style = htmlModuleFragment1.gtmModuleStyle ?: "No Value",
                                name = htmlModuleFragment1.gtmModuleName ?: "No Value",
                                headline = htmlModuleFragment1.gtmModuleHeadline ?: "No Value",
                                elementId = EntryPoints.nextValue(MetricsCounter.total()).toString()

                            )
                            // MetricsCounter is moved to this HTML item's elementId, so modules
                            // created afterwards in this entry read the advanced value. The !!
                            // holds because gtmModule was assigned just above with an elementId.
                            MetricsCounter.set(sublistItem.gtmModule?.elementId!!.toDouble())
                        }
                        // Item rows are appended in feed order.
                        sublistData.items = CollectionUtils.toItemCollection(sublistData.items.orEmpty() + sublistItem)
                    }
                }

                // The sublist is added even when it ends up with no items.
                kitchenSinkList.add(sublistData)
            }

            // A blank or missing appPromoModuleStyle is passed as "", so toListStyle always
            // receives a string.
            main2?.screenViewMainFieldFragment?.pagePromoModuleFragment?.let { pagePromoModuleFragment ->
                val promoData = KitchenSinkData(
                    dataType = KitchenSinkDataType.DATA,
                    listStyle = ApplicationContexts.toListStyle(pagePromoModuleFragment.appPromoModuleStyle ?: ""),
                    navHeaderOdds = pagePromoModuleFragment.sponsored
                        ?.mapNotNull { sponsored ->
                            sponsored?.sponsoredAdFragment?.let { SponsoredAdMapper.toSponsoredAdModel(it) }
                        }
                        ?.let { CollectionUtils.toItemCollection(it) },
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = pagePromoModuleFragment.gtmModuleTopic ?: "No Value",
                        style = pagePromoModuleFragment.gtmModuleStyle ?: "No Value",
                        name = pagePromoModuleFragment.gtmModuleName ?: "No Value",
                        headline = pagePromoModuleFragment.gtmModuleHeadline ?: "No Value",
                        elementId = MetricsCounter.count().toString()
                    )
                )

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

                promoData.apImage = pagePromoModuleFragment.media?.let { ApImageMapper.extractModuleImage(it) }

                pagePromoModuleFragment.moduleTitle?.let { moduleTitle ->
                    promoData.moduleTitle = moduleTitle
                }

                // First title icon that maps to an image
                promoData.titleIcon = pagePromoModuleFragment.titleIcon?.firstNotNullOfOrNull {
                    ApImageMapper.fromTitleIcon(it?.titleIconFragment)
                }

                // "_blank" overrides the query type set above, so it must stay after that
                // assignment.
                if (pagePromoModuleFragment.target == "_blank") {
                    promoData.graphqlQueryType = GraphqlQueryType.WEBVIEW_EXTERNAL
                }

                pagePromoModuleFragment.category?.let { category ->
                    promoData.category = category
                }

                // Null descriptions are skipped. Each remaining one keeps only its event and year.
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

            main2?.screenViewMainFieldFragment?.carouselFragment?.let { carouselFragment ->
                // Gallery
                val gallery = KitchenSinkData(
                    dataType = KitchenSinkDataType.GALLERY
                )
                // A carousel fragment becomes a single gallery row. All of its mapping is done by
                // ArticleMapper.toGallery.
                gallery.galleryModule = ArticleMapper.toGallery(carouselFragment)
                kitchenSinkList.add(gallery)
            }

            // Only initial content that is a list module becomes a row. Other content in search
            // results is skipped. Search lists always hide the subscribe header.
            main2?.screenViewMainFieldFragment?.searchResultsModule?.let { searchResultsModuleFragment ->

                searchResultsModuleFragment.initialContent?.forEach { content2 ->
                    content2?.pageListModuleFragment?.let { pageListModulFragment ->
                        val searchListItems = KitchenSinkData(
                            hideDate = pageListModulFragment.hideDate,
                            hideSwipe = pageListModulFragment.hideTopImage,
                            hideSubscribeHeader = true,
                            hideImages = pageListModulFragment.hideImages,
                            hideReadingTime = pageListModulFragment.hideReadingTime,
                            hideAuthors = pageListModulFragment.hideAuthors,
                            showListNumbers = pageListModulFragment.showListNumbers,
                            displayImages = pageListModulFragment.displayImagesForHeadlines,
                            gtmModule = GtmModule(
                                moduleId = Identifiers.generator.nextId().toString(),
                                contentId = pageListModulFragment.gtmModuleTopic ?: "No Value",
                                style = pageListModulFragment.gtmModuleStyle ?: "No Value",
                                name = pageListModulFragment.gtmModuleName ?: "No Value",
                                headline = pageListModulFragment.gtmModuleHeadline ?: "No Value",
                            ),
                            breakingNewsEyebrowEnabled = pageListModulFragment.breakingNewsEyebrowEnabled
                        )
                        searchListItems.hideDescription = pageListModulFragment.hideDescription
                        searchListItems.hideSubTitle = pageListModulFragment.hideSubTitle
                        searchListItems.lightTheme = pageListModulFragment.lightTheme ?: false
                        // As with page sublists, trending is null unless the search list has its
                        // own trending fragment.
                        val trendingListModel = pageListModulFragment.trending?.pageTrendingListModuleFragment
                        searchListItems.trending = if (trendingListModel != null) trendingListModuleFragmentToTrendingListModel(trendingListModel) else null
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

                        // mobileListModuleStyle takes precedence here too, but listType goes
                        // through toListStyle, not valueOf, so an unknown name does not throw at
                        // this point.
                        val searchListcStyle = pageListModulFragment.mobileListModuleStyle ?: pageListModulFragment.listType
                        searchListcStyle?.let { searchListStyle ->
                            searchListItems.listStyle = ApplicationContexts.toListStyle(searchListStyle)
                        }
                        // In search lists, only items with a promo fragment become rows. Module,
                        // ad and HTML fragments are ignored.
                        pageListModulFragment.items?.forEach { item ->
                            item?.pageListViewItemsFieldFragment?.let { pageListViewItemsFieldFragment2 ->
                                pageListViewItemsFieldFragment2.pagePromoFragment?.let { pagePromoFragment2 ->

                                    val listStyle = searchListItems.listStyle

                                    val sponsored = pagePromoFragment2.sponsored
                                        ?.mapNotNull { sponsored ->
                                            sponsored?.sponsoredAdFragment?.let {
                                                SponsoredAdMapper.toSponsoredAdModel(
                                                    it
                                                )
                                            }
                                        }

                                    // A null sponsored list leaves navHeaderOdds null, not an
                                    // empty collection.
                                    val searchListItem = KitchenSinkData(
                                        listStyle = listStyle,
                                        navHeaderOdds = sponsored?.let { CollectionUtils.toItemCollection(it) }
                                    )


                                    // Blank and null author names are dropped, and the rest are
                                    // joined with ", ". With no names the byline is "".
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
                                    searchListItems.items = CollectionUtils.toItemCollection(searchListItems.items.orEmpty() + searchListItem)
                                }
                            }
                        }
                        kitchenSinkList.add(searchListItems)
                    }
                }
            }

            // The targeting flag is read again for every main entry. A read failure is logged and
            // treated as null, which suppresses the ads below.
            val showTargeting = try {
                Paper.book().read<String>("targeting")
            } catch (exc: Exception) {
                LogTree.logger.logWarning("OneTrustConsentBook")
                LogTree.logError(exc)
                null
            }

            // Standalone Google and Nativo ad rows are added only when the stored targeting value
            // is exactly "1". Any other value, or no value, drops them.
            if (showTargeting == "1") {
                main2?.screenViewMainFieldFragment?.googleDfPAdModuleFragment?.let { googleDfPAdModuleFragment ->
                    UiUtils.sessionCounter += 1
                    val kitchenSinkData = KitchenSinkData(
                        dataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                        googleAd = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleDfPAdModuleFragment),
                        gtmModule = GtmModule(
                            moduleId = "",
                            contentId = googleDfPAdModuleFragment.gtmModuleTopic ?: "No Value",
                            style = googleDfPAdModuleFragment.gtmModuleStyle ?: "No Value",
                            name = googleDfPAdModuleFragment.gtmModuleName ?: "No Value",
                            headline = googleDfPAdModuleFragment.gtmModuleHeadline ?: "No Value",
                        )
                    )
                    kitchenSinkList.add(kitchenSinkData)
                }

                main2?.screenViewMainFieldFragment?.nativoAdFragment?.let { nativoAalFragment ->
                    UiUtils.sessionCounter += 1
                    val nativoAdKitchen = KitchenSinkData(
                        dataType = KitchenSinkDataType.NATIVO_AD,
                        nativoAd = NativoViewSignals.toAdModel(nativoAalFragment),
                        gtmModule = GtmModule(
                            moduleId = "",
                            contentId = nativoAalFragment.gtmModuleTopic ?: "No Value",
                            style = nativoAalFragment.gtmModuleStyle ?: "No Value",
                            name = nativoAalFragment.gtmModuleName ?: "No Value",
                            headline = nativoAalFragment.gtmModuleHeadline ?: "No Value",
                        )
                    )
                    kitchenSinkList.add(nativoAdKitchen)
                }
            }

            main2?.screenViewMainFieldFragment?.videoPlaylistModuleFragment?.let { videoPlaylistModuleFragment ->
                // Video Playlist

                var playlistStyle: String? = videoPlaylistModuleFragment.videoPlaylistStyle
                // An empty or missing playlist style falls back to "VideoPlaylistModuleBasic"
                // before mapping.
                if (playlistStyle.isNullOrEmpty()) {
                    playlistStyle = "VideoPlaylistModuleBasic"
                }

                // copy() makes a new fragment with the default style, so the original fragment is
                // left as it is.
                val fixedVideoPlaylistModuleFragment = videoPlaylistModuleFragment.copy(
                    videoPlaylistStyle = playlistStyle
                )

                // Video rows carry the full page data, so the playlist can see the page context.
                val videoKitchenSink = KitchenSinkData(
                    dataType = KitchenSinkDataType.VIDEO,
                    videoPlaylistModel = VideoModelMapper.mapVideoPlaylistModule(fixedVideoPlaylistModuleFragment),
                    pageData = pageData,
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = videoPlaylistModuleFragment.gtmModuleTopic ?: "No Value",
                        style = videoPlaylistModuleFragment.gtmModuleStyle ?: "No Value",
                        name = videoPlaylistModuleFragment.gtmModuleName ?: "No Value",
                        headline = videoPlaylistModuleFragment.gtmModuleHeadline ?: "No Value",
                        elementId = MetricsCounter.count().toString()

                    )
                )

                kitchenSinkList.add(videoKitchenSink)
            }

            // Team Module
            main2?.screenViewMainFieldFragment?.teamModuleFragment?.let { teamModuleFragment ->
                val teamData = KitchenSinkData(
                    dataType = KitchenSinkDataType.TEAM_MODULE,
                    teamModuleModel = toTeamModuleModel(teamModuleFragment),
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = teamModuleFragment.gtmModuleTopic ?: "No Value",
                        style = teamModuleFragment.gtmModuleStyle ?: "No Value",
                        name = teamModuleFragment.gtmModuleName ?: "No Value",
                        headline = teamModuleFragment.gtmModuleHeadline ?: "No Value",
                        elementId = MetricsCounter.count().toString()
                    )
                )
                kitchenSinkList.add(teamData)
            }

            // HTML Module
            main2?.screenViewMainFieldFragment?.htmlModuleFragment?.let { htmlModuleFragment ->
                val htmlEmbed =  KitchenSinkData(
                    dataType = KitchenSinkDataType.HTML_EMBED,
                    htmlEmbed = HtmlModuleMapper.toModel(htmlModuleFragment),
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = htmlModuleFragment.gtmModuleTopic ?: "No Value",
                        style = htmlModuleFragment.gtmModuleStyle ?: "No Value",
                        name = htmlModuleFragment.gtmModuleName ?: "No Value",
                        headline = htmlModuleFragment.gtmModuleHeadline ?: "No Value",
                        elementId = MetricsCounter.count().toString()

                    )
                )
                kitchenSinkList.add(htmlEmbed)
            }

            // IFRAME Module
            main2?.screenViewMainFieldFragment?.iFrameModuleFragment?.let { iFrameModuleFragment ->
                val iFrameEmbed =  KitchenSinkData(
                    dataType = KitchenSinkDataType.IFRAME,
                    iFrameEmbed = IFrameModuleMapper.toModel(iFrameModuleFragment),
                    gtmModule = GtmModule(
                        moduleId = Identifiers.generator.nextId().toString(),
                        contentId = iFrameModuleFragment.gtmModuleTopic ?: "No Value",
                        style = iFrameModuleFragment.gtmModuleStyle ?: "No Value",
                        name = iFrameModuleFragment.gtmModuleName ?: "No Value",
                        headline = iFrameModuleFragment.gtmModuleHeadline ?: "No Value",
                        elementId = MetricsCounter.count().toString()

                    )
                )
                kitchenSinkList.add(iFrameEmbed)
            }

            // Rich Text Module
            main2?.screenViewMainFieldFragment?.richTextModuleFragment?.let { richTextModuleFragment ->
                val richText =  richTextModuleData(richTextModuleFragment, result.main!!, MetricsCounter.count().toString())
                kitchenSinkList.add(richText)
            }
            // After each main entry, gtmModuleMain is set to one more than the counter. For
            // example, if count() is 4, gtmModuleMain becomes 5.
            KitchenSinkData.gtmModuleMain = MetricsCounter.count() + 1
            // The counter is written back with its own current value, so the next entry starts
            // from wherever this one, or an HTML item in it, left it.
            MetricsCounter.set(MetricsCounter.count().toDouble())
        }
        // UniqueNames is cleared once the whole list is built, so name tracking does not carry
        // over into the next build.
        UniqueNames.clear()
        // Rows are returned in this order: page sponsored ad, trending, then each main entry's
        // rows in the fixed block order.
        return kitchenSinkList
    }
}
