/*
 * Selects the poll row fields for an entry of a rows field by nesting the PollModuleRow fragment
 * twice. The root matches the type, then the private list matches it again and pulls in the shared
 * row selection.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object PollModuleViewRowsFieldFragmentSelections {
  private val __onPollModuleRow: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("PollModuleRow", listOf("PollModuleRow"), emptyList(),
      PollModuleRowFragmentSelections.__root)
  )

  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("PollModuleRow", listOf("PollModuleRow"), emptyList(), __onPollModuleRow)
  )
}
