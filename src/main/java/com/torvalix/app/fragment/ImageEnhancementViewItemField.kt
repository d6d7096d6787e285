/*
 * Holds the view fields of an image item. Every top-level property is nullable, and the two URL
 * holders keep key-value entries as separately typed but identically shaped lists.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class ImageEnhancementViewItemField(
  val anchorId: String?,
  val id: String?,
  val caption: List<String?>?,
  val credit: List<String?>?,
  val typeId: String?,
  val imageUrl: ImageUrl?,
  val rawImageUrl: RawImageUrl?
) : Fragment.Data {
  data class ImageUrl(
    val entries: List<Entry?>
  )

  data class Entry(
    val key: String,
    val `value`: String
  )

  data class RawImageUrl(
    val entries: List<Entry1?>
  )

  data class Entry1(
    val key: String,
    val `value`: String
  )
}
