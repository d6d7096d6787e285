package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.assertions.missingField
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter2

object BlockquoteEnhancementFragmentImpl_ResponseAdapter {

  object BlockquoteEnhancementFragment : Adapter<com.torvalix.app.fragment.BlockquoteEnhancementFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "attribution",
      "quote"
    )

    /**
     * Reads fields in any order; selectName returns an index into RESPONSE_NAMES, and any other
     * value ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.BlockquoteEnhancementFragment {
      var _reader = reader

      var __typename: String? = null
      var attribution: List<String>? = null
      var quote: List<String>? = null
      while (true) {
        when (_reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(_reader, customScalarAdapters)
          // The adapter accepts null and each element is read with NullableStringAdapter, so a
          // null entry inside the list is not rejected here.
          1 -> attribution = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(_reader, customScalarAdapters)
          2 -> quote = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(_reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails through missingField, while absent attribution or quote simply
      // stay null.
      return com.torvalix.app.fragment.BlockquoteEnhancementFragment(
        __typename = __typename ?: missingField(_reader, "__typename"),
        attribution = attribution,
        quote = quote
      )
    }

    /**
     * Writes all three names every time, so null lists are emitted as explicit values rather than
     * omitted.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.BlockquoteEnhancementFragment) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attribution")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.attribution)
      writer.name("quote")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.quote)
    }
  }
}
