/*
 * Describes a GallerySlide as its type name, a title, a caption, a credit and a media object. The
 * media's nested list branches only on the Image type, reusing ImageFragmentSelections.__root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.y1.f0

// Selection set of the GallerySlide fragment.
object GallerySlideFragmentSelections {
  /**
   * Must precede __root, which reads it at initialization. Adding another media type means adding
   * a branch here, with its name repeated as the label, the list entry and the possibleTypes
   * value.
   */
  private val __media: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    l(
      "Image",
      listOf("Image"),
      f0.e("possibleTypes", listOf("Image")),
      ImageFragmentSelections.__root
    )
  )

  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "title",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "caption",
      m.a(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "credit",
      m.a(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "media",
      m.a(ImageType.imageDescriptor),
      listOf(),
      f0.g("selections", __media),
      __media
    )
  )
}
