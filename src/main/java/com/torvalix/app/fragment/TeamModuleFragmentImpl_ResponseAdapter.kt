package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER"
)
object TeamModuleFragmentImpl_ResponseAdapter {
  /**
   * This converts TeamModuleFragment to and from JSON, one field for each name in RESPONSE_NAMES.
   */
  object TeamModuleFragment: a<com.torvalix.app.fragment.TeamModuleFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TeamModuleFragment {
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
      while (true) {
        // G0 gives the index of the next known name in RESPONSE_NAMES, so each case number must
        // match a position in that list. Any other value ends the loop, which is how the end of
        // the object is reached.
        when (reader.G0(RESPONSE_NAMES)) {
          // c.a reads a string that must not be null, while c.i, used for the fields below,
          // accepts null.
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> teamShortName = c.i.fromJson(reader, customScalarAdapters)
          2 -> id = c.i.fromJson(reader, customScalarAdapters)
          3 -> typeId = c.i.fromJson(reader, customScalarAdapters)
          4 -> conferenceRecord = c.i.fromJson(reader, customScalarAdapters)
          5 -> defaultPollUrl = c.i.fromJson(reader, customScalarAdapters)
          6 -> graphqlPath = c.i.fromJson(reader, customScalarAdapters)
          7 -> graphqlQueryType = c.i.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleTopic = c.i.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleStyle = c.i.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleName = c.i.fromJson(reader, customScalarAdapters)
          11 -> gtmModuleHeadline = c.i.fromJson(reader, customScalarAdapters)
          12 -> nextGameDate = c.i.fromJson(reader, customScalarAdapters)
          13 -> nextOpponent = c.i.fromJson(reader, customScalarAdapters)
          14 -> pollDate = c.i.fromJson(reader, customScalarAdapters)
          15 -> pollRank = c.i.fromJson(reader, customScalarAdapters)
          16 -> previousGameResult = c.i.fromJson(reader, customScalarAdapters)
          17 -> sportType = c.i.fromJson(reader, customScalarAdapters)
          18 -> teamRecord = c.i.fromJson(reader, customScalarAdapters)
          // The logo is an object that may be null, and its adapter is wrapped with the flag set
          // to true. Its contents come from TeamLogo below.
          19 -> teamLogo = c.b(c.c(TeamLogo, true))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.TeamModuleFragment(
          __typename = __typename ?: s0.u(reader, "__typename"),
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

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TeamModuleFragment,
    ) {
      // Each key goes out just before its value and in the same order as RESPONSE_NAMES. Null
      // optional fields are still written, through c.i.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("teamShortName")
      c.i.toJson(writer, customScalarAdapters, value.teamShortName)
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("typeId")
      c.i.toJson(writer, customScalarAdapters, value.typeId)
      writer.a0("conferenceRecord")
      c.i.toJson(writer, customScalarAdapters, value.conferenceRecord)
      writer.a0("defaultPollUrl")
      c.i.toJson(writer, customScalarAdapters, value.defaultPollUrl)
      writer.a0("graphqlPath")
      c.i.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.a0("graphqlQueryType")
      c.i.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.a0("gtmModuleTopic")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.a0("gtmModuleStyle")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.a0("gtmModuleName")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.a0("gtmModuleHeadline")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.a0("nextGameDate")
      c.i.toJson(writer, customScalarAdapters, value.nextGameDate)
      writer.a0("nextOpponent")
      c.i.toJson(writer, customScalarAdapters, value.nextOpponent)
      writer.a0("pollDate")
      c.i.toJson(writer, customScalarAdapters, value.pollDate)
      writer.a0("pollRank")
      c.i.toJson(writer, customScalarAdapters, value.pollRank)
      writer.a0("previousGameResult")
      c.i.toJson(writer, customScalarAdapters, value.previousGameResult)
      writer.a0("sportType")
      c.i.toJson(writer, customScalarAdapters, value.sportType)
      writer.a0("teamRecord")
      c.i.toJson(writer, customScalarAdapters, value.teamRecord)
      writer.a0("teamLogo")
      c.b(c.c(TeamLogo, true))
              .toJson(writer, customScalarAdapters, value.teamLogo)
    }

    /**
     * The order here sets the case numbers in fromJson, for example "teamLogo" at index 19.
     * Inserting or moving a name without renumbering the cases sends its value into the wrong
     * field.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "teamShortName", "id",
        "typeId", "conferenceRecord", "defaultPollUrl", "graphqlPath", "graphqlQueryType",
        "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "nextGameDate",
        "nextOpponent", "pollDate", "pollRank", "previousGameResult", "sportType", "teamRecord",
        "teamLogo")
  }

  /**
   * This reads one object into two things, its __typename and an image fragment parsed from the
   * same fields.
   */
  object TeamLogo: a<com.torvalix.app.fragment.TeamModuleFragment.TeamLogo> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TeamModuleFragment.TeamLogo {
      var __typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read a second time by the image fragment adapter, so the reader goes
      // back to the object's start after __typename is taken. Without the rewind the fragment
      // would see only the fields after it.
      reader.rewind()
      val imageFragment =
          ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.torvalix.app.fragment.TeamModuleFragment.TeamLogo(
          __typename = __typename ?: s0.u(reader, "__typename"),
          imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TeamModuleFragment.TeamLogo,
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment writes its own fields straight after __typename into the same object,
      // with no key of their own.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
