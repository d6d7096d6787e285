/*
 * Describes an article author and flattens the name, optional biography, optional image list, link
 * fields and social entries into a Parcel in that fixed order. The image list gets an explicit
 * null marker. social has none, because it is non-null and defaults to empty.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.image.NewsImage

import net.sydalor.android.i10.ArticleParcelCreator
import net.sydalor.android.parcelwriting.ParcelListWriter
import net.sydalor.android.parcel.ClassListReader

@Keep
data class ArticleAuthor(
    val name: String,
    val biography: String? = null,
    val image: List<NewsImage>? = null,
    val url: String? = null,
    val graphqlPath: String? = null,
    val graphqlQueryType: String? = null,
    val social: List<ArticleAuthorSocial> = emptyList()
) : BaseArticleModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(biography)
            val image = image
            // A lone 0 stands for a null image list, which differs from an empty list: an empty
            // list still goes through writeListHeader.
            if (image == null) writeInt(0) else {
                // 1 marks a present image list
                val imageIterator = ParcelListWriter.writeListHeader(parcel, 1, image)
                while (imageIterator.hasNext()) {
                    (imageIterator.next() as NewsImage).writeToParcel(parcel, flags)
                }
            }
            writeString(url)
            writeString(graphqlPath)
            writeString(graphqlQueryType)
            // Social entries write their fields inline after the iterator from beginList, so they
            // must be read back as ArticleAuthorSocial.
            val socialIterator = ClassListReader.beginList(social, parcel)
            while (socialIterator.hasNext()) {
                (socialIterator.next() as ArticleAuthorSocial).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleAuthor> = ArticleParcelCreator(6) as Parcelable.Creator<ArticleAuthor>
    }
}
