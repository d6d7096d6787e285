/*
 * Describes the data requested for one tab of a live blog: its id, displayName, headline and a
 * nested authors field. It is reached from LiveBlogPostsFragmentSelections.__tabs. Its private
 * __authors list has the same shape as the list there and ends in AuthorFragmentSelections.__root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.j
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object LiveBlogTabFragmentSelections {
  /**
   * Declared above __root so that it is already built when __root reads it.
   */
  private val __authors: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("Author").let {
        l(
            "Author",
            it,
            f0.e("possibleTypes", it),
            AuthorFragmentSelections.__root
        )
      }
  )

  val __root: List<e> = listOf(
      k(
          "id",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "displayName",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "headline",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "authors",
          m.a(j.a),
          emptyList(),
          f0.g("selections", __authors),
          __authors
      )
  )
}
