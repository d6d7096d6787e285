package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object TodayInHistoryFragmentImpl_ResponseAdapter {
  object TodayInHistoryFragment : a<com.torvalix.app.fragment.TodayInHistoryFragment> {
    /**
     * The position of each name here is the index the reader returns and the when branches below
     * match on, so reordering this list without renumbering the branches assigns values to the
     * wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("anchorId", "count", "description", "id", "nextPage",
        "pageCount", "pageNumber", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName",
        "gtmModuleHeadline", "previousPage", "query", "title", "typeId")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.TodayInHistoryFragment {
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
      // The loop ends on any index outside 0 to 14; a field that never appears keeps its null
      // default rather than failing.
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // Text fields share the adapter c.i and the numeric fields count, pageCount and
          // pageNumber share c.j, matching their String? and Double? types.
          0 -> anchorId = c.i.fromJson(reader, customScalarAdapters)
          // Numeric values are kept as Double, so a count of 3 comes back as 3.0.
          1 -> count = c.j.fromJson(reader, customScalarAdapters)
          2 -> description = c.i.fromJson(reader, customScalarAdapters)
          3 -> id = c.i.fromJson(reader, customScalarAdapters)
          4 -> nextPage = c.i.fromJson(reader, customScalarAdapters)
          5 -> pageCount = c.j.fromJson(reader, customScalarAdapters)
          6 -> pageNumber = c.j.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleTopic = c.i.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleStyle = c.i.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleName = c.i.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleHeadline = c.i.fromJson(reader, customScalarAdapters)
          11 -> previousPage = c.i.fromJson(reader, customScalarAdapters)
          12 -> query = c.i.fromJson(reader, customScalarAdapters)
          13 -> title = c.i.fromJson(reader, customScalarAdapters)
          14 -> typeId = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by name, so the order here need not follow RESPONSE_NAMES.
      return com.torvalix.app.fragment.TodayInHistoryFragment(anchorId = anchorId, count = count,
          description = description, id = id, nextPage = nextPage, pageCount = pageCount,
          pageNumber = pageNumber, gtmModuleTopic = gtmModuleTopic, gtmModuleStyle = gtmModuleStyle,
          gtmModuleName = gtmModuleName, gtmModuleHeadline = gtmModuleHeadline, previousPage =
          previousPage, query = query, title = title, typeId = typeId)
    }

    /**
     * Writes all fifteen names in RESPONSE_NAMES order, including those whose value is null, which
     * the nullable adapters receive unchanged. Each key written here must match its spelling in
     * RESPONSE_NAMES for fromJson to read it back.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.TodayInHistoryFragment,
    ) {
      writer.a0("anchorId")
      c.i.toJson(writer, customScalarAdapters, value.anchorId)
      writer.a0("count")
      c.j.toJson(writer, customScalarAdapters, value.count)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("nextPage")
      c.i.toJson(writer, customScalarAdapters, value.nextPage)
      writer.a0("pageCount")
      c.j.toJson(writer, customScalarAdapters, value.pageCount)
      writer.a0("pageNumber")
      c.j.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.a0("gtmModuleTopic")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.a0("gtmModuleStyle")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.a0("gtmModuleName")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.a0("gtmModuleHeadline")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.a0("previousPage")
      c.i.toJson(writer, customScalarAdapters, value.previousPage)
      writer.a0("query")
      c.i.toJson(writer, customScalarAdapters, value.query)
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("typeId")
      c.i.toJson(writer, customScalarAdapters, value.typeId)
    }
  }
}
