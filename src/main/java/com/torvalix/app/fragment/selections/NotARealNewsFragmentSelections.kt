/*
 * Lists two fields, "title" and "url", each paired with ScalarTypes.stringType and three empty
 * lists, with no nested lists.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

object NotARealNewsFragmentSelections {
  val __root: List<e> = listOf(
    k(
      "title",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "url",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
