/*
 * Flattens a live-blog tab into an Android Parcel in a fixed order: id, name and headline, an
 * optional list of article elements behind a presence marker, the byline, then the selection flag.
 */
package com.torvalix.app.core.common.model.liveblog.tabs

import android.os.Parcel
import android.os.Parcelable

import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.parcel2.ParcelCreator

data class TabItemData(
    val id: String = "",
    val name: String,
    val headline: String? = null,
    val bodyV2: kotlinx.collections.immutable.ImmutableList<com.torvalix.app.core.common.model.article.BaseArticleModel>? = null,
    val authorByline: String? = null,
    val isSelected: Boolean = false
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // id and name are non-null, so only headline and authorByline can write a null string.
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(headline)
    val bodyV2 = this.bodyV2
    if (bodyV2 == null) {
      dest.writeInt(0)
    } else {
      // writes the non-null marker and the list header, then yields the elements to write
      val iterator = DataClassHelpers.writeListHeader(dest, 1, bodyV2)
      while (iterator.hasNext()) {
        // writeParcelable keeps each element's concrete class in the stream.
        dest.writeParcelable(iterator.next() as Parcelable, flags)
      }
    }
    dest.writeString(authorByline)
    // The flag is stored as int 1 for true and 0 for false.
    dest.writeInt(if (isSelected) 1 else 0)
  }

  companion object {
    /**
     * Android looks up this static field to rebuild tabs, so it must read back in this write
     * order.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<TabItemData> = ParcelCreator(19) as Parcelable.Creator<TabItemData>
  }
}
