/*
 * Pairs a "__typename" entry with a "notificationCategory" field. That field's nested list reuses
 * NotificationCategorySelections.__root, the three-field list, not the four-field one that
 * NewsAlertGroupFragmentSelections nests.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.j1
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object NotificationCategoryRichTextElementFragmentSelections {
  // Type name field plus an inline fragment on NotificationCategory
  private val __notificationCategory: List<e> = listOf("NotificationCategory").let { possibleTypes ->
    listOf(
      k(
        "__typename",
        m.b(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList(),
      ),
      l(
        "NotificationCategory",
        possibleTypes,
        f0.e("possibleTypes", possibleTypes),
        NotificationCategorySelections.__root,
      ),
    )
  }

  /**
   * __notificationCategory must stay declared above __root, because object properties initialize
   * in textual order. The nested list is passed twice: through f0.g keyed "selections", and as the
   * last argument.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "notificationCategory",
      m.a(j1.a),
      emptyList(),
      f0.g("selections", __notificationCategory),
      __notificationCategory,
    ),
  )
}
