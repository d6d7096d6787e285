/*
 * A promoted-article model, mostly optional strings plus author images, media images, a publish
 * time and social links, that can be sent through an Android Parcel. Writing is done in
 * writeToParcel; reading is done by the private Parcel constructor, which CREATOR calls. The two
 * must match field for field in the same order, so adding, removing or reordering a property means
 * changing both in the same position, or every later field reads the wrong bytes.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType

/**
 * Keeps the class from being stripped or renamed by code shrinking.
 */
@Keep
data class ArticlePromo(
  val id : String? = null,

  val itemId : String? = null,
  val title: String?,
  val type : String? = null,
  val typeId : String? = null,
  val url: String,
  val anchorId : String? = null,
  val appPromoModuleStyle : String? = null,
  val authorUrl : String? = null,
  val category : String? = null,
  val categoryUrl : String? = null,
  val ctaButtonText : String? = null,
  val eyebrow : String? = null,
  val description : String? = null,
  val graphqlPath : String? = null,
  val graphqlQueryType : String = GraphqlQueryType.UNKNOWN.value,
  val moduleTitle : String? = null,
  val itemLookupName : String? = null,
  val itemMediaApiContentId : String? = null,
  val itemMediaApiItemId : String? = null,
  val itemWiresId : String? = null,
  val target : String? = null,
  val authorName : String? = null,
  val authorImage : List<ArticleImage>? = null,

  val media: List<ArticleImage?>?,

  val leadType : String? = null,
  val primaryMediaType : String? = null,
  val publishedTime : Long? = null,
  val social :  List<ArticleAuthorSocial> = emptyList()
) : BaseArticleModel() {

  // Reads the layout written by writeToParcel: nullable lists carry a presence flag before their size
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else List(parcel.readInt()) { ArticleImage.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null else List(parcel.readInt()) {
        // Media entries are nullable, so each element carries its own flag, and a null entry is a
        // lone 0 with no image data after it.
        if (parcel.readInt() == 0) null else ArticleImage.CREATOR.createFromParcel(parcel)
      },
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      List(parcel.readInt()) { ArticleAuthorSocial.CREATOR.createFromParcel(parcel) }) {
  }

  /**
   * Returning 0 flags no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // url and graphqlQueryType are non-null properties, and the constructor reads their slots
      // back with a non-null assertion.
      writeString(id)
      writeString(itemId)
      writeString(title)
      writeString(type)
      writeString(typeId)
      writeString(url)
      writeString(anchorId)
      writeString(appPromoModuleStyle)
      writeString(authorUrl)
      writeString(category)
      writeString(categoryUrl)
      writeString(ctaButtonText)
      writeString(eyebrow)
      writeString(description)
      writeString(graphqlPath)
      writeString(graphqlQueryType)
      writeString(moduleTitle)
      writeString(itemLookupName)
      writeString(itemMediaApiContentId)
      writeString(itemMediaApiItemId)
      writeString(itemWiresId)
      writeString(target)
      writeString(authorName)

      // A null list writes just 0; a list of two images writes 1, 2, then each image's own data.
      if (authorImage == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(authorImage.size)
        authorImage.forEach { it.writeToParcel(dest, flags) }
      }

      if (media == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(media.size)
        // For example, [image, null] writes 1, 2, 1, the image's data, then 0.
        media.forEach { media ->
          media?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
          } ?: writeInt(0)
        }
      }

      writeString(leadType)
      writeString(primaryMediaType)

      // A Long slot cannot hold null, so a flag comes first and the value is written only when
      // present.
      if (publishedTime == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(publishedTime)
      }

      // social is never null, so only its size is written; an empty list writes 0 and reads back
      // as an empty list.
      writeInt(social.size)
      social.forEach { it.writeToParcel(dest, flags) }
    }
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable readers
   * look up.
   */
  companion object CREATOR : Parcelable.Creator<ArticlePromo> {
    override fun createFromParcel(parcel: Parcel): ArticlePromo {
      return ArticlePromo(parcel)
    }

    /**
     * Returns an all-null array for the caller to fill.
     */
    override fun newArray(size: Int): Array<ArticlePromo?> {
      return arrayOfNulls(size)
    }
  }
}
