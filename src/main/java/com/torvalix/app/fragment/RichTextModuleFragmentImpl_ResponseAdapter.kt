/*
 * Reads and writes RichTextModuleFragment JSON. The outer adapter fills the module's string fields
 * and passes the items list through nullable, list and object adapters down to Item. Item first
 * reads only __typename. If that type is one of the listed rich-text element types, it rewinds and
 * parses the same object again as a StoryPageViewStoryBodyFieldFragment. Writing mirrors this:
 * each item emits its type name, then the fragment's fields inside that same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object RichTextModuleFragmentImpl_ResponseAdapter {
  public object Item : Adapter<com.torvalix.app.fragment.RichTextModuleFragment.Item> {
    /**
     * Only __typename is matched here. The item's other keys are left for the fragment adapter
     * after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.RichTextModuleFragment.Item {
      var __typename: String? = null
      // The loop keeps going while the next name is __typename and stops at the first other
      // selectName result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The type check below needs a type name, so an item without one fails here instead of
      // producing a partial object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var storyPageViewStoryBodyFieldFragment: StoryPageViewStoryBodyFieldFragment? = null
      // evaluate decides from __typename, the request's false variables and its deferred fragment
      // identifiers. For example, an item typed "PullQuote" gets a fragment, while an unlisted
      // type leaves it null.
      if (possibleTypes("RichTextHeading", "HorizontalRule", "Infobox",
           "ImageTwoUpEnhancement", "PullQuote", "AdRichTextElement", "HtmlString",
           "PageListEnhancement", "VideoPlaylistEnhancement", "HtmlModuleEnhancement",
           "LinkEnhancement", "ImageEnhancement", "ExternalContentWrapper", "BlockQuote",
           "VideoEnhancement", "AudioEnhancement", "CarouselEnhancement", "PagePromoEnhancement",
           "NotificationCategoryRichTextElement", "IframeModuleEnhancement",
           "AttachmentEnhancement").evaluate(customScalarAdapters.falseVariables, __typename,
           customScalarAdapters.deferredFragmentIdentifiers, null))
       {
        // Read the same object again, this time as the fragment
        reader.rewind()
        // Rewinding depends on ObjectAdapter(Item, true) in the items adapter, which buffers each
        // item so it can be read a second time.
        storyPageViewStoryBodyFieldFragment = StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.fromJson(reader, customScalarAdapters)
      }
      return com.torvalix.app.fragment.RichTextModuleFragment.Item(
        __typename = __typename,
        storyPageViewStoryBodyFieldFragment = storyPageViewStoryBodyFieldFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.RichTextModuleFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename rather than under a
      // key of their own. This keeps the flat shape that fromJson reads, and a null fragment adds
      // nothing.
      if (value.storyPageViewStoryBodyFieldFragment != null) {
        StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter.StoryPageViewStoryBodyFieldFragment.toJson(writer, customScalarAdapters, value.storyPageViewStoryBodyFieldFragment)
      }
    }
  }

  public object RichTextModuleFragment : Adapter<com.torvalix.app.fragment.RichTextModuleFragment> {
    /**
     * Indices 0 to 8 must match the when branches below, so reordering this list breaks the
     * mapping.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "typeId",
      "gtmModuleTopic",
      "gtmModuleStyle",
      "gtmModuleName",
      "gtmModuleHeadline",
      "items"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.RichTextModuleFragment {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var typeId: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var items: List<com.torvalix.app.fragment.RichTextModuleFragment.Item?>? = null
      // Any selectName result outside 0 to 8 ends the loop, and the object is built from whatever
      // was read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer NullableAdapter lets the list be null, and the inner one lets each entry be
          // null. ObjectAdapter with true buffers every non-null entry for Item's rewind. For
          // example, [null, {"__typename":"PullQuote"}] becomes a two-element list whose first
          // entry is null.
          8 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is mandatory. Every other field stays null when absent from the JSON.
      return com.torvalix.app.fragment.RichTextModuleFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id,
        title = title,
        typeId = typeId,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.RichTextModuleFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("items")
      // This uses the same adapter chain as reading, so a written module can be read back into an
      // equal object.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
    }
  }
}
