/*
 * Holds an image fragment's fields as immutable data. Every top-level field may be null. When
 * ImageUrl or RawImageUrl is present, it carries a non-null list of key/value entries whose keys
 * and values are never null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

public data class ImageFragment(
  public val id: String?,
  public val typeId: String?,
  public val alt: String?,
  public val captureTime: String?,
  public val city: String?,
  public val provinceState: String?,
  public val country: String?,
  public val imageUrl: ImageUrl?,
  public val rawImageUrl: RawImageUrl?,
) : Fragment.Data {
  public data class Entry(
    public val key: String,
    public val value: String,
  )

  public data class ImageUrl(
    public val entries: List<Entry>,
  )

  public data class Entry1(
    public val key: String,
    public val value: String,
  )

  public data class RawImageUrl(
    public val entries: List<Entry1>,
  )
}
