/*
 * Describes, as constant lists, which fields a GraphQL query requests for a carousel and its
 * slides. The two private slide lists are nested into the public root list, and other selection
 * objects embed that root in turn, such as the Carousel fragment of the column container. Nothing
 * here runs a query; the lists are read-only data.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.SelectionArgument
import net.sydalor.android.graphql.SelectionField
import net.sydalor.android.graphql.SelectionFragment
import net.sydalor.android.graphql.SelectionTypes
import net.sydalor.android.schema.CarouselViewSlidesFields
import net.sydalor.android.schema.GallerySlideType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

// GraphQL selection set of the Carousel fragment.
object CarouselFragmentSelections {
  /**
   * Selections for each entry of the older slides field: the non-null __typename first, then the
   * GallerySlide fragment, which applies only when the entry's type is GallerySlide.
   */
  private val __slides = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(),
        emptyList(), emptyList()),
    SelectionFragment("GallerySlide", listOf("GallerySlide"),
        HashUtils.singleDirective("possibleTypes", listOf("GallerySlide")),
        GallerySlideFragmentSelections.__root)
  )

  /**
   * Selections for each slidesV2 entry, which may be one of three types. __typename shows which of
   * the JwVideoPlayer, GallerySlide or YouTubeVideoPlayer fragments supplied the remaining fields.
   */
  private val __slidesV2 = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(),
        emptyList(), emptyList()),
    SelectionFragment("JwVideoPlayer", listOf("JwVideoPlayer"),
        HashUtils.singleDirective("possibleTypes", listOf("JwVideoPlayer")),
        JwVideoPlayerFragmentSelections.__root),
    SelectionFragment("GallerySlide", listOf("GallerySlide"),
        HashUtils.singleDirective("possibleTypes", listOf("GallerySlide")),
        GallerySlideFragmentSelections.__root),
    SelectionFragment("YouTubeVideoPlayer", listOf("YouTubeVideoPlayer"),
        HashUtils.singleDirective("possibleTypes", listOf("YouTubeVideoPlayer")),
        YouTubeVideoPlayerFragmentSelections.__root)
  )

  /**
   * Kotlin initialises object properties in declaration order, so __slides and __slidesV2 must
   * stay above this list or it would capture null. The slides field passes a selections directive
   * built from __slides, while slidesV2 passes one SelectionArgument instead.
   */
  val __root: List<Selection> = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(),
        emptyList(), emptyList()),
    SelectionField("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("anchorId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("slides", SelectionTypes.list(GallerySlideType.type), emptyList(),
        HashUtils.listDirective("selections", __slides), __slides),
    SelectionField("slidesV2", SelectionTypes.list(CarouselViewSlidesFields.carouselViewSlidesField), emptyList(),
        listOf(SelectionArgument()), __slidesV2)
  )
}
