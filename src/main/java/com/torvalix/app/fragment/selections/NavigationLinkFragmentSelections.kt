package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k

/**
 * Each string entry is matched by name against the server schema, so renaming one here without the
 * schema change breaks that field for every query that spreads this fragment.
 */
object NavigationLinkFragmentSelections {
  /**
   * Twelve fields, one entry each, none with nested selections; "count" and "isActive" are the
   * only ones not passed c0.d.
   */
  val __root: List<e> = listOf(
    k(
      "contentId",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "count",
      c0.b,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "description",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "graphqlPath",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "graphqlQueryType",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "href",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "iconUrl",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "isActive",
      c0.a,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "itemType",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "status",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "target",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "text",
      c0.d,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
