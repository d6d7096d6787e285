/*
 * Describes four category fields. NewsAlertGroupFragmentSelections nests this __root, so any edit
 * here also changes that list's category entries.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

object NotificationCategoriesFragmentSelections {
  /**
   * Only "disableDefaultOptIn" wraps its type in m.b. NotificationCategorySelections lists the
   * other three fields in a different order.
   */
  val __root: List<e> = listOf(
    k(
      "description",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "reference",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "title",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "disableDefaultOptIn",
      m.b(ScalarTypes.booleanType),
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
