/*
 * Converts PollModuleRowFragment rows to and from Apollo JSON. PollModuleRowFragment.fromJson
 * walks the keys of an already opened row object and stores each known field. It hands any
 * teamLogo value to TeamLogo through a nullable, buffered ObjectAdapter. TeamLogo reads
 * __typename, rewinds, and lets ImageFragmentImpl_ResponseAdapter read the same object into an
 * ImageFragment. Each toJson mirrors its fromJson, writing names in RESPONSE_NAMES order, and the
 * image fields go into the logo object itself. Neither adapter begins or ends the object it fills;
 * the caller or ObjectAdapter does that.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object PollModuleRowFragmentImpl_ResponseAdapter {

    /**
     * Reads and writes the logo object, whose keys are __typename plus the fields handled by the
     * image fragment adapter.
     */
    object TeamLogo : Adapter<com.torvalix.app.fragment.PollModuleRowFragment.TeamLogo> {
        /**
         * The loop below exits as soon as selectName gives anything other than 0, so the image
         * fields have to be picked up in a second pass over the object.
         */
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PollModuleRowFragment.TeamLogo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment fields live in the same object, so read it again from the start
            reader.rewind()
            // After the rewind, the image adapter sees the whole logo object again, including
            // __typename, and builds its fragment from it independently of the loop above.
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            return com.torvalix.app.fragment.PollModuleRowFragment.TeamLogo(
                __typename = __typename ?: missingField(reader, "__typename"),
                imageFragment = imageFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.PollModuleRowFragment.TeamLogo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No braces are written here because ObjectAdapter supplies them; the image fields
            // land in the same open object right after __typename, matching the flat object
            // fromJson reads.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }

    /**
     * Parses the row's fields and expects the reader to be positioned inside the row object
     * already.
     */
    object PollModuleRowFragment : Adapter<com.torvalix.app.fragment.PollModuleRowFragment> {
        /**
         * A name's position in this list is the index selectName returns, and each when branch
         * below is keyed by it; for example "rank" is index 9. Adding or reordering a name means
         * renumbering the branches and keeping toJson in step.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "typeId", "conferenceAlias", "firstPlaceVotes", "graphqlPath", "graphqlQueryType", "pointsTotalFormatted", "previousRank", "rank", "teamPageUrl", "teamRecord", "teamShortName", "trendDirection", "trendNumber", "twitterShareText", "teamLogo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PollModuleRowFragment {
            var __typename: String? = null
            var id: String? = null
            var typeId: String? = null
            var conferenceAlias: String? = null
            var firstPlaceVotes: String? = null
            var graphqlPath: String? = null
            var graphqlQueryType: String? = null
            var pointsTotalFormatted: String? = null
            var previousRank: String? = null
            var rank: String? = null
            var teamPageUrl: String? = null
            var teamRecord: String? = null
            var teamShortName: String? = null
            var trendDirection: String? = null
            var trendNumber: String? = null
            var twitterShareText: String? = null
            var teamLogo: com.torvalix.app.fragment.PollModuleRowFragment.TeamLogo? = null
            // Each matched key overwrites its variable, so a repeated key keeps its last value,
            // and a key never seen leaves its variable null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only __typename goes through the non-null StringAdapter; every other string
                    // field uses NullableStringAdapter and accepts a JSON null.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> conferenceAlias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> firstPlaceVotes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> pointsTotalFormatted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> previousRank = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> rank = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> teamPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> teamRecord = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> teamShortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> trendDirection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    14 -> trendNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> twitterShareText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableAdapter turns a JSON null into a null teamLogo. Otherwise
                    // ObjectAdapter opens the nested object, and its true flag buffers that object
                    // so TeamLogo.fromJson can rewind it.
                    16 -> teamLogo = NullableAdapter(ObjectAdapter(PollModuleRowFragmentImpl_ResponseAdapter.TeamLogo, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is required: missingField throws when it was never read, while every
            // other field may be absent and simply stays null.
            return com.torvalix.app.fragment.PollModuleRowFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id,
                typeId = typeId,
                conferenceAlias = conferenceAlias,
                firstPlaceVotes = firstPlaceVotes,
                graphqlPath = graphqlPath,
                graphqlQueryType = graphqlQueryType,
                pointsTotalFormatted = pointsTotalFormatted,
                previousRank = previousRank,
                rank = rank,
                teamPageUrl = teamPageUrl,
                teamRecord = teamRecord,
                teamShortName = teamShortName,
                trendDirection = trendDirection,
                trendNumber = trendNumber,
                twitterShareText = twitterShareText,
                teamLogo = teamLogo
            )
        }

        /**
         * Writes all seventeen fields in RESPONSE_NAMES order into an object the caller has
         * already begun, emitting a null value explicitly rather than omitting the key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.PollModuleRowFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("typeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
            writer.name("conferenceAlias")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.conferenceAlias)
            writer.name("firstPlaceVotes")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstPlaceVotes)
            writer.name("graphqlPath")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
            writer.name("graphqlQueryType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
            writer.name("pointsTotalFormatted")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pointsTotalFormatted)
            writer.name("previousRank")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.previousRank)
            writer.name("rank")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.rank)
            writer.name("teamPageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamPageUrl)
            writer.name("teamRecord")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamRecord)
            writer.name("teamShortName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamShortName)
            writer.name("trendDirection")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.trendDirection)
            writer.name("trendNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.trendNumber)
            writer.name("twitterShareText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.twitterShareText)
            writer.name("teamLogo")
            // Uses the same buffered, nullable wrapper as fromJson: a null teamLogo is written as
            // JSON null, otherwise ObjectAdapter wraps TeamLogo's output in its own object.
            NullableAdapter(ObjectAdapter(PollModuleRowFragmentImpl_ResponseAdapter.TeamLogo, true)).toJson(writer, customScalarAdapters, value.teamLogo)
        }
    }
}
