package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.dao.b
import net.sydalor.android.fy.s0
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

/**
 * Adapters that map the search results module between JSON and its model; each reader stops at the
 * first field name not in its list.
 */
public object SearchResultsModuleImpl_ResponseAdapter {
  public object InitialContent : Adapter<com.torvalix.app.fragment.SearchResultsModule.InitialContent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SearchResultsModule.InitialContent {
      var __typename: String? = null
      // Reads only "__typename"; the loop ends when selectName reports a name outside
      // RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing typename is an error here, because the type condition below cannot be tested
      // without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is only read when __typename matches the PageListModule type condition
      if (b.v(b.N("PageListModule"), customScalarAdapters.a, __typename,
        customScalarAdapters.b)) {
        // The fragment adapter reads the same object from its start, so the reader must go back
        // before it.
        reader.rewind()
        val pageListModuleFragment =
            PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.fromJson(reader,
            customScalarAdapters)

        return com.torvalix.app.fragment.SearchResultsModule.InitialContent(
          __typename = __typename,
          pageListModuleFragment = pageListModuleFragment
        )
      }
      // Any other typename gives an item with no fragment, not an error.
      return com.torvalix.app.fragment.SearchResultsModule.InitialContent(
        __typename = __typename,
        pageListModuleFragment = null
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule.InitialContent
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after "__typename", and nothing is
      // written when it is absent.
      if (value.pageListModuleFragment !== null) {
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.toJson(writer,
            customScalarAdapters, value.pageListModuleFragment)
      }

    }
  }

  public object Item : Adapter<com.torvalix.app.fragment.SearchResultsModule.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Each item always carries a page promo fragment, so no type condition is checked here.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SearchResultsModule.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is held before rewinding, because the fragment adapter reads the same object
      // again from its start.
      val __typename_0 = __typename
      reader.rewind()
      val pagePromoFragment =
          PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.fromJson(reader,
          customScalarAdapters)

      // A missing typename is passed to s0.u with the reader and the field name instead of failing
      // the check the way InitialContent does.
      return com.torvalix.app.fragment.SearchResultsModule.Item(
        __typename = __typename_0 ?: s0.u(reader, "__typename"),
        pagePromoFragment = pagePromoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule.Item
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as "__typename", not under a nested
      // key.
      PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.toJson(writer, customScalarAdapters,
          value.pagePromoFragment)
    }
  }

  public object SearchResultsModule : Adapter<com.torvalix.app.fragment.SearchResultsModule> {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "anchorId",
      "count",
      "id",
      "nextPage",
      "pageCount",
      "pageNumber",
      "previousPage",
      "gtmModuleTopic",
      "gtmModuleStyle",
      "gtmModuleName",
      "gtmModuleHeadline",
      "query",
      "typeId",
      "title",
      "description",
      "initialContent",
      "items"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SearchResultsModule {
      var anchorId: String? = null
      // Numeric fields are read as Double, so a page count of 3 arrives as 3.0.
      var count: Double? = null
      var id: String? = null
      var nextPage: String? = null
      var pageCount: Double? = null
      var pageNumber: Double? = null
      var previousPage: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var query: String? = null
      var typeId: String? = null
      var title: String? = null
      var description: String? = null
      var initialContent: List<com.torvalix.app.fragment.SearchResultsModule.InitialContent?>? = null
      var items: List<com.torvalix.app.fragment.SearchResultsModule.Item?>? = null
      // Every field is optional; any name not listed ends the loop and leaves the fields not yet
      // read as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> anchorId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> nextPage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> pageCount = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> pageNumber = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> previousPage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleTopic = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleStyle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> query = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> typeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; a null element stays in the list at its
          // index.
          15 -> initialContent = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InitialContent, true)))).fromJson(reader, customScalarAdapters)
          16 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.SearchResultsModule(
        anchorId = anchorId,
        count = count,
        id = id,
        nextPage = nextPage,
        pageCount = pageCount,
        pageNumber = pageNumber,
        previousPage = previousPage,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        query = query,
        typeId = typeId,
        title = title,
        description = description,
        initialContent = initialContent,
        items = items
      )
    }

    /**
     * Every field is written, null ones included, in the same order as RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule
    ) {
      writer.name("anchorId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("count")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nextPage")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPage)
      writer.name("pageCount")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("pageNumber")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.name("previousPage")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.previousPage)
      writer.name("gtmModuleTopic")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("query")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.query)
      writer.name("typeId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("initialContent")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(InitialContent, true)))).toJson(writer,
          customScalarAdapters, value.initialContent)
      writer.name("items")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Item, true)))).toJson(writer, customScalarAdapters,
          value.items)
    }
  }
}
