/*
 * Converts JSON to and from BlockquoteEnhancementFragment. fromJson reads the fields by name, in
 * any order, into nullable locals and then builds the model, with only __typename required. toJson
 * writes the three fields back in a fixed order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object BlockquoteEnhancementFragmentImpl_ResponseAdapter {

  object BlockquoteEnhancementFragment : Adapter<com.torvalix.app.fragment.BlockquoteEnhancementFragment> {
    /**
     * Each position in this list is the index that a branch in fromJson handles, so this order and
     * the when branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "attribution",
      "quote"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.BlockquoteEnhancementFragment {
      var _reader = reader

      var __typename: String? = null
      var attribution: List<String>? = null
      var quote: List<String>? = null
      // Loops until selectName yields an index outside 0..2. A field that never appears keeps its
      // null.
      while (true) {
        when (_reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(_reader, customScalarAdapters)
          // The adapter accepts null and each element is read with NullableStringAdapter; a null
          // entry inside the list is dropped, as the model's lists hold no nulls.
          1 -> attribution = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(_reader, customScalarAdapters)?.filterNotNull()
          // For example, a quote of ["a", null, "b"] is read as ["a", "b"], while a JSON null
          // leaves quote null.
          2 -> quote = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(_reader, customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }
      // A missing __typename fails the read through missingField. Absent lists stay null.
      return com.torvalix.app.fragment.BlockquoteEnhancementFragment(
        __typename = __typename ?: missingField(_reader, "__typename"),
        attribution = attribution,
        quote = quote
      )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
     * have opened the object. Null lists go out through NullableAdapter.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.BlockquoteEnhancementFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("attribution")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.attribution)
      writer.name("quote")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.quote)
    }
  }
}
