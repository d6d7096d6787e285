/*
 * Describes, as a fixed tree of Selection values, the fields read for a team module: twenty fields
 * on the root, and only teamLogo has nested selections. The init block builds the nested teamLogo
 * list first and then the root list that refers to it, because a val cannot be read before it is
 * assigned. The logo's own fields come from ImageFragmentSelections.__root through an inline
 * fragment, so a change there changes what this fragment asks for under teamLogo.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.InlineFragment
import net.sydalor.android.graphql.Types.nonNull
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes.stringType
import net.sydalor.android.selection.Selection
import net.sydalor.android.util.HashUtils.hashList
import net.sydalor.android.util.HashUtils.hashSingle

object TeamModuleFragmentSelections {
  /**
   * Selections under teamLogo: the __typename field, then an inline fragment on Image. It is
   * private and reaches callers only through the teamLogo entry of __root.
   */
  private val __teamLogo: List<Selection>

  /**
   * The full list for the fragment, in order: __typename first, then eighteen string fields, then
   * teamLogo. Only __typename is wrapped in nonNull; every other field, teamLogo included, is
   * typed without it, so each of them may come back missing.
   */
  public val __root: List<Selection>

  init {
    // Single-element list of type names for the inline fragment; the same list is passed as
    // possibleTypes and, under the key "possibleTypes", to hashSingle, so editing it changes both.
    val __possibleTypes = listOf("Image")
    // Requesting __typename beside the Image fragment puts the object's type name in each logo
    // result, the same kind of value the "Image" type condition names.
    __teamLogo = listOf(
      Field(
        name = "__typename",
        type = nonNull(stringType),
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      InlineFragment(
        typeCondition = "Image",
        possibleTypes = __possibleTypes,
        possibleTypeSelections = hashSingle("possibleTypes", __possibleTypes),
        selections = ImageFragmentSelections.__root
      )
    )

    // Runs after __teamLogo is assigned because the teamLogo field reads it. A nested field passes
    // its child list as conditions and hashList of that list under the key "selections" as
    // possibleTypeSelections, leaving selections empty; the flat scalar fields pass empty lists in
    // all three places. Values such as pollRank, nextGameDate and teamRecord are typed with
    // stringType, not a number or date type.
    __root = listOf(
      Field(
        name = "__typename",
        type = nonNull(stringType),
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "teamShortName",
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
        name = "typeId",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "conferenceRecord",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "defaultPollUrl",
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
        name = "nextGameDate",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "nextOpponent",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "pollDate",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "pollRank",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "previousGameResult",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "sportType",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "teamRecord",
        type = stringType,
        selections = emptyList(),
        possibleTypeSelections = emptyList(),
        conditions = emptyList()
      ),
      Field(
        name = "teamLogo",
        type = ImageType.imageDescriptor,
        selections = emptyList(),
        possibleTypeSelections = hashList("selections", __teamLogo),
        conditions = __teamLogo
      )
    )
  }
}
