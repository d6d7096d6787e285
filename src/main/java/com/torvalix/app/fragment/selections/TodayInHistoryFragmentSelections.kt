/*
 * Lists the flat fields read for a today-in-history module: fifteen scalar fields with no nested
 * selections, no inline fragments and no __typename. Every field is nullable; count, pageCount and
 * pageNumber use floatType and the rest use stringType.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.schema.ScalarTypes.floatType
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.selection.Selection

object TodayInHistoryFragmentSelections {
  /**
   * Paging data is split across types: pageNumber and pageCount use floatType, while nextPage and
   * previousPage use stringType, so the position arrives as numbers and the neighbouring pages as
   * strings. Each entry passes empty lists for selections, possibleTypeSelections and conditions,
   * the form a leaf scalar takes in all these selection objects. The four gtmModule fields carry
   * the same names as those requested in TeamModuleFragmentSelections, so both modules expose that
   * group under matching keys. Since none of the fields is wrapped in nonNull, a result may omit
   * any of them, including id and title.
   */
  public val __root: List<Selection> = listOf(
    Field(
      name = "anchorId",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "count",
      type = floatType,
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
      name = "id",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "nextPage",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "pageCount",
      type = floatType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "pageNumber",
      type = floatType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "gtmModuleTopic",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "gtmModuleStyle",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "gtmModuleName",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "gtmModuleHeadline",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "previousPage",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "query",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "title",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    ),
    Field(
      name = "typeId",
      type = stringType,
      selections = emptyList(),
      possibleTypeSelections = emptyList(),
      conditions = emptyList()
    )
  )
}
