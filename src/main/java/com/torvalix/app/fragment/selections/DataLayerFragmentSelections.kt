/*
 * Names the fields fetched for a page's data layer: a few descriptive strings and string lists,
 * plus a nested set of DFP key/value entries. The lists are built innermost first and nested
 * outward into __root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.SelectionField
import net.sydalor.android.graphql.SelectionTypes
import net.sydalor.android.schema.DfpKeyValueType
import net.sydalor.android.schema.DfpKeyValuesType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

// GraphQL selection set of the DataLayer fragment, including the DFP key/value entries.
object DataLayerFragmentSelections {
  /**
   * Each entry must supply both key and value, and both are non-null strings.
   */
  private val __entries = listOf(
    SelectionField("key", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(),
        emptyList()),
    SelectionField("value", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(), emptyList(),
        emptyList())
  )

  /**
   * entries is non-null and so is each element, so an empty list is the least the server can
   * return here.
   */
  private val __dfpKeyValues = listOf(
    SelectionField("entries", SelectionTypes.notNull(SelectionTypes.list(SelectionTypes.notNull(DfpKeyValueType.type))), emptyList(),
        HashUtils.listDirective("selections", __entries), __entries)
  )

  /**
   * dfpKeyValues itself is nullable, unlike its entries, so a missing object is distinct from one
   * with no entries.
   */
  val __root: List<Selection> = listOf(
    SelectionField("category", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("dfpKeyValues", DfpKeyValuesType.type, emptyList(), HashUtils.listDirective("selections",
        __dfpKeyValues), __dfpKeyValues),
    SelectionField("pageType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("tags", SelectionTypes.list(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    SelectionField("proximicVideoSegments", SelectionTypes.list(ScalarTypes.stringType), emptyList(), emptyList(),
        emptyList())
  )
}
