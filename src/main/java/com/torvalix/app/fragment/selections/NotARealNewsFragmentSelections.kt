package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k

/**
 * Flat selection of two fields with no nested lists.
 */
object NotARealNewsFragmentSelections {
  /**
   * Only "title" and "url"; a field missing here is not requested.
   */
  val __root: List<e> = listOf(
    k(
      "title",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "url",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
