package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.assertions.Assertions
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

object PullQuoteEnhancementFragmentImpl_ResponseAdapter {
  object PullQuoteEnhancementFragment :
      Adapter<com.torvalix.app.fragment.PullQuoteEnhancementFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "attribution", "quote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PullQuoteEnhancementFragment {
      var __typename: String? = null
      var attribution: List<String?>? = null
      var quote: List<String?>? = null
      // The loop ends on the first key outside RESPONSE_NAMES, so it stops when the object has no
      // more listed keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable admits a null list; the inner NullableStringAdapter admits null
          // entries, so [null, "x"] parses as-is.
          1 -> attribution =
              Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader,
                  customScalarAdapters)
          2 -> quote =
              Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is mandatory; its absence fails through missingField while absent lists
      // stay null.
      return com.torvalix.app.fragment.PullQuoteEnhancementFragment(
          __typename = __typename ?: Assertions.missingField(reader, "__typename"),
          attribution = attribution,
          quote = quote)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PullQuoteEnhancementFragment
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attribution")
      // A null list is written as JSON null, keeping the key present in the output.
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.attribution)
      writer.name("quote")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer,
          customScalarAdapters, value.quote)
    }
  }
}
