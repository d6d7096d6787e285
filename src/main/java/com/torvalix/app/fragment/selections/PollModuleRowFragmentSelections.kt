/*
 * Lists the fields fetched for one poll row: rank, trend, vote and record values, share text,
 * links and a team logo. The logo is an object field whose private selection reuses the shared
 * image fragment. Both the poll module and the rows field selections pull in this row root, so a
 * field added here reaches both of them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes

object PollModuleRowFragmentSelections {
  /**
   * Keeps __typename ahead of the Image inline fragment, so the returned logo object can be
   * matched as an Image before the image fields are read.
   */
  private val __teamLogo: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment("Image", listOf("Image"), emptyList(), ImageFragmentSelections.__root)
  )

  /**
   * Every value here, including ranks and vote counts, is declared as a string. Callers therefore
   * get text such as formatted totals and need to parse it before doing any arithmetic.
   */
  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("conferenceAlias", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("firstPlaceVotes", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("graphqlPath", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("graphqlQueryType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("pointsTotalFormatted", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("previousRank", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("rank", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("teamPageUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("teamRecord", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("teamShortName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("trendDirection", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("trendNumber", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("twitterShareText", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("teamLogo", ImageType.imageDescriptor, emptyList(), emptyList(), __teamLogo)
  )
}
