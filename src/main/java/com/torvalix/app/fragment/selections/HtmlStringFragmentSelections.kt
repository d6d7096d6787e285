/*
 * Single-entry selection list that asks only for the string field "html", with no "__typename"
 * entry. It is built once, on the object's first use.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.schema.ScalarTypes

object HtmlStringFragmentSelections {
  val __root: List<Selection>
  init {
    __root = listOf(
    Field(
        responseName = "html",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
