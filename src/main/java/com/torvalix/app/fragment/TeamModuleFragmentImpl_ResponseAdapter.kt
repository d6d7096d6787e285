/*
 * Converts the team module fragment between JSON and its data class, in both directions. Each
 * adapter pairs a fromJson with a toJson. fromJson loops over selectName against its
 * RESPONSE_NAMES list and fills one local per matched key. toJson writes the same keys back in the
 * same order. The outer adapter hands the teamLogo object to the TeamLogo adapter, which reads
 * __typename, rewinds, and lets the image fragment adapter read the same object again. At each
 * level only __typename is required, and every other field may be absent or null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER"
)
object TeamModuleFragmentImpl_ResponseAdapter {
  /**
   * This adapter reads and writes the outer fragment. Its when branches and the key order in
   * toJson must stay aligned with RESPONSE_NAMES.
   */
  object TeamModuleFragment: a<com.torvalix.app.fragment.TeamModuleFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TeamModuleFragment {
      // Each local starts as null, so a key that never appears leaves its field null. If a key
      // appears twice, the later value overwrites the earlier one.
      var __typename: String? = null
      var teamShortName: String? = null
      var id: String? = null
      var typeId: String? = null
      var conferenceRecord: String? = null
      var defaultPollUrl: String? = null
      var graphqlPath: String? = null
      var graphqlQueryType: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var nextGameDate: String? = null
      var nextOpponent: String? = null
      var pollDate: String? = null
      var pollRank: String? = null
      var previousGameResult: String? = null
      var sportType: String? = null
      var teamRecord: String? = null
      var teamLogo: com.torvalix.app.fragment.TeamModuleFragment.TeamLogo? = null
      // The loop runs once for each matched key, so keys may arrive in any order. Any selectName
      // result outside 0 to 19 ends the loop.
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so the branch number is that
        // index. For example, a "pollRank" key gives 15 and is stored in pollRank.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a string that must not be null, while NullableStringAdapter, used for the fields below,
          // accepts null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> teamShortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> conferenceRecord = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> defaultPollUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> nextGameDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> nextOpponent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> pollDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> pollRank = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> previousGameResult = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> sportType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> teamRecord = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The logo is read through a buffered ObjectAdapter because TeamLogo.fromJson calls
          // rewind on the reader, and rewinding needs the object held in memory. A JSON null gives
          // a null teamLogo without calling TeamLogo at all.
          19 -> teamLogo = NullableAdapter(ObjectAdapter(TeamLogo, true))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked here. If the response lacked it, missingField fails with an
      // error naming that field instead of building a fragment. The other nineteen fields pass
      // through as they are, null or not.
      return com.torvalix.app.fragment.TeamModuleFragment(
          __typename = __typename ?: missingField(reader, "__typename"),
          teamShortName = teamShortName,
          id = id,
          typeId = typeId,
          conferenceRecord = conferenceRecord,
          defaultPollUrl = defaultPollUrl,
          graphqlPath = graphqlPath,
          graphqlQueryType = graphqlQueryType,
          gtmModuleTopic = gtmModuleTopic,
          gtmModuleStyle = gtmModuleStyle,
          gtmModuleName = gtmModuleName,
          gtmModuleHeadline = gtmModuleHeadline,
          nextGameDate = nextGameDate,
          nextOpponent = nextOpponent,
          pollDate = pollDate,
          pollRank = pollRank,
          previousGameResult = previousGameResult,
          sportType = sportType,
          teamRecord = teamRecord,
          teamLogo = teamLogo
      )
    }

    /**
     * This reverses fromJson. Nothing here opens or closes the JSON object, so the braces must
     * come from whichever caller wraps this adapter, such as ObjectAdapter.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TeamModuleFragment,
    ) {
      // Each key goes out just before its value and in the same order as RESPONSE_NAMES. Null
      // optional fields are still written, through NullableStringAdapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("teamShortName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamShortName)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("conferenceRecord")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conferenceRecord)
      writer.name("defaultPollUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultPollUrl)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("nextGameDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextGameDate)
      writer.name("nextOpponent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextOpponent)
      writer.name("pollDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollDate)
      writer.name("pollRank")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollRank)
      writer.name("previousGameResult")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previousGameResult)
      writer.name("sportType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sportType)
      writer.name("teamRecord")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamRecord)
      writer.name("teamLogo")
      // This uses the same buffered wrapper as fromJson. A null logo is written as JSON null, and
      // a present one as an object holding __typename plus the image fragment's fields.
      NullableAdapter(ObjectAdapter(TeamLogo, true))
              .toJson(writer, customScalarAdapters, value.teamLogo)
    }

    /**
     * The position of each name is the branch number in fromJson. Inserting a name shifts every
     * later index, so the when branches must be renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "teamShortName", "id",
        "typeId", "conferenceRecord", "defaultPollUrl", "graphqlPath", "graphqlQueryType",
        "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "nextGameDate",
        "nextOpponent", "pollDate", "pollRank", "previousGameResult", "sportType", "teamRecord",
        "teamLogo")
  }

  /**
   * This adapter handles the logo object. It carries only __typename of its own and gets the rest
   * of its data from the image fragment.
   */
  object TeamLogo: a<com.torvalix.app.fragment.TeamModuleFragment.TeamLogo> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TeamModuleFragment.TeamLogo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object, so the image fragment adapter
      // sees every key again, including the ones the loop above already matched or passed over.
      reader.rewind()
      // The image fragment is read from the same JSON object as __typename, not from a nested key,
      // so both share one level of the response.
      val imageFragment =
          ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.torvalix.app.fragment.TeamModuleFragment.TeamLogo(
          __typename = __typename ?: missingField(reader, "__typename"),
          imageFragment = imageFragment
      )
    }

    /**
     * This writes __typename and then lets the image fragment adapter add its own keys into the
     * same object, mirroring how fromJson reads both from one object.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TeamModuleFragment.TeamLogo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }

    /**
     * Only __typename is matched here; the remaining keys are read by the image fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
