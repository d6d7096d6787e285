/*
 * Holds a fixed selection list of two string fields, "__typename" and "markup". The list is built
 * once in the object's init block and is only read after that.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object HorizontalRuleEnhancementFragmentSelections {
  val __root: List<Selection>
  init {
    // Only "markup" is marked nullable, while "__typename" is wrapped in Types.nonNull.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "markup",
        type = Types.nullable(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
