package net.sydalor.android.kitchensink

import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.PromoDescriptionModel
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.fragment.ColumnContainerModuleFragment

import io.paperdb.Paper

import net.sydalor.android.adsignals.ApplicationContexts
import net.sydalor.android.adsignals.HtmlModuleMapper
import net.sydalor.android.adsignals.IFrameModuleMapper
import net.sydalor.android.adsignals.NativoViewSignals
import net.sydalor.android.ic0.AppUtils
import net.sydalor.android.chars.CharUtils
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.entrypoints.EntryPoints
import net.sydalor.android.gallery.GalleryMapper
import net.sydalor.android.graphql.FeedResult
import net.sydalor.android.ids.Identifiers
import net.sydalor.android.uq.ApImageMapper
import net.sydalor.android.lists.ListTypeParser
import net.sydalor.android.logging.LogTree
import net.sydalor.android.mapping.ArticleLinkMapper
import net.sydalor.android.mapping.GoogleDfPAdModelMapper
import net.sydalor.android.mapping.ListInjectedAdMapper
import net.sydalor.android.mapping.NotARealNewsMapper
import net.sydalor.android.mapping.PagePromoDescription
import net.sydalor.android.mapping.PagePromoModuleDescription
import net.sydalor.android.mapping.PollModuleMapper
import net.sydalor.android.mapping.SponsoredAdMapper
import net.sydalor.android.mapping.TitleHtmlUtils
import net.sydalor.android.mapping.TrendingListModuleMapper
import net.sydalor.android.mapping.VideoModelMapper
import net.sydalor.android.pages.AdSession
import net.sydalor.android.ui4.PageTypes
import net.sydalor.android.parc.ParcIdCounter
import net.sydalor.android.queries.ResultChecks
import net.sydalor.android.strings.StringUtils

// This part of the KitchenSinkBuilder object holds the code that turns a column container
// module into kitchen-sink data: its page lists, promos, ads, polls, videos and embeds.
// Members used here but declared in other parts of the object:
//   fun richTextModuleData(fragment: RichTextModuleFragment, pageInfo: PageInfo?, parcId: String): KitchenSinkData
//   fun mediaLeadToBaseLead(lead: PageListModuleFragment.ModuleMediaLeadV2, category: String?, targetingPageType: String?, targetingTags: List<String>?, environmentName: String?, category2: String?): BaseLeadType
object KitchenSinkBuilder {

