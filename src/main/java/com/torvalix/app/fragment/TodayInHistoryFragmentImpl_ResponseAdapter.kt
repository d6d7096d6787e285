/*
 * Converts between Apollo JSON and the TodayInHistoryFragment data class, one nullable field at a
 * time. fromJson keeps a local variable per field and fills it as selectName matches names from
 * RESPONSE_NAMES. When selectName returns an index outside 0..14, the loop ends and fromJson
 * builds the data class. toJson writes the same fifteen names in the same order, each followed by
 * its value through the nullable String or Double adapter. Neither method opens or closes a JSON
 * object, so the caller must have the reader or writer positioned inside one.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter

object TodayInHistoryFragmentImpl_ResponseAdapter {
  /**
   * Implements Apollo's Adapter for the fragment type and holds no mutable state, so one instance
   * serves every call.
   */
  object TodayInHistoryFragment : a<com.torvalix.app.fragment.TodayInHistoryFragment> {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on its
     * order: "pageCount" is index 5 and lands in branch 5. Inserting or moving a name without
     * renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("anchorId", "count", "description", "id", "nextPage",
        "pageCount", "pageNumber", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName",
        "gtmModuleHeadline", "previousPage", "query", "title", "typeId")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.TodayInHistoryFragment {
      // Every field starts as null, so a name absent from the response leaves its property null
      // instead of failing. For example, input naming only title and count yields those two set
      // and the other thirteen null.
      var anchorId: String? = null
      var count: Double? = null
      var description: String? = null
      var id: String? = null
      var nextPage: String? = null
      var pageCount: Double? = null
      var pageNumber: Double? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var previousPage: String? = null
      var query: String? = null
      var title: String? = null
      var typeId: String? = null
      // The loop runs until selectName returns an index outside 0..14 and reaches the else branch.
      // If a name repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Text fields share the adapter NullableStringAdapter and the numeric fields count, pageCount and
          // pageNumber share NullableDoubleAdapter, matching their String? and Double? types.
          0 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> nextPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> pageCount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> pageNumber = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> previousPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> query = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by name, so their order here need not match the constructor or
      // RESPONSE_NAMES.
      return com.torvalix.app.fragment.TodayInHistoryFragment(anchorId = anchorId, count = count,
          description = description, id = id, nextPage = nextPage, pageCount = pageCount,
          pageNumber = pageNumber, gtmModuleTopic = gtmModuleTopic, gtmModuleStyle = gtmModuleStyle,
          gtmModuleName = gtmModuleName, gtmModuleHeadline = gtmModuleHeadline, previousPage =
          previousPage, query = query, title = title, typeId = typeId)
    }

    /**
     * customScalarAdapters is only passed through to the field adapters, since every field here is
     * a plain String or Double.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.TodayInHistoryFragment,
    ) {
      // Each name is written before its value. All fifteen properties are emitted even when null,
      // in the same order as RESPONSE_NAMES, so fromJson can read the output back.
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("count")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nextPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPage)
      writer.name("pageCount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("pageNumber")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("previousPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previousPage)
      writer.name("query")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.query)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
    }
  }
}
