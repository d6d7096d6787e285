/*
 * Describes a top navigation item: eleven fields on the root, two of which, topStories and items,
 * open nested selections that reuse other fragments. The init block first builds __topStories,
 * which wraps TopStoriesFragmentSelections.__root in an inline fragment on TopStories, then
 * __items, which wraps SubNavigationItemViewItemsFieldFragmentSelections.__root in one on
 * NavigationItemViewItemsField, and only then __root, which points at both. Both nested lists
 * begin with __typename, while the root itself does not request it.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.InlineFragment
import net.sydalor.android.graphql.Types.list
import net.sydalor.android.graphql.Types.nonNull
import net.sydalor.android.schema.NavigationItemViewItemsFieldType
import net.sydalor.android.schema.ScalarTypes.booleanType
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.schema.TopStoriesType
import net.sydalor.android.selection.Selection
import net.sydalor.android.util.HashUtils.hashList
import net.sydalor.android.util.HashUtils.hashSingle

object TopNavigationItemFragmentSelections {
  private val __topStories: List<Selection>

  private val __items: List<Selection>

  public val __root: List<Selection>

  init {
    // Passed both as the TopStories fragment's possibleTypes and to hashSingle under the key
    // "possibleTypes", so the two stay in step only because they share this one list.
    val __possibleTypes = listOf("TopStories")
    __topStories = listOf(
      Field(
        name = "__typename",
        type = nonNull(stringType),
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      InlineFragment(
        typeCondition = "TopStories",
        possibleTypes = __possibleTypes,
        possibleTypeSelections = hashSingle("possibleTypes", __possibleTypes),
        selections = TopStoriesFragmentSelections.__root
      )
    )

    // Four type names for the items fragment; its typeCondition, NavigationItemViewItemsField, is
    // not among them, so the condition and this list are separate values and changing one does not
    // update the other.
    val __possibleTypes_1 = listOf("NavigationItem", "SocialLink", "NavigationLink",
            "NavigationGroup")
    __items = listOf(
      Field(
        name = "__typename",
        type = nonNull(stringType),
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      InlineFragment(
        typeCondition = "NavigationItemViewItemsField",
        possibleTypes = __possibleTypes_1,
        possibleTypeSelections = hashSingle("possibleTypes", __possibleTypes_1),
        selections =
                SubNavigationItemViewItemsFieldFragmentSelections.__root
      )
    )

    // isCurrent is the only boolean field. topStories and items are built with list() and not
    // nonNull, so the lists and their elements may be null. Each passes its child list as
    // conditions and hashList of that same list under "selections" as possibleTypeSelections, with
    // selections left empty.
    __root = listOf(
      Field(
        name = "contentId",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "graphqlPath",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "graphqlQueryType",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "href",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "iconUrl",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "isCurrent",
        type = booleanType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "itemType",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "target",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "text",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "topStories",
        type = list(TopStoriesType.topStoriesDescriptor),
        selections = emptyList(),
        possibleTypeSelections = hashList("selections", __topStories),
        conditions = __topStories
      ),
      Field(
        name = "items",
        type = list(NavigationItemViewItemsFieldType.type),
        selections = emptyList(),
        possibleTypeSelections = hashList("selections", __items),
        conditions = __items
      )
    )
  }
}
