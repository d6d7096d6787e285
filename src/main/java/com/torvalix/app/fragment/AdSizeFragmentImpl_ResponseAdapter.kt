/*
 * Converts AdSizeFragment to and from JSON. fromJson reads label, height and width with nullable
 * string adapters, leaving any absent field null; toJson always writes all three names in a fixed
 * order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AdSizeFragmentImpl_ResponseAdapter {

    object AdSizeFragment : Adapter<com.torvalix.app.fragment.AdSizeFragment> {
        val RESPONSE_NAMES: List<String> = listOf("label", "height", "width")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.torvalix.app.fragment.AdSizeFragment {
            var label: String? = null
            var height: String? = null
            var width: String? = null

            // Each index matches a position in RESPONSE_NAMES, so reordering that list without
            // these branches would swap fields; the loop ends at the first result outside 0 to 2.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> width = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is required, so an empty JSON object yields an AdSizeFragment with all
            // three values null.
            return com.torvalix.app.fragment.AdSizeFragment(
                label = label,
                height = height,
                width = width
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.torvalix.app.fragment.AdSizeFragment
        ) {
            // Null values are written as JSON null, not left out.
            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("height")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)

            writer.name("width")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.width)
        }
    }
}
