/*
 * Selects the HTML text of a rich text heading, declared nullable, alongside the non-null
 * __typename that names the concrete type of the returned object.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object RichTextHeadingEnhancementFragmentSelections {
  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("htmlText", Types.nullable(ScalarTypes.stringType), emptyList(), emptyList(), emptyList())
  )
}