    /**
     * Builds the CONTAINER entry for a column container module. Each column adds its children to
     * output.items in a fixed order: page list, promo module, poll, video playlist, then ads (only
     * when targeting is "1"), search results, HTML, iframe, gallery and rich text. Output order
     * therefore follows column order first and this check order second.
     */
    @JvmStatic
    fun toContainerData(displayMode: String?, fragment: ColumnContainerModuleFragment, data: PageData, feedResult: FeedResult): KitchenSinkData {
        val value = TitleHtmlUtils.buildTitleHtml(fragment)
        // The container entry is created before the columns are walked so that every child module
        // can be appended to output.items as it is built.
        val output = KitchenSinkData(
            kitchenSinkDataType = KitchenSinkDataType.CONTAINER,
            eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!,
            overhangStyle = CharUtils.toOverhangStyle(fragment.enableOverhang),
            containerStyle = AppUtils.toContainerStyle(fragment.style),
            description = fragment.description.orEmpty(),
            headingFontStyle = fragment.headingFontStyle,
            headingAlignment = TitleHtmlUtils.getTitleAlignment(fragment),
            titleHtml = value?.html,
            moduleQualifier = GtmModule(
                moduleId = Identifiers.generator.next().toString(),
                moduleType = fragment.gtmModuleTopic ?: "No Value",
                moduleStyle = fragment.gtmModuleStyle ?: "No Value",
                moduleName = fragment.gtmModuleName ?: "No Value",
                callToAction = fragment.gtmModuleHeadline ?: "No Value",
                parcId = ParcIdCounter.current().toString()
            ),
            titleLinks = value?.let { CollectionUtils.toImmutable(it.links) }
                ?: fragment.titleLink?.mapNotNull { it?.let(ArticleLinkMapper::toArticleLink) }?.let(CollectionUtils::toImmutable)
        )
        // Optional fields are only assigned when present, so a null from the fragment keeps the
        // constructor default instead of overwriting it.
        fragment.anchorId?.also { output.anchorId = it }
        fragment.title?.let { output.title = it }
        // The first title icon that maps to a non-null image wins. A null or unmappable entry is
        // skipped, and if none map the icon is null.
        output.titleIcon = fragment.titleIcon?.firstNotNullOfOrNull { title ->
            ApImageMapper.fromTitleIcon(title?.titleIconFragment)
        }
        // Only the first column (index 0) inherits the container's overhang style. Every later
        // column is forced to STANDARD, so the overhang is drawn once at the top.
        fragment.columns?.forEachIndexed { index, columnItem ->
            columnItem?.columnContainerFragment?.let { columnContainer ->
                columnContainer.pageListModuleFragment?.let { moduleList ->
                    val container = KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.DATA,
                        vectorIcon = moduleList.showListNumbers,
                        hideDate = moduleList.hideDate,
                        displayMarker = data.pageDisplayDate,
                        hideTopImage = moduleList.hideTopImage,
                        hideImages = moduleList.hideImages,
                        hideDurationLabel = moduleList.hideReadingTime,
                        hideAuthors = moduleList.hideAuthors,
                        displayImage = moduleList.displayImagesForHeadlines,
                        breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled,
                        overhangStyle = if (index == 0) CharUtils.toOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                        moduleQualifier = GtmModule(
                            moduleId = Identifiers.generator.next().toString(),
                            moduleType = moduleList.gtmModuleTopic ?: "No Value",
                            moduleStyle = moduleList.gtmModuleStyle ?: "No Value",
                            moduleName = moduleList.gtmModuleName ?: "No Value",
                            callToAction = moduleList.gtmModuleHeadline ?: "No Value",
                            parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                        ),
                        eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                    )
                    // These flags are copied unconditionally, so a null or false in the fragment
                    // is passed on as is rather than being skipped.
                    container.hideDescription = moduleList.hideDescription
                    container.hideSubTitle = moduleList.hideSubTitle
                    // A missing lightTheme is treated as false.
                    container.lightTheme = moduleList.lightTheme ?: false
                    container.trending = moduleList.trending?.pageTrendingListModuleFragment?.let { mapper ->
                        TrendingListModuleMapper.toTrendingListModel(mapper)
                    }
                    container.hidePrompt = moduleList.hideStylePrompt
                    // The media lead takes its targeting values from the feed's page info. Null
                    // page info gives null for every targeting argument. Null entries in
                    // targetingTags are dropped before the call.
                    moduleList.moduleMediaLeadV2?.also { lead ->
                        container.moduleMediaLeadV2 = mediaLeadToBaseLead(
                            lead = lead,
                            category = feedResult.pageInfo()?.category,
                            targetingPageType = feedResult.pageInfo()?.targetingPageType,
                            targetingTags = feedResult.pageInfo()?.targetingTags?.filterNotNull(),
                            environmentName = feedResult.pageInfo()?.environmentName,
                            category2 = feedResult.pageInfo()?.category
                        )
                    }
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
                    (moduleList.mobileListModuleStyle ?: moduleList.listType)?.let { container.listStyle =
                        ApplicationContexts.toListStyle(it) }
                    moduleList.listInjectedAd?.also { container.injectedAds = ListInjectedAdMapper.toListInjectedAdModel(it) }
                    moduleList.listInjectedAdAlt?.also { container.injectedAdsAlt = ListInjectedAdMapper.toListInjectedAdAltModel(it) }
                    // listType is parsed separately from listStyle. A list can therefore carry
                    // listType as its type while its style comes from mobileListModuleStyle.
                    moduleList.listType?.also { container.listType = ListTypeParser.parse(it) }
                    // itemCount restarts at 0 for each list. Only the first item of each list
                    // takes the container overhang, and later items are STANDARD.
                    moduleList.items?.forEachIndexed { itemCount, listItem ->
                        listItem?.pageListViewItemsFieldFragment?.pagePromoFragment?.also { promo ->
                            KitchenSinkData(
                                listStyle = container.listStyle,
                                hideDate = moduleList.hideDate,
                                overhangStyle = if (itemCount == 0) CharUtils.toOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                                sponsoredAd = promo.sponsored?.mapNotNull { item ->
                                    item?.sponsoredAdFragment?.let { fragment ->
                                        SponsoredAdMapper.toSponsoredAdModel(fragment)
                                    }
                                }?.let(CollectionUtils::toImmutable),
                                eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                            ).also { item ->
                                item.byline = promo.authorNames.orEmpty().filterNotNull().filterNot(StringUtils::isBlank).joinToString(separator = ", ")
                                promo.itemId?.also { item.itemId = it }
                                promo.title?.also { item.title = it }
                                // The description is taken from the promo with the list's
                                // hideDescription flag, and it is only assigned when a non-null
                                // result comes back.
                                PagePromoDescription.extractDescription(promo, moduleList.hideDescription)?.also { item.description = it }
                                promo.displayReadingTime?.also { item.displayReadingTime = it }
                                promo.readingTime?.also { item.readingTime = it }
                                promo.url?.also { item.url = it }
                                promo.graphqlPath?.also { item.graphQLPath = it }
                                promo.graphqlQueryType?.also { item.graphqlQueryType = ResultChecks.toGraphqlQueryType(it) }
                                item.apImage = promo.media?.let { media ->
                                    ApImageMapper.extractPagePromoImage(media)
                                }
                                promo.category?.also { item.category = it }
                                promo.type?.also { item.type = it }
                                promo.eyebrow?.also { item.eyebrow = it }
                                promo.primaryMediaType?.also { item.primaryMediaType = it }
                                // The published time is kept only when the page type shows it, or
                                // when the list does not hide dates and the display mode allows
                                // it. A cleared time is stored as 0L, not null.
                                promo.publishedTime?.also { time ->
                                    var publishedTime = time.toLong()
                                    // A null displayMode becomes an empty string here. That
                                    // matches neither "default" nor "alwaysdisplay", so the time
                                    // is cleared.
                                    val marker = displayMode.orEmpty()
                                    val hide = moduleList.hideDate
                                    // The time is cleared unless the page type keeps it or the display mode allows it
                                    if (!PageTypes.showsPublishedTime(PageTypes.fromString(promo.type))) {
                                        // hideDate set on the list always clears the time for page
                                        // types that do not show it, whatever the display mode.
                                        if (!hide) {
                                            if (marker == "default") {
                                                // older than 59 minutes
                                                if (System.currentTimeMillis() - publishedTime > 3540000L) {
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
                                promo.notRealNewsRoundupObject?.also { list ->
                                    item.notARealNewsList = CollectionUtils.toImmutable(list.mapNotNull { it?.let(NotARealNewsMapper::toNotARealNewsModel) })
                                }
                                // liveEvent is true only when the fragment says true. Null counts
                                // as false.
                                item.liveEvent = promo.liveEvent == true
                                // The list is rebuilt as a new immutable list on every append, so
                                // the entry is added in item order. A null items list starts from
                                // the empty list.
                                container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = item))
                            }
                        }
                        // Promo module entries get their own module id, but no parc id is set.
                        // Unlike promos, their published time is passed on without the
                        // display-mode check.
                        listItem?.pageListViewItemsFieldFragment?.pagePromoModuleFragment?.also { promoModule ->
                            KitchenSinkData(
                                listStyle = container.listStyle,
                                hideDate = moduleList.hideDate,
                                overhangStyle = if (itemCount == 0) CharUtils.toOverhangStyle(fragment.enableOverhang) else OverhangStyle.STANDARD,
                                moduleQualifier = GtmModule(
                                    moduleId = Identifiers.generator.next().toString(),
                                    moduleType = promoModule.gtmModuleTopic ?: "No Value",
                                    moduleStyle = promoModule.gtmModuleStyle ?: "No Value",
                                    moduleName = promoModule.gtmModuleName ?: "No Value",
                                    callToAction = promoModule.gtmModuleHeadline ?: "No Value"
                                ),
                                sponsoredAd = promoModule.sponsored?.mapNotNull { item ->
                                    item?.sponsoredAdFragment?.let { fragment ->
                                        SponsoredAdMapper.toSponsoredAdModel(fragment)
                                    }
                                }?.let(CollectionUtils::toImmutable),
                                eyebrowTreatmentEnabled = fragment.eyebrowTreatmentEnabled!!
                            ).also { module ->
                                module.byline = promoModule.authorName.orEmpty()
                                promoModule.itemId?.let { module.itemId = it }
                                promoModule.title?.let { module.title = it }
                                // The description is assigned only when joinDescriptionV2 returns
                                // a non-null value. Otherwise the constructor default stays.
                                PagePromoModuleDescription.joinDescriptionV2(promoModule)?.also { module.description = it }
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
                                promoModule.publishedTime?.also { time -> module.publishedTime = time.toLong() }
                                // day is converted to Int for tihDay, while month is stored as
                                // given.
                                promoModule.day?.also { day -> module.tihDay = day.toInt() }
                                promoModule.month?.also { module.tihMonth = it }
                                promoModule.primaryMediaType?.let { module.primaryMediaType = it }
                                promoModule.moduleTitle?.let { module.moduleTitle = it }
                                // A "_blank" target replaces any query type set above with
                                // WEBVIEW_EXTERNAL. The check has to stay after the
                                // graphqlQueryType assignment, or it would be overwritten.
                                if (promoModule.target == "_blank") module.graphqlQueryType =
                                    GraphqlQueryType.WEBVIEW_EXTERNAL
                                module.liveEvent = promoModule.liveEvent == true
                                container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = module))
                            }
                        }
                        // The targeting flag is read again for every list item. If the read
                        // throws, the failure is logged and reported, and null is used, so no ads
                        // or embeds are added for that item.
                        val targeting = try {
                            Paper.book().read<String>("targeting")
                        } catch (e: Exception) {
                            LogTree.logger.log("OneTrustConsentBook")
                            LogTree.report()
                            null
                        }
                        // Ads and embeds are only added when the stored targeting flag is "1"
                        if (targeting == "1") {
                            // The session counter is incremented once for each ad entry built,
                            // before the entry is created.
                            listItem?.pageListViewItemsFieldFragment?.googleDfPAdModuleFragment?.also { googleAd ->
                                AdSession.sessionCounter++
                                KitchenSinkData(
                                    kitchenSinkDataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                                    googleDfPAdModel = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAd),
                                    moduleQualifier = GtmModule(
                                        moduleId = "",
                                        moduleType = googleAd.gtmModuleTopic ?: "No Value",
                                        moduleStyle = googleAd.gtmModuleStyle ?: "No Value",
                                        moduleName = googleAd.gtmModuleName ?: "No Value",
                                        callToAction = googleAd.gtmModuleHeadline ?: "No Value"
                                    )
                                ).also { googleSigns ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = googleSigns))
                                }
                            }
                            listItem?.pageListViewItemsFieldFragment?.nativoAdFragment?.also { nativoSignals ->
                                AdSession.sessionCounter++
                                KitchenSinkData(
                                    kitchenSinkDataType = KitchenSinkDataType.NATIVO_AD,
                                    adModel = NativoViewSignals.toAdModel(nativoSignals),
                                    moduleQualifier = GtmModule(
                                        moduleId = "",
                                        moduleType = nativoSignals.gtmModuleTopic ?: "No Value",
                                        moduleStyle = nativoSignals.gtmModuleStyle ?: "No Value",
                                        moduleName = nativoSignals.gtmModuleName ?: "No Value",
                                        callToAction = nativoSignals.gtmModuleHeadline ?: "No Value"
                                    )
                                ).also { adSignals ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = adSignals))
                                }
                            }
                            // This HTML embed sits inside the targeting check, so a list item's
                            // embed is dropped when targeting is not "1".
                            listItem?.pageListViewItemsFieldFragment?.htmlModuleFragment?.also { html ->
                                KitchenSinkData(
                                    kitchenSinkDataType = KitchenSinkDataType.HTML_EMBED,
                                    htmlModuleModel = HtmlModuleMapper.toHtmlModuleModel(html),
                                    moduleQualifier = GtmModule(
                                        moduleId = Identifiers.generator.next().toString(),
                                        moduleType = html.gtmModuleTopic ?: "No Value",
                                        moduleStyle = html.gtmModuleStyle ?: "No Value",
                                        moduleName = html.gtmModuleName ?: "No Value",
                                        callToAction = html.gtmModuleHeadline ?: "No Value",
                                        parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                                    )
                                ).also { signals ->
                                    container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = signals))
                                }
                            }
                        }
                    }
                    // The list container is appended even when none of its items produced an
                    // entry.
                    output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = container))
                }
                // The promo module's call to action falls back to an empty string, not "No Value".
                columnContainer.pagePromoModuleFragment?.also { promoModule ->
                    KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.DATA,
                        listStyle = ApplicationContexts.toListStyle(promoModule.appPromoModuleStyle.orEmpty()),
                        moduleQualifier = GtmModule(
                            moduleId = Identifiers.generator.next().toString(),
                            moduleType = promoModule.gtmModuleTopic ?: "No Value",
                            moduleStyle = promoModule.gtmModuleStyle ?: "No Value",
                            moduleName = promoModule.gtmModuleName ?: "No Value",
                            callToAction = promoModule.gtmModuleHeadline ?: "",
                            parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                        ),
                        sponsoredAd = promoModule.sponsored?.mapNotNull { item ->
                            item?.sponsoredAdFragment?.let { fragment ->
                                SponsoredAdMapper.toSponsoredAdModel(fragment)
                            }
                        }?.let(CollectionUtils::toImmutable)
                    ).also { module ->
                        promoModule.itemId?.also { module.itemId = it }
                        promoModule.anchorId?.also { module.anchorId = it }
                        promoModule.title?.also { module.title = it }
                        PagePromoModuleDescription.joinDescriptionV2(promoModule)?.also { module.description = it }
                        promoModule.url?.also { module.url = it }
                        promoModule.ctaUrl?.also { module.ctaUrl = it }
                        promoModule.ctaButtonText?.also { module.ctaButtonText = it }
                        // The published time set here is set again further down, after the
                        // display-mode check. The later value is the one that remains.
                        promoModule.publishedTime?.also { time -> module.publishedTime = time.toLong() }
                        promoModule.day?.also { day -> module.tihDay = day.toInt() }
                        promoModule.month?.also { module.tihMonth = it }
                        promoModule.graphqlPath?.also { module.graphQLPath = it }
                        promoModule.graphqlQueryType?.also { type -> module.graphqlQueryType = ResultChecks.toGraphqlQueryType(type) }
                        promoModule.eyebrow?.also { module.eyebrow = it }
                        promoModule.appPromoModuleStyle?.also { module.appPromoModuleStyle = it }
                        promoModule.moduleTitle?.also { module.moduleTitle = it }
                        module.titleIcon =
                            promoModule.titleIcon?.firstNotNullOfOrNull { promoModuleTitle ->
                                ApImageMapper.fromTitleIcon(promoModuleTitle?.titleIconFragment)
                            }
                        if (promoModule.target == "_blank") module.graphqlQueryType =
                            GraphqlQueryType.WEBVIEW_EXTERNAL
                        promoModule.publishedTime?.also { time ->
                            var publishedTime = time.toLong()
                            // The !! throws when displayMode is null and the promo module has a
                            // published time. The page-list path treats null as an empty string
                            // instead.
                            val marker = displayMode!!
                            // The time is cleared unless the page type keeps it or the display mode allows it;
                            // in the default mode it is cleared once older than 59 minutes
                            if (!PageTypes.showsPublishedTime(PageTypes.fromString(promoModule.type)) &&
                                (if (marker == "default") System.currentTimeMillis() - publishedTime > 3540000L else marker != "alwaysdisplay")
                            ) {
                                publishedTime = 0L
                            }
                            module.publishedTime = publishedTime
                        }
                        promoModule.day?.also { day -> module.tihDay = day.toInt() }
                        promoModule.month?.also { module.tihMonth = it }
                        promoModule.type?.also { module.type = it }
                        module.apImage = promoModule.media?.let { media -> ApImageMapper.extractModuleImage(media) }
                        promoModule.category?.also { module.category = it }
                        // Null description entries and entries without a fragment are dropped.
                        // Each remaining entry keeps only its event and year.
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
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // The poll entry's call to action falls back to an empty string. Each row becomes
                // a DATA child that may hold a poll row, a Google ad, both or neither.
                columnContainer.pollModuleFragment?.also { pollModuleFragment ->
                    KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.SPORTS_POLL_MODULE,
                        pollModules = PollModuleMapper.toPollModuleModel(pollModuleFragment),
                        moduleQualifier = GtmModule(
                            moduleId = Identifiers.generator.next().toString(),
                            moduleType = pollModuleFragment.gtmModuleTopic ?: "No Value",
                            moduleStyle = pollModuleFragment.gtmModuleStyle ?: "No Value",
                            moduleName = pollModuleFragment.gtmModuleName ?: "No Value",
                            callToAction = pollModuleFragment.gtmModuleHeadline ?: "",
                            parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                        )
                    ).also { module ->
                        pollModuleFragment.rows?.forEach { row ->
                            val items = module.items ?: CollectionUtils.emptyItems()
                            KitchenSinkData(
                                kitchenSinkDataType = KitchenSinkDataType.DATA,
                                pollModuleRow = row?.pollModuleRowFragment?.let { PollModuleMapper.toPollModuleRow(it) },
                                googleDfPAdModel = row?.googleDfPAdModuleFragment?.let { googleAd ->
                                    GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAd)
                                }
                            ).also { rowData -> module.items = CollectionUtils.toImmutable(items.plus(element = rowData)) }
                        }
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // This parc id is read from the counter but not written back, so the next module
                // that updates the counter starts from the same raw value.
                columnContainer.videoPlaylistModuleFragment?.also { videoModule ->
                    (output.items ?: CollectionUtils.emptyItems()).plus(
                        element = KitchenSinkData(
                            kitchenSinkDataType = KitchenSinkDataType.VIDEO,
                            videoModel = VideoModelMapper.mapVideoPlaylistModule(videoModule.copy(
                                videoPlaylistStyle = videoModule.videoPlaylistStyle?.takeUnless { it.isEmpty() } ?: "VideoPlaylistModuleBasic"
                            )),
                            pageData = data,
                            moduleQualifier = GtmModule(
                                moduleId = Identifiers.generator.next().toString(),
                                moduleType = videoModule.gtmModuleTopic ?: "No Value",
                                moduleStyle = videoModule.gtmModuleStyle ?: "No Value",
                                moduleName = videoModule.gtmModuleName ?: "No Value",
                                callToAction = videoModule.gtmModuleHeadline ?: "No Value",
                                parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString()
                            )
                        )
                    ).also { block -> output.items = CollectionUtils.toImmutable(block) }
                }
                // The targeting flag is read once per column for the column-level ads. A failed
                // read counts as not "1".
                val targeting = try {
                    Paper.book().read<String>("targeting")
                } catch (e: Exception) {
                    LogTree.logger.log("OneTrustConsentBook")
                    LogTree.report()
                    null
                }
                // Ads are only added when the stored targeting flag is "1"
                if (targeting == "1") {
                    // The Google and Nativo ads each increment the session counter and get an
                    // empty module id without a parc id, the same as list-item ads.
                    columnContainer.googleDfPAdModuleFragment?.also { googleAdModule ->
                        AdSession.sessionCounter++
                        KitchenSinkData(
                            kitchenSinkDataType = KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD,
                            googleDfPAdModel = GoogleDfPAdModelMapper.toGoogleDfPAdModel(googleAdModule),
                            moduleQualifier = GtmModule(
                                moduleId = "",
                                moduleType = googleAdModule.gtmModuleTopic ?: "No Value",
                                moduleStyle = googleAdModule.gtmModuleStyle ?: "No Value",
                                moduleName = googleAdModule.gtmModuleName ?: "No Value",
                                callToAction = googleAdModule.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { module ->
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                        }
                    }
                    columnContainer.nativoAdFragment?.also { nativoAd ->
                        AdSession.sessionCounter++
                        KitchenSinkData(
                            kitchenSinkDataType = KitchenSinkDataType.NATIVO_AD,
                            adModel = NativoViewSignals.toAdModel(nativoAd),
                            moduleQualifier = GtmModule(
                                moduleId = "",
                                moduleType = nativoAd.gtmModuleTopic ?: "No Value",
                                moduleStyle = nativoAd.gtmModuleStyle ?: "No Value",
                                moduleName = nativoAd.gtmModuleName ?: "No Value",
                                callToAction = nativoAd.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { module ->
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                        }
                    }
                }
                // Each initial-content page list of a search results module becomes its own
                // container. The prompt is always hidden, no overhang is applied and no parc id is
                // set.
                columnContainer.searchResultsModule?.initialContent?.forEach { listItem ->
                    listItem?.pageListModuleFragment?.also { moduleList ->
                        KitchenSinkData(
                            vectorIcon = moduleList.showListNumbers,
                            hideDate = moduleList.hideDate,
                            displayMarker = data.pageDisplayDate,
                            hideTopImage = moduleList.hideTopImage,
                            hideImages = moduleList.hideImages,
                            hideDurationLabel = moduleList.hideReadingTime,
                            hideAuthors = moduleList.hideAuthors,
                            breakingNewsEyebrowEnabled = moduleList.breakingNewsEyebrowEnabled,
                            displayImage = moduleList.displayImagesForHeadlines,
                            hidePrompt = true,
                            moduleQualifier = GtmModule(
                                moduleId = Identifiers.generator.next().toString(),
                                moduleType = moduleList.gtmModuleTopic ?: "No Value",
                                moduleStyle = moduleList.gtmModuleStyle ?: "No Value",
                                moduleName = moduleList.gtmModuleName ?: "No Value",
                                callToAction = moduleList.gtmModuleHeadline ?: "No Value"
                            )
                        ).also { container ->
                            container.hideDescription = moduleList.hideDescription
                            container.hideSubTitle = moduleList.hideSubTitle
                            container.lightTheme = moduleList.lightTheme ?: false
                            container.trending = moduleList.trending?.pageTrendingListModuleFragment?.let { mapper ->
                                TrendingListModuleMapper.toTrendingListModel(mapper)
                            }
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
                            (moduleList.mobileListModuleStyle ?: moduleList.listType)?.let { container.listStyle = ApplicationContexts.toListStyle(it) }
                            // Search result lists take only promo fragments. Promo modules, ads
                            // and embeds in their items are ignored, and no published time is
                            // copied.
                            moduleList.items?.forEach { item ->
                                item?.pageListViewItemsFieldFragment?.pagePromoFragment?.also { promo ->
                                    KitchenSinkData(
                                        listStyle = container.listStyle,
                                        sponsoredAd = promo.sponsored?.mapNotNull { sponsored ->
                                            sponsored?.sponsoredAdFragment?.let { fragment ->
                                                SponsoredAdMapper.toSponsoredAdModel(fragment)
                                            }
                                        }?.let(CollectionUtils::toImmutable)
                                    ).also { promoData ->
                                        promoData.byline = promo.authorNames.orEmpty().filterNotNull()
                                            .filterNot(StringUtils::isBlank)
                                            .joinToString(separator = ", ")
                                        promo.itemId?.also { promoData.itemId = it }
                                        promo.title?.also { promoData.title = it }
                                        PagePromoDescription.extractDescription(promo, moduleList.hideDescription)?.also { promoData.description = it }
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
                                        promo.notRealNewsRoundupObject?.also { list -> promoData.notARealNewsList = CollectionUtils.toImmutable(list.mapNotNull { it?.let(NotARealNewsMapper::toNotARealNewsModel) }) }
                                        container.items = CollectionUtils.toImmutable((container.items ?: CollectionUtils.emptyItems()).plus(element = promoData))
                                    }
                                }
                            }
                            // The container is appended to output even when it has no items.
                            output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = container))
                        }
                    }
                }
                columnContainer.htmlModuleFragment?.also { html ->
                    KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.HTML_EMBED,
                        htmlModuleModel = HtmlModuleMapper.toHtmlModuleModel(html),
                        moduleQualifier = GtmModule(
                            moduleId = Identifiers.generator.next().toString(),
                            moduleType = html.gtmModuleTopic ?: "No Value",
                            moduleStyle = html.gtmModuleStyle ?: "No Value",
                            moduleName = html.gtmModuleName ?: "No Value",
                            callToAction = html.gtmModuleHeadline ?: "No Value",
                            parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                        )
                    ).also { module ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                columnContainer.iFrameModuleFragment?.also { iframe ->
                    KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.IFRAME,
                        iFrameModuleModel = IFrameModuleMapper.toIFrameModuleModel(iframe),
                        moduleQualifier = GtmModule(
                            moduleId = Identifiers.generator.next().toString(),
                            moduleType = iframe.gtmModuleTopic ?: "No Value",
                            moduleStyle = iframe.gtmModuleStyle ?: "No Value",
                            moduleName = iframe.gtmModuleName ?: "No Value",
                            callToAction = iframe.gtmModuleHeadline ?: "No Value",
                            parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                        )
                    ).also { module ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                // Gallery entries have no module qualifier and do not use the id generator or the
                // parc counter.
                columnContainer.carouselFragment?.also { carousel ->
                    KitchenSinkData(
                        kitchenSinkDataType = KitchenSinkDataType.GALLERY
                    ).also { module ->
                        module.galleryModule = GalleryMapper.toGalleryModule(carousel)
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = module))
                    }
                }
                columnContainer.richTextModuleFragment?.also { richFragment ->
                    val pageInfo = feedResult.pageInfo()
                    // The parc id is taken and the counter advanced before the rich text entry is
                    // built, so the entry receives the value that the next module then sees.
                    val parcId = EntryPoints.normalize(ParcIdCounter.rawValue()).toString().also { ParcIdCounter.update(it.toDouble()) }
                    richTextModuleData(richFragment, pageInfo, parcId).also { contain ->
                        output.items = CollectionUtils.toImmutable((output.items ?: CollectionUtils.emptyItems()).plus(element = contain))
                    }
                }
            }
        }
        // The container holds the column children in the order described above. A fragment without
        // columns returns only the container's own fields.
        return output
    }

}
