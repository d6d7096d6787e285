/*
 * Lists the three fields fetched for embedded external content: its type name, a fallback URL and
 * the embed string.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.SelectionField
import net.sydalor.android.graphql.SelectionTypes
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection

// GraphQL selection set of the ExternalContent fragment.
object ExternalContentFragmentSelections {
  /**
   * Both content fields are nullable strings; only __typename is declared non-null.
   */
  val __root: List<Selection> = listOf(
    SelectionField("__typename", SelectionTypes.notNull(ScalarTypes.stringType), emptyList(),
        emptyList(), emptyList()),
    SelectionField("ampFallbackUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    SelectionField("embed", ScalarTypes.stringType, emptyList(), emptyList(), emptyList())
  )
}
