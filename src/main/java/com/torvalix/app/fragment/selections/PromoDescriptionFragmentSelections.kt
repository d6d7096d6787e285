/*
 * Selects only the event and year strings of a promo description and, unlike its sibling lists,
 * adds no __typename entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.schema.ScalarTypes

object PromoDescriptionFragmentSelections {
  val __root: List<Selection> = listOf(
    Field("event", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("year", ScalarTypes.stringType, emptyList(), emptyList(), emptyList())
  )
}
