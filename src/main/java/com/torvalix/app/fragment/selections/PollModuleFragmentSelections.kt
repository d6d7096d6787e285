/*
 * Describes, as static data, the shape of a poll module response for the GraphQL client to request
 * and read. The public root list holds the module's scalar fields plus three object fields, and
 * each of those takes its nested selections from one of the private lists above it. Those lists in
 * turn point on to other fragment selection objects. Every nested list starts with a non-null
 * __typename, so each inline fragment can be matched against the concrete type of the returned
 * object.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.PollDropDownType
import net.sydalor.android.schema.PollModuleRowType
import net.sydalor.android.schema.ScalarTypes

object PollModuleFragmentSelections {
  /**
   * Used for pollsterDropDown and holds the same two entries as __weeklyDropDown, so both
   * dropdowns are read through the shared dropdown fragment. Editing only one of the two lists
   * makes the dropdowns carry different fields.
   */
  private val __pollsterDropDown: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("PollDropDown", listOf("PollDropDown"), emptyList(),
      PollModuleDropDownFragmentSelections.__root)
  )

  /**
   * rows may return ad modules as well as poll rows. The returned __typename picks which of the
   * three inline fragments applies, so an ad entry gets ad fields rather than rank data.
   */
  private val __rows: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("GoogleDfPAdModule", listOf("GoogleDfPAdModule"), emptyList(),
      GoogleDfPAdModuleFragmentSelections.__root),
    InlineFragment("NativoAd", listOf("NativoAd"), emptyList(),
      NativoAdFragmentSelections.__root),
    InlineFragment("PollModuleRow", listOf("PollModuleRow"), emptyList(),
      PollModuleRowFragmentSelections.__root)
  )

  private val __weeklyDropDown: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("PollDropDown", listOf("PollDropDown"), emptyList(),
      PollModuleDropDownFragmentSelections.__root)
  )

  /**
   * Object properties initialise in textual order, so the private lists that this root reads must
   * stay declared above it.
   */
  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("pollTitle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("pollSubtitle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleTopic", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("mostRecentWeek", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("organizationName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("othersReceivingVotesValues", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("pollReleaseDate", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("pollsterDropDown", Types.nullable(PollDropDownType.pollDropDownDescriptor), emptyList(),
      emptyList(), __pollsterDropDown),
    Field("rows", Types.nullable(PollModuleRowType.pollModuleRowDescriptor), emptyList(),
      emptyList(), __rows),
    Field("weeklyDropDown", Types.nullable(PollDropDownType.pollDropDownDescriptor), emptyList(),
      emptyList(), __weeklyDropDown)
  )
}
