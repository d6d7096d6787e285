/*
 * Flattens a live-blog post into an Android Parcel, writing its fields in a fixed order with an
 * int presence marker (0 for null, 1 otherwise) before each nullable list, the timestamp and the
 * image. Body elements go through writeParcelable, so each keeps its own type, while authors, tabs
 * and the image are written inline by their own writeToParcel. The companion CREATOR must read
 * values back in exactly this order.
 */
package com.torvalix.app.core.common.model.liveblog.post

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.article.BaseArticleModel
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData

import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.analytics2.MultiTypeParcelCreator
import kotlinx.collections.immutable.ImmutableList

@Keep
data class PostItemData(
    val postId: String? = null,
    val headline: String? = null,
    val body: ImmutableList<BaseArticleModel>? = null,
    val postedTimestamp: Long? = null,
    val authorByline: String? = null,
    val authors: ImmutableList<ArticleAuthor>? = null,
    val tabs: ImmutableList<TabItemData>? = null,
    val apImage: ApImage? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(postId)
    dest.writeString(headline)
    // Copying the property into a local lets the null check smart-cast it; a null list is written
    // as the single int 0.
    val body = this.body
    if (body == null) {
      dest.writeInt(0)
    } else {
      // writes the non-null marker and the list header, then yields the elements to write
      val iterator = DataClassHelpers.writeListHeader(dest, 1, body)
      while (iterator.hasNext()) {
        // writeParcelable records each element's class, so mixed BaseArticleModel subtypes keep
        // their concrete type in the stream.
        dest.writeParcelable(iterator.next() as Parcelable, flags)
      }
    }
    val postedTimestamp = this.postedTimestamp
    if (postedTimestamp == null) {
      dest.writeInt(0)
    } else {
      // For example, a timestamp of 5000 writes int 1 then long 5000, while null writes only int
      // 0.
      dest.writeInt(1)
      dest.writeLong(postedTimestamp)
    }
    dest.writeString(authorByline)
    val authors = this.authors
    if (authors == null) {
      dest.writeInt(0)
    } else {
      val iterator = DataClassHelpers.writeListHeader(dest, 1, authors)
      // Authors are written inline without a class name, so the reading side has to know they are
      // ArticleAuthor.
      while (iterator.hasNext()) {
        (iterator.next() as ArticleAuthor).writeToParcel(dest, flags)
      }
    }
    val tabs = this.tabs
    if (tabs == null) {
      dest.writeInt(0)
    } else {
      val iterator = DataClassHelpers.writeListHeader(dest, 1, tabs)
      while (iterator.hasNext()) {
        (iterator.next() as TabItemData).writeToParcel(dest, flags)
      }
    }
    val apImage = this.apImage
    if (apImage == null) {
      dest.writeInt(0)
      // Returning here skips the image body, so a null image takes exactly one int.
      return
    }
    dest.writeInt(1)
    apImage.writeToParcel(dest, flags)
  }

  companion object {
    /**
     * Rebuilding is delegated to MultiTypeParcelCreator, built with 17, which has to consume
     * fields in the order writeToParcel produces them.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PostItemData> = MultiTypeParcelCreator(17) as Parcelable.Creator<PostItemData>
  }
}
