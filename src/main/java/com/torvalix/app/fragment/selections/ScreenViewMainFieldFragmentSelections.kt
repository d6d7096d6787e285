/*
 * Builds one fixed list describing a screen view's main field: a leading __typename entry followed
 * by fourteen type-specific entries. Each of those entries ties a type name to the __root list of
 * another selections object. Reading __root here first initializes each referenced object, because
 * its __root is read while this list is built.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Compiled GraphQL selections for the main field of a screen view, one inline fragment per module type.
 */
public object ScreenViewMainFieldFragmentSelections {
  /**
   * Entries keep the order written. Each entry after __typename passes its type string twice: once
   * as the first argument, and once inside a one-element list that is also given to f0.e under the
   * key possibleTypes.
   */
  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PagePromoModule").let {
      l("PagePromoModule", it, f0.e("possibleTypes", it), PagePromoModuleFragmentSelections.__root)
    },
    listOf("PageListModule").let {
      l("PageListModule", it, f0.e("possibleTypes", it), PageListModuleFragmentSelections.__root)
    },
    listOf("VideoPlaylistModule").let {
      l("VideoPlaylistModule", it, f0.e("possibleTypes", it),
          VideoPlaylistModuleFragmentSelections.__root)
    },
    listOf("ColumnContainer").let {
      // The recorded type string is ColumnContainer, while the nested list comes from
      // ColumnContainerModuleFragmentSelections, so the object name does not have to match the
      // string.
      l("ColumnContainer", it, f0.e("possibleTypes", it),
          ColumnContainerModuleFragmentSelections.__root)
    },
    listOf("GoogleDfPAdModule").let {
      l("GoogleDfPAdModule", it, f0.e("possibleTypes", it),
          GoogleDfPAdModuleFragmentSelections.__root)
    },
    listOf("NativoAd").let {
      l("NativoAd", it, f0.e("possibleTypes", it), NativoAdFragmentSelections.__root)
    },
    listOf("PollModule").let {
      l("PollModule", it, f0.e("possibleTypes", it), PollModuleFragmentSelections.__root)
    },
    listOf("SearchResults").let {
      // Reading SearchResultsModuleSelections.__root here builds that object's two private lists
      // before its own __root.
      l("SearchResults", it, f0.e("possibleTypes", it), SearchResultsModuleSelections.__root)
    },
    listOf("TeamModule").let {
      l("TeamModule", it, f0.e("possibleTypes", it), TeamModuleFragmentSelections.__root)
    },
    listOf("TodayInHistory").let {
      l("TodayInHistory", it, f0.e("possibleTypes", it), TodayInHistoryFragmentSelections.__root)
    },
    listOf("HtmlModule").let {
      l("HtmlModule", it, f0.e("possibleTypes", it), HtmlModuleFragmentSelections.__root)
    },
    listOf("IframeModule").let {
      // The string is spelled IframeModule, while the object is IFrameModuleFragmentSelections, so
      // the two differ in letter case.
      l("IframeModule", it, f0.e("possibleTypes", it), IFrameModuleFragmentSelections.__root)
    },
    listOf("Carousel").let {
      l("Carousel", it, f0.e("possibleTypes", it), CarouselFragmentSelections.__root)
    },
    listOf("RichTextModule").let {
      l("RichTextModule", it, f0.e("possibleTypes", it), RichTextModuleFragmentSelections.__root)
    },
  )
}
