/*
 * Converts search result modules between JSON and model objects with three nested adapters.
 * SearchResultsModule reads its scalar fields by name. It hands each element of the initialContent
 * and items arrays, through buffering ObjectAdapter wrappers, to the InitialContent and Item
 * adapters. Those two read __typename, rewind the element and let a fragment adapter read the same
 * object again, so the fragment's fields share one JSON object with __typename. Writing follows
 * the same route in reverse.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object SearchResultsModuleImpl_ResponseAdapter {
  /**
   * Reads one initialContent element; its PageListModule fragment is optional, so the model keeps
   * it null when the type test fails.
   */
  public object InitialContent : Adapter<com.torvalix.app.fragment.SearchResultsModule.InitialContent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SearchResultsModule.InitialContent {
      var __typename: String? = null
      // The loop stops once selectName gives an index outside RESPONSE_NAMES, which the else
      // branch treats as the end of the names to read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException before the type test, and check
      // also smart-casts __typename to String for the calls below.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is only read when __typename matches the PageListModule type condition
      if (possibleTypes("PageListModule").evaluate(customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Sends the reader back to the start of this element, which works because ObjectAdapter
        // buffers it, so the fragment adapter reads every field from the beginning.
        reader.rewind()
        val pageListModuleFragment =
            PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.fromJson(reader,
            customScalarAdapters)

        return com.torvalix.app.fragment.SearchResultsModule.InitialContent(
          __typename = __typename,
          pageListModuleFragment = pageListModuleFragment
        )
      }
      // Example: an element whose __typename is not among the PageListModule possible types ends
      // here with only its type name kept.
      return com.torvalix.app.fragment.SearchResultsModule.InitialContent(
        __typename = __typename,
        pageListModuleFragment = null
      )
    }

    /**
     * Opens no JSON object; the ObjectAdapter around this adapter does, so the fragment's fields
     * land in the same object as __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule.InitialContent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // With a null fragment only __typename is written, so such an element comes back as an
      // object holding that single key.
      if (value.pageListModuleFragment !== null) {
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.toJson(writer,
            customScalarAdapters, value.pageListModuleFragment)
      }

    }
  }

  /**
   * Unlike InitialContent, reads PagePromoFragment for every element with no type test, so the
   * model always carries that fragment.
   */
  public object Item : Adapter<com.torvalix.app.fragment.SearchResultsModule.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SearchResultsModule.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_0 = __typename
      // The rewind and fragment read come before the __typename check, so an element without
      // __typename reaches the fragment adapter first and can only fail through missingField when
      // the model is built.
      reader.rewind()
      val pagePromoFragment =
          PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.fromJson(reader,
          customScalarAdapters)

      return com.torvalix.app.fragment.SearchResultsModule.Item(
        __typename = __typename_0 ?: missingField(reader, "__typename"),
        pagePromoFragment = pagePromoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No null check is needed because fromJson always reads the fragment; its fields follow
      // __typename inside the same object.
      PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.toJson(writer, customScalarAdapters,
          value.pagePromoFragment)
    }
  }

  /**
   * Reads the module itself; every field is optional, so a key absent from the JSON and a key set
   * to null both end as null.
   */
  public object SearchResultsModule : Adapter<com.torvalix.app.fragment.SearchResultsModule> {
    /**
     * Each name's index is the case number in fromJson, so reordering this list without changing
     * the when branches would put values into the wrong fields.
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
      // count, pageCount and pageNumber are read as Double, so a JSON value of 3 becomes 3.0.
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
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> nextPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> pageCount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> pageNumber = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> previousPage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> query = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; a null element is dropped below.
          15 -> initialContent = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(InitialContent, true)))).fromJson(reader, customScalarAdapters)
          // The true flag makes ObjectAdapter buffer each element so Item can rewind within it;
          // the outer NullableAdapter lets the whole items key be null.
          16 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: initialContent of [a, null, b] reaches the model as [a, b], while a null or
      // absent list stays null rather than becoming empty.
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
        initialContent = initialContent?.filterNotNull(),
        items = items?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SearchResultsModule
    ) {
      // Writes all seventeen names in RESPONSE_NAMES order, each null as JSON null, so keys absent
      // from the input come back as explicit nulls.
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("count")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nextPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextPage)
      writer.name("pageCount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("pageNumber")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.name("previousPage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previousPage)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("query")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.query)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("initialContent")
      // This adapter chain must stay the same as the one in fromJson so that writing and reading
      // agree on nullability and buffering.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(InitialContent, true)))).toJson(writer,
          customScalarAdapters, value.initialContent)
      writer.name("items")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters,
          value.items)
    }
  }
}
