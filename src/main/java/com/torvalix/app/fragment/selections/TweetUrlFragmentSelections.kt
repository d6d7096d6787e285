/*
 * Lists four flat fields read for a tweet URL block: __typename, ampFallbackUrl, embed and postId,
 * none with nested selections.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.Types.nonNull
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.selection.Selection

object TweetUrlFragmentSelections {
  /**
   * This root begins with __typename itself, the only nonNull field here; ampFallbackUrl, embed
   * and postId may each be null.
   */
  public val __root: List<Selection> = listOf(
    Field(
      name = "__typename",
      type = nonNull(stringType),
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "ampFallbackUrl",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "embed",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "postId",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    )
  )
}
