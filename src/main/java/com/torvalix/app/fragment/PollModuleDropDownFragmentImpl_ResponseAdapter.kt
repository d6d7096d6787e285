package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object PollModuleDropDownFragmentImpl_ResponseAdapter {
    object PollModuleDropDownFragment : a<com.torvalix.app.fragment.PollModuleDropDownFragment> {
        /**
         * fromJson maps each index 0 to 6 to the name at that position, so reordering this list
         * changes which field receives which value.
         */
        val RESPONSE_NAMES =
            listOf("displayText", "id", "organizationName", "parameter", "parameterValue", "pollReleaseDate", "typeId")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PollModuleDropDownFragment {
            var displayText: String? = null
            var id: String? = null
            var organizationName: String? = null
            var parameter: String? = null
            var parameterValue: String? = null
            var pollReleaseDate: String? = null
            var typeId: String? = null
            // The loop ends on the first unmatched result from G0, and keys not seen keep their
            // null start value.
            while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> displayText = c.i.fromJson(reader, customScalarAdapters)
                    1 -> id = c.i.fromJson(reader, customScalarAdapters)
                    2 -> organizationName = c.i.fromJson(reader, customScalarAdapters)
                    3 -> parameter = c.i.fromJson(reader, customScalarAdapters)
                    4 -> parameterValue = c.i.fromJson(reader, customScalarAdapters)
                    5 -> pollReleaseDate = c.i.fromJson(reader, customScalarAdapters)
                    6 -> typeId = c.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field is required; an object with none of these keys produces an instance with
            // every field null.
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

        /**
         * All seven keys are always written, with null values included, in the same order as
         * RESPONSE_NAMES.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PollModuleDropDownFragment,
        ) {
            writer.a0("displayText")
            c.i.toJson(writer, customScalarAdapters, value.displayText)
            writer.a0("id")
            c.i.toJson(writer, customScalarAdapters, value.id)
            writer.a0("organizationName")
            c.i.toJson(writer, customScalarAdapters, value.organizationName)
            writer.a0("parameter")
            c.i.toJson(writer, customScalarAdapters, value.parameter)
            writer.a0("parameterValue")
            c.i.toJson(writer, customScalarAdapters, value.parameterValue)
            writer.a0("pollReleaseDate")
            c.i.toJson(writer, customScalarAdapters, value.pollReleaseDate)
            writer.a0("typeId")
            c.i.toJson(writer, customScalarAdapters, value.typeId)
        }
    }
}
