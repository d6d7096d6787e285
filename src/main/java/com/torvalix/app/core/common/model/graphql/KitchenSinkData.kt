package com.torvalix.app.core.common.model.graphql

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.ads.NativoAdModel
import com.torvalix.app.core.common.model.ads.SponsoredAdModel
import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.article.ArticleCarousel
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.ArticleLink
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.core.common.model.graphql.ad.ListInjectedAdModel
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle
import com.torvalix.app.core.common.model.graphql.enums.ListType
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModel
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow
import com.torvalix.app.core.common.model.graphql.poll.TeamModuleModel
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.page.PageDisplayDate
import com.torvalix.app.core.common.model.page.TitleData
import net.sydalor.android.adsignals.I

@Keep
data class KitchenSinkData(
    var dataType: KitchenSinkDataType = KitchenSinkDataType.DATA,
    var anchorId: String = "",
    var itemId: String = "",
    override var title: String = "",
    var description: String = "",
    val showListNumbers: Boolean = false,
    val hideDate: Boolean = false,
    val hideReadingTime: Boolean = false,
    val hideAuthors: Boolean = false,
    var byline: String = "",
    val hideTopImage: Boolean = false,
    val hideImages: Boolean = false,
    val displayImagesForHeadlines: Boolean = true,
    var pageDisplayDate: String = "",
    var pageDisplayDateEnum: PageDisplayDate = PageDisplayDate.DEFAULT,
    var ctaUrl: String = "",
    var displayReadingTime: Boolean = false,
    var readingTime: String = "",
    var ctaButtonText: String = "",
    override var url: String = "",
    override var apImage: ApImage? = null,
    var category: String = "",
    var type: String = "",
    var eyebrow: String = "",
    var sublistTitle: String = "",
    var hideDescription: Boolean = false,
    var hideSubTitle: Boolean = false,
    var publishedTime: Long = 0,
    var tihDay: Int = 0,
    var tihMonth: String = "",
    var graphQLPath: String = "",
    var headingFontStyle: String? = "",
    var titleAlignment: String? = null,
    var linkedTitleHtml: String? = null,
    var breakingNewsEyebrowEnabled: Boolean = false,
    override var graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN,
    var moduleTitle: String = "",
    var items: kotlinx.collections.immutable.ImmutableList<KitchenSinkData>? = null,
    var richTextModuleList: kotlinx.collections.immutable.ImmutableList<BaseArticleModel>? = null,
    var lightTheme: Boolean = false,
    var appPromoModuleStyle: String? = "",
    var listStyle: ListStyle = ListStyle.Default,
    var listType: ListType = ListType.Default,
    var liveEvent: Boolean = false,
    var videoList: VideoPlaylistModuleModel? = null,
    var googleAd: GoogleDfPAdModel? = null,
    var nativoAd: NativoAdModel? = null,
    var sponsored: kotlinx.collections.immutable.ImmutableList<SponsoredAdModel>? = null,
    var injectedAds: ListInjectedAdModel? = null,
    var injectedAdsAlt: ListInjectedAdModel? = null,
    var primaryMediaType: String = "",
    var pollModule: PollModuleModel? = null,
    var pollModuleRowFragment: PollModuleRow? = null,
    var teamModuleFragment: TeamModuleModel? = null,
    var hidePrompt: Boolean = false,
    var pageData: PageData? = null,
    var eyebrowTreatmentEnabled: Boolean = false,
    var overhangStyle: OverhangStyle = OverhangStyle.DISABLED,
    var style: ContainerStyle = ContainerStyle.Style7030,
    var htmlEmbed: HtmlModuleModel? = null,
    var iframe: IFrameModuleModel? = null,
    var promoDescriptionList: kotlinx.collections.immutable.ImmutableList<PromoDescriptionModel>? = null,
    var notARealNewsList: kotlinx.collections.immutable.ImmutableList<NotARealNewsModel>? = null,
    var moduleMediaLeadV2: BaseLeadType? = null,
    var galleryModule: BaseLeadType? = null,
    var gtmModule: GtmModule = GtmModule(),
    var titleLinks: kotlinx.collections.immutable.ImmutableList<ArticleLink>? = null,
    var trending: kotlinx.collections.immutable.ImmutableList<TitleData>? = null,
    var titleIcon: ApImage? = null,
) : net.sydalor.android.author.ContentItem, Parcelable {

    // The companion holds state shared by every instance in the process, not per object.
    companion object {
        /**
         * This value is mutable and global, so a change here is seen by all readers. It takes no
         * part in equals, hashCode or the parcel.
         */
        var gtmModuleMain = 1
        /**
         * It has the same shared, mutable scope as gtmModuleMain: one Double, starting at 1.0.
         */
        var gtmModuleNumber = 1.0

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it. Whatever it reads must consume values in exactly the order
         * writeToParcel writes them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<KitchenSinkData> = net.sydalor.android.parcel5.MultiTypeParcelCreator(1) as Parcelable.Creator<KitchenSinkData>
    }

    // Returning 0 marks the parcel as holding no file descriptors that need special handling.
    override fun describeContents(): Int = 0

    // Compares every constructor property and returns false at the first difference, so the order
    // affects only speed, not the result. Nested lists and models are compared with their own
    // equals, so two trees are equal only when every nested child is equal too.
    override fun equals(other: Any?): Boolean {
        // The same reference skips the field-by-field walk.
        if (this === other) return true
        // Rejects null and any other type. A data class cannot be open, so no subclass can make
        // this check one-sided.
        if (other !is KitchenSinkData) return false
        if (dataType != other.dataType) return false
        if (anchorId != other.anchorId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (showListNumbers != other.showListNumbers) return false
        if (hideDate != other.hideDate) return false
        if (hideReadingTime != other.hideReadingTime) return false
        if (hideAuthors != other.hideAuthors) return false
        if (byline != other.byline) return false
        if (hideTopImage != other.hideTopImage) return false
        if (hideImages != other.hideImages) return false
        if (displayImagesForHeadlines != other.displayImagesForHeadlines) return false
        if (pageDisplayDate != other.pageDisplayDate) return false
        if (pageDisplayDateEnum != other.pageDisplayDateEnum) return false
        if (ctaUrl != other.ctaUrl) return false
        if (displayReadingTime != other.displayReadingTime) return false
        if (readingTime != other.readingTime) return false
        if (ctaButtonText != other.ctaButtonText) return false
        if (url != other.url) return false
        if (apImage != other.apImage) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (eyebrow != other.eyebrow) return false
        if (sublistTitle != other.sublistTitle) return false
        if (hideDescription != other.hideDescription) return false
        if (hideSubTitle != other.hideSubTitle) return false
        if (publishedTime != other.publishedTime) return false
        if (tihDay != other.tihDay) return false
        if (tihMonth != other.tihMonth) return false
        if (graphQLPath != other.graphQLPath) return false
        if (headingFontStyle != other.headingFontStyle) return false
        if (titleAlignment != other.titleAlignment) return false
        if (linkedTitleHtml != other.linkedTitleHtml) return false
        if (breakingNewsEyebrowEnabled != other.breakingNewsEyebrowEnabled) return false
        if (graphqlQueryType != other.graphqlQueryType) return false
        if (moduleTitle != other.moduleTitle) return false
        // items compares nested KitchenSinkData values with this same method, so the cost grows
        // with the size of the whole child tree.
        if (items != other.items) return false
        if (richTextModuleList != other.richTextModuleList) return false
        if (lightTheme != other.lightTheme) return false
        if (appPromoModuleStyle != other.appPromoModuleStyle) return false
        if (listStyle != other.listStyle) return false
        if (listType != other.listType) return false
        if (liveEvent != other.liveEvent) return false
        if (videoList != other.videoList) return false
        if (googleAd != other.googleAd) return false
        if (nativoAd != other.nativoAd) return false
        if (sponsored != other.sponsored) return false
        if (injectedAds != other.injectedAds) return false
        if (injectedAdsAlt != other.injectedAdsAlt) return false
        if (primaryMediaType != other.primaryMediaType) return false
        if (pollModule != other.pollModule) return false
        if (pollModuleRowFragment != other.pollModuleRowFragment) return false
        if (teamModuleFragment != other.teamModuleFragment) return false
        if (hidePrompt != other.hidePrompt) return false
        if (pageData != other.pageData) return false
        if (eyebrowTreatmentEnabled != other.eyebrowTreatmentEnabled) return false
        if (overhangStyle != other.overhangStyle) return false
        if (style != other.style) return false
        if (htmlEmbed != other.htmlEmbed) return false
        if (iframe != other.iframe) return false
        if (promoDescriptionList != other.promoDescriptionList) return false
        if (notARealNewsList != other.notARealNewsList) return false
        if (moduleMediaLeadV2 != other.moduleMediaLeadV2) return false
        if (galleryModule != other.galleryModule) return false
        if (gtmModule != other.gtmModule) return false
        if (titleLinks != other.titleLinks) return false
        if (trending != other.trending) return false
        // titleIcon is the last field checked, so reaching the return below means every field
        // matched.
        if (titleIcon != other.titleIcon) return false

        return true
    }

    // Folds each property's hash into a running result with the usual multiply-by-31 step, over
    // the same fields as equals, so any two equal values get the same hash. Int arithmetic wraps
    // silently on overflow. Example: if dataType hashes to 5 and anchorId is "", the result after
    // the second step is 31 * 5 + 0 = 155.
    override fun hashCode(): Int {
        var result = dataType.hashCode()
        result = 31 * result + anchorId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + showListNumbers.hashCode()
        result = 31 * result + hideDate.hashCode()
        result = 31 * result + hideReadingTime.hashCode()
        result = 31 * result + hideAuthors.hashCode()
        result = 31 * result + byline.hashCode()
        result = 31 * result + hideTopImage.hashCode()
        result = 31 * result + hideImages.hashCode()
        result = 31 * result + displayImagesForHeadlines.hashCode()
        result = 31 * result + pageDisplayDate.hashCode()
        result = 31 * result + pageDisplayDateEnum.hashCode()
        result = 31 * result + ctaUrl.hashCode()
        result = 31 * result + displayReadingTime.hashCode()
        result = 31 * result + readingTime.hashCode()
        result = 31 * result + ctaButtonText.hashCode()
        result = 31 * result + url.hashCode()
        // A null optional part adds 0, so a null apImage contributes the same as an image whose
        // hash is 0.
        result = 31 * result + (apImage?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + eyebrow.hashCode()
        result = 31 * result + sublistTitle.hashCode()
        result = 31 * result + hideDescription.hashCode()
        result = 31 * result + hideSubTitle.hashCode()
        result = 31 * result + publishedTime.hashCode()
        // An Int is its own hash, so tihDay is added directly; a tihDay of 3 adds 3.
        result = 31 * result + tihDay
        result = 31 * result + tihMonth.hashCode()
        result = 31 * result + graphQLPath.hashCode()
        result = 31 * result + (headingFontStyle?.hashCode() ?: 0)
        result = 31 * result + (titleAlignment?.hashCode() ?: 0)
        result = 31 * result + (linkedTitleHtml?.hashCode() ?: 0)
        result = 31 * result + breakingNewsEyebrowEnabled.hashCode()
        result = 31 * result + graphqlQueryType.hashCode()
        result = 31 * result + moduleTitle.hashCode()
        // Hashing the items list hashes each child KitchenSinkData with this method, so the whole
        // subtree is visited.
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (richTextModuleList?.hashCode() ?: 0)
        result = 31 * result + lightTheme.hashCode()
        result = 31 * result + (appPromoModuleStyle?.hashCode() ?: 0)
        result = 31 * result + listStyle.hashCode()
        result = 31 * result + listType.hashCode()
        result = 31 * result + liveEvent.hashCode()
        result = 31 * result + (videoList?.hashCode() ?: 0)
        result = 31 * result + (googleAd?.hashCode() ?: 0)
        result = 31 * result + (nativoAd?.hashCode() ?: 0)
        result = 31 * result + (sponsored?.hashCode() ?: 0)
        result = 31 * result + (injectedAds?.hashCode() ?: 0)
        result = 31 * result + (injectedAdsAlt?.hashCode() ?: 0)
        result = 31 * result + primaryMediaType.hashCode()
        result = 31 * result + (pollModule?.hashCode() ?: 0)
        result = 31 * result + (pollModuleRowFragment?.hashCode() ?: 0)
        result = 31 * result + (teamModuleFragment?.hashCode() ?: 0)
        result = 31 * result + hidePrompt.hashCode()
        result = 31 * result + (pageData?.hashCode() ?: 0)
        result = 31 * result + eyebrowTreatmentEnabled.hashCode()
        result = 31 * result + overhangStyle.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (htmlEmbed?.hashCode() ?: 0)
        result = 31 * result + (iframe?.hashCode() ?: 0)
        result = 31 * result + (promoDescriptionList?.hashCode() ?: 0)
        result = 31 * result + (notARealNewsList?.hashCode() ?: 0)
        result = 31 * result + (moduleMediaLeadV2?.hashCode() ?: 0)
        result = 31 * result + (galleryModule?.hashCode() ?: 0)
        result = 31 * result + gtmModule.hashCode()
        result = 31 * result + (titleLinks?.hashCode() ?: 0)
        result = 31 * result + (trending?.hashCode() ?: 0)
        result = 31 * result + (titleIcon?.hashCode() ?: 0)
        return result
    }

    // Returns true only when I, called with the given mode, gives a non-null result. The call is
    // made on titleIcon even when titleIcon is null, since no safe call is used.
    fun hasVisibleTitleIcon(isDarkMode: Boolean): Boolean {
        return titleIcon.I(isDarkMode) != null
    }

    // Builds ComponentData from the items passed in, not from this object's items property, which
    // the parameter hides. hideTopImage, displayImagesForHeadlines, hideDate, showListNumbers and
    // gtmModule come from this object. onHomePageModuleShown is passed through as given and is
    // null by default. The last argument is always null.
    fun toComponentData(
        items: kotlinx.collections.immutable.ImmutableList<BaseArticleModel>,
        isDarkMode: Boolean = false,
        onHomePageModuleShown: net.sydalor.android.routing.TagChunker? = null,
    ): net.sydalor.android.content.ComponentData = net.sydalor.android.content.ComponentData(
        items,
        isDarkMode,
        hideTopImage,
        displayImagesForHeadlines,
        hideDate,
        showListNumbers,
        gtmModule,
        onHomePageModuleShown,
        null,
    )

    // Builds a paper DTO with every field. Nested items are converted recursively, so the whole
    // child tree becomes DTOs. ImmutableList fields become plain lists, and a null list stays null
    // rather than becoming empty. moduleMediaLeadV2 and galleryModule are converted only when they
    // hold an ArticleGallery; other lead types pass through unchanged. nativoAd,
    // pollModuleRowFragment, teamModuleFragment, htmlEmbed, iframe and titleIcon are passed
    // through without conversion.
    fun toKitchenSinkDataPaperDto(): KitchenSinkDataPaperDto {
        // Named arguments are used, so this order need not match the DTO constructor's order.
        return KitchenSinkDataPaperDto(
            dataType = dataType,
            anchorId = anchorId,
            itemId = itemId,
            title = title,
            description = description,
            showListNumbers = showListNumbers,
            hideDate = hideDate,
            hideReadingTime = hideReadingTime,
            hideAuthors = hideAuthors,
            byline = byline,
            hideTopImage = hideTopImage,
            hideImages = hideImages,
            displayImagesForHeadlines = displayImagesForHeadlines,
            pageDisplayDate = pageDisplayDate,
            pageDisplayDateEnum = pageDisplayDateEnum,
            ctaUrl = ctaUrl,
            displayReadingTime = displayReadingTime,
            readingTime = readingTime,
            ctaButtonText = ctaButtonText,
            url = url,
            apImage = apImage,
            category = category,
            type = type,
            eyebrow = eyebrow,
            sublistTitle = sublistTitle,
            hideDescription = hideDescription,
            hideSubTitle = hideSubTitle,
            publishedTime = publishedTime,
            tihDay = tihDay,
            tihMonth = tihMonth,
            graphQLPath = graphQLPath,
            breakingNewsEyebrowEnabled = breakingNewsEyebrowEnabled,
            graphqlQueryType = graphqlQueryType,
            moduleTitle = moduleTitle,
            items = items?.map { it.toKitchenSinkDataPaperDto() }?.toList(),
            richTextModuleList = richTextModuleList?.map {
                // Only ArticleCarousel entries get their own paper conversion; any other
                // BaseArticleModel goes into the list as it is.
                when (it) {
                    is ArticleCarousel -> it.toArticleCarouselPaperDto()
                    else -> it
                }
            }?.toList(),
            lightTheme = lightTheme,
            appPromoModuleStyle = appPromoModuleStyle,
            listStyle = listStyle,
            listType = listType,
            liveEvent = liveEvent,
            videoList = videoList?.toVideoPlaylistModuleModelPaperDto(),
            googleAd = googleAd?.toGoogleDfPAdModelPaperDto(),
            nativoAd = nativoAd,
            sponsored = sponsored?.map { it.toSponsoredAdModelPaperDto() }?.toList(),
            injectedAds = injectedAds?.toListInjectedAdModelPaperDto(),
            injectedAdsAlt = injectedAdsAlt?.toListInjectedAdModelPaperDto(),
            primaryMediaType = primaryMediaType,
            pollModule = pollModule?.toPollModuleModelPaperDto(),
            pollModuleRowFragment = pollModuleRowFragment,
            teamModuleFragment = teamModuleFragment,
            hidePrompt = hidePrompt,
            pageData = pageData?.toPageDataPaperDTO(),
            eyebrowTreatmentEnabled = eyebrowTreatmentEnabled,
            overhangStyle = overhangStyle,
            style = style,
            headingFontStyle = headingFontStyle,
            titleAlignment = titleAlignment,
            linkedTitleHtml = linkedTitleHtml,
            htmlEmbed = htmlEmbed,
            iframe = iframe,
            promoDescriptionList = promoDescriptionList?.toList(),
            notARealNewsList = notARealNewsList?.toList(),
            moduleMediaLeadV2 = when (val lead = moduleMediaLeadV2) {
                is ArticleGallery -> lead.toArticleGalleryPaperDto()
                else -> lead
            },
            galleryModule = when (val gallery = galleryModule) {
                is ArticleGallery -> gallery.toArticleGalleryPaperDto()
                else -> gallery
            },
            gtmModule = gtmModule,
            titleLinks = titleLinks?.toList(),
            trending = trending?.toList(),
            titleIcon = titleIcon,
        )
    }

    // Several parameters share names with properties: showListNumbers, hideDate, hideReadingTime,
    // breakingNewsEyebrowEnabled, pageData and eyebrow. Inside this method those names mean the
    // parameters, so the object's own values are used only if the caller passes them in.
    // isLiveEvent and pageDisplayDate default to this object's liveEvent and pageDisplayDateEnum.
    // The date flag passed on is hideDate || hideReadingTime, so hideDate false and
    // hideReadingTime true gives true. Reading time is passed as shown only when
    // displayReadingTime is true and hideReadingTime is false.
    fun toNewsItemData(
        itemNumber: Int = 0,
        eyebrow: Any? = null,
        isLiveBlog: Boolean,
        breakingNewsEyebrowEnabled: Boolean,
        pageData: PageData? = null,
        versionName: String? = null,
        showListNumbers: Boolean = false,
        shouldShowFirstImage: Boolean = true,
        hideDate: Boolean = false,
        hideReadingTime: Boolean = false,
        showImage: Boolean = true,
        twoDigitsNumbering: Boolean = false,
        isLiveEvent: Boolean = liveEvent,
        pageDisplayDate: PageDisplayDate = pageDisplayDateEnum,

    ) = net.sydalor.android.content.NewsItemData(
        itemNumber,
        itemId,
        title,
        publishedTime,
        apImage,
        url,
        isLiveBlog,
        isLiveEvent,
        breakingNewsEyebrowEnabled,
        graphqlQueryType,
        description,
        null,
        null,
        showListNumbers,
        hideDate || hideReadingTime,
        pageDisplayDate,
        shouldShowFirstImage,
        showImage,
        twoDigitsNumbering,
        displayReadingTime && !hideReadingTime,
        readingTime,
        sponsored?.firstOrNull()?.let {
            // Only the first sponsored entry is converted, using the pageData and versionName
            // parameters rather than the pageData property. A null or empty sponsored list gives
            // null.
            it.toSponsoredAdDto(pageData, versionName)
        },
        0,
    )

    // Uses the title and description parameters, not the properties of the same names, and
    // description defaults to null rather than to this object's description. url, apImage,
    // graphqlQueryType, hidePrompt and titleIcon come from this object.
    fun toTitle(
        title: String,
        isDarkMode: Boolean,
        isLiveEvent: Boolean,
        description: String? = null,
        topPadding: Boolean = false,
    ): TitleData {
        return TitleData(
            title = title,
            url = url,
            apImage = apImage,
            graphqlQueryType = graphqlQueryType,
            description = description,
            shouldHidePrompt = hidePrompt,
            isLiveEvent = isLiveEvent,
            isDarkMode = isDarkMode,
            topPadding = topPadding,
            titleIcon = titleIcon,
        )
    }

    // Writes every field in a fixed order, and that order is the parcel's only layout. There are
    // no field tags, so the reader must read the same types in the same order. Adding, removing or
    // reordering a write breaks reading unless CREATOR changes with it. with(dest) sends each
    // write call to the destination parcel. Booleans go out as the ints 1 or 0, and nullable
    // strings go through writeString, which accepts null.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // dataType writes itself through its own writeToParcel, unlike pageDisplayDateEnum and
        // overhangStyle, which are written by name.
        dataType.writeToParcel(this, flags)
        writeString(anchorId)
        writeString(itemId)
        writeString(title)
        writeString(description)
        writeInt(if (showListNumbers) 1 else 0)
        writeInt(if (hideDate) 1 else 0)
        writeInt(if (hideReadingTime) 1 else 0)
        writeInt(if (hideAuthors) 1 else 0)
        writeString(byline)
        writeInt(if (hideTopImage) 1 else 0)
        writeInt(if (hideImages) 1 else 0)
        writeInt(if (displayImagesForHeadlines) 1 else 0)
        writeString(pageDisplayDate)
        // This is written as the constant's name, so the reader must map the name back to a
        // PageDisplayDate constant, and a name with no matching constant cannot be restored.
        writeString(pageDisplayDateEnum.name)
        writeString(ctaUrl)
        writeInt(if (displayReadingTime) 1 else 0)
        writeString(readingTime)
        writeString(ctaButtonText)
        writeString(url)
        // Optional objects use a presence int: 0 alone for null, or 1 followed by the object's own
        // fields.
        if (apImage == null) writeInt(0) else {
            writeInt(1)
            // The !! is needed because apImage is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            apImage!!.writeToParcel(this, flags)
        }
        writeString(category)
        writeString(type)
        writeString(eyebrow)
        writeString(sublistTitle)
        writeInt(if (hideDescription) 1 else 0)
        writeInt(if (hideSubTitle) 1 else 0)
        // publishedTime is written with writeLong, so the reader must use readLong at this
        // position.
        writeLong(publishedTime)
        writeInt(tihDay)
        writeString(tihMonth)
        writeString(graphQLPath)
        writeString(headingFontStyle)
        writeString(titleAlignment)
        writeString(linkedTitleHtml)
        writeInt(if (breakingNewsEyebrowEnabled) 1 else 0)
        // Like dataType, graphqlQueryType writes itself rather than being written by name.
        graphqlQueryType.writeToParcel(this, flags)
        writeString(moduleTitle)
        // Lists are written as a presence flag, then the size, then each element
        if (items == null) writeInt(0) else {
            writeInt(1)
            writeInt(items!!.size)
            // Each child KitchenSinkData writes its full layout here, so the parcel nests
            // recursively. With two children, the section is 1, 2, then all fields of the first
            // child followed by all fields of the second.
            for (item in items!!) item.writeToParcel(this, flags)
        }
        if (richTextModuleList == null) writeInt(0) else {
            writeInt(1)
            writeInt(richTextModuleList!!.size)
            // writeParcelable records each element's class name before its fields, so the list can
            // hold mixed BaseArticleModel subtypes and each can be rebuilt as its own type.
            for (item in richTextModuleList!!) writeParcelable(item, flags)
        }
        writeInt(if (lightTheme) 1 else 0)
        writeString(appPromoModuleStyle)
        listStyle.writeToParcel(this, flags)
        listType.writeToParcel(this, flags)
        writeInt(if (liveEvent) 1 else 0)
        if (videoList == null) writeInt(0) else {
            writeInt(1)
            videoList!!.writeToParcel(this, flags)
        }
        if (googleAd == null) writeInt(0) else {
            writeInt(1)
            googleAd!!.writeToParcel(this, flags)
        }
        if (nativoAd == null) writeInt(0) else {
            writeInt(1)
            nativoAd!!.writeToParcel(this, flags)
        }
        // sponsored uses the same flag, size and elements layout as items, with each element
        // writing itself.
        if (sponsored == null) writeInt(0) else {
            writeInt(1)
            writeInt(sponsored!!.size)
            for (item in sponsored!!) item.writeToParcel(this, flags)
        }
        if (injectedAds == null) writeInt(0) else {
            writeInt(1)
            injectedAds!!.writeToParcel(this, flags)
        }
        if (injectedAdsAlt == null) writeInt(0) else {
            writeInt(1)
            injectedAdsAlt!!.writeToParcel(this, flags)
        }
        writeString(primaryMediaType)
        if (pollModule == null) writeInt(0) else {
            writeInt(1)
            pollModule!!.writeToParcel(this, flags)
        }
        if (pollModuleRowFragment == null) writeInt(0) else {
            writeInt(1)
            pollModuleRowFragment!!.writeToParcel(this, flags)
        }
        if (teamModuleFragment == null) writeInt(0) else {
            writeInt(1)
            teamModuleFragment!!.writeToParcel(this, flags)
        }
        writeInt(if (hidePrompt) 1 else 0)
        if (pageData == null) writeInt(0) else {
            writeInt(1)
            pageData!!.writeToParcel(this, flags)
        }
        writeInt(if (eyebrowTreatmentEnabled) 1 else 0)
        // Like pageDisplayDateEnum, overhangStyle is written by name, while style below writes
        // itself.
        writeString(overhangStyle.name)
        style.writeToParcel(this, flags)
        if (htmlEmbed == null) writeInt(0) else {
            writeInt(1)
            htmlEmbed!!.writeToParcel(this, flags)
        }
        if (iframe == null) writeInt(0) else {
            writeInt(1)
            iframe!!.writeToParcel(this, flags)
        }
        // promoDescriptionList, notARealNewsList, titleLinks and trending all follow the flag,
        // size and elements layout.
        if (promoDescriptionList == null) writeInt(0) else {
            writeInt(1)
            writeInt(promoDescriptionList!!.size)
            for (item in promoDescriptionList!!) item.writeToParcel(this, flags)
        }

        if (notARealNewsList == null) writeInt(0) else {
            writeInt(1)
            writeInt(notARealNewsList!!.size)
            for (item in notARealNewsList!!) item.writeToParcel(this, flags)
        }

        // There is no presence int here because writeParcelable handles null on its own. As with
        // richTextModuleList, it stores the class name, so the concrete BaseLeadType subtype can
        // be rebuilt.
        writeParcelable(moduleMediaLeadV2, flags)
        writeParcelable(galleryModule, flags)
        // gtmModule is non-nullable, so it is written with no presence int.
        gtmModule.writeToParcel(this, flags)

        if (titleLinks == null) writeInt(0) else {
            writeInt(1)
            writeInt(titleLinks!!.size)
            for (item in titleLinks!!) item.writeToParcel(this, flags)
        }

        if (trending == null) writeInt(0) else {
            writeInt(1)
            writeInt(trending!!.size)
            for (item in trending!!) item.writeToParcel(this, flags)
        }

        // titleIcon is the final entry, so the reader stops after it.
        if (titleIcon == null) writeInt(0) else {
            writeInt(1)
            titleIcon!!.writeToParcel(this, flags)
        }

        // Makes the with block evaluate to Unit, matching the declared return type.
        Unit
    }
}
