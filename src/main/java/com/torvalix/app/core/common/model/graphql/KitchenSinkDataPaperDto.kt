/*
 * Holds one content module from a GraphQL response as a mutable, Parcelable tree, and converts it
 * into the immutable KitchenSinkData model. The `items` list nests further instances of the same
 * type, so both conversion and serialization recurse down the tree. toKitchenSinkData copies
 * scalars as they are, converts nested DTOs through their own conversion methods, and turns lists
 * into persistent lists while keeping nulls as nulls. writeToParcel writes fields in a fixed order
 * that the shared CREATOR must read back in exactly the same order, so any field change has to be
 * mirrored on both sides.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto
import com.torvalix.app.core.common.model.ads.NativoAdModel
import com.torvalix.app.core.common.model.ads.SponsoredAdModelPaperDto
import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.article.ArticleCarouselPaperDto
import com.torvalix.app.core.common.model.article.ArticleLink
import com.torvalix.app.core.common.model.article.ArticleVideoEnhancement
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.article.BaseLeadType
import com.torvalix.app.core.common.model.graphql.ad.ListInjectedAdModelPaperDto
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle
import com.torvalix.app.core.common.model.graphql.enums.ListType
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModelPaperDto
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow
import com.torvalix.app.core.common.model.graphql.poll.TeamModuleModel
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModelPaperDto
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.page.PageDataPaperDTO
import com.torvalix.app.core.common.model.page.PageDisplayDate
import com.torvalix.app.core.common.model.page.TitleData
import com.torvalix.app.core.common.model.video.normalizeVideoModel
import com.uber.rxdogtag.N

import net.sydalor.android.author.ContentItem
import net.sydalor.android.parcel5.MultiTypeParcelCreator
import kotlinx.collections.immutable.toPersistentList as O

@Keep
data class KitchenSinkDataPaperDto(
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
    var breakingNewsEyebrowEnabled: Boolean = false,
    override var graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN,
    var moduleTitle: String = "",
    var items: List<KitchenSinkDataPaperDto>? = null,
    var richTextModuleList: List<BaseArticleModel>? = null,
    var lightTheme: Boolean = false,
    var appPromoModuleStyle: String? = "",
    var listStyle: ListStyle = ListStyle.Default,
    var listType: ListType = ListType.Default,
    var liveEvent: Boolean = false,
    var videoList: VideoPlaylistModuleModelPaperDto? = null,
    var googleAd: GoogleDfPAdModelPaperDto? = null,
    var nativoAd: NativoAdModel? = null,
    var sponsored: List<SponsoredAdModelPaperDto>? = null,
    var injectedAds: ListInjectedAdModelPaperDto? = null,
    var injectedAdsAlt: ListInjectedAdModelPaperDto? = null,
    var primaryMediaType: String = "",
    var pollModule: PollModuleModelPaperDto? = null,
    var pollModuleRowFragment: PollModuleRow? = null,
    var teamModuleFragment: TeamModuleModel?=null,
    var hidePrompt: Boolean = false,
    var pageData: PageDataPaperDTO? = null,
    var eyebrowTreatmentEnabled: Boolean = false,
    var overhangStyle: OverhangStyle = OverhangStyle.DISABLED,
    var style: ContainerStyle = ContainerStyle.Style7030,
    var headingFontStyle: String? = null,
    var titleAlignment: String? = null,
    var linkedTitleHtml: String? = null,
    var htmlEmbed: HtmlModuleModel? = null,
    var iframe: IFrameModuleModel? = null,
    var promoDescriptionList: List<PromoDescriptionModel>? = null,
    var notARealNewsList: List<NotARealNewsModel>? = null,
    var moduleMediaLeadV2: BaseLeadType? = null,
    var galleryModule: BaseLeadType? = null,
    var gtmModule: GtmModule = GtmModule(),
    var titleLinks: List<ArticleLink>? = mutableListOf(),
    var trending: List<TitleData>? = null,
    var titleIcon: ApImage? = null
) : ContentItem, Parcelable {

    // Parcelable requires a static CREATOR field, which `@JvmField` exposes without a getter. The
    // unchecked cast holds only if the creator built for this argument really returns instances of
    // this class.
    companion object {
        // Shared creator; the argument selects which type it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = MultiTypeParcelCreator(2) as Parcelable.Creator<KitchenSinkDataPaperDto>
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Builds a new KitchenSinkData field by field. Nested children are converted recursively,
    // depth first. For example, a module with 3 items, each holding 2 items, makes 1 + 3 + 6 = 10
    // calls. Every `?.` keeps a null source field null rather than turning it into an empty list.
    // `O` is `toPersistentList`, so each mapped list becomes immutable. List order is kept because
    // `map` preserves it.
    fun toKitchenSinkData(): KitchenSinkData = KitchenSinkData(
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
        sublistTitle = sublistTitle,
        hideDescription = hideDescription,
        hideSubTitle = hideSubTitle,
        type = type,
        eyebrow = eyebrow,
        publishedTime = publishedTime,
        tihDay = tihDay,
        tihMonth = tihMonth,
        graphQLPath = graphQLPath,
        headingFontStyle = headingFontStyle,
        titleAlignment = titleAlignment,
        linkedTitleHtml = linkedTitleHtml,
        breakingNewsEyebrowEnabled = breakingNewsEyebrowEnabled,
        graphqlQueryType = graphqlQueryType,
        moduleTitle = moduleTitle,
        items = items?.map { it.toKitchenSinkData() }?.O(),
        richTextModuleList = richTextModuleList?.map {
            // Only carousel DTOs are converted, and video enhancements are copied with a
            // normalized video model. Every other element is passed through as the same instance,
            // so any change to it later is visible from both models.
            when (it) {
                is ArticleCarouselPaperDto -> it.toArticleCarousel()
                is ArticleVideoEnhancement -> it.copy(videoModel = it.videoModel.normalizeVideoModel())
                else -> it
            }
        }?.O(),
        lightTheme = lightTheme,
        appPromoModuleStyle = appPromoModuleStyle,
        listStyle = listStyle,
        listType = listType,
        liveEvent = liveEvent,
        videoList = videoList?.toVideoPlaylistModuleModel(),
        googleAd = googleAd?.toGoogleDfPAdModel(),
        nativoAd = nativoAd,
        sponsored = sponsored?.map { it.toSponsoredAdModel() }?.O(),
        injectedAds = injectedAds?.toListInjectedAdModelDto(),
        injectedAdsAlt = injectedAdsAlt?.toListInjectedAdModelDto(),
        primaryMediaType = primaryMediaType,
        pollModule = pollModule?.toPollModuleModel(),
        pollModuleRowFragment = pollModuleRowFragment,
        teamModuleFragment = teamModuleFragment,
        hidePrompt = hidePrompt,
        pageData = pageData?.toPageData(),
        eyebrowTreatmentEnabled = eyebrowTreatmentEnabled,
        overhangStyle = overhangStyle,
        style = style,
        htmlEmbed = htmlEmbed,
        iframe = iframe,
        promoDescriptionList = promoDescriptionList?.O(),
        notARealNewsList = notARealNewsList?.O(),
        moduleMediaLeadV2=moduleMediaLeadV2?.N(),
        galleryModule=galleryModule?.N(),
        gtmModule = gtmModule,
        titleLinks = titleLinks?.O(),
        trending = trending?.O(),
        titleIcon = titleIcon
    )

    // The write order here is the wire format. Each item goes in as a fixed-width int or long, a
    // string, or a nested object body, with no tags, so the reader depends purely on position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This enum writes itself, as do graphqlQueryType, listStyle, listType and style. By
        // contrast, pageDisplayDateEnum and overhangStyle are written as constant names, so
        // renaming one of their constants changes what older parcels contain.
        dataType.writeToParcel(dest, flags)
        dest.writeString(anchorId)
        dest.writeString(itemId)
        dest.writeString(title)
        dest.writeString(description)
        // Booleans are encoded as an int, 1 for true and 0 for false.
        dest.writeInt(if (showListNumbers) 1 else 0)
        dest.writeInt(if (hideDate) 1 else 0)
        dest.writeInt(if (hideReadingTime) 1 else 0)
        dest.writeInt(if (hideAuthors) 1 else 0)
        dest.writeString(byline)
        dest.writeInt(if (hideTopImage) 1 else 0)
        dest.writeInt(if (hideImages) 1 else 0)
        dest.writeInt(if (displayImagesForHeadlines) 1 else 0)
        dest.writeString(pageDisplayDate)
        dest.writeString(pageDisplayDateEnum.name)
        dest.writeString(ctaUrl)
        dest.writeInt(if (displayReadingTime) 1 else 0)
        dest.writeString(readingTime)
        dest.writeString(ctaButtonText)
        dest.writeString(url)
        // Nullable objects are written as a presence int, 0 for absent or 1 for present, followed
        // by the body only when present, so the reader must check the flag before reading anything
        // else. Because `apImage` is a mutable property, Kotlin cannot smart-cast it after the
        // null check, which is why `?.` appears again inside the branch.
        if (apImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            apImage?.writeToParcel(dest, flags)
        }
        dest.writeString(category)
        dest.writeString(type)
        dest.writeString(eyebrow)
        dest.writeString(sublistTitle)
        dest.writeInt(if (hideDescription) 1 else 0)
        dest.writeInt(if (hideSubTitle) 1 else 0)
        // Written as a long to match the `Long` field. Reading it back as an int would shift every
        // later field.
        dest.writeLong(publishedTime)
        dest.writeInt(tihDay)
        dest.writeString(tihMonth)
        dest.writeString(graphQLPath)
        dest.writeInt(if (breakingNewsEyebrowEnabled) 1 else 0)
        graphqlQueryType.writeToParcel(dest, flags)
        dest.writeString(moduleTitle)
        // Copying the property into a local `val` allows a smart cast. Lists are encoded as flag,
        // size, then each element. For example, two items give 1, 2 and then the two bodies. An
        // empty list gives 1, 0 and no bodies, which keeps it distinct from null, written as a
        // single 0.
        val items = this.items
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                // Each child writes itself with this same method, so the whole subtree is embedded
                // inline inside its parent.
                item.writeToParcel(dest, flags)
            }
        }
        val richTextModuleList = this.richTextModuleList
        if (richTextModuleList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(richTextModuleList.size)
            for (item in richTextModuleList) {
                // Unlike the other lists, this one uses `writeParcelable`, which also records each
                // element's class name. That lets a reader rebuild a list that mixes different
                // BaseArticleModel subtypes.
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeInt(if (lightTheme) 1 else 0)
        // Nullable strings need no presence flag, because `Parcel.writeString` records null
        // itself. The same holds for headingFontStyle, titleAlignment and linkedTitleHtml below.
        dest.writeString(appPromoModuleStyle)
        listStyle.writeToParcel(dest, flags)
        listType.writeToParcel(dest, flags)
        dest.writeInt(if (liveEvent) 1 else 0)
        if (videoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoList?.writeToParcel(dest, flags)
        }
        if (googleAd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAd?.writeToParcel(dest, flags)
        }
        if (nativoAd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativoAd?.writeToParcel(dest, flags)
        }
        val sponsored = this.sponsored
        if (sponsored == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many element bodies
            // follow.
            dest.writeInt(sponsored.size)
            for (item in sponsored) {
                item.writeToParcel(dest, flags)
            }
        }
        if (injectedAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            injectedAds?.writeToParcel(dest, flags)
        }
        if (injectedAdsAlt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            injectedAdsAlt?.writeToParcel(dest, flags)
        }
        // A non-null String, written directly between the injected-ads block and the poll block.
        dest.writeString(primaryMediaType)
        if (pollModule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pollModule?.writeToParcel(dest, flags)
        }
        if (pollModuleRowFragment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pollModuleRowFragment?.writeToParcel(dest, flags)
        }
        if (teamModuleFragment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            teamModuleFragment?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hidePrompt) 1 else 0)
        if (pageData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pageData?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (eyebrowTreatmentEnabled) 1 else 0)
        // Written as the constant's name, unlike `style` on the next line, which writes itself.
        dest.writeString(overhangStyle.name)
        style.writeToParcel(dest, flags)
        dest.writeString(headingFontStyle)
        dest.writeString(titleAlignment)
        dest.writeString(linkedTitleHtml)
        if (htmlEmbed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            htmlEmbed?.writeToParcel(dest, flags)
        }
        if (iframe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iframe?.writeToParcel(dest, flags)
        }
        val promoDescriptionList = this.promoDescriptionList
        if (promoDescriptionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promoDescriptionList.size)
            for (item in promoDescriptionList) {
                item.writeToParcel(dest, flags)
            }
        }
        val notARealNewsList = this.notARealNewsList
        if (notARealNewsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notARealNewsList.size)
            for (item in notARealNewsList) {
                item.writeToParcel(dest, flags)
            }
        }
        // These two fields get no explicit 0/1 flag. `writeParcelable` writes its own null marker
        // when the value is null, and otherwise records the class name before the body, so the
        // matching reader must use the corresponding `readParcelable` call.
        dest.writeParcelable(moduleMediaLeadV2,flags)
        dest.writeParcelable(galleryModule,flags)
        // `gtmModule` is non-null, so its body is always written with no presence flag.
        gtmModule.writeToParcel(dest,flags)
        val titleLinks = this.titleLinks
        if (titleLinks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleLinks.size)
            for (item in titleLinks) {
                item.writeToParcel(dest, flags)
            }
        }
        val trending = this.trending
        if (trending == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trending.size)
            for (item in trending) {
                item.writeToParcel(dest, flags)
            }
        }
        // `titleIcon` is the last field in the stream. A new field must be added at the same
        // position in both this method and the reader, or every field after the mismatch will be
        // misread.
        if (titleIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            titleIcon?.writeToParcel(dest, flags)
        }
    }
}
