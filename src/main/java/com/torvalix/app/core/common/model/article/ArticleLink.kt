/*
 * Represents a link inside article HTML, and its text also serves as the ArticleHtmlString body.
 * It can be turned into an Article or written field by field to a Parcel.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

import net.sydalor.android.author.ModelParcelCreator

@Keep
data class ArticleLink(
    val contentId: String?,
    val href: String?,
    val target: String?,
    val body: String,
    val graphqlPath: String?,
    val graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN
) : ArticleHtmlString(body), Parcelable {

    fun toArticle(): Article {
        // The link text becomes the title and the query type is carried over; a null href becomes
        // an empty url, e.g. href=null gives url="".
        return Article(title = body, url = href.orEmpty(), graphqlQueryType = graphqlQueryType)
    }

    /**
     * The field order here is the parcel layout (contentId, href, target, body, graphqlPath, then
     * query type), and reading must follow it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(href)
        parcel.writeString(target)
        parcel.writeString(body)
        parcel.writeString(graphqlPath)
        // The enum writes itself through its own writeToParcel instead of being stored as a
        // string.
        graphqlQueryType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared model creator; the argument selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleLink> = ModelParcelCreator(3) as Parcelable.Creator<ArticleLink>
    }
}
