/*
 * Describes a title's icon selection as three nested levels: icon, its entries, and each entry's
 * key and value. Object properties are built in declaration order, so each list is declared after
 * the list it reads.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.Types.list
import net.sydalor.android.graphql.Types.nonNull
import net.sydalor.android.schema.IconEntryType
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.schema.TitleIconType
import net.sydalor.android.selection.Selection
import net.sydalor.android.util.HashUtils.hashList

object TitleIconFragmentSelections {
  private val __entries: List<Selection> = listOf(
    Field(
      name = "key",
      type = nonNull(stringType),
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "value",
      type = nonNull(stringType),
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    )
  )

  /**
   * entries is nonNull, and so is each element, and key and value are nonNull as well, so a
   * present icon is declared to carry a full list of key-value pairs, which may still be empty.
   */
  private val __icon: List<Selection> = listOf(
    Field(
      name = "entries",
      type = nonNull(list(nonNull(IconEntryType.iconEntryDescriptor))),
      selections = emptyList(),
      possibleTypeSelections = hashList("selections", __entries),
      conditions = __entries
    )
  )

  public val __root: List<Selection> = listOf(
    Field(
      name = "icon",
      type = TitleIconType.titleIconDescriptor,
      selections = emptyList(),
      possibleTypeSelections = hashList("selections", __icon),
      conditions = __icon
    )
  )
}
