/*
 * Converts poll drop-down fragments between JSON and data objects with one adapter over seven
 * optional string fields. Reading matches keys by position in the name list and fills local
 * variables; writing emits every key in that same order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter

object PollModuleDropDownFragmentImpl_ResponseAdapter {
    object PollModuleDropDownFragment : a<com.torvalix.app.fragment.PollModuleDropDownFragment> {
        /**
         * Each name's position is its branch number in fromJson; for example "pollReleaseDate" is
         * 5, so reordering this list without the branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES =
            listOf("displayText", "id", "organizationName", "parameter", "parameterValue", "pollReleaseDate", "typeId")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PollModuleDropDownFragment {
            // All seven start null; a key absent from the response keeps its property null, and a
            // key sent twice keeps the later value.
            var displayText: String? = null
            var id: String? = null
            var organizationName: String? = null
            var parameter: String? = null
            var parameterValue: String? = null
            var pollReleaseDate: String? = null
            var typeId: String? = null
            // Each pass reads one key and its value with the nullable string adapter; a selectName
            // result outside 0 to 6 ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> displayText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> organizationName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> parameter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> parameterValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> pollReleaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field is required, so the object is built from whatever was read, with no
            // missing-field check.
            return com.torvalix.app.fragment.PollModuleDropDownFragment(
                displayText = displayText,
                id = id,
                organizationName = organizationName,
                parameter = parameter,
                parameterValue = parameterValue,
                pollReleaseDate = pollReleaseDate,
                typeId = typeId,
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PollModuleDropDownFragment,
        ) {
            // Every key is written even when its value is null, so the output always has all seven
            // keys.
            writer.name("displayText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayText)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("organizationName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.organizationName)
            writer.name("parameter")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.parameter)
            writer.name("parameterValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.parameterValue)
            writer.name("pollReleaseDate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollReleaseDate)
            writer.name("typeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
        }
    }
}
