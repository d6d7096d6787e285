/*
 * Fixed selection list of five plain string fields. Unlike most lists in this package, it has no
 * "__typename" entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.schema.ScalarTypes

object HtmlEmbedLeadFragmentSelections {
  val __root: List<Selection>
  init {
    // The same five names, in the same order, form the last five entries of
    // HtmlModuleFragmentSelections.__root. A field added to one list does not appear in the other
    // unless it is added there too.
    __root = listOf(
    Field(
        responseName = "rawHtml",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "htmlQueryType",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "htmlQueryPath",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "linkBehavior",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "ctaLinkText",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
