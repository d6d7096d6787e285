package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

/**
 * Shared with NewsAlertGroupFragmentSelections, so a change here alters every alert group's nested
 * categories.
 */
object NotificationCategoriesFragmentSelections {
  /**
   * "disableDefaultOptIn" alone is wrapped in m.b.
   */
  val __root: List<e> = listOf(
    k(
      "description",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "reference",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "title",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "disableDefaultOptIn",
      m.b(c0.a),
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
