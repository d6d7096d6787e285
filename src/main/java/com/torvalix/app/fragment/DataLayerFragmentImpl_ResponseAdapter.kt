/*
 * Converts DataLayerFragment and its nested types to and from JSON through Apollo's reader and
 * writer, with one adapter object per type. The top adapter reads five fields and hands the
 * dfpKeyValues object to the DfpKeyValues adapter, which hands each list element to the Entry
 * adapter. Each fromJson fills local variables by name, in whatever order the response gives them,
 * then builds the data class. Each toJson writes the names in a fixed order. ObjectAdapter wraps
 * the nested objects, so the inner adapters handle only field names and values, not the
 * surrounding object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object DataLayerFragmentImpl_ResponseAdapter {
  object DataLayerFragment : a<com.torvalix.app.fragment.DataLayerFragment> {
    /**
     * A name's position in this list is the number selectName returns, so this order must match
     * the when branches in fromJson; reordering the list or inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "category",
      "dfpKeyValues",
      "pageType",
      "tags",
      "proximicVideoSegments",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment {
      var category: String? = null
      var dfpKeyValues: com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues? = null
      var pageType: String? = null
      var tags: List<String>? = null
      var proximicVideoSegments: List<String>? = null

      // Loops until selectName returns a value outside 0..4. A field absent from the response
      // stays null, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ObjectAdapter opens and closes the object, so DfpKeyValues.fromJson sees only its
          // fields; a JSON null gives a null dfpKeyValues rather than an error.
          1 -> dfpKeyValues = NullableAdapter(ObjectAdapter(DfpKeyValues, false)).fromJson(reader,
              customScalarAdapters)
          2 -> pageType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, and NullableStringAdapter lets each element be null too; a null
          // element is dropped, as the type is List<String>.
          3 -> tags = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)?.filterNotNull()
          4 -> proximicVideoSegments = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
              customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }

      return com.torvalix.app.fragment.DataLayerFragment(
        category = category,
        dfpKeyValues = dfpKeyValues,
        pageType = pageType,
        tags = tags,
        proximicVideoSegments = proximicVideoSegments
      )
    }

    /**
     * Writes names and values into an object the caller has already opened. All five names are
     * written even when a value is null, which NullableAdapter emits as JSON null.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment
    ) {
      writer.name("category") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("dfpKeyValues") 
      NullableAdapter(ObjectAdapter(DfpKeyValues, false)).toJson(writer, customScalarAdapters, value.dfpKeyValues)
      writer.name("pageType") 
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageType)
      writer.name("tags") 
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.tags)
      writer.name("proximicVideoSegments") 
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.proximicVideoSegments)
    }
  }

  object DfpKeyValues : a<com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entries",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues {
      var entries: List<com.torvalix.app.fragment.DataLayerFragment.Entry>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the top-level lists, this one is not wrapped in NullableAdapter, so entries
          // must be a list; each element is read as an object by the Entry adapter.
          0 -> entries = ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example {"entries":[{"key":"a","value":"1"}]} yields DfpKeyValues(entries =
      // [Entry("a", "1")]); without an entries name, missingField raises instead of returning.
      return com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues(
        entries = entries ?: missingField(reader, "entries")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues
    ) {
      writer.name("entries") 
      ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : a<com.torvalix.app.fragment.DataLayerFragment.Entry> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment.Entry {
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used here instead of NullableStringAdapter, and a missing key or value goes to s0.u below, so
          // both are required.
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.DataLayerFragment.Entry(
        key = key ?: missingField(reader, "key"),
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment.Entry
    ) {
      // Both values go through StringAdapter, matching the required fields read above.
      writer.name("key") 
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value") 
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
