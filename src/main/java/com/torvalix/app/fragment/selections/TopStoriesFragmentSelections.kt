/*
 * Lists the five fields read for one top story, used as the body of the TopStories inline fragment
 * in TopNavigationItemFragmentSelections.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.Types.nonNull
import net.sydalor.android.schema.ScalarTypes.booleanType
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.selection.Selection

object TopStoriesFragmentSelections {
  /**
   * isLiveBlog is the only field wrapped in nonNull, so each story must carry a boolean there,
   * while title, url, description and imageUrl may be null. The list has no __typename; the
   * enclosing topStories selection requests it beside the fragment.
   */
  public val __root: List<Selection> = listOf(
    Field(
      name = "title",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "url",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "description",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "imageUrl",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "isLiveBlog",
      type = nonNull(booleanType),
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    )
  )
}
