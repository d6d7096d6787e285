/*
 * Pairs a plain "groupName" string with a "notificationCategories" field. That field's nested list
 * reuses NotificationCategoriesFragmentSelections.__root, behind a "__typename" entry and a
 * possibleTypes list that names only "NotificationCategory".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.j1
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object NewsAlertGroupFragmentSelections {
  // Type name field plus an inline fragment on NotificationCategory
  private val __notificationCategories: List<e> = listOf("NotificationCategory").let { possibleTypes ->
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
        NotificationCategoriesFragmentSelections.__root,
      ),
    )
  }

  /**
   * __notificationCategories must stay declared above this line, because object properties
   * initialize top to bottom and __root reads it. The same list is passed twice: through f0.g
   * under the key "selections", and directly as the last argument.
   */
  val __root: List<e> = listOf(
    k(
      "groupName",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "notificationCategories",
      m.a(j1.a),
      emptyList(),
      f0.g("selections", __notificationCategories),
      __notificationCategories,
    ),
  )
}
