/*
 * Holds one article entry and flattens it into a Parcel field by field, putting an int presence
 * flag before each nullable object. isPage and isWebView make routing decisions from
 * graphqlQueryType and url. CREATOR comes from ArticleParcelCreator, so whatever it reads back has
 * to follow this exact write order.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage

import net.sydalor.android.author.ContentItem
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.i10.ArticleParcelCreator

@Keep
data class Article(

    override var title: String = "",
    override var url: String = "",
    var imageUrl: String = "",
    override var apImage: ApImage? = null,
    override var graphqlQueryType: GraphqlQueryType? = GraphqlQueryType.UNKNOWN,
    var bookmarked: Boolean = false,
    val publishedTime: Long = 0L,
    val addedTime: Long = 0L

) : Parcelable, ContentItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.run {
            // A lone 0 stands for null, while a 1 is followed by the image's own fields, so a
            // reader checks the int before reading an image.
            if (apImage == null) writeInt(0) else {
                writeInt(1)
                apImage?.writeToParcel(parcel, flags)
            }
        }
        parcel.run {
            if (graphqlQueryType == null) writeInt(0) else {
                writeInt(1)
                graphqlQueryType?.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeLong(publishedTime)
        parcel.writeLong(addedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isPage(): Boolean {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val type = graphqlQueryType
        return type != null && ResultChecks.isPageType(type)
    }

    fun isWebView(isImmersive: Boolean): Boolean {
        return with(url) {
            // For example, a url containing /press-release/ with type UNKNOWN and isImmersive
            // false still returns true.
            graphqlQueryType == GraphqlQueryType.WEBVIEW || contains("/press-release/") || isImmersive
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ArticleParcelCreator(2) as Parcelable.Creator<Article>
    }
}
