/*
 * Fixed selection list of three fields, "__typename", "src" and "type".
 * Html5AudioPlayerFragmentSelections nests it under "sources" for objects of type
 * "Html5AudioSource".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object Html5AudioPlayerSourceFragmentSelections {
  val __root: List<Selection>
  init {
    // "src" and "type" take bare ScalarTypes.stringType, without the Types.nonNull wrapper that
    // "__typename" gets.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "src",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "type",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
