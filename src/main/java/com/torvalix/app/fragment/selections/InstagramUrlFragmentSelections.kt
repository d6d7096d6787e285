/*
 * Builds a flat field tree for an Instagram URL fragment, with __typename plus ampFallbackUrl,
 * embed and postId and no nested level.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

// Compiled GraphQL selection set for the Instagram URL fragment.
public object InstagramUrlFragmentSelections {
  /**
   * Only __typename is wrapped in m.b; the other three fields pass ScalarTypes.stringType bare.
   */
  val __root: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "ampFallbackUrl",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "embed",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "postId",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    )
  )
}
