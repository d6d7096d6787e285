/*
 * Maps PromoDescriptionFragment to and from JSON. Both event and year are nullable strings, and
 * neither field is required in the response.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object PromoDescriptionFragmentImpl_ResponseAdapter {
  object PromoDescriptionFragment : Adapter<com.torvalix.app.fragment.PromoDescriptionFragment> {
    val RESPONSE_NAMES: List<String> = listOf("event", "year")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PromoDescriptionFragment {
      // These start as null, so an absent field and an explicit JSON null both give null.
      var event: String? = null
      var year: String? = null
      // selectName gives 0 for event and 1 for year, whichever order they arrive in; any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> event = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No check follows, so a response with neither field yields a fragment whose event and year
      // are both null.
      return com.torvalix.app.fragment.PromoDescriptionFragment(
          event = event,
          year = year)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PromoDescriptionFragment
    ) {
      // Both names are always written, with JSON null for a null value, so the output keeps the
      // same shape every time.
      writer.name("event")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event)
      writer.name("year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }
}
