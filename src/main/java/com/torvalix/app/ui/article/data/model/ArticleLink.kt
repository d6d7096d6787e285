/*
 * A link inside article HTML that passes its body to the base class as data and parcels six fields
 * in a fixed order.
 */
package com.torvalix.app.ui.article.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

@Keep
class ArticleLink(
    val contentId: String?,
    val href: String?,
    val target: String?,
    val body: String,
    val graphqlPath: String?,
    val graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN
) : ArticleHtmlString(body), Parcelable {

    /**
     * Replaces the base write rather than calling it, so body is stored only once; the enum is
     * stored by its name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(href)
        parcel.writeString(target)
        parcel.writeString(body)
        parcel.writeString(graphqlPath)
        parcel.writeString(graphqlQueryType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ArticleLink> {
        /**
         * Reads the six strings in write order; body and the enum name must be non-null, and
         * enumValueOf throws if the name matches no GraphqlQueryType constant.
         */
        override fun createFromParcel(parcel: Parcel) = ArticleLink(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            enumValueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ArticleLink>(size)
    }
}
