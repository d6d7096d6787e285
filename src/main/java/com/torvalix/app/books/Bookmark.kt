/*
 * Stores a bookmarked item and flattens it into a Parcel field by field, so any reader must
 * consume the six values in this same order.
 */
package com.torvalix.app.books

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import S6.a_2

@Keep
data class Bookmark(
    var title: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var graphqlQueryType: GraphqlQueryType = GraphqlQueryType.UNKNOWN,
    var bookmarked: Boolean = false,
    val publishedTimeStamp: Double = 0.0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(imageUrl)
        // Writes the constant's name rather than its ordinal, so reordering constants leaves
        // written data unchanged.
        dest.writeString(graphqlQueryType.name)
        // Booleans go out as ints: true writes 1, false writes 0.
        dest.writeInt(if (bookmarked) 1 else 0)
        dest.writeDouble(publishedTimeStamp)
    }

    companion object {
        // Shared creator; 28 selects the Bookmark case
        @JvmField
        val CREATOR = a_2(28)
    }
}
