/*
 * Describes the fields requested for the ExternalContentWrapper fragment as nested lists of
 * entries. __root asks for the type name and an item. The item's own list hands off to
 * ExternalContentWrapperViewItemFieldFragmentSelections.__root for four possible type names.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ExternalContentWrapperViewItemFields
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.y1.f0

// Selection set of the ExternalContentWrapper fragment.
object ExternalContentWrapperFragmentSelections {
  /**
   * Declared above __root, which reads it during object initialization. The four names in the list
   * and the four under possibleTypes must stay the same set.
   */
  private val __item: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    l(
      "ExternalContentWrapperViewItemField",
      listOf(
        "FacebookUrl",
        "TweetUrl",
        "InstagramUrl",
        "ExternalContent"
      ),
      f0.e(
        "possibleTypes",
        listOf(
          "FacebookUrl",
          "TweetUrl",
          "InstagramUrl",
          "ExternalContent"
        )
      ),
      ExternalContentWrapperViewItemFieldFragmentSelections.__root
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
      "item",
      m.a(ExternalContentWrapperViewItemFields.externalContentWrapperViewItemField),
      listOf(),
      f0.g("selections", __item),
      __item
    )
  )
}
