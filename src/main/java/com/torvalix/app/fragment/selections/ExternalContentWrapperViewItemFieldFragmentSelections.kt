/*
 * Lists the type name plus one branch per concrete item type, each branch reusing that type's own
 * fragment __root. The four types that ExternalContentWrapperFragmentSelections names therefore
 * resolve to four distinct field sets.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.y1.f0

// Selection set of the ExternalContentWrapperViewItemField fragment.
object ExternalContentWrapperViewItemFieldFragmentSelections {
  /**
   * Each branch repeats its type name three times: as the label, in its list and under
   * possibleTypes, so renaming one means changing all three.
   */
  val __root: List<e> = listOf(
    k(
      "__typename",
      m.b(ScalarTypes.StringType),
      listOf(),
      listOf(),
      listOf()
    ),
    l(
      "ExternalContent",
      listOf("ExternalContent"),
      f0.e("possibleTypes", listOf("ExternalContent")),
      ExternalContentFragmentSelections.__root
    ),
    l(
      "FacebookUrl",
      listOf("FacebookUrl"),
      f0.e("possibleTypes", listOf("FacebookUrl")),
      FacebookUrlFragmentSelections.__root
    ),
    l(
      "InstagramUrl",
      listOf("InstagramUrl"),
      f0.e("possibleTypes", listOf("InstagramUrl")),
      InstagramUrlFragmentSelections.__root
    ),
    l(
      "TweetUrl",
      listOf("TweetUrl"),
      f0.e("possibleTypes", listOf("TweetUrl")),
      TweetUrlFragmentSelections.__root
    )
  )
}
