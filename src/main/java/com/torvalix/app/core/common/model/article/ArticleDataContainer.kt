/*
 * Holds a full article (body blocks, lead media, authors, tracking values, and live-blog tabs and
 * posts) and turns it into smaller forms. It builds an Article for lists, a ShareArticle for
 * sharing, and the tab strip shown above a live blog. It is Parcelable. writeToParcel writes every
 * constructor field in declaration order, with presence flags ahead of nullable objects and lists,
 * so the creator must read the fields back in exactly that sequence. shouldSkipToFilteredPosts is
 * derived from the query type, the skip flag, the selected tab and the loaded posts.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.parcel.ClassListReader
import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.share3.ShareArticle
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.ImmutableList

@Keep
data class ArticleDataContainer(
    val id: String = "",
    val mediaAPIItemId: String = "",
    val adBanner: ArticleGoogleAd? = null,
    val authors: List<ArticleAuthor> = ArrayList(),
    val datePublished: String?,
    val datePublishedIso: String?,
    val language: String? = null,
    val translatedStoryLink: String? = null,
    val pageDisplayDate: String?,
    val publishedTime: Long?,
    val bookmarkAddedTime: Long = 0L,
    val dateModified: String?,
    val dateModifiedIso: String?,
    val showUpdatedDate: String?,
    val description: String?,
    val environment: String?,
    val headline: String?,
    val iu: String? = null,
    val authorByline: String?,
    val source: String? = null,
    val pageType: String?,
    val primaryMediaType: String?,
    val primarySection: String?,
    val production: Boolean = false,
    val secondarySections: List<String> = ArrayList(),
    val storyBodyV2: List<BaseArticleModel> = ArrayList(),
    val blendedGallery: BlendedGallery? = null,
    val storyLead: BaseLeadType? = null,
    val subHeadline: String? = null,
    val below: List<BaseArticleModel> = ArrayList(),
    val targetingPageType: String?,
    val targetingTags: List<String> = ArrayList(),
    val typeId: String?,
    var webViewLink: String,
    var articleImageUrl: String = "",
    var apImage: ApImage? = null,
    var featured: String = "",
    var leadMedia: String = "",
    var linkedVideo: String = "",
    var style: String = "",
    var ga4PageType: String = "",
    var isParselyEnabled: Boolean = false,
    var ga4CharacterCount: String? = "",
    var ga4InfoboxPresent: String? = "",
    var ga4InlineLinkPresent: String? = "",
    var ga4SlugLine: String? = "",
    var ga4Urgency: String? = "",
    val hubPeekPosition: String? = null,
    val viaFouraContainerId: String? = null,
    val liveBlogShowTab: Boolean = true,
    val skipMainPostInFilteredView: Boolean = false,
    val isLiveEvent: Boolean = false,
    val tabs: ImmutableList<TabItemData>? = null,
    val totalPages: Int = 0,
    val isFirstPage: Boolean = true,
    val selectedTab: String? = null,
    val pinnedPosts: ImmutableList<PostItemData>? = null,
    val currentPosts: ImmutableList<PostItemData>? = null,
    val requiresLogin: Boolean = false,
    val graphQlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN
) : Parcelable {
    // True only when the query type is a live blog, skipMainPostInFilteredView is set, and both
    // selectedTab and currentPosts are non-empty. For example, a live blog with the flag set,
    // selectedTab "abc" and one current post gives true. The same live blog with selectedTab ""
    // gives false.
    val shouldSkipToFilteredPosts: Boolean
        get() = when {
            graphQlQueryType.isLiveBlog() && skipMainPostInFilteredView -> {
                !selectedTab.isNullOrEmpty() && !currentPosts.isNullOrEmpty()
            }

            else -> false
        }

    // The query type comes from the caller, not from the graphQlQueryType field. A null headline
    // becomes "" and a null publishedTime becomes 0.
    fun toArticle(graphQLQueryType: GraphqlQueryType): Article {
        return Article(
            headline ?: "", webViewLink,
            apImage = apImage,
            graphqlQueryType = graphQLQueryType,
            publishedTime = publishedTime ?: 0,
            addedTime = bookmarkAddedTime
        )
    }

    // The image prefers apImage. Otherwise it uses the image inside storyLead when the lead is an
    // ArticleImage, else null. The section has its first character titlecased, so "world" becomes
    // "World". A blank byline such as "  " is passed as null.
    fun toShareArticle(): ShareArticle {
        return ShareArticle(
            webViewLink,
            headline ?: "",
            primarySection?.let { it.replaceFirstChar { c -> c.titlecase() } },
            if (apImage != null) apImage
            else (storyLead as? ArticleImage)?.image?.apImage,
            authorByline?.takeIf { !it.isBlank() }
        )
    }

    // The parameter selectedTab shadows the property of the same name, so selection follows the
    // argument only.
    fun toTabItems(
        defaultTab: String,
        selectedTab: String?
    ): ImmutableList<TabItemData> {
        // The default tab always comes first with id "". It is selected when selectedTab is null
        // or empty, because null?.isEmpty() gives null, which is != false.
        val defaultList = listOf(
            TabItemData(
                id = "",
                name = defaultTab,
                isSelected = selectedTab?.isEmpty() != false
            )
        )
        // Each remote tab is selected only when its id equals selectedTab. With selectedTab "t2"
        // and tabs [t1, t2], the result is default=false, t1=false, t2=true. An id that matches no
        // tab leaves every tab unselected.
        val remote = tabs?.map {
            it.copy(isSelected = selectedTab == it.id)
        }
        // When tabs is null, only the default tab is returned.
        return (if (remote != null) defaultList + remote else defaultList).toPersistentList()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ArticleParcelCreator(11) as Parcelable.Creator<ArticleDataContainer>
    }

    // 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Field order must match the reading order of CREATOR
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mediaAPIItemId)
        // Nullable objects are written as an int flag, 0 for absent and 1 for present, followed by
        // the object only when it is present. The reader has to check the flag before reading the
        // object.
        if (adBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adBanner.writeToParcel(dest, flags)
        }
        // The helper receives the list and the parcel before the loop, and its iterator drives the
        // element writes. The cast throws if an element is not an ArticleAuthor.
        val authorsIterator = ClassListReader.writeSizeAndIterate(authors, dest)
        while (authorsIterator.hasNext()) {
            (authorsIterator.next() as ArticleAuthor).writeToParcel(dest, flags)
        }
        dest.writeString(datePublished)
        dest.writeString(datePublishedIso)
        dest.writeString(language)
        dest.writeString(translatedStoryLink)
        dest.writeString(pageDisplayDate)
        // writeLong cannot carry null, so a flag marks whether the timestamp follows.
        if (publishedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(publishedTime)
        }
        dest.writeLong(bookmarkAddedTime)
        dest.writeString(dateModified)
        dest.writeString(dateModifiedIso)
        dest.writeString(showUpdatedDate)
        dest.writeString(description)
        dest.writeString(environment)
        dest.writeString(headline)
        dest.writeString(iu)
        dest.writeString(authorByline)
        dest.writeString(source)
        dest.writeString(pageType)
        dest.writeString(primaryMediaType)
        dest.writeString(primarySection)
        // Booleans are written as an int, 1 or 0.
        dest.writeInt(
            when {
                production -> 1
                else -> 0
            }
        )
        dest.writeStringList(secondarySections)
        val storyBodyIterator = ClassListReader.writeSizeAndIterate(storyBodyV2, dest)
        while (storyBodyIterator.hasNext()) {
            // writeParcelable also records each element's class, which lets the reader restore the
            // concrete BaseArticleModel subtype. An element that is not Parcelable fails the cast.
            dest.writeParcelable(storyBodyIterator.next() as Parcelable, flags)
        }
        if (blendedGallery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blendedGallery.writeToParcel(dest, flags)
        }
        // storyLead may be null, and writeParcelable records null itself, so no separate flag is
        // written here.
        dest.writeParcelable(storyLead, flags)
        dest.writeString(subHeadline)
        val belowIterator = ClassListReader.writeSizeAndIterate(below, dest)
        while (belowIterator.hasNext()) {
            dest.writeParcelable(belowIterator.next() as Parcelable, flags)
        }
        dest.writeString(targetingPageType)
        dest.writeStringList(targetingTags)
        dest.writeString(typeId)
        dest.writeString(webViewLink)
        dest.writeString(articleImageUrl)
        // apImage is a var property, so it is copied to a local val first to allow the smart cast
        // in the null check.
        val apImage = this.apImage
        if (apImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            apImage.writeToParcel(dest, flags)
        }
        dest.writeString(featured)
        dest.writeString(leadMedia)
        dest.writeString(linkedVideo)
        dest.writeString(style)
        dest.writeString(ga4PageType)
        dest.writeInt(
            when {
                isParselyEnabled -> 1
                else -> 0
            }
        )
        dest.writeString(ga4CharacterCount)
        dest.writeString(ga4InfoboxPresent)
        dest.writeString(ga4InlineLinkPresent)
        dest.writeString(ga4SlugLine)
        dest.writeString(ga4Urgency)
        dest.writeString(hubPeekPosition)
        dest.writeString(viaFouraContainerId)
        dest.writeInt(
            when {
                liveBlogShowTab -> 1
                else -> 0
            }
        )
        dest.writeInt(
            when {
                skipMainPostInFilteredView -> 1
                else -> 0
            }
        )
        dest.writeInt(
            when {
                isLiveEvent -> 1
                else -> 0
            }
        )
        // A null tabs list writes 0. Otherwise DataClassHelpers.writeListHeader is written before
        // the items. The same pattern is repeated for pinnedPosts and currentPosts.
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            val tabsIterator = DataClassHelpers.writeListHeader(dest, 1, tabs)
            while (tabsIterator.hasNext()) {
                (tabsIterator.next() as TabItemData).writeToParcel(dest, flags)
            }
        }
        dest.writeInt(totalPages)
        dest.writeInt(
            when {
                isFirstPage -> 1
                else -> 0
            }
        )
        dest.writeString(selectedTab)
        if (pinnedPosts == null) {
            dest.writeInt(0)
        } else {
            val pinnedIterator = DataClassHelpers.writeListHeader(dest, 1, pinnedPosts)
            while (pinnedIterator.hasNext()) {
                (pinnedIterator.next() as PostItemData).writeToParcel(dest, flags)
            }
        }
        if (currentPosts == null) {
            dest.writeInt(0)
        } else {
            val currentIterator = DataClassHelpers.writeListHeader(dest, 1, currentPosts)
            while (currentIterator.hasNext()) {
                (currentIterator.next() as PostItemData).writeToParcel(dest, flags)
            }
        }
        dest.writeInt(
            when {
                requiresLogin -> 1
                else -> 0
            }
        )
        // The query type serializes itself last, so the reader must read it last.
        graphQlQueryType.writeToParcel(dest, flags)
    }
}
