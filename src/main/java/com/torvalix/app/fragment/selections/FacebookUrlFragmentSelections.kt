/*
 * Requests the type name and three string fields of a FacebookUrl. No entry nests further, so each
 * passes three empty lists.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ScalarTypes

// Selection set of the FacebookUrl fragment.
object FacebookUrlFragmentSelections {
  /**
   * Only __typename wraps its type in m.b; the other three fields pass the bare string type.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "ampFallbackUrl",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "embed",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    ),
    k(
      "postUrl",
      ScalarTypes.StringType,
      listOf(),
      listOf(),
      listOf()
    )
  )
}
