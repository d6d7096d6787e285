/*
 * Holds a video thumbnail image's alt text, ids and two optional URL sets, each a list of
 * key–value entries; the raw set also carries an untyped json value.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class VideoThumbnailImageFragment(
  val alt: String?,
  val id: String?,
  val typeId: String?,
  val imageUrl: ImageUrl?,
  val rawImageUrl: RawImageUrl?,
) : u {
  data class ImageUrl(
    val entries: List<Entry>,
  )

  data class Entry(
    val key: String,
    val value: String,
  )

  data class RawImageUrl(
    val json: Any,
    val entries: List<Entry1>,
  )

  data class Entry1(
    val key: String,
    val value: String,
  )
}
