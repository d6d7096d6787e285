/*
 * Describes the GoogleDfPAdModule fragment as one flat list of ad settings plus two nested lists
 * for size views. Unlike the Figure, GallerySlide and FacebookUrl roots, __root starts with adId
 * rather than a __typename entry. The two private lists each request a type name and branch on a
 * single type, reusing AdSizeMapFragmentSelections.__root and AdSizeFragmentSelections.__root.
 * Both are declared above __root because its initializer reads them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.AdSizeMapType
import net.sydalor.android.schema.AdSizeType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.y1.f0

// Selection set of the GoogleDfPAdModule fragment.
object GoogleDfPAdModuleFragmentSelections {
  /**
   * Branches only on AdSizeMap. Its type name appears as the label, the list entry and the
   * possibleTypes value, and all three must change together.
   */
  private val __adSizeMapViews: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    l(
      "AdSizeMap",
      listOf("AdSizeMap"),
      f0.e("possibleTypes", listOf("AdSizeMap")),
      AdSizeMapFragmentSelections.__root
    )
  )

  /**
   * Mirrors __adSizeMapViews for AdSize. The two lists are independent, so a change to one does
   * not carry over.
   */
  private val __adSizeViews: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    l(
      "AdSize",
      listOf("AdSize"),
      f0.e("possibleTypes", listOf("AdSize")),
      AdSizeFragmentSelections.__root
    )
  )

  /**
   * Only adRefresh and adTimeout wrap their type, IntType, in m.b; every other scalar passes
   * StringType, BooleanType or FloatType bare, with FloatType used only by ampHeight and ampWidth.
   * adSizeMapViews and adSizeViews wrap their object type in m.a and pass their nested list twice,
   * tagged "selections" through f0.g and directly. adSizeMaps, ampSizes, sizes and targetingMap
   * are plain strings with no nested list, and every entry without a nested list passes three
   * empty lists.
   */
  val __root: List<e> = listOf(
    k(
      "adId",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "adIndex",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "adModuleType",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "adRefresh",
      m.b(ScalarTypes.IntType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "adSizeMapViews",
      m.a(AdSizeMapType.type),
      listOf(),
      f0.g("selections", __adSizeMapViews),
      __adSizeMapViews
    ),
    k(
      "adSizeMaps",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "adSizeViews",
      m.a(AdSizeType.type),
      listOf(),
      f0.g("selections", __adSizeViews),
      __adSizeViews
    ),
    k(
      "adTimeout",
      m.b(ScalarTypes.IntType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampEnabled",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampHeight",
      ScalarTypes.FloatType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gtmModuleTopic",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gtmModuleStyle",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gtmModuleName",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gtmModuleHeadline",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampMultiSizeValidation",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampSizes",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampWidth",
      ScalarTypes.FloatType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "enableSticky",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gamTargetingKey",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "gamTargetingValue",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "hideOnDesktop",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "hideOnMobile",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "outOfPage",
      ScalarTypes.BooleanType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "androidPubmaticId",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "iosPubmaticId",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "sizes",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "slot",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "targetingMap",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    )
  )
}
