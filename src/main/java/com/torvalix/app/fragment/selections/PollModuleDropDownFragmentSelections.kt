/*
 * Lists seven flat string fields for a poll module drop-down fragment, with no nested selections,
 * no __typename and no hashing.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.selection.Selection

/**
 * Compiled selection set of the poll module drop-down fragment.
 */
object PollModuleDropDownFragmentSelections {
  /**
   * Every entry is a scalar ScalarTypes.stringType Field with empty lists in its other three
   * slots. That includes pollReleaseDate, which is a string rather than a numeric type. Adding a
   * field means appending another Field of the same shape.
   */
  val __root: List<Selection> = listOf(
      Field(
        "displayText",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "id",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "organizationName",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "parameter",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "parameterValue",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "pollReleaseDate",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "typeId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      )
  )
}
