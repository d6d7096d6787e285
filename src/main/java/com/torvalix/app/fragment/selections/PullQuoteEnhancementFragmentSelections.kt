/*
 * Selects a pull quote's text and its attribution. Both are wrapped as nullable, so either can
 * come back as null, while __typename is declared non-null.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object PullQuoteEnhancementFragmentSelections {
  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("attribution", Types.nullable(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("quote", Types.nullable(ScalarTypes.stringType), emptyList(), emptyList(), emptyList())
  )
}
