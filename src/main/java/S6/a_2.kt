/*
 * A Parcelable.Creator whose constructor number picks the class it builds. Only kind 28 is
 * handled: it builds a Bookmark from six values read in turn, namely three strings, a
 * GraphqlQueryType name, an int flag and a double. Any other kind makes both methods throw
 * IllegalArgumentException.
 */
package S6

import android.os.Parcel
import android.os.Parcelable
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.books.Bookmark

/**
 * The earlier layout's shared Parcelable creator: the number picks the class. 28 is Bookmark,
 * read back in the order Bookmark.writeToParcel writes it.
 */
class a_2(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any =
        when (kind) {
            // A null string becomes "", and a null type name falls back to UNKNOWN. A name that
            // GraphqlQueryType does not hold makes valueOf throw. bookmarked is true only when the
            // int is exactly 1.
            28 -> Bookmark(
                title = source.readString() ?: "",
                url = source.readString() ?: "",
                imageUrl = source.readString() ?: "",
                graphqlQueryType = GraphqlQueryType.valueOf(source.readString() ?: GraphqlQueryType.UNKNOWN.name),
                bookmarked = source.readInt() == 1,
                publishedTimeStamp = source.readDouble()
            )
            else -> throw IllegalArgumentException("No parcel class $kind")
        }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            // The cast keeps the runtime array a Bookmark[] while the signature promises
            // Array<Any?>.
            28 -> arrayOfNulls<Bookmark>(size) as Array<Any?>
            else -> throw IllegalArgumentException("No parcel class $kind")
        }
}
