/*
 * Lists three string fields, "reference", "title" and "description", each with
 * ScalarTypes.stringType and three empty lists.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

object NotificationCategorySelections {
  /**
   * NotificationCategoryRichTextElementFragmentSelections reads this list when it initializes, so
   * changes here reach its nested category entries.
   */
  val __root: List<e> = listOf(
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
      "description",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
