/*
 * Builds one fixed list of twelve entries, each given as a field name, a ScalarTypes value and
 * three empty lists, with no nested lists. The list is built once, when the object is first
 * accessed, and it holds no other state.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

/**
 * Entries run in alphabetical order of field name, from "contentId" to "text". "count" is paired
 * with ScalarTypes.floatType and "isActive" with ScalarTypes.booleanType.
 */
object NavigationLinkFragmentSelections {
  /**
   * Twelve fields, one entry each, none with nested selections; "count" and "isActive" are the
   * only ones not passed ScalarTypes.stringType.
   */
  val __root: List<e> = listOf(
    k(
      "contentId",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "count",
      ScalarTypes.floatType,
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
    k(
      "graphqlPath",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "graphqlQueryType",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "href",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "iconUrl",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "isActive",
      ScalarTypes.booleanType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "itemType",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "status",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "target",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
    k(
      "text",
      ScalarTypes.stringType,
      emptyList(),
      emptyList(),
      emptyList(),
    ),
  )
}
